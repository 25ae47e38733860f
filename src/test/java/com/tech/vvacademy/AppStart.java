/*
 * Walks the app screen by screen, starting from the launcher activity resolved from the manifest
 * after every requested permission has been granted. For each started intent the loop builds the
 * activity, idles the main looper, saves the drawn window, idles three seconds more and takes
 * whatever the screen started next. When nothing was started, the login screen is signed in and
 * awaited; failing that, the first visible unticked box is ticked and the looper idled again. The
 * walk ends when a screen starts nothing or after MAX_SCREENS screens, and the server is stopped
 * afterwards.
 */
package com.tech.vvacademy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app here, under Robolectric, with the stand-in server: launches the launcher activity, follows the screens that
 * open (ticking a box, or signing in as the stand-in's first student, where a screen waits), prints each screen's name and saves a PNG of it
 * to target/screens/. Run it with the README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * Caps the walk, so screens that keep opening each other cannot run forever.
     */
    private static final int MAX_SCREENS = 8;

    @Test
    public void start() throws Exception {
        stub.StandInServer server = TestSupport.startServer();
        android.app.Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        // Grants each requested permission up front, so permission checks on the screens pass
        // without a prompt.
        for (String permission : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions) {
            shadowOf(app).grantPermissions(permission);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first matching launcher activity; get(0) throws when the package has none.
        ResolveInfo launcher = pm.queryIntentActivities(launch, 0).get(0);
        Intent intent = new Intent().setClassName(app, launcher.activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 1; intent != null && i <= MAX_SCREENS; i++) {
            // asSubclass throws ClassCastException when the started component is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String name = type.getSimpleName();
            System.out.println("screen " + i + ": " + name);
            // %02d zero-pads the index so the files sort in visit order: screen 3 of a class named
            // X is saved as 03-X.png.
            save(activity, new File(dir, String.format("%02d-%s.png", i, name)));
            // Lets delayed work posted by the screen run before its started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && activity instanceof com.login.Activity.MainActivity) {
                signIn(activity);
                TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // Reached only when neither the screen itself nor a sign-in started anything.
            if (intent == null && tickFirstBox(activity.getWindow().getDecorView())) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
        TestSupport.stopServer(server);
    }

    /** Signs in as the stand-in's first student, where the login screen waits. */
    private static void signIn(Activity login) {
        ((android.widget.EditText) login.findViewById(R.id.etUserName)).setText("9876500001");
        ((android.widget.EditText) login.findViewById(R.id.etPassword)).setText("asha123");
        login.findViewById(R.id.btnLogin).performClick();
    }

    /**
     * Depth-first in child order; isShown also requires every ancestor to be visible, and the
     * first box ticked stops the search and returns true.
     */
    private static boolean tickFirstBox(View view) {
        if (view instanceof CheckBox && view.isShown() && !((CheckBox) view).isChecked()) {
            ((CheckBox) view).setChecked(true);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tickFirstBox(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view; createBitmap throws when either dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
