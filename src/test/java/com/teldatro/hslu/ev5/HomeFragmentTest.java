/*
 * Tests the home tab through MainActivity: the shown idiom with its pinyin grid and story, the
 * random switch, voice playback, the error dialog, and the privacy red dot together with the
 * review switch.
 */
package com.teldatro.hslu.ev5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;

import io.realm.Realm;

public class HomeFragmentTest extends AppTest {

    /** The home tab when the idiom table holds only this idiom. */
    static HomeFragment homeWith(String idiom) {
        // Marks the app as already opened before launch.
        PreferenceUtil.put("is_first_open", false);
        Realm.getDefaultInstance().beginTransaction();
        // Written in one transaction before launch, so the idiom table holds a single row.
        Realm.getDefaultInstance().copyToRealm(Collections.singletonList(new HomeIdiomBean(idiom)));
        Realm.getDefaultInstance().commitTransaction();
        return launch().homeFragment;
    }

    static String grid(HomeFragment home) {
        String cells = "";
        for (int i = 0; i < home.gv_title.getAdapter().getCount(); i++) {
            // Each cell is rendered afresh with a null convertView and its texts are joined, with
            // newlines turned to spaces; a cell with pinyin huà and the character 画 gives "huà 画
            // ".
            cells += texts(home.gv_title.getAdapter().getView(i, null, home.gv_title)).replace('\n', ' ');
        }
        return cells;
    }

    @Test
    public void showsTheIdiomWithItsPinyinGridAndStory() {
        HomeFragment home = homeWith("画蛇添足");
        assertEquals("huà 画 shé 蛇 tiān 添 zú 足 ", grid(home));
        assertTrue(home.tv_home_main.getText().toString().startsWith("几个人比赛画蛇"));
    }

    @Test
    public void titleWithACommaTakesOnePinyinTokenPerCharacter() {
        // Punctuation still gets a cell: the full-width comma's cell pairs it with an ASCII comma
        // in the pinyin slot.
        assertEquals("nìng 宁 wéi 为 yù 玉 suì 碎 , ， bù 不 wéi 为 wǎ 瓦 quán 全 ", grid(homeWith("宁为玉碎，不为瓦全")));
    }

    @Test
    public void storyFallsBackToSourceThenToTheNoStoryText() {
        HomeFragment home = homeWith("亡羊补牢");
        // This idiom's story text is not shown; the source shows in its place.
        assertEquals("《战国策·楚策四》", home.tv_home_main.getText().toString());
        // A bean with no source and a one-character story gives the no-story text.
        home.showStory(new BasicDataBean("a", "[a]", "字", null));
        assertEquals("该成语暂无典故。", home.tv_home_main.getText().toString());
    }

    @Test
    public void switchLoadsARandomIdiom() {
        HomeFragment home = launch().homeFragment;
        home.requireView().findViewById(R.id.tv_home_switch).performClick();
        assertTrue(home.loadingDialog.b());
        idle();
        assertFalse(home.loadingDialog.b());
        // Once the posted lookup has run, the loaded bean's title matches the idiom that was
        // picked.
        assertEquals(home.currentIdiom, home.bean.getTitle());
    }

    @Test
    public void playStartsThePreparedPlayerAndIgnoresTapsWhilePlaying() {
        HomeFragment home = homeWith("守株待兔");
        // The data source is the voice URL ending in the title's percent-encoded UTF-8.
        assertEquals(DataSource.toDataSource("http://localhost:8080/voice/%E5%AE%88%E6%A0%AA%E5%BE%85%E5%85%94"), shadowOf(home.player).getDataSource());
        View play = home.requireView().findViewById(R.id.tv_home_pay);
        play.performClick();
        assertTrue(home.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        play.performClick();
        // The second tap comes 600 ms into the 1000 ms clip, and the position stays at 600.
        assertEquals(600, home.player.getCurrentPosition());
        idle();
        // After three more seconds the clip has ended, yet playing is still true.
        assertTrue(home.playing);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(home.requireView().findViewById(R.id.tv_home_switch));
        // Switching idiom during playback leaves playing true, since onSuccess sets it on each
        // load.
        assertTrue(home.playing);
    }

    @Test
    public void idiomMissingFromTheDataShowsErrorDialogWithRetryAndClose() {
        HomeFragment home = homeWith("不存在的成语");
        m.a.a.g_2 first = home.errorDialog;
        assertTrue(first.b());
        // Retry closes the first dialog, and the repeated lookup opens a new one held in
        // errorDialog.
        click(first.c(R.id.tv_err_web_refresh));
        assertFalse(first.b());
        assertTrue(home.errorDialog.b());
        click(home.errorDialog.c(R.id.img_web_close));
        // After close, no failure text is left on screen.
        assertFalse(texts(home.requireActivity()).contains("加载失败"));
    }

    @Test
    public void redDotUntilThePolicyIsReadAndMembershipHiddenInReview() {
        // Remote config now offers policy v2, which nothing has stored yet, so the red dot shows.
        System.setProperty("bfy.PrivacyPolicy", "v2");
        HomeFragment home = launch().homeFragment;
        assertTrue(home.iv_red.isShown());
        assertTrue(home.home_pro.isShown());
        // Stores v2 the way SetActivity does; with review also switched on, onResume hides both
        // the dot and the membership entry.
        SPUtils.getInstance().put("PrivacyPolicy", "v2");
        System.setProperty("bfy.review", "true");
        home.onResume();
        assertFalse(home.iv_red.isShown());
        assertFalse(home.home_pro.isShown());
    }
}
