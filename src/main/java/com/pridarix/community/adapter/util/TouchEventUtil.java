/*
 * Maps a MotionEvent action code to a readable name for log output. Down, up, move, cancel and
 * outside get their constant names, and any other code keeps a fallback string carrying the raw
 * number.
 */
package com.pridarix.community.adapter.util;

import android.view.MotionEvent;

public class TouchEventUtil {
    public static String getTouchAction(int action) {
        // The fallback is set first so the default branch needs no assignment; for example, an
        // input of 5 matches no case and returns "Unknow:id=5".
        String actionName = "Unknow:id="+action;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                actionName = "ACTION_DOWN";
                break;

            case MotionEvent.ACTION_UP:
                actionName = "ACTION_UP";
                break;

            case MotionEvent.ACTION_MOVE:
                actionName = "ACTION_MOVE";
                break;

            case MotionEvent.ACTION_CANCEL:
                actionName = "ACTION_CANCEL";
                break;

            case MotionEvent.ACTION_OUTSIDE:
                actionName = "ACTION_OUTSIDE";
                break;

            default:
                break;
        }

        return actionName;
    }
}
