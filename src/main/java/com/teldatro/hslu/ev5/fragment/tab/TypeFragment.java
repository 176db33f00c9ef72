/*
 * Type tab. init sets up both lists and a pull-to-refresh, then loadData reads all types from the
 * bundled data. setupSections places them as items of one section on the left, and showIdioms
 * fills the right list with the chosen type's titles, which open DetailActivity on tap. After
 * every successful load the first type is shown, and idiomTypes holds the list that the left
 * adapter was built from.
 */
package com.teldatro.hslu.ev5.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.jowr.u9me.fdz.R;
import com.qmuiteam.qmui.widget.section.QMUIDefaultStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter.ViewHolder;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean.IdiomTotalBean;

import app.idiom.common.core.adapter.IdiomListAdapter;
import app.idiom.common.core.base.BaseFragment;
import app.idiom.common.core.data.IdiomDataLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab that lists the idiom types on the left and the idioms of the chosen type on the right.
 */
public class TypeFragment extends BaseFragment {

    public List<IdiomTotalBean> idiomTypes;
    @BindView(R.id.ql_left)
    public QMUIStickySectionLayout mSectionLayout;
    @BindView(R.id.rlv_right)
    public RecyclerView mRecyclerViewRight;
    @BindView(R.id.tv_type_title)
    public TextView tv_type_title;
    @BindView(R.id.refreshLayout)
    public RefreshLayout mRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_type;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Guards against running while detached, since getActivity is cast and getContext is used
        // below.
        if (isAdded() && getActivity() != null) {
            mSectionLayout.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerViewRight.setLayoutManager(new LinearLayoutManager(getContext()));
            // loadIdiomTypes calls back before it returns, so the data has already been replaced
            // when finishRefresh runs.
            mRefreshLayout.setOnRefreshListener(refreshLayout -> {
                loadData();
                refreshLayout.finishRefresh();
            });
            loadData();
        }
    }

    /**
     * A null or empty result leaves both lists as they are; otherwise the first type is chosen.
     */
    public final void loadData() {
        IdiomDataLoader.loadIdiomTypes((BFYBaseActivity) getActivity(), getContext(), idiomTypes -> {
            if (idiomTypes != null && idiomTypes.size() > 0) {
                this.idiomTypes = idiomTypes;
                setupSections();
                showIdioms(idiomTypes.get(0));
            }
        });
    }

    public final void setupSections() {
        // A new adapter is built on every load, so a refresh replaces the whole left adapter
        // rather than updating it.
        QMUIDefaultStickySectionAdapter<IdiomTotalBean, IdiomTotalBean> adapter = new QMUIDefaultStickySectionAdapter<>() {
            @Override
            protected ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idiom, parent, false));
            }

            @Override
            protected ViewHolder onCreateSectionItemViewHolder(ViewGroup parent) {
                // Header and items share the item_idiom layout, whose root both bind methods cast
                // to TextView.
                return onCreateSectionHeaderViewHolder(parent);
            }

            @Override
            protected void onBindSectionHeader(ViewHolder holder, int position, QMUISection<IdiomTotalBean, IdiomTotalBean> section) {
                ((TextView) holder.itemView).setText(section.getHeader().getName());
            }

            @Override
            protected void onBindSectionItem(ViewHolder holder, int position, QMUISection<IdiomTotalBean, IdiomTotalBean> section, int itemIndex) {
                ((TextView) holder.itemView).setText(section.getItemAt(itemIndex).getName());
            }
        };
        // loadMore does nothing because all types arrive at once in a single section.
        adapter.setCallback(new QMUIStickySectionAdapter.Callback<IdiomTotalBean, IdiomTotalBean>() {
            @Override
            public void loadMore(QMUISection<IdiomTotalBean, IdiomTotalBean> section, boolean loadBefore) {
            }

            @Override
            public void onItemClick(ViewHolder holder, int position) {
                // null for the section's header
                IdiomTotalBean type = adapter.getSectionItem(position);
                if (type != null) {
                    showIdioms(type);
                }
            }

            @Override
            public boolean onItemLongClick(ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mSectionLayout.setAdapter(adapter);
        List<QMUISection<IdiomTotalBean, IdiomTotalBean>> sections = new ArrayList<>();
        // A single section: its header is a placeholder type, named by the idiom_types string and
        // holding no idioms, and its items are the loaded types in file order.
        sections.add(new QMUISection<>(new IdiomTotalBean(getString(R.string.idiom_types), new ArrayList<>()), idiomTypes));
        adapter.setData(sections);
    }

    public final void showIdioms(IdiomTotalBean type) {
        tv_type_title.setText(type.getName());
        List<String> idioms = new ArrayList<>();
        // Only titles are passed on; DetailActivity later looks each one up again by title, which
        // finds the first match across all types.
        for (BasicDataBean bean : type.getIdioms()) {
            idioms.add(bean.getTitle());
        }
        // Each selection gets a new adapter, and the previous one is dropped.
        mRecyclerViewRight.setAdapter(new IdiomListAdapter(idioms));
    }
}
