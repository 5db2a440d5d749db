package alvolin.it.com.baselib.util.permissions;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Answer to one request: onGranted once every permission is granted, or onDenied with the first
 * one refused. Only one of them is called, once.
 */
public abstract class PermissionsResultAction {
    private final Set<String> waiting = new HashSet<>();
    private boolean done;

    public abstract void onGranted();

    public abstract void onDenied(String permission);

    synchronized void waitFor(Collection<String> permissions) {
        waiting.addAll(permissions);
    }

    /** Records one permission's state; true once this action has answered. */
    synchronized boolean onResult(String permission, Permissions result) {
        if (done || !waiting.remove(permission)) {
            return done;
        }
        if (result != Permissions.GRANTED) {
            done = true;
            onDenied(permission);
        } else if (waiting.isEmpty()) {
            done = true;
            onGranted();
        }
        return done;
    }
}
