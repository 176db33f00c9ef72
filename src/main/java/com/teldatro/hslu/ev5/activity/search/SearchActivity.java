/*
 * search trims the typed text, then checks in order that it is non-empty, that the user is pro or
 * has quota left, and that the idiom is in the data, before opening DetailActivity.
 */
package com.teldatro.hslu.ev5.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.jowr.u9me.fdz.R;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;

import idiom.dictionary.app.core.base.BaseActivity;
import idiom.dictionary.app.core.util.IdiomDataUtil;

/**
 * Looks an idiom up and opens its detail. Each search that finds one spends one of "free_times",
 * except for pro users.
 */
public class SearchActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        EditText et_search = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search(et_search.getText().toString().trim()));
    }

    public final void search(String idiom) {
        if (idiom.isEmpty()) {
            ToastUtils.showShort("请输入要查询的成语");
            return;
        }
        boolean vip = PreferenceUtil.getBoolean("is_pro", false);
        // An absent count reads as 0, so a non-pro user with no stored count goes straight to the
        // purchase page.
        int freeTimes = PreferenceUtil.getInt("free_times", 0);
        if (!vip && freeTimes <= 0) {
            ToastUtils.showShort("免费查询次数已用完，开通会员可无限查询");
            startActivity(new Intent(this, BuyVipActivity.class));
            return;
        }
        // The quota is checked before the lookup but spent only after it, so a search that finds
        // nothing costs nothing.
        if (IdiomDataUtil.findIdiom(this, idiom) == null) {
            ToastUtils.showShort("没有找到该成语");
            return;
        }
        if (!vip) {
            // E.g. 3 becomes 2. At 1 this search still runs, and the next one is sent to
            // BuyVipActivity.
            PreferenceUtil.put("free_times", freeTimes - 1);
        }
        DetailActivity.launch(this, idiom);
    }
}
