package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;

/**
 * Stand-in for the maker's SDK. The ad state, review state and update type come from the config
 * store: bfy.showAd (default "true"), bfy.review (default "false") and bfy.updateType (a
 * ShowUpdateType name; default ShowUpdateTypeNone).
 */
public class BFYMethod {

    public static boolean isShowAdState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("showAd", "true"));
    }

    public static boolean isReviewState() {
        return Boolean.parseBoolean(BFYConfig.getOtherParamsForKey("review", "false"));
    }

    public static void getUpdateType(boolean showToast, boolean isSet, BFYMethodListener.GetUpdateResult result) {
        result.onResult(ShowUpdateType.valueOf(BFYConfig.getOtherParamsForKey("updateType", "ShowUpdateTypeNone")));
    }

    /** Opens the app's store page, where the new version is installed. */
    public static void updateApk(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
