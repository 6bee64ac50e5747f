package com.dallanex.api.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Format checks shared by the request builders.
 */
public class CheckDataUtil {

    /**
     * True for 8 digits that make a real date yyyyMMdd.
     */
    public static boolean checkMerDate(String merDate) {
        // The regex is needed because parse reads only a prefix, so text after a valid date would
        // otherwise pass.
        if (merDate == null || !merDate.matches("\\d{8}")) {
            return false;
        }
        // A new instance per call, because SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient, so 20240230 is refused instead of rolling over to 20240301.
        format.setLenient(false);
        try {
            format.parse(merDate);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True for a mobile number of 11 digits.
     */
    public static boolean checkMobileId(String mobileId) {
        return mobileId != null && mobileId.matches("\\d{11}");
    }
}
