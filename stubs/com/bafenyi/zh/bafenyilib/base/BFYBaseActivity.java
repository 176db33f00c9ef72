package com.bafenyi.zh.bafenyilib.base;

import androidx.fragment.app.FragmentActivity;

/** Stand-in for the maker's base activity; its swipe-back gesture is not rebuilt. */
public class BFYBaseActivity extends FragmentActivity {

    public void setSwipeBackEnable(boolean enable) {
    }
}
