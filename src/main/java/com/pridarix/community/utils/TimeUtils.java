package com.pridarix.community.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss"; the text sorts in time order.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDateForYear() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
