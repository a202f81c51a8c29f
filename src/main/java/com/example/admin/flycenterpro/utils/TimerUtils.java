package com.example.admin.flycenterpro.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Click guard, server time parsing and countdown texts.
 */
public class TimerUtils {

    // 两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least one second has passed since the last call that returned true, so the
     * click may go ahead; false for a repeated tap within that second.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * Epoch milliseconds of a server time text. type 1 reads "yyyy-MM-dd HH:mm:ss", type 0 reads
     * "yyyy/MM/dd HH:mm:ss"; the other pattern and the same without seconds are tried when the
     * text does not match. 0 when the text cannot be read.
     */
    public static long timeStrToSecond(String time, int type) {
        if (time == null) {
            return 0;
        }
        String text = time.trim();
        String[] patterns;
        if (type == 1) {
            patterns = new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm"};
        } else {
            patterns = new String[]{"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"};
        }
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(text).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    /**
     * A duration as "HH:mm:ss"; the hours include whole days. Example: 90061000 ms gives
     * "25:01:01".
     */
    public static String formatDuring(long mss) {
        long totalSeconds = Math.max(0, mss) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    /**
     * A duration as days, hours, minutes and seconds. Example: 90061000 ms gives "1天1小时1分1秒".
     */
    public static String formatBackDuring(long mss) {
        long totalSeconds = Math.max(0, mss) / 1000;
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
    }

    /**
     * A duration split into four two-digit texts: days, hours, minutes, seconds. Example: 90061000
     * ms gives ["01", "01", "01", "01"].
     */
    public static List<String> formatBackDuringPin(long mss) {
        long totalSeconds = Math.max(0, mss) / 1000;
        List<String> list = new ArrayList<>();
        list.add(twoDigits(totalSeconds / 86400));
        list.add(twoDigits((totalSeconds % 86400) / 3600));
        list.add(twoDigits((totalSeconds % 3600) / 60));
        list.add(twoDigits(totalSeconds % 60));
        return list;
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
