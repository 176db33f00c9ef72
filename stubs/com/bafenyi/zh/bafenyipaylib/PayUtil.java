package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

/**
 * Stand-in for the maker's billing service. It answers unpaid; only a test's own call may set
 * {@link #paid}.
 */
public class PayUtil {

    public static boolean paid = false;

    public static void checkOrderForHome(Application application, Activity activity, String appId, String appSecret, String productId, String productName, String price, boolean isHome, PayListener.GetPayResult result) {
        pay(activity, productId, productName, price, result);
    }

    /** Reports a paid order as a success, any other as a failure. */
    public static void pay(Activity activity, String productId, String productName, String price, PayListener.GetPayResult result) {
        if (paid) {
            result.onSuccess();
        } else {
            result.onFail();
        }
    }
}
