package com.dallanex.api.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The library's settings, read once from dallanex.properties on the classpath.
 */
public class ProFileUtil {

    private static final Properties props = new Properties();

    static {
        // The leading "/" resolves from the classpath root, not from this class's package.
        InputStream in = ProFileUtil.class.getResourceAsStream("/dallanex.properties");
        // A missing file fails class initialization, so every later use of this class throws too,
        // not only the first.
        if (in == null) {
            throw new RuntimeException("未找到配置文件dallanex.properties");
        }
        try {
            props.load(in);
            in.close();
        } catch (IOException e) {
            throw new RuntimeException("读取配置文件dallanex.properties失败", e);
        }
    }

    public static String getProperty(String key) {
        return props.getProperty(key);
    }

    public static String getUrlPix() {
        return getProperty("url.pix");
    }

    public static String getWapUrlPix() {
        return getProperty("wap.url.pix");
    }

    public static String getPlatCertPath() {
        return getProperty("plat.cert");
    }

    /**
     * The path of the merchant's private key, null when the merId has none.
     */
    public static String getMerPkPath(String merId) {
        // For merchant 1001 the key is "mer.pk.1001".
        return getProperty("mer.pk." + merId);
    }
}
