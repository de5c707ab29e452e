package com.telbemex.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Text helpers of the app (blankj's StringUtils serves the other callers).
 */
public class StringUtils {

    private static final Pattern NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$");

    /**
     * True for null or no characters.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /**
     * An amount as shown beside "元" or "蛙币": the number without trailing zeros ("12.50" gives
     * "12.5", "100.0" gives "100"); "0" when empty, and the text itself when it is no number.
     */
    public static String getPrice(String amount) {
        if (isEmpty(amount)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(amount.trim()).stripTrailingZeros();
            return value.signum() == 0 ? "0" : value.toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    /**
     * A nick name may hold Chinese characters, letters and digits only.
     */
    public static boolean isNickNameVail(String s) {
        return !isEmpty(s) && NICK_NAME.matcher(s).matches();
    }
}
