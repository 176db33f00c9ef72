package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for the dialog-layer library: a layer added over the activity's content, holding a
 * layout on a background colour, with its in and out animators, clicks by view id and a data
 * binder.
 */
public class g_2 {

    private final Activity activity;
    private int layoutId;
    private int backgroundColor;
    private int gravity = Gravity.CENTER;
    private long duration;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnBack = true;
    private i_2.m_2 animatorCreator;
    private i_2.n_2 dataBinder;
    private final SparseArray<i_2.o> clicks = new SparseArray<>();
    private FrameLayout root;
    private View content;
    private boolean shown;

    private g_2(Context context) {
        activity = (Activity) context;
    }

    public static g_2 a(Context context) {
        return new g_2(context);
    }

    public void b(int layoutId) {
        this.layoutId = layoutId;
    }

    public void b(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    public void a(boolean cancelable) {
        cancelableOnBack = cancelable;
    }

    public void a(int color) {
        backgroundColor = color;
    }

    public void d(int gravity) {
        this.gravity = gravity;
    }

    public void a(long duration) {
        this.duration = duration;
    }

    public void a(i_2.m_2 creator) {
        animatorCreator = creator;
    }

    public void a(i_2.n_2 binder) {
        dataBinder = binder;
    }

    public void a(int viewId, i_2.o listener) {
        clicks.put(viewId, listener);
    }

    /** The click dismisses the layer, then runs the listener. */
    public void b(int viewId, i_2.o listener) {
        clicks.put(viewId, (dialog, view) -> {
            a();
            listener.a(dialog, view);
        });
    }

    /** A click on any of these views dismisses the layer. */
    public void a(int viewId, int... viewIds) {
        a(viewId, (dialog, view) -> a());
        for (int id : viewIds) {
            a(id, (dialog, view) -> a());
        }
    }

    public <V extends View> V c(int viewId) {
        return root.findViewById(viewId);
    }

    public boolean b() {
        return shown;
    }

    public void c() {
        root = new FrameLayout(activity);
        root.setBackgroundColor(backgroundColor);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) a();
        });
        content = LayoutInflater.from(activity).inflate(layoutId, root, false);
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(content.getLayoutParams().width, content.getLayoutParams().height, gravity));
        for (int i = 0; i < clicks.size(); i++) {
            i_2.o listener = clicks.valueAt(i);
            root.findViewById(clicks.keyAt(i)).setOnClickListener(v -> listener.a(this, v));
        }
        // Back is kept from the activity while the layer shows.
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && cancelableOnBack) a();
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.requestFocus();
        shown = true;
        if (dataBinder != null) dataBinder.a(this);
        if (animatorCreator != null) animatorCreator.inAnim(content).setDuration(duration).start();
    }

    public void a() {
        if (!shown) return;
        shown = false;
        FrameLayout layer = root;
        if (animatorCreator == null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            return;
        }
        Animator out = animatorCreator.outAnim(content).setDuration(duration);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
        });
        out.start();
    }
}
