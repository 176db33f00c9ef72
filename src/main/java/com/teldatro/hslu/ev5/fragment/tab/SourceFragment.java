/*
 * Asks IdiomDataLoader for the idiom type list and shows it in a RecyclerView. init starts the
 * load only while the fragment is attached. The callback stores a non-empty result in idiomTypes
 * and only then builds the list, so a null or empty result leaves the view unchanged.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;
import com.jowr.u9me.fdz.R;

import app.idiom.common.core.adapter.IdiomTypeAdapter;
import app.idiom.common.core.base.BaseFragment;
import app.idiom.common.core.data.IdiomDataLoader;
import app.idiom.common.core.data.IdiomTypeCallback;

import java.util.List;

public class SourceFragment extends BaseFragment {

    public List<IdiomTypeBean.IdiomTotalBean> idiomTypes;
    @BindView(R.id.rlv_story_main)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_source_title)
    public TextView tv_source_title;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if(isAdded()&&getActivity()!=null){
            loadData();
        }

    }

    public final void loadData() {
        // The host activity must be a BFYBaseActivity for this cast.
        IdiomDataLoader.loadIdiomTypes((BFYBaseActivity) getActivity(),getContext(),new IdiomTypeCallback() {
            @Override
            public void onLoaded(List<IdiomTypeBean.IdiomTotalBean> idiomTypes) {
                if(idiomTypes!=null && idiomTypes.size()>0){
                    SourceFragment.this.idiomTypes = idiomTypes;
                    setupRecycler();
                }
            }
        });

    }

    /**
     * Creates a fresh adapter on each call and attaches it before giving it data. One vertical
     * span makes the staggered grid a single column, and setHasFixedSize declares that the list's
     * own size does not change with its content.
     */
    public final void setupRecycler() {

        IdiomTypeAdapter adapter = new IdiomTypeAdapter(getContext());
        recyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setData(idiomTypes);


    }
}
