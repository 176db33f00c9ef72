/*
 * Realm-stored record holding only an idiom title, built by IdiomDataUtil.loadHomeIdioms and
 * written by tests.
 */
package com.teldatro.hslu.ev5.bean;

import io.realm.RealmObject;

public class HomeIdiomBean extends RealmObject {

    public String idiom;

    public HomeIdiomBean(String idiom) {
        this.idiom = idiom;
    }

    public String getIdiom() {
        return idiom;
    }
}
