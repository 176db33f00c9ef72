package com.bfy.adlibrary;

import android.app.Activity;
import android.util.Log;

import com.bfy.adlibrary.impl.HomePopAdCallback;

/**
 * Stand-in for the ad SDK: no ad network is reached. Each ad is logged under the tag "BFYAdMethod"
 * and then reported as watched to the end.
 */
public class BFYAdMethod {

    public static void initAd(Activity activity, String appName, boolean isDebug, String adJson, boolean isPro) {
        Log.i("BFYAdMethod", "initAd " + appName);
    }

    public static void showHomePopAd(Activity activity, String adServer, String adJson, boolean isPro, String popAd, HomePopAdCallback callback) {
        Log.i("BFYAdMethod", "showHomePopAd");
        callback.onShowHomePopAd();
        callback.getPopAdSuccess();
        callback.onCompleteHomePopAd();
    }

    public static void showRewardVideoAd(Activity activity, Runnable onRewarded) {
        Log.i("BFYAdMethod", "showRewardVideoAd");
        onRewarded.run();
    }
}
