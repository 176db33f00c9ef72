package com.bafenyi.zh.bafenyipaylib;

/** Stand-in for the maker's billing callbacks. */
public interface PayListener {

    interface GetPayResult {
        void onSuccess();

        default void onFail() {
        }
    }
}
