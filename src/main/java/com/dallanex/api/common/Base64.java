/*
 * Encodes bytes as standard Base64 and converts text to and from URL-safe Base64 over its GBK
 * bytes, each call delegating to java.util.Base64.
 */
package com.dallanex.api.common;

import java.io.UnsupportedEncodingException;

/**
 * Base64 of bytes, and URL-safe Base64 of a text's GBK bytes, handed on to java.util.Base64.
 */
public class Base64 {

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static String doBase64URLEncode(String text) {
        try {
            // The URL-safe alphabet uses - and _ in place of + and /, and the output keeps =
            // padding.
            return java.util.Base64.getUrlEncoder().encodeToString(text.getBytes("GBK"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static String doBase64URLDecode(String text) {
        try {
            return new String(java.util.Base64.getUrlDecoder().decode(text), "GBK");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
