/*
 * Lists the titles stored in "like_idioms" through IdiomListAdapter, and rebuilds the list on each
 * resume.
 */
package com.teldatro.hslu.ev5.activity.like;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;

import app.idiom.common.core.adapter.IdiomListAdapter;

import idiom.dictionary.app.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The liked idioms, in character order; tapping one opens its detail.
 */
public class MyLikeActivity extends BaseActivity {

    public RecyclerView rlv_like;

    @Override
    public int getLayoutId() {
        return R.layout.activity_like;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        rlv_like = findViewById(R.id.rlv_like);
        rlv_like.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt in onResume so that toggles made on a detail page show on return. TreeSet sorts
        // by String order, that is by UTF-16 code unit values, and the ArrayList gives the adapter
        // indexed access.
        rlv_like.setAdapter(new IdiomListAdapter(new ArrayList<>(new TreeSet<>(SPUtils.getInstance().getStringSet("like_idioms")))));
    }
}
