/*
 * Formats numbers to one decimal place and checks mobile numbers.
 */
package com.tz.tiziread.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

public class PublicStatics {

    /**
     * A 1, then 3–9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** One decimal place: 388 - 100.5 gives "287.5", 5 gives "5.0". */
    public static String isDot(double value) {
        // valueOf rounds the double's shortest text, so 0.15 gives "0.2", not the binary value's
        // 0.1.
        return BigDecimal.valueOf(value).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
