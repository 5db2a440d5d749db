package com.pridarix.community.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Notification permission checks and the system settings pages that grant it.
 */
public class NotificationUtil {

    /**
     * The request code the caller's onActivityResult waits for after the settings page.
     */
    public static final int REQUEST_NOTIFICATION_SETTING = 9;

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings for result REQUEST_NOTIFICATION_SETTING.
     */
    public static void gotoNotificationSetting(Activity activity) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = appDetails(activity);
        }
        activity.startActivityForResult(intent, REQUEST_NOTIFICATION_SETTING);
    }

    /**
     * Opens this app's details page, where its permissions are switched on.
     */
    public static void jumpPermissionPage(Activity activity) {
        activity.startActivity(appDetails(activity));
    }

    private static Intent appDetails(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
