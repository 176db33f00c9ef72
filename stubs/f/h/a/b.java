package f.h.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Replacement for the badge library's badge: a red number shown on its target view. */
public class b extends TextView {

    private final View target;

    b(Context context, View target) {
        super(context);
        this.target = target;
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.RED);
    }

    public b a(int number) {
        setText(String.valueOf(number));
        return this;
    }

    public b a(float scale) {
        setScaleX(scale);
        setScaleY(scale);
        return this;
    }

    public b b(float paddingDp) {
        int padding = (int) (paddingDp * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        return this;
    }

    /** Shows the badge inside the target, or beside it when the target holds no views. */
    public void d() {
        ViewGroup parent = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        parent.addView(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
