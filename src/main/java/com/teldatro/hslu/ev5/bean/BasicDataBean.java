/*
 * Holds one idiom's title, pinyin, story and source as read from the bundled data; the fields are
 * public and may be reassigned.
 */
package com.teldatro.hslu.ev5.bean;

public class BasicDataBean {

    public String title;
    public String pinyin;
    public String story;
    public String source;

    /**
     * Arguments are stored unchecked, null included.
     */
    public BasicDataBean(String title, String pinyin, String story, String source) {
        this.title = title;
        this.pinyin = pinyin;
        this.story = story;
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getStory() {
        return story;
    }

    public String getSource() {
        return source;
    }
}
