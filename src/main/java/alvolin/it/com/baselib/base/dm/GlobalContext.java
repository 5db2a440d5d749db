package alvolin.it.com.baselib.base.dm;

import android.app.Application;

/**
 * The application; the app's own Application extends it. getInstance() is set once onCreate runs.
 */
public class GlobalContext extends Application {
    private static GlobalContext instance;

    public static GlobalContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
