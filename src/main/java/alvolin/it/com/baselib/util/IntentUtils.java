/*
 * Starts activities from a target class and optional extras. Most starts go through intent(),
 * which adds the new-task flag for contexts that are not activities. withParams() then copies a
 * ParamUtils list onto the intent. The for-result variants build their intents directly, because
 * they always start from an activity or from a fragment's activity. Extras given as separate key
 * and value strings go straight to putExtra and skip withParams.
 */
package alvolin.it.com.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.Serializable;
import java.util.List;

/**
 * Starts screens with their extras. Int values go in as int extras, the rest as strings.
 */
public class IntentUtils {

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called on a context that is not
     * an activity, such as the application context. An activity context keeps the new screen in
     * its own task.
     */
    private static Intent intent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Copies the pairs onto the intent in list order. A null list adds nothing, and a repeated
     * name keeps the later value, since putExtra overwrites.
     */
    private static Intent withParams(Intent intent, List<ParamUtils.NameValue> params) {
        if (params != null) {
            for (ParamUtils.NameValue p : params) {
                // Example: put("page", 3) arrives as an int read with getIntExtra, while
                // put("page", "3") arrives as a string, so the receiving screen must read with the
                // matching type.
                if (p.value instanceof Integer) {
                    intent.putExtra(p.name, (int) (Integer) p.value);
                } else {
                    // A null value still adds the key, holding a null string.
                    intent.putExtra(p.name, p.value == null ? null : p.value.toString());
                }
            }
        }
        return intent;
    }

    public static void startAty(Context context, Class<?> cls) {
        context.startActivity(intent(context, cls));
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /**
     * The intent's context is the fragment's host activity, and the result comes back through the
     * fragment's onActivityResult.
     */
    public static void startAtyForResult(Fragment fragment, Class<?> cls, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), cls), requestCode);
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode,
                                         List<ParamUtils.NameValue> params) {
        activity.startActivityForResult(withParams(new Intent(activity, cls), params), requestCode);
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode, String key, String value) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(key, value), requestCode);
    }

    public static void startAtyWithParams(Context context, Class<?> cls, List<ParamUtils.NameValue> params) {
        context.startActivity(withParams(intent(context, cls), params));
    }

    /**
     * The object goes in as a Serializable extra and is read back with getSerializableExtra.
     */
    public static void startAtyWithSerialObj(Context context, Class<?> cls, String key, Serializable value) {
        context.startActivity(intent(context, cls).putExtra(key, value));
    }

    public static void startAtyWithSingleParam(Context context, Class<?> cls, String key, String value) {
        context.startActivity(intent(context, cls).putExtra(key, value));
    }

    public static void startAtyWithSingleSecondParam(Context context, Class<?> cls, String key1, String value1,
                                                     String key2, String value2) {
        context.startActivity(intent(context, cls).putExtra(key1, value1).putExtra(key2, value2));
    }
}
