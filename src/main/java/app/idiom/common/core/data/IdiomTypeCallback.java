/*
 * Receives the idiom types that IdiomDataLoader.loadIdiomTypes read, which may be an empty list.
 */
package app.idiom.common.core.data;

import com.teldatro.hslu.ev5.bean.IdiomTypeBean.IdiomTotalBean;

import java.util.List;

public interface IdiomTypeCallback {
    void onLoaded(List<IdiomTotalBean> idiomTypes);
}
