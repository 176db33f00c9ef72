package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Replacement for the dialog-layer library's animators: zoom with alpha, in and out. */
public class f_2 {

    public static Animator a(View target) {
        return zoomAlpha(target, 0f, 1f);
    }

    public static Animator b(View target) {
        return zoomAlpha(target, 1f, 0f);
    }

    private static Animator zoomAlpha(View target, float from, float to) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "scaleX", from, to), ObjectAnimator.ofFloat(target, "scaleY", from, to), ObjectAnimator.ofFloat(target, "alpha", from, to));
        return set;
    }
}
