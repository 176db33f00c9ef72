/*
 * Shared fragment base: onCreateView inflates getLayoutId, binds the ButterKnife fields, opens the
 * default Realm into realm and then calls init, and onDestroyView releases the bindings.
 * isFastClick is a static debounce shared by every caller.
 */
package app.idiom.common.core.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.realm.Realm;

/**
 * Base of the tab fragments: inflates the layout, binds its views, opens the Realm database, then
 * calls init.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Static, so one time entry covers every fragment and every call site.
     */
    private static long lastClickTime;
    public Realm realm;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void init(Bundle savedInstanceState);

    /**
     * True for a click that comes within 500 ms of the one before.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Every call records its time, even a fast one, so a steady run of taps 400 ms apart stays
        // fast throughout; the first call compares against 0.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes after inflation and before init, so @BindView fields such as
        // TypeFragment's are set when init runs.
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
