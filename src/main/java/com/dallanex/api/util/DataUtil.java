package com.dallanex.api.util;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the fields of a request or notify given as a Map (a servlet parameter map among them) or
 * as a bean with getters.
 */
public class DataUtil {

    /**
     * The field's value as text: from a Map by its key, where a String[] gives its first element,
     * or from a bean through its getter. null when the field is absent.
     */
    public static String getData(String key, Object obj) {
        Object value = null;
        // A Map is read by key. A null obj gives null.
        if (obj instanceof Map) {
            value = ((Map) obj).get(key);
        } else if (obj != null) {
            try {
                // The getter name is the key with its first letter upper-cased, so merId reads
                // getMerId(). A missing getter means absent, and a getter that throws becomes a
                // RuntimeException.
                value = obj.getClass().getMethod(
                        "get" + Character.toUpperCase(key.charAt(0)) + key.substring(1)).invoke(obj);
            } catch (NoSuchMethodException e) {
                return null;
            } catch (Exception e) {
                throw new RuntimeException("读取字段" + key + "失败", e);
            }
        }
        // Servlet parameter maps hold String[]. Only the first value is used, and an empty array
        // counts as absent.
        if (value instanceof String[]) {
            String[] values = (String[]) value;
            value = values.length > 0 ? values[0] : null;
        }
        // Non-String values are turned to text by toString.
        return value == null ? null : value.toString();
    }

    /**
     * Every field that has a value, as a Map of texts: the Map's keys, or the bean's getters.
     */
    public static Map getData(Object obj) {
        Map data = new LinkedHashMap();
        if (obj instanceof Map) {
            for (Iterator it = ((Map) obj).keySet().iterator(); it.hasNext();) {
                String key = String.valueOf(it.next());
                putData(data, key, obj);
            }
        } else if (obj != null) {
            // getMethods gives no fixed order, so the order of a bean's fields here is not fixed.
            Method[] methods = obj.getClass().getMethods();
            for (int i = 0; i < methods.length; i++) {
                String name = methods[i].getName();
                // Only public no-argument getters count. getClass is excluded so that "class" is
                // not read as a field.
                if (name.startsWith("get") && name.length() > 3
                        && methods[i].getParameterTypes().length == 0 && !"getClass".equals(name)) {
                    // decapitalize turns getMerId into merId, and leaves getURL as URL, which then
                    // reads back through getURL.
                    putData(data, Introspector.decapitalize(name.substring(3)), obj);
                }
            }
        }
        return data;
    }

    private static void putData(Map data, String key, Object obj) {
        String value = getData(key, obj);
        // Fields whose value is null are left out.
        if (value != null) {
            data.put(key, value);
        }
    }
}
