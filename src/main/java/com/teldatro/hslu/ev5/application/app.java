/*
 * Application entry point that keeps a static instance and initialises the utility and Realm
 * libraries before any page runs.
 */
package com.teldatro.hslu.ev5.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import io.realm.Realm;

public class app extends Application {

    private static app instance;
    public boolean adInitialized = false;

    public static app getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // Must come before Realm.getDefaultInstance is called in BaseActivity and BaseFragment.
        Realm.init(this);
    }
}
