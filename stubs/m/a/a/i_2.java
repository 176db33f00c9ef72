package m.a.a;

import android.animation.Animator;
import android.view.View;

/** Replacement for the dialog-layer library's callbacks. */
public class i_2 {

    /** Makes the animators that show and hide the layer's content. */
    public interface m_2 {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Fills the layer's views once they are inflated. */
    public interface n_2 {
        void a(g_2 dialog);
    }

    /** A click on a view of the layer. */
    public interface o {
        void a(g_2 dialog, View target);
    }
}
