/*
 * Formats numbers as strings, rounding HALF_UP and stripping trailing zeros.
 */
package com.jm.core.common.tools.num;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DoubleUtil {

    /**
     * 最多两位小数, 去掉末尾的 0: 199.0 -> "199", 9.90 -> "9.9"
     */
    public static String toFormatString(double value) {
        return format(value, 2);
    }

    /**
     * 距离(米): 850 -> "850m", 1234 -> "1.2km"
     */
    public static String showDistance(double meter) {
        // Rounding first moves values just under 1000 into the km branch: 999.6 rounds to 1000, so
        // the result is format(0.9996, 1), which gives "1km".
        if (Math.round(meter) < 1000) {
            return Math.round(meter) + "m";
        }
        return format(meter / 1000, 1) + "km";
    }

    private static String format(double value, int scale) {
        // valueOf keeps the shortest decimal form of the double, so 9.9 stays 9.9. toPlainString
        // avoids exponent form after stripping: 100 would otherwise print as "1E+2".
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
