package alvolin.it.com.baselib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /** Now in whole seconds since the epoch. */
    public static long nowDateTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /** "yyyy-MM-dd HH:mm:ss" -> "HH:mm:ss"; other text comes back as it is (null as ""). */
    public static String formatDates(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DATE_TIME).parse(dateTime);
            return new SimpleDateFormat("HH:mm:ss").format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }

    public static String forDatetime(Date date) {
        return new SimpleDateFormat(DATE_TIME).format(date);
    }
}
