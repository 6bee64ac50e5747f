package com.dallanex.api.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a platform page: its META tag's CONTENT is "k=v&k=v&...&sign=SIGNATURE".
 */
public class HttpMerParserUtil {

    private static final String SIGN = "&sign=";

    /**
     * Only the first META tag with a quoted content attribute is read. The value cannot contain a
     * quote character.
     */
    private static final Pattern META = Pattern.compile(
            "<meta\\s[^>]*content\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * The whole page, read as GBK.
     */
    public static String getHtml(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        // Decodes only once all bytes are read, so a GBK character split across two reads stays
        // intact.
        return out.toString("GBK");
    }

    /**
     * The CONTENT of the page's META tag, "" when it has none.
     */
    public static String getMeta(String html) {
        Matcher matcher = META.matcher(html);
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * The signed text: the content before "&sign=".
     */
    public static String getPlain(String content) {
        // Splits at the first "&sign=". Without it, the whole content is the plain.
        int index = content.indexOf(SIGN);
        return index < 0 ? content : content.substring(0, index);
    }

    /**
     * Everything after the first "&sign=", or "" when the content has no "&sign=".
     */
    public static String getSign(String content) {
        int index = content.indexOf(SIGN);
        return index < 0 ? "" : content.substring(index + SIGN.length());
    }

    /**
     * The k=v fields of the content.
     */
    public static Map getDataByContent(String content, String type) {
        return StringUtil.getCompartKeyAndVal(content, "&");
    }
}
