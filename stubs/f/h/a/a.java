package f.h.a;

import android.content.Context;
import android.view.View;

/** Replacement for the badge library: makes number badges for views. */
public class a {

    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    public b d(View target) {
        return new b(context, target);
    }
}
