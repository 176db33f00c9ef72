package com.bafenyi.zh.bafenyilib.config;

/**
 * Stand-in for the maker's remote config: a value is read from the system property "bfy." + key,
 * which a run sets before launch (-Dbfy.PopAd=on); an absent key gives the caller's default.
 */
public class BFYConfig {

    public static String getOtherParamsForKey(String key, String defaultValue) {
        return System.getProperty("bfy." + key, defaultValue);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }
}
