package com.pridarix.community.utils;

import alvolin.it.com.baselib.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss"; the text sorts in time order.
     */
    public static String getCurrentDate() {
        return DateUtils.forDatetime(new Date());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDateForYear() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
