/*
 * Turns unix-second stamps into elapsed minutes or formatted date text. It uses the device clock
 * and default time zone, and it builds a new SimpleDateFormat on every call, so it keeps no shared
 * state.
 */
package vip.bless.ijob.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils1 {

    /**
     * 距离 createtime（秒级时间戳）已过去的分钟数
     */
    public static long getMinTimeSpan(long createtime) {
        // Integer division truncates, so a stamp 119 seconds old gives 1, and a stamp in the
        // future gives a negative number.
        return (System.currentTimeMillis() / 1000 - createtime) / 60;
    }

    /**
     * 秒级时间戳转成日期文字，e.g. ("1700000000", "yyyy-MM-dd") gives "2023-11-15"; an empty stamp
     * gives "".
     */
    public static String timeStamp2Date(String seconds, String format) {
        // The literal text "null" is treated like an empty stamp. Any other non-numeric text makes
        // parseLong throw NumberFormatException.
        if (TextUtils.isEmpty(seconds) || "null".equals(seconds)) {
            return "";
        }
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        return date2String(new Date(Long.parseLong(seconds) * 1000), format);
    }

    public static String date2String(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
