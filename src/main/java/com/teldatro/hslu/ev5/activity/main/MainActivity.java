/*
 * Hosts the app's main screen: three tab fragments in one container, a bottom tab bar, and the
 * pop-ad, daily gift, update and VIP dialogs. initPage sets up ads, first-run data, fragments, the
 * pay-order check and tab clicks, then calls showPopAdOrGift, which reaches showGiftDialogIfNeeded
 * either at once or from the ad's callbacks. Preference flags tie the flows together. is_pro, set
 * by showVipDialog after a paid order, suppresses the pop ad and gifts. prize_count and isToday
 * cap daily gifts, and rewardPrize adds giftCount to free_times. The static trigger helpers
 * forward to instance methods.
 */
package com.teldatro.hslu.ev5.activity.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;
import com.teldatro.hslu.ev5.fragment.tab.SourceFragment;
import com.teldatro.hslu.ev5.fragment.tab.TypeFragment;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jowr.u9me.fdz.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import idiom.dictionary.app.core.activity.main.GiftRotateAnimationListener;
import idiom.dictionary.app.core.base.BaseActivity;
import idiom.dictionary.app.core.util.EventUtil;
import idiom.dictionary.app.core.util.IdiomDataUtil;
import idiom.dictionary.app.core.util.helper.DateUtil;
import idiom.dictionary.app.core.util.helper.RewardCounter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * Queries granted by the current gift. It is set in showGiftDialogIfNeeded and added to
     * free_times by rewardPrize, so it must be set before a reward is paid.
     */
    public int giftCount = 0;
    /**
     * Static, so it is shared across instances. It is set on the first back press and cleared by a
     * timer thread 2000 ms later.
     */
    public static boolean exitPending = false;
    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public TypeFragment typeFragment;
    public SourceFragment sourceFragment;
    public ArrayList<Fragment> fragments;
    /**
     * Index into fragments of the visible tab: 0 is home, 1 is type and 2 is source.
     */
    public int currentIndex = 0;
    /**
     * Created in initPage and used by rewardPrize's badge step, which is skipped while this is
     * null.
     */
    public f.h.a.a badgeView;

    @BindView(R.id.item_home)
    public ImageView item_home;
    @BindView(R.id.item_type)
    public ImageView item_type;
    @BindView(R.id.item_source)
    public ImageView item_source;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.cl_rote)
    public ConstraintLayout cl_rote;
    @BindView(R.id.iv_rote)
    public ImageView iv_rote;
    @BindView(R.id.tv_getCount)
    public TextView tv_getCount;
    @BindView(R.id.tv_rote)
    public TextView tv_Rote;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Hides the visible fragment and shows the target, adding it to main_fragment on first use.
     * For example, going from 0 to 2 the first time adds the source fragment, and later calls only
     * show it. fragmentId must be 0 to 2 or fragments.get throws. commitAllowingStateLoss lets the
     * switch go through even after state is saved, at the cost of losing it on restore.
     */
    public final void switchFragment(int fragmentId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment targetFragment = fragments.get(fragmentId);
        if (targetFragment.isAdded()) {
            transaction.hide(fragments.get(currentIndex)).show(targetFragment);
        } else {
            transaction.hide(fragments.get(currentIndex)).add(R.id.main_fragment, targetFragment);
        }
        transaction.commitAllowingStateLoss();

        // Updated after the commit so the next switch hides this fragment.
        currentIndex = fragmentId;
    }

    /**
     * Order matters: setupFragments must run before initBottomTabs, because tab clicks call
     * switchFragment, which needs fragmentManager and fragments to be set.
     */
    @Override
    public void initPage(Bundle savedInstanceState) {
        badgeView = new f.h.a.a(this);
        // Ads are initialised here only when the application has not already done so.
        if (!app.getInstance().adInitialized) {
            BFYAdMethod.initAd(this, AppUtils.getAppName(), false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        }
        initFirstOpenData();
        setSwipeBackEnable(false);
        QMUIStatusBarHelper.translucent(getWindow());

        setupFragments();
        checkPayOrder();
        initBottomTabs();

        showPopAdOrGift();
    }

    /**
     * With isForce the close button is hidden and its click does nothing, so the layer stays until
     * the update is taken. tv_yes starts BFYMethod.updateApk in both cases.
     */
    public final void showUpdateDialog(boolean isForce) {
        g_2 anyLayer = g_2.a(this);
        anyLayer.b(R.layout.dialog_update);
        anyLayer.b(false);
        anyLayer.a(false);
        anyLayer.a(getResources().getColor(R.color.color_black_30));
        anyLayer.d(Gravity.CENTER);
        anyLayer.a(1000L);
        anyLayer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });

        anyLayer.a((dialog) -> {
            ImageView imageView = dialog.c(R.id.img_update_close);
            imageView.setVisibility(isForce ? View.GONE : View.VISIBLE);
        });

        anyLayer.a(R.id.img_update_close, (dialog, view) -> {
            if (!isForce) {
                dialog.a();
            }
        });

        anyLayer.b(R.id.tv_yes, (dialog, view) -> {
            BFYMethod.updateApk(this);
        });

        anyLayer.c();
    }

    /**
     * Asks the pay library whether a home order for the VIP product went through, with the price
     * taken from the remote param money, default 16. On success the VIP dialog is shown, which
     * marks the user pro. This check is also re-run from onRequestPermissionsResult.
     */
    public final void checkPayOrder() {
        PayUtil.checkOrderForHome(app.getInstance(), this, "YOUR_PAY_APP_ID", "YOUR_PAY_APP_SECRET", getProductId(), getProductName(), BFYConfig.getOtherParamsForKey("money", "16"), true, new PayListener.GetPayResult() {

            @Override
            public void onSuccess() {
                triggerShowVip(MainActivity.this);
            }
        });
    }

    /**
     * Static forwarders like this one let the anonymous callbacks reach instance methods of the
     * given activity.
     */
    public static void triggerShowVip(MainActivity activity) {
        activity.showVipDialog();
    }

    public static void selectTab(MainActivity activity, int fragmentId) {
        activity.switchFragment(fragmentId);
    }

    public static void triggerShowUpdate(MainActivity activity, boolean isForce) {
        activity.showUpdateDialog(isForce);
    }

    public static void triggerGiftCheck(MainActivity activity) {
        activity.showGiftDialogIfNeeded();
    }

    /**
     * Sets the shared exit flag and returns the value it was given.
     */
    public static boolean setExiting(boolean isExiting) {
        exitPending = isExiting;
        return isExiting;
    }

    /**
     * Reuses fragments already created, so repeated calls return the same instances. The list
     * order fixes the tab indexes used by switchFragment.
     */
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (typeFragment == null) {
            typeFragment = new TypeFragment();
        }
        if (sourceFragment == null) {
            sourceFragment = new SourceFragment();
        }
        fragmentList.add(homeFragment);
        fragmentList.add(typeFragment);
        fragmentList.add(sourceFragment);
        return fragmentList;
    }

    public final String getProductId() {
        return "idiom_dictionary_story_vip";
    }

    public final String getProductName() {
        return "成语词典典故版VIP";
    }

    /**
     * Puts the fragment at currentIndex (0, home, on a fresh start) into main_fragment with
     * replace, which clears whatever was there.
     */
    public final void setupFragments() {
        fragments = createFragments();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_fragment, fragments.get(currentIndex));
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs once per install. The flag is cleared first, then the home idioms are copied into the
     * database in one transaction, and free_times is seeded from the remote param free_count
     * (default 2). A non-integer free_count makes parseInt throw.
     */
    public final void initFirstOpenData() {
        if (PreferenceUtil.getBoolean("is_first_open", true)) {
            PreferenceUtil.put("is_first_open", false);
            List<HomeIdiomBean> homeIdiomBeans = IdiomDataUtil.loadHomeIdioms(this);
            database.beginTransaction();
            database.copyToRealm(homeIdiomBeans);
            database.commitTransaction();
            PreferenceUtil.put("free_times", Integer.parseInt(BFYConfig.getOtherParamsForKey("free_count", "2")));
        }
    }

    /**
     * Returns the string under key in a JSON object. It returns an empty string when key or JSON
     * is empty, when parsing fails, or when the key is absent, since getString throws for a
     * missing key. Numbers come back as text: key first_count in {"first_count":3} gives "3".
     */
    public static String getJsonValue(String key, String jsonString) {
        String value = "";
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                value = jsonObject.getString(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Shows the gift dialog unless the user is pro, ads are off or review state is on. When
     * ad_config is empty, the daily logic is skipped and giftCount keeps its last value, 0 on a
     * fresh activity, so no dialog appears. Choosing cl_no shows cl_rote and spins iv_rote once,
     * leaving it at its end state; the listener receives the activity and the dialog. The event is
     * logged after the dialog is shown.
     */
    public final void showGiftDialogIfNeeded() {
        if (PreferenceUtil.getBoolean("is_pro", false)) {
            return;
        }
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState()) {
            return;
        }
        String ad_config = BFYConfig.getOtherParamsForKey("ad_config", "");
        if (!ad_config.isEmpty()) {
            // reset the daily prize counter when the day changes
            if (!DateUtil.formatDate(new Date().getTime()).equals(SPUtils.getInstance().getString("isToday", ""))) {
                SPUtils.getInstance().put("prize_count", 0);
                SPUtils.getInstance().put("isToday", DateUtil.formatDate(new Date().getTime()));
            }
            // prize_count counts today's claims. At 0, giftCount loads from first_count; a missing
            // or non-integer value gives 0, so no gift. At 4, gifts stop for the day. Any other
            // count keeps giftCount from the previous call.
            int hasGetPrizeTimes = SPUtils.getInstance().getInt("prize_count", 0);
            if (hasGetPrizeTimes == 0) {
                try {
                    giftCount = Integer.parseInt(getJsonValue("first_count", ad_config));
                } catch (NumberFormatException e) {
                    giftCount = 0;
                }
            } else if (hasGetPrizeTimes == 4) {
                giftCount = 0;
            }
            // These labels on the main layout are updated before the zero check, so they show the
            // count even when no dialog follows.
            tv_getCount.setText("恭喜获得" + giftCount + "次查询次数");
            tv_Rote.setText("广告之后·领取" + giftCount + "次查询");
        }
        if (giftCount == 0) return;
        RewardCounter.count = 0;
        g_2 anyLayer = g_2.a(this);
        anyLayer.b(R.layout.dialog_gift_count);
        anyLayer.b(false);
        anyLayer.a(ContextCompat.getColor(this, R.color.color_000000_80));
        anyLayer.a(new i_2.n_2() {

            @Override
            public void a(g_2 dialog) {
                TextView text_title = dialog.c(R.id.tv_title);
                text_title.setText("赠送" + giftCount + "次查询");
            }
        });
        anyLayer.a(R.id.cl_no, (dialog, view) -> {
            dialog.a();
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setAnimationListener(new GiftRotateAnimationListener(this, dialog));
            cl_rote.setVisibility(View.VISIBLE);
            iv_rote.startAnimation(rotateAnimation);
        });
        anyLayer.a(R.id.iv_gift_close, new int[0]);
        anyLayer.c();
        EventUtil.onEvent(this, "001_2.0.0_function1");
    }

    /**
     * After the base layer setup, asks for the update type. None shows nothing, a force update
     * opens the update dialog without a close button, and any other type opens it closable.
     */
    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        BFYMethod.getUpdateType(true, false, new BFYMethodListener.GetUpdateResult() {
                    @Override
                    public void onResult(ShowUpdateType isShowUpdate) {
                        if (isShowUpdate != ShowUpdateType.ShowUpdateTypeNone) {
                            triggerShowUpdate(MainActivity.this, isShowUpdate == ShowUpdateType.ShowUpdateTypeForceUpdate);
                        }
                    }
                }
        );
    }

    public static int getGiftCount(MainActivity activity) {
        return activity.giftCount;
    }

    public static f.h.a.a getBadgeView(MainActivity activity) {
        return activity.badgeView;
    }

    public static void triggerRewardPrize(MainActivity activity) {
        activity.rewardPrize();
    }

    /**
     * Pays out one gift: prize_count goes up by one and giftCount is added to free_times. For
     * example, prize_count 1, free_times 2 and giftCount 3 give 2 and 5. Once prize_count reaches
     * 4, showGiftDialogIfNeeded sets giftCount to 0. Then the tips overlay is shown and ll_tips
     * scales from 0.3 to full size on both axes together over 500 ms.
     */
    public final void rewardPrize() {
        SPUtils.getInstance().put("prize_count", SPUtils.getInstance().getInt("prize_count", 0) + 1);
        PreferenceUtil.put("free_times", PreferenceUtil.getInt("free_times", 0) + giftCount);
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1f);
        animatorScaleX.setDuration(500);
        animatorScaleY.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.start();

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs 100 ms later and returns if unbind has already nulled the overlay view.
                if (cl_show_ad_over_tips == null) return;
                f.p.a.d_2 circle = new f.p.a.d_2(MainActivity.this, 130, R.drawable.circle_white_2, 450);
                circle.c(0.2f, 0.35f).b(0.8f, 1.3f).a(0.0001f, 90).a(90.0f, 180.0f).a(200L, new AccelerateInterpolator()).b(iv_tips, 100);
            }
        }, 100);
        // Added after start, which still works because the end callback only fires once the 500 ms
        // scale finishes.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 500 ms after the scale ends, sets a badge of 1 on ll_tips, but only if the
                // overlay is still visible and badgeView exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cl_show_ad_over_tips != null && cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
                            if (badgeView != null) {
                                f.h.a.b badge = getBadgeView(MainActivity.this).d(ll_tips);
                                badge.a(1)
                                        .a(1.3f)
                                        .b(6.0f)
                                        .d();
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Sets is_pro before showing, so from then on showGiftDialogIfNeeded returns at once and
     * showPopAdOrGift skips the pop ad. The layer uses the same centred, 1000 ms animated setup as
     * the update dialog.
     */
    public final void showVipDialog() {
        PreferenceUtil.put("is_pro", true);
        g_2 anyLayer = g_2.a(this);
        anyLayer.b(R.layout.dialog_vip);
        anyLayer.b(false);
        anyLayer.a(false);
        anyLayer.a(getResources().getColor(R.color.color_black_30));
        anyLayer.d(Gravity.CENTER);
        anyLayer.a(1000L);
        anyLayer.a(new i_2.m_2() {

            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        anyLayer.a(R.id.img_vip_close, new int[0]);
        anyLayer.b(R.id.tv_yes, new i_2.o() {
            @Override
            public void a(g_2 dialog, View target) {

            }
        });

        anyLayer.c();
    }

    /**
     * Shows the home pop ad only for non-pro users when the remote PopAd is on, review state is
     * off and ads may show. In that case the gift check waits until the ad completes or is closed.
     * Otherwise the gift check runs at once.
     */
    public final void showPopAdOrGift() {
        boolean vip = PreferenceUtil.getBoolean("is_pro", false);
        String PopAd = BFYConfig.getOtherParamsForKey("PopAd", "off");
        if (!vip && PopAd.equals("on") && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            BFYAdMethod.showHomePopAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), PreferenceUtil.getBoolean("is_pro", false), BFYConfig.getOtherParamsForKey("PopAd", "off"), new HomePopAdCallback() {
                @Override
                public void onShowHomePopAd() {

                }

                @Override
                public void getPopAdSuccess() {

                }

                @Override
                public void onCompleteHomePopAd() {
                    triggerGiftCheck(MainActivity.this);
                }

                @Override
                public void onClickClose() {
                    triggerGiftCheck(MainActivity.this);
                }
            });
        } else {
            showGiftDialogIfNeeded();
        }
    }

    /**
     * Each tap sets the selected image on the tapped tab and plain images on the other two, then
     * switches to the fragment at the matching index 0, 1 or 2.
     */
    public void initBottomTabs() {
        int[] array = new int[]{R.id.item_home, R.id.item_type, R.id.item_source};
        setOnClickListeners(array, new BaseActivity.ClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.item_home:
                        item_home.setBackgroundResource(R.mipmap.bottom_tab_idiom_selected);
                        item_type.setBackgroundResource(R.mipmap.bottom_tab_type);
                        item_source.setBackgroundResource(R.mipmap.bottom_tab_source);
                        selectTab(MainActivity.this, 0);
                        break;
                    case R.id.item_type:
                        item_home.setBackgroundResource(R.mipmap.bottom_tab_idiom);
                        item_type.setBackgroundResource(R.mipmap.bottom_tab_type_selected);
                        item_source.setBackgroundResource(R.mipmap.bottom_tab_source);
                        selectTab(MainActivity.this, 1);
                        break;
                    case R.id.item_source:
                        item_home.setBackgroundResource(R.mipmap.bottom_tab_idiom);
                        item_type.setBackgroundResource(R.mipmap.bottom_tab_type);
                        item_source.setBackgroundResource(R.mipmap.bottom_tab_source_selected);
                        selectTab(MainActivity.this, 2);
                        break;
                }
            }
        });
    }

    /**
     * The first press shows a toast and arms exitPending. A second press within 2000 ms finishes
     * the activity and ends the process with System.exit. Because the timer runs on its own
     * thread, exitPending is cleared off the main thread.
     */
    @Override
    public void onBackPressed() {
        if (!exitPending) {
            ToastUtils.showShort("再按一次退出");
            exitPending = true;

            // a second back press within two seconds exits the app
            Timer exitTimer = new Timer();
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * For request code 99, the pay order check runs again when the first permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 99) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkPayOrder();
            }
        }
    }

}
