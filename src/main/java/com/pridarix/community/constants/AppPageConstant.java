/*
 * Gathers preference key names and shared string codes, and wraps PreferUtils to save and read
 * app-level values: the version icon, an update flag, the patrol id and a radius. Each getter
 * supplies a default for when nothing has been stored.
 */
package com.pridarix.community.constants;

import alvolin.it.com.baselib.util.PreferUtils;

/**
* @description 存储 App 数据
*/
public class AppPageConstant {
    public static final String JPUSH_REGISTRATION_ID = "RegistrationId";
    /**
     * Names of the preference flags that mark first launch and the first visit to each help
     * screen.
     */
    public static final String IS_FIRST = "isfirst";
    public static final String IS_FIRST_HOME_HELP = "isFirstHomeHelp";
    public static final String IS_FIRST_BODYGUARD_HELP = "isFirstBodyguardHelp";
    public static final String IS_FIRST_EVENT_HELP = "isFirstEventHelp";
    public static final String LOGIN_FROM = "login_from";

    /**
     * String codes shared by screens; HttpErrorStr, for example, opens the login screen with
     * LOGIN_FROM set to STR_ONE.
     */
    public static final String STR_ONE = "1";
    public static final String STR_TWO = "2";
    public static final String STR_THREE = "3";
    public static final String STR_FOUR = "4";
    public static final String STR_ZERO = "0";
    public static final String STR_00A = "00A";
    public static final String STR_00B = "00B";

    private static final String KEY_VERSION_ICON = "version_icon";
    private static final String KEY_ICON_ISUPDATE = "isUpdate";
    private static final String KEY_PATROLID = "patrolid";
    private static final String KEY_RADIUS = "radius";

    public static void setVersionIcon(String currPogress) {
        PreferUtils.put(KEY_VERSION_ICON, currPogress);
    }

    public static String getVersionIcon() {
        // An empty string comes back when no icon value has been saved.
        return PreferUtils.getString(KEY_VERSION_ICON, "");
    }

    public static void setIsUpdate(String isUpdata){
        PreferUtils.put(KEY_ICON_ISUPDATE,isUpdata);
    }

    public static String getIsUpdata(){
        // Reads "0" until setIsUpdate stores another value.
        return PreferUtils.getString(KEY_ICON_ISUPDATE,"0");
    }

    public static void setPatrolid(String patrolid){
        PreferUtils.put(KEY_PATROLID,patrolid);
    }

    public static String getPatrolid(){
        // An empty string means no patrol id is stored; HttpErrorStr checks for this before it
        // closes a patrol, and afterwards clears the id by saving "".
        return PreferUtils.getString(KEY_PATROLID,"");

    }

    public static void setRadius(float radius){
        PreferUtils.put(KEY_RADIUS,radius);
    }

    public static float getRadius(){
        // Reads 0 when no radius has been saved.
        return PreferUtils.getFloat(KEY_RADIUS,0);
    }
}
