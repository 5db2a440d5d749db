/*
 * Defines the string names of app events and broadcasts, such as exiting the app, patrol upload,
 * update and clock-in, count refresh, task handling and incoming push messages.
 */
package com.pridarix.community.constants;

/**
 * 类描 述: 事件动作常量
 */

public class EventAction {
    /**
     * HttpErrorStr broadcasts this same value as a literal when login expires, so the two strings
     * must stay equal for receivers to match.
     */
    public static final String EXIT_APP = "exitApp";
    public static final String EVENT_EXIT_APP = "event_exit_app";
    public static final String EVENT_TYPE_POLLING = "pollingUpload";
    public static final String EVENT_TYPE_POLLING_UPDATE = "pollingUpdate";
    // 上传打卡信息
    public static final String EVENT_TYPE_POLLING_CLOCK = "pollingClock";
    // 点击打卡信息
    public static final String EVENT_POLLING_TAKESIGNIN = "event_polling_takesignin";

    public static final String EVENT_REFRESH_COUNT = "event_refresh_count";

    // 事件任务处理
    public static final String EVENT_TASK_DEAL = "event_task_deal";

    public static final String EVENT_TASK_REFUSE = "event_task_refuse";
    /**
     * 获取 JPush 消息
     */
    public static final String GET_JPUSH_ALVOLIN_IT_MESSAGE = "get_jpush_alvolin_it_message";
}
