package com.bfy.adlibrary.impl;

/** Stand-in for the ad SDK's pop-ad callback. */
public interface HomePopAdCallback {
    void onShowHomePopAd();

    void getPopAdSuccess();

    void onCompleteHomePopAd();

    void onClickClose();
}
