/*
 * Settings page with one privacy-policy row. Its click fills the content view from remote config
 * and stores the shown text in SPUtils under "PrivacyPolicy".
 */
package com.teldatro.hslu.ev5.activity.set;

import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.SPUtils;
import com.jowr.u9me.fdz.R;

import idiom.dictionary.app.core.base.BaseActivity;

/**
 * Settings. Opening the privacy-policy row shows the current policy and stores it as read, which
 * clears the home tab's red dot.
 */
public class SetActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        findViewById(R.id.tv_privacy).setOnClickListener(v -> {
            // Defaults to an empty string when the config has no such key, and that empty text is
            // stored as well.
            String privacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
            ((TextView) findViewById(R.id.tv_privacy_content)).setText(privacyPolicy);
            SPUtils.getInstance().put("PrivacyPolicy", privacyPolicy);
        });
    }
}
