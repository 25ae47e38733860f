/*
 * Checks the start-up path from the terms gate through the splash screen to login, home or the
 * code screen, using the main looper's clock and the camera permission. No server is involved, and
 * setUp only resets singletons so that session flags such as agreement or login from one test
 * don't carry into the next. The splash waits 2 s, asks for the camera permission if it has not
 * been granted, and then routes by the session: a login session goes home, the OTP-page flag goes
 * to verification, and with neither it opens login. The tests answer the permission request by
 * calling onRequestPermissionsResult directly.
 */
package com.login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;
import com.dashboard.Activity.BottomNavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
    }

    /**
     * Takes and removes the intent, so calling it again returns the following started activity or
     * null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Resolves the started component to a Class, so assertions compare classes instead of name
     * strings.
     */
    private static Class<?> target(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Without this grant the splash requests the permission instead of routing onward.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
    }

    /** Splash after its 2 s delay, with the permission answer given; returns what it opens. */
    private static Intent splashOpens() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return next(splash);
    }

    @Test
    public void tickingTheTermsOpensSplashThenLogin() throws Exception {
        TermsConditionsActivity terms = Robolectric.setupActivity(TermsConditionsActivity.class);
        assertEquals(View.VISIBLE, terms.findViewById(R.id.layoutrelative).getVisibility());
        ((CheckBox) terms.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals(SplashActivity.class, target(next(terms)));
        assertTrue(terms.isFinishing());

        grantCamera();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // At 1900 ms nothing has started; the remaining 100 ms completes the 2 s delay, and with
        // no session the splash opens login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class, target(next(splash)));
    }

    @Test
    public void termsLinkOpensTextAndAgreementSkipsTheGate() throws Exception {
        TermsConditionsActivity terms = Robolectric.setupActivity(TermsConditionsActivity.class);
        terms.findViewById(R.id.ttextView3).performClick();
        assertEquals(TermsAndConditionsActivity.class, target(next(terms)));

        // Once agreement is saved, a new terms screen forwards to splash as soon as it is created
        // and keeps its layout hidden.
        SessionManager.getInstance(terms).setAgreeStatus(true);
        TermsConditionsActivity again = Robolectric.setupActivity(TermsConditionsActivity.class);
        assertEquals(SplashActivity.class, target(next(again)));
        assertFalse(again.findViewById(R.id.layoutrelative).getVisibility() == View.VISIBLE);
    }

    @Test
    public void splashRoutesBySession() throws Exception {
        grantCamera();
        SessionManager session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // A login session for id 42 sends splash home with position -1.
        session.createLoginSession("42");
        Intent home = splashOpens();
        assertEquals(BottomNavigationActivity.class, target(home));
        assertEquals(-1, home.getIntExtra("position", 0));

        // The OTP-page flag wins even though the login session from above still exists.
        session.setIsOtPPage(true);
        assertEquals(Verification_code.class, target(splashOpens()));
    }

    @Test
    public void splashAsksForPermissionsAndShowsDenial() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        // With the request intent removed, the null check after denial proves that nothing else
        // was started.
        next(splash); // the permission request itself

        // Calling the callback directly with request code 124 and a denial shows the dialog and
        // opens nothing.
        splash.onRequestPermissionsResult(124, asked, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission Denied!", shadowOf(dialog).getTitle().toString());
        assertEquals(null, next(splash));

        grantCamera();
        // After the grant, the same callback moves on to login because there is no session.
        splash.onRequestPermissionsResult(124, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class, target(next(splash)));
    }
}
