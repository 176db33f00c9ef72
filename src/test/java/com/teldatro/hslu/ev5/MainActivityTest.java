/*
 * Drives MainActivity through its start-up paths: seeding the idiom table, the bottom tabs, the
 * home pop-ad and gift dialog, the update dialog, the paid-order check and the back key. Before
 * launch(), each test sets system properties, which BFYConfig reads as remote config, or writes
 * preferences through SPUtils and PreferenceUtil. It then checks lines logged under the
 * BFYAdMethod tag, stored preferences, Realm rows or the texts on screen.
 */
package com.teldatro.hslu.ev5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import idiom.dictionary.app.core.util.helper.DateUtil;
import io.realm.Realm;

public class MainActivityTest extends AppTest {

    @Test
    public void firstOpenSeedsTheSavedIdiomTableOnce() {
        // free_count is config, and the assert below expects its value to be copied into the
        // free_times preference on first open.
        System.setProperty("bfy.free_count", "5");
        assertTrue(launch().homeFragment.isVisible());
        // Entry 0 is the first ad call; initAd logs the appName it is given, so this pins the name
        // that the activity passes.
        assertEquals("initAd 成语词典", ShadowLog.getLogsForTag("BFYAdMethod").get(0).msg);
        assertEquals(5, PreferenceUtil.getInt("free_times", 0));
        // Realm.init reloads the rows that the last commit wrote to the files folder, so the count
        // after a second launch shows whether the seeding ran again: six rows means it did not.
        Realm.init(RuntimeEnvironment.getApplication());
        launch();
        assertEquals(6, Realm.getDefaultInstance().where(HomeIdiomBean.class).findAll().size());
    }

    @Test
    public void bottomTabsSwitchFragmentAndImages() {
        MainActivity activity = launch();
        click(activity.item_type);
        assertTrue(activity.typeFragment.isVisible());
        assertFalse(activity.homeFragment.isVisible());
        // getCreatedFromResId gives the resource the drawable was built from, which tells the
        // selected tab image apart from the plain one.
        assertEquals(R.mipmap.bottom_tab_type_selected, shadowOf(activity.item_type.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.bottom_tab_idiom, shadowOf(activity.item_home.getBackground()).getCreatedFromResId());
    }

    @Test
    public void popAdThenGiftWhoseClaimAddsQueries() {
        System.setProperty("bfy.PopAd", "on");
        // ad_config holds JSON, and first_count is the number of queries the gift offers: 3 here,
        // which the final text reports.
        System.setProperty("bfy.ad_config", "{\"first_count\":3}");
        MainActivity activity = launch();
        // Entry 1 follows initAd; the ad stub calls onShowHomePopAd, getPopAdSuccess and
        // onCompleteHomePopAd at once, so the work that follows the ad has run by the time launch
        // returns.
        assertEquals("showHomePopAd", ShadowLog.getLogsForTag("BFYAdMethod").get(1).msg);
        click(activity.findViewById(R.id.cl_no));
        assertEquals(1, SPUtils.getInstance().getInt("prize_count"));
        assertEquals(5, PreferenceUtil.getInt("free_times", 0));
        assertTrue(texts(activity).endsWith("恭喜获得3次查询次数\n1\n"));
    }

    @Test
    public void noGiftAfterFourClaimsUntilTheDayChanges() {
        System.setProperty("bfy.ad_config", "{\"first_count\":2}");
        // Today's date in isToday together with a prize_count of 4 stands for four claims made
        // today, after which no gift is offered.
        SPUtils.getInstance().put("isToday", DateUtil.formatDate(System.currentTimeMillis()));
        SPUtils.getInstance().put("prize_count", 4);
        MainActivity activity = launch();
        assertFalse(texts(activity).contains("赠送"));
        // An old date makes the day look changed, so calling showGiftDialogIfNeeded directly
        // offers the gift again, with first_count 2.
        SPUtils.getInstance().put("isToday", "2000-01-01");
        activity.showGiftDialogIfNeeded();
        assertTrue(texts(activity).contains("赠送2次查询"));
    }

    @Test
    public void proUserGetsNoPopAdNorGift() {
        System.setProperty("bfy.PopAd", "on");
        System.setProperty("bfy.ad_config", "{\"first_count\":2}");
        // With is_pro set, only the initAd line is logged, so the pop-ad is skipped as well as the
        // gift.
        PreferenceUtil.put("is_pro", true);
        assertFalse(texts(launch()).contains("赠送"));
        assertEquals(1, ShadowLog.getLogsForTag("BFYAdMethod").size());
    }

    @Test
    public void jsonValueIsEmptyForMissingKeyOrBadJson() {
        // getJsonValue returns an empty string for a missing key and for text that is not JSON,
        // rather than throwing.
        assertEquals("", MainActivity.getJsonValue("first_count", "{}"));
        assertEquals("", MainActivity.getJsonValue("first_count", "not json"));
        // A first_count that is not a number must not produce a gift dialog either.
        System.setProperty("bfy.ad_config", "{\"first_count\":\"x\"}");
        assertFalse(texts(launch()).contains("赠送"));
    }

    @Test
    public void updateDialogFollowsTheUpdateType() {
        assertFalse(texts(launch()).contains("发现新版本"));
        // BFYMethod.getUpdateType parses this with Enum.valueOf, so the value must match a
        // ShowUpdateType name exactly or the launch throws.
        System.setProperty("bfy.updateType", "ShowUpdateTypeNormalUpdate");
        assertTrue(launch().findViewById(R.id.img_update_close).isShown());
        System.setProperty("bfy.updateType", "ShowUpdateTypeForceUpdate");
        MainActivity activity = launch();
        // A forced update hides the close button, which leaves tv_yes as the only way on; it
        // starts an ACTION_VIEW intent, the kind BFYMethod.updateApk starts.
        assertFalse(activity.findViewById(R.id.img_update_close).isShown());
        click(activity.findViewById(R.id.tv_yes));
        assertEquals("android.intent.action.VIEW", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void paidOrderShowsVipAtStartOrWhenPermission99IsGranted() {
        MainActivity activity = launch();
        PayUtil.paid = true;
        // Request code 99 with -1 (PERMISSION_DENIED) must not grant pro even though PayUtil.paid
        // is set; only a 0 (PERMISSION_GRANTED) result leads to is_pro being stored.
        activity.onRequestPermissionsResult(99, new String[]{"p"}, new int[]{-1});
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));
        activity.onRequestPermissionsResult(99, new String[]{"p"}, new int[]{0});
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        // PayUtil.paid is still true here, so a fresh launch shows the membership message at
        // start.
        assertTrue(texts(launch()).contains("恭喜您已成为会员"));
    }

    @Test
    public void firstBackPressAsksForASecond() {
        MainActivity activity = launch();
        // One press only shows the toast and the activity keeps running until a second press.
        activity.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(activity.isFinishing());
    }
}
