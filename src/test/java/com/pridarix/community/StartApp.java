/*
 * Starts GridGuardServer, then asks the package manager for the launcher activity of the app's own
 * package and builds it under Robolectric with native graphics. Each built activity is run until
 * it starts another screen, and that intent becomes the next activity built. The loop stops after
 * at most four screens, or when one opens nothing more. The last activity's visible texts, and
 * those of a dialog that is showing, are printed. Its decor view is drawn into a PNG whose path
 * comes from the start.png system property.
 */
package com.pridarix.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import gridguard.GridGuardServer;


/**
 * The start command (see README): starts the backend stand-in, then the launcher activity from the manifest under
 * Robolectric as its host would, following the screens it opens; prints what the last screen shows and saves
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        GridGuardServer.start();
        // Limiting the query to this package keeps other launchers out; get(0) throws if the
        // manifest declares no launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0);
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = null;
        // The loop stops when settle returns null, because no new screen started within its 10 s
        // wait, or after four screens. In that case the fourth screen's outgoing intent is dropped
        // and the fourth activity is kept.
        for (int hop = 0; hop < 4 && intent != null; hop++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = Screens.settle(activity);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        Screens.texts(activity.getWindow().getDecorView(), texts);
        System.out.println("Shows: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            Screens.texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("Dialog: " + dialogTexts);
        }
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a width or height of 0, so an unlaid-out view still gives a 1×1
        // picture instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative default resolves against the working directory; FileOutputStream throws if
        // the target directory does not exist.
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }
}
