package com.velnevik.stroetest.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SPTimeUtil {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * A Unix time in seconds, as the server sends it, to "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeStampFormat(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * Today's weekday as "星期一" ... "星期日".
     */
    public static String getWeekDay() {
        Calendar calendar = Calendar.getInstance();
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
