/*
 * Connects activities to IdiomDataUtil: idiom detail reaches HomeIdiomCallback on a later
 * main-thread turn, and idiom types reach IdiomTypeCallback at once.
 */
package app.idiom.common.core.data;

import android.content.Context;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;

import app.idiom.common.core.fragment.tab.HomeIdiomCallback;

import idiom.dictionary.app.core.util.IdiomDataUtil;

public class IdiomDataLoader {

    /**
     * Answers on the main thread after the caller returns; an idiom missing from the data is an error.
     */
    public static void loadIdiomDetail(BFYBaseActivity activity, String idiom, HomeIdiomCallback callback) {
        // Posting to the decor view defers the lookup to the main looper, so neither callback runs
        // inside the caller's own call.
        activity.getWindow().getDecorView().post(() -> {
            BasicDataBean bean = IdiomDataUtil.findIdiom(activity, idiom);
            if (bean == null) {
                callback.onError();
            } else {
                callback.onSuccess(bean);
            }
        });
    }

    public static void loadIdiomTypes(BFYBaseActivity activity, Context context, IdiomTypeCallback callback) {
        // The callback runs before this method returns, with an empty list when the data can't be
        // read.
        callback.onLoaded(IdiomDataUtil.loadIdiomTypes(context));
    }
}
