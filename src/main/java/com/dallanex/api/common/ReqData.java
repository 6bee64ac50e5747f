package com.dallanex.api.common;

import java.util.Map;

/**
 * One request to the platform: the URL (with the signed query string for GET), the plain text
 * that was signed, the signature, and the form fields with "sign" for POST.
 */
public class ReqData {

    /**
     * The setters do no checks, so any field left unset reads back as null.
     */
    private String url;

    /**
     * The signed text is kept next to sign so the pair can be inspected together.
     */
    private String plain;

    private String sign;

    /**
     * These are the form fields for a POST build. The example prints them after the POST call.
     */
    private Map field;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPlain() {
        return plain;
    }

    public void setPlain(String plain) {
        this.plain = plain;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Map getField() {
        return field;
    }

    public void setField(Map field) {
        this.field = field;
    }
}
