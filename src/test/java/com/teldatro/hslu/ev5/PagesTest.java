/*
 * Opens each page reached from the home fragment and checks it: settings with the privacy policy,
 * the idiom detail with its like toggle, the favourites list, search with its free-query limit,
 * and buying membership. open clicks a home view and builds the activity that the click asked for.
 * search types a word and reports either the simple name of the activity started or the toast
 * shown.
 */
package com.teldatro.hslu.ev5;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class PagesTest extends AppTest {

    /**
     * Robolectric only records started intents, so the page is built from the recorded intent; if
     * the click started nothing, getNextStartedActivity is null and this throws.
     */
    static Activity open(HomeFragment home, int id) {
        click(home.requireView().findViewById(id));
        Intent intent = shadowOf(home.requireActivity()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(shadowOf(intent).getIntentClass().asSubclass(Activity.class), intent).setup().get();
        idle();
        return page;
    }

    @Test
    public void settingsShowAndStoreThePolicySoTheRedDotClears() {
        // The policy text comes from config; showing it is expected to store it, which lets home
        // hide its red dot.
        System.setProperty("bfy.PrivacyPolicy", "v2");
        HomeFragment home = launch().homeFragment;
        Activity settings = open(home, R.id.home_set);
        click(settings.findViewById(R.id.tv_privacy));
        assertTrue(texts(settings).endsWith("v2\n"));
        // Calling onResume directly makes home check the stored policy again.
        home.onResume();
        assertFalse(home.iv_red.isShown());
    }

    @Test
    public void detailShowsTheIdiomAndTogglesItsLike() {
        Activity detail = open(HomeFragmentTest.homeWith("卧薪尝胆"), R.id.home_main);
        // The detail text begins with the idiom, then its pinyin in square brackets, then its
        // explanation.
        assertTrue(texts(detail).startsWith("卧薪尝胆\n[wò xīn cháng dǎn]\n越王勾践"));
        click(detail.findViewById(R.id.tv_detail_like));
        assertTrue(texts(detail).endsWith("已收藏\n"));
        // Likes are kept as a string set under like_idioms; the second click removes the entry and
        // leaves an empty set.
        assertEquals(Collections.singleton("卧薪尝胆"), SPUtils.getInstance().getStringSet("like_idioms"));
        click(detail.findViewById(R.id.tv_detail_like));
        assertTrue(SPUtils.getInstance().getStringSet("like_idioms").isEmpty());
    }

    @Test
    public void favouritesListTheLikedIdiomsAndOpenTheirDetail() {
        // Seeding like_idioms before launch gives the favourites list exactly one row.
        SPUtils.getInstance().put("like_idioms", Collections.singleton("守株待兔"));
        Activity likes = open(launch().homeFragment, R.id.home_like);
        RecyclerView list = likes.findViewById(R.id.rlv_like);
        assertEquals(1, list.getChildCount());
        click(list.getChildAt(0));
        assertEquals("守株待兔", shadowOf(likes).getNextStartedActivity().getStringExtra("idiom"));
    }

    /**
     * Returns the class name with everything up to its last dot stripped, e.g. a full name ending
     * in .DetailActivity gives DetailActivity; when no activity started, it returns the latest
     * toast instead.
     */
    static String search(Activity page, String idiom) {
        ((EditText) page.findViewById(R.id.et_search)).setText(idiom);
        click(page.findViewById(R.id.tv_search));
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? toast() : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void searchSpendsAFreeQueryUnlessPro() {
        Activity page = open(launch().homeFragment, R.id.search);
        assertEquals("DetailActivity", search(page, "画蛇添足"));
        assertEquals("没有找到该成语", search(page, "画蛇"));
        // A single space is taken as empty input, so the text is trimmed before it is checked.
        assertEquals("请输入要查询的成语", search(page, " "));
        assertEquals("DetailActivity", search(page, "画蛇添足"));
        // The two found searches used up the free queries, so this one goes to BuyVipActivity; the
        // miss and the blank entry cost nothing.
        assertEquals("BuyVipActivity", search(page, "画蛇添足"));
        PreferenceUtil.put("is_pro", true);
        // A pro user searches without spending, and free_times stays at 0.
        assertEquals("DetailActivity", search(page, "画蛇添足"));
        assertEquals(0, PreferenceUtil.getInt("free_times", 0));
    }

    @Test
    public void membershipSellsAtTheConfiguredPriceOnlyWhenPaid() {
        // money is config, shown on the page as the price after a yen sign.
        System.setProperty("bfy.money", "20");
        Activity vip = open(launch().homeFragment, R.id.home_pro);
        assertTrue(texts(vip).contains("¥20"));
        // While unpaid, PayUtil.pay reports failure, which the page shows as a toast; once paid,
        // the page stores is_pro and closes.
        click(vip.findViewById(R.id.tv_vip_buy));
        assertEquals("支付未完成", toast());
        PayUtil.paid = true;
        click(vip.findViewById(R.id.tv_vip_buy));
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        assertTrue(vip.isFinishing());
    }
}
