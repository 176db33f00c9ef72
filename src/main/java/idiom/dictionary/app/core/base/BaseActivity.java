/*
 * Subclasses configure each page through getLayoutId, initPage and optionally initAnylayerShow;
 * setOnClickListeners wires one handler to several views.
 */
package idiom.dictionary.app.core.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import io.realm.Realm;

/**
 * Base of the app's pages: sets the layout, binds its views, opens the Realm database, then calls
 * initPage and initAnylayerShow.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    public Realm database;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initPage(Bundle savedInstanceState);

    /**
     * Called once the page is set up, to show the dialogs that open with it.
     */
    public void initAnylayerShow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The content view must exist before binding, and the bindings and database are ready
        // before initPage runs.
        unbinder = ButterKnife.bind(this);
        database = Realm.getDefaultInstance();
        initPage(savedInstanceState);
        // Runs after initPage, so the dialogs see a fully set-up page.
        initAnylayerShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void setOnClickListeners(int[] viewIds, ClickListener listener) {
        for (int viewId : viewIds) {
            // Each id must exist in the current layout, or findViewById returns null and this line
            // throws; an empty array wires nothing.
            findViewById(viewId).setOnClickListener(listener::onClick);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }
}
