/*
 * Keeps one shared set of FunctionOptions and starts ZhifaCalendarActivity with them as an extra.
 * init must be called before startCalendarAty, or the extra is null.
 */
package com.community.calendar;

import android.app.Activity;
import android.content.Intent;

import com.community.calendar.entity.FunctionOptions;
import com.community.calendar.function.activity.ZhifaCalendarActivity;

/**
 * Entry point of the calendar module: holds the options and opens the month calendar with them.
 */
public class CalendarConfig {
    /**
     * Created on the first getInstance call, and the synchronized accessor keeps two threads from
     * making two instances.
     */
    private static CalendarConfig instance;
    private FunctionOptions options;

    public static synchronized CalendarConfig getInstance() {
        if (instance == null) {
            instance = new CalendarConfig();
        }
        return instance;
    }

    /**
     * Returns the instance, so init and the start call can be chained.
     */
    public CalendarConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void startCalendarAty(Activity activity) {
        Intent intent = new Intent(activity, ZhifaCalendarActivity.class);
        // Passed under the key function_options, with whatever options the last init call set.
        intent.putExtra("function_options", options);
        activity.startActivity(intent);
    }
}
