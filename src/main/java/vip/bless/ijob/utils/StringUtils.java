/*
 * Two small string helpers: trimming the trailing "00" pairs from a region code, and reading a
 * daily wage as a number with 0 as the fallback.
 */
package vip.bless.ijob.utils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 去掉行政区划编码末尾的"00"：440000 -> 44，440300 -> 4403，440305 不变
     */
    public static String clearZero(String code) {
        if (TextUtils.isEmpty(code)) {
            return code;
        }
        String result = code;
        // The length check keeps at least two characters, so "000000" goes to "0000" and then
        // stops at "00".
        while (result.length() > 2 && result.endsWith("00")) {
            result = result.substring(0, result.length() - 2);
        }
        return result;
    }

    /**
     * 日工价：为空或不是数字时按 0（面议）处理，"150" -> 150.0
     */
    public static double parseWage(String wage) {
        try {
            // parseDouble trims surrounding whitespace, so " 150 " gives 150.0. A null argument
            // throws NullPointerException, which is caught along with bad number formats.
            return Double.parseDouble(wage);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
