package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

public class NumberUtil {

    /** The number in the text; 0 when it is empty or not a number. */
    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** The number without trailing zeros, e.g. "20.00" gives "20" and "59.90" gives "59.9". */
    public static String formatNumber(String text) {
        return BigDecimal.valueOf(parseDouble(text)).stripTrailingZeros().toPlainString();
    }
}
