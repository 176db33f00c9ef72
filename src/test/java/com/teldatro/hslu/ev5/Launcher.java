/*
 * Boots the activity that the manifest names as launcher under Robolectric and prints what it
 * shows. The package's launch intent supplies the activity class, which is loaded by name and
 * built through its full setup lifecycle. The main looper then runs five seconds of posted work,
 * and the application and activity class names are printed above the texts that AppTest.texts
 * collects.
 */
package com.teldatro.hslu.ev5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Starts the app on its host, Robolectric, as the manifest declares it, and prints the texts that
 * the screen and any dialog over it show. Kept out of the test run; the README says how to start it.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The device's part: every pronunciation URL plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the next line would then throw.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // The cast is unchecked, which is why the method suppresses warnings; a class that is not
        // an Activity fails only when it is built.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // idleFor moves the paused main looper's clock forward, so messages posted with delays of
        // up to five seconds run before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        System.out.println("== " + application.getClass().getName() + " / " + main.getName() + "\n" + AppTest.texts(activity));
    }
}
