package com.cytalor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.cytalor.ViewModel.ProfileViewModel;
import com.google.gson.JsonObject;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private StandInServer server;
    private Application app;
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SessionManager.getInstance(app).createLoginSession("1001");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("studentId", "1001").commit();
        network = connectivity().getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void online(boolean online) {
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    private JsonObject asha() {
        return server.store.find("students", "StudentID", "1001");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Profile openProfile(String name) throws Exception {
        Profile profile = Robolectric.setupActivity(Profile.class);
        TestSupport.waitFor(() -> text(profile, R.id.et_name).equals(name));
        return profile;
    }

    private static void waitForToast(String text) throws Exception {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the edit screen as a tap on the field does. */
    private static EditProfileActivity edit(Profile profile, int field) {
        profile.findViewById(field).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        return Robolectric.buildActivity(EditProfileActivity.class, started.intent).setup().get();
    }

    private static void update(EditProfileActivity screen, String value) {
        ((EditText) screen.findViewById(R.id.et_update_txt)).setText(value);
        screen.findViewById(R.id.update_botton).performClick();
    }

    @Test
    public void viewProfileFetchesANewVersionOnlyAndShowsTheStoredOneOffline() throws Exception {
        asha().addProperty("Email", "");
        Profile profile = openProfile("Asha Verma");
        assertEquals("NA", text(profile, R.id.et_email));
        assertEquals("9876500001", text(profile, R.id.et_number));
        assertEquals("JEE 2027 Morning", text(profile, R.id.et_batch));
        assertEquals("1001", text(profile, R.id.profile_program));
        assertEquals("12 Lake Road", text(profile, R.id.et_address));
        SessionManager session = SessionManager.getInstance(app);
        assertEquals("Asha Verma", session.getStudentName());
        assertEquals("NA", session.getStudentEmail());

        // A change the server has not given a new version is not fetched; a new version is.
        asha().addProperty("Name", "Asha V. Verma");
        Profile unchanged = Robolectric.setupActivity(Profile.class);
        ProfileViewModel model = ViewModelProviders.of(unchanged).get(ProfileViewModel.class);
        // Type 21 (progress hidden) comes last once its version check is answered.
        TestSupport.waitFor(() -> model.getProfileModel().getValue() != null && model.getProfileModel().getValue().type == 21);
        server.store.find("profileVersions", "StudentID", "1001").addProperty("ProfileVersion", 7);
        openProfile("Asha V. Verma");
        assertEquals("Asha Verma", text(unchanged, R.id.et_name));

        online(false);
        Profile offline = Robolectric.setupActivity(Profile.class);
        TestSupport.waitFor(() -> text(offline, R.id.et_name).equals("Asha V. Verma"));
        assertEquals("12 Lake Road", text(offline, R.id.et_address));
    }

    @Test
    public void editTheEmailAndTheProfileShowsIt() throws Exception {
        Profile profile = openProfile("Asha Verma");
        EditProfileActivity screen = edit(profile, R.id.et_email);
        assertEquals("asha@students.example", text(screen, R.id.et_update_txt));

        update(screen, "asha.verma@students.example");
        waitForToast("Updated Successfully");
        assertTrue(screen.isFinishing());
        assertEquals(EditProfileActivity.UPDATE_PROFILE, shadowOf(screen).getResultCode());
        assertEquals("asha.verma@students.example", asha().get("Email").getAsString());
        assertEquals("Asha Verma", asha().get("Name").getAsString());

        shadowOf(profile).receiveResult(screen.getIntent(), EditProfileActivity.UPDATE_PROFILE, null);
        TestSupport.waitFor(() -> text(profile, R.id.et_email).equals("asha.verma@students.example"));
        assertEquals("asha.verma@students.example", SessionManager.getInstance(app).getStudentEmail());
    }

    @Test
    public void anEditThatCannotBeSavedKeepsTheScreenOpen() throws Exception {
        Profile profile = openProfile("Asha Verma");
        EditProfileActivity screen = edit(profile, R.id.et_name);
        update(screen, "");
        assertEquals("Update field can't be blank", ShadowToast.getTextOfLatestToast());

        online(false);
        update(screen, "Asha Rao");
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
        online(true);

        EditProfileActivity email = edit(profile, R.id.et_email);
        update(email, "rahul@students.example");
        waitForToast("Something went wrong! try again");
        assertFalse(email.isFinishing());
        assertEquals("asha@students.example", asha().get("Email").getAsString());

        ShadowToast.reset();
        TestSupport.stopServer(server);
        update(screen, "Asha Rao");
        waitForToast("Something went wrong! try again");
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server = TestSupport.startServer();
    }
}
