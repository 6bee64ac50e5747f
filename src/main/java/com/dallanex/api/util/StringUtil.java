package com.dallanex.api.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Text helpers for building and reading the plain texts exchanged with the platform.
 */
public class StringUtil {

    /**
     * The value's text without leading and trailing blanks; "" for null.
     */
    public static String trim(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    /**
     * URL-encodes the text in GBK.
     */
    public static String encode(String text) {
        try {
            // URLEncoder writes a space as "+" and escapes "&" and "=", so encoded values can be
            // split on them safely.
            return URLEncoder.encode(text, "GBK");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The k=v pairs of the map, in its order, joined by "&".
     */
    public static String getPlainByAnd(Map map) {
        StringBuffer plain = new StringBuffer();
        // The order is the map's iteration order. A HashMap gives no set order, so callers pass an
        // ordered map when the text is signed.
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Keys and values go in unescaped: a value holding "&" or "=" cannot be split back,
            // and a null value becomes "null".
            plain.append(entry.getKey()).append("=").append(entry.getValue());
            if (it.hasNext()) {
                plain.append("&");
            }
        }
        return plain.toString();
    }

    /**
     * The values of the map, in its order, joined by "|".
     */
    public static String getPlainByLine(Map map) {
        StringBuffer plain = new StringBuffer();
        for (Iterator it = map.values().iterator(); it.hasNext();) {
            plain.append(it.next());
            if (it.hasNext()) {
                plain.append("|");
            }
        }
        return plain.toString();
    }

    /**
     * Splits the text on the separator into pieces and each piece at its first "=" into a key and
     * a value, in the text's order. Pieces without "=", empty ones among them, are skipped.
     */
    public static Map getCompartKeyAndVal(String text, String separator) {
        Map map = new LinkedHashMap();
        // Pattern.quote makes "|" or "." literal. split drops trailing empty pieces.
        String[] pieces = text.split(Pattern.quote(separator));
        for (int i = 0; i < pieces.length; i++) {
            // Only the first "=" splits, so "a=b=c" gives key "a" and value "b=c".
            int index = pieces[i].indexOf('=');
            if (index >= 0) {
                // On a duplicate key the later piece wins, and the key keeps its first position.
                map.put(pieces[i].substring(0, index), pieces[i].substring(index + 1));
            }
        }
        return map;
    }
}
