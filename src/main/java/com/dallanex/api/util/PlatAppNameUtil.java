package com.dallanex.api.util;

/**
 * The app name of each gateway, the part of the URL after the prefix, from the settings.
 */
public class PlatAppNameUtil {

    /**
     * Each getter returns null when its key is absent from dallanex.properties.
     */
    public static String getV30AppName() {
        return ProFileUtil.getProperty("appname.v30");
    }

    public static String getMicroPayAppName() {
        return ProFileUtil.getProperty("appname.micropay");
    }

    public static String getWapAppName() {
        return ProFileUtil.getProperty("appname.wap");
    }
}
