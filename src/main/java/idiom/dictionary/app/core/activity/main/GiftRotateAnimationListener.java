/*
 * Listens to the gift spin in MainActivity. When the spin ends it hides cl_rote, shows a reward
 * video ad, and grants the prize through MainActivity.triggerRewardPrize.
 */
package idiom.dictionary.app.core.activity.main;

import android.view.View;
import android.view.animation.Animation;

import com.bfy.adlibrary.BFYAdMethod;
import com.teldatro.hslu.ev5.activity.main.MainActivity;

import idiom.dictionary.app.core.util.helper.RewardCounter;

import m.a.a.g_2;

/**
 * When the gift's spin ends, hides the spinner and shows the reward ad. Watching it grants the
 * gift once, however often the ad reports it.
 */
public class GiftRotateAnimationListener implements Animation.AnimationListener {

    private final MainActivity activity;

    public GiftRotateAnimationListener(MainActivity activity, g_2 dialog) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.cl_rote.setVisibility(View.GONE);
        BFYAdMethod.showRewardVideoAd(activity, () -> {
            // Post-increment: only the report that finds count at 0 grants the prize, and later
            // reports only raise the count. Nothing here sets it back to 0.
            if (RewardCounter.count++ == 0) {
                MainActivity.triggerRewardPrize(activity);
            }
        });
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
