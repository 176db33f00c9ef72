/*
 * Shows the configured price and starts a payment with it; PayUtil reports the outcome back
 * through the GetPayResult listener.
 */
package com.teldatro.hslu.ev5.activity.vip;

import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.jowr.u9me.fdz.R;

import idiom.dictionary.app.core.base.BaseActivity;

/**
 * Membership, priced from the "money" setting ("16" when absent). A paid order makes the user pro
 * and closes the page.
 */
public class BuyVipActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        // The same string feeds both the label and the amount passed to PayUtil, so the two can't
        // differ.
        String price = BFYConfig.getOtherParamsForKey("money", "16");
        ((TextView) findViewById(R.id.tv_vip_price)).setText("¥" + price);
        findViewById(R.id.tv_vip_buy).setOnClickListener(v -> PayUtil.pay(this, "idiom_dictionary_story_vip", getString(R.string.vip_name), price, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                // is_pro is the flag SearchActivity reads to skip the free-search quota.
                PreferenceUtil.put("is_pro", true);
                finish();
            }

            @Override
            public void onFail() {
                ToastUtils.showShort("支付未完成");
            }
        }));
    }
}
