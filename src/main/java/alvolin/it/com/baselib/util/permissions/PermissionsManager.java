/*
 * A single shared instance checks each requested permission and answers the action at once for
 * permissions already granted or not declared. It asks the system only for the rest. Actions
 * waiting on the system dialog sit in a pending list until notifyPermissionsChange passes them the
 * results, and each action leaves that list once it has answered. Both public methods are
 * synchronized on the instance, so a request and a result delivery never interleave on the list.
 */
package alvolin.it.com.baselib.util.permissions;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Asks the user for the runtime permissions not yet granted and answers each request's action
 * once the results come back through notifyPermissionsChange (from onRequestPermissionsResult).
 * A permission the app's manifest does not request counts as refused.
 */
public class PermissionsManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PermissionsManager instance = new PermissionsManager();
    private final List<PermissionsResultAction> pending = new ArrayList<>();

    public static PermissionsManager getInstance() {
        return instance;
    }

    /**
     * Example: CAMERA is already granted and LOCATION is not. CAMERA's GRANTED result leaves the
     * action waiting only on LOCATION, only LOCATION goes to the system, and the action waits in
     * pending.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions,
                                                                    PermissionsResultAction action) {
        if (activity == null || action == null) {
            return;
        }
        // The action must know the whole set before any result arrives. Otherwise the first
        // GRANTED would empty its waiting set and call onGranted too early.
        action.waitFor(Arrays.asList(permissions));
        Set<String> declared = declaredPermissions(activity);
        List<String> ask = new ArrayList<>();
        for (String permission : permissions) {
            Permissions state;
            // A permission the manifest does not request can never be granted at runtime, so it is
            // answered as NOT_FOUND, which the action treats as a refusal.
            if (!declared.contains(permission)) {
                state = Permissions.NOT_FOUND;
            } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                state = Permissions.GRANTED;
            } else {
                ask.add(permission);
                continue;
            }
            // Once the action has answered, for example on a refusal, the remaining permissions
            // are neither checked nor asked for, and the action is never added to pending.
            if (action.onResult(permission, state)) {
                return;
            }
        }
        if (!ask.isEmpty()) {
            pending.add(action);
            // The request code is always 1. The activity's onRequestPermissionsResult must pass
            // its arrays on to notifyPermissionsChange, or no pending action is ever answered.
            ActivityCompat.requestPermissions(activity, ask.toArray(new String[ask.size()]), 1);
        }
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        Iterator<PermissionsResultAction> it = pending.iterator();
        while (it.hasNext()) {
            PermissionsResultAction action = it.next();
            // Every pending action sees every result, and each action's onResult ignores
            // permissions it is not waiting on. Bounding by both arrays stops at the shorter one
            // if their lengths differ.
            for (int i = 0; i < permissions.length && i < results.length; i++) {
                Permissions state = results[i] == PackageManager.PERMISSION_GRANTED
                        ? Permissions.GRANTED : Permissions.DENIED;
                if (action.onResult(permissions[i], state)) {
                    // Removing through the iterator keeps the loop valid while dropping answered
                    // actions.
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Reads the permissions the manifest requests. An unknown package or a manifest requesting
     * none gives an empty set, so every permission then counts as NOT_FOUND.
     */
    private static Set<String> declaredPermissions(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return new HashSet<>(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return Collections.emptySet();
    }
}
