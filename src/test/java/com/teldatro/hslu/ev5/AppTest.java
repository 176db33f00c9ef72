/*
 * Base for the Robolectric tests. freshInstall resets stored preferences, config overrides and
 * static flags before each test. The helpers launch MainActivity, advance the main looper, and
 * read back the texts and toasts that are shown.
 */
package com.teldatro.hslu.ev5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.teldatro.hslu.ev5.activity.main.MainActivity;

import app.idiom.common.core.base.BaseFragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Each test starts from a fresh install with the default remote config. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshInstall() {
        // Config overrides are system properties under "bfy.", as the tests set them, so removing
        // them restores the defaults.
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith("bfy."));
        // true commits synchronously, so the next read sees an empty store.
        SPUtils.getInstance().clear(true);
        PayUtil.paid = false;
        MainActivity.exitPending = false;
        BaseFragment.isFastClick(); // the last click of an earlier test is at another clock
        // Every media source reports a duration of 1000 ms and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    static void idle() {
        // Three seconds of looper time lets posted work, such as the idiom lookup, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The texts that the activity and the layers over it show, one a line. */
    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String texts(View view) {
        // A hidden view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return "";
        String out = view instanceof TextView && ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out += texts(((ViewGroup) view).getChildAt(i));
        }
        return out;
    }

    static String toast() {
        idle();
        // Idles first so that a posted toast is shown; a toast must have been shown for this to
        // succeed.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
