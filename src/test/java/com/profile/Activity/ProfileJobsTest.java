/*
 * Robolectric tests of the profile screens. Each test runs against a freshly started
 * StandInServer, with student 1001 logged in and a media content provider registered so that
 * gallery images can be written. The tests open Profile and drive it through helpers that tap a
 * field, fill in the edit screen or answer the photo chooser. They then check the views, the
 * SessionManager and the server's store rows. online() switches the network by swapping the
 * NetworkInfo captured in setUp for null. A test that stops the server starts a new one before it
 * ends, so tearDown has a server to stop.
 */
package com.profile.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.Request;
import com.profile.ViewModel.ProfileViewModel;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.Base64;

import stub.MediaStoreStandIn;
import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Reassigned when a test restarts the server, so tearDown stops whichever instance is current.
     */
    private StandInServer server;
    private Application app;
    /**
     * Captured while the device is online, so online(true) can restore this same object after
     * online(false) has cleared it.
     */
    private NetworkInfo network;

    @Before
    public void setUp() throws Exception {
        // Runs before the login below, so that the login is recorded in freshly reset singletons.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
        // Read once here; online() later toggles between this value and null.
        network = connectivity().getActiveNetworkInfo();
        // MediaStore image URIs use the "media" authority, so registering MediaStoreStandIn there
        // lets galleryImage insert rows and write bytes through the ordinary content resolver.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void online(boolean online) {
        // With null, getActiveNetworkInfo returns null, which is how the app sees that it has no
        // connection.
        shadowOf(connectivity()).setActiveNetworkInfo(online ? network : null);
    }

    private JsonObject asha() {
        // The tests change what the server returns by calling addProperty on this returned row,
        // and they read it back to check updates.
        return server.store.find("students", "StudentID", "1001");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Profile openProfile(String name) throws Exception {
        Profile profile = Robolectric.setupActivity(Profile.class);
        // The name field showing the expected value marks that the fetch has finished and been
        // bound. Callers pass the name the server currently holds.
        TestSupport.waitFor(() -> text(profile, R.id.et_name).equals(name));
        return profile;
    }

    private static void waitForToast(String text) throws Exception {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the edit screen as a tap on the field does. */
    private static EditProfileActivity edit(Profile profile, int field) {
        profile.findViewById(field).performClick();
        // Profile starts the edit screen for a result with request code 10. Robolectric does not
        // launch it, so the test builds the activity from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        return Robolectric.buildActivity(EditProfileActivity.class, started.intent).setup().get();
    }

    private static void update(EditProfileActivity screen, String value) {
        ((EditText) screen.findViewById(R.id.et_update_txt)).setText(value);
        screen.findViewById(R.id.update_botton).performClick();
    }

    /** An image in the device's media store, as the gallery hands it over. */
    private Uri galleryImage(String name) throws Exception {
        ContentValues values = new ContentValues();
        // The display name carries the file extension, which the photo tests vary, for example
        // .gif to check that a picture is refused.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            // Writes a real 900 by 1200 PNG, so the app finds decodable image bytes behind the
            // returned URI.
            Bitmap.createBitmap(900, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Taps the photo's edit icon and picks an option of the chooser; returns the device's request. */
    private static ShadowActivity.IntentForResult pick(Profile profile, int option) {
        profile.findViewById(R.id.ic_profile_edit).performClick();
        // The chooser is the most recent AlertDialog. In these tests item 0 starts the camera, as
        // the camera test asserts, and item 1 starts the gallery.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(option);
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    @Test
    public void viewProfileFetchesANewVersionOnlyAndShowsTheStoredOneOffline() throws Exception {
        // An empty email on the server must appear as "NA", both on screen and in the session.
        asha().addProperty("Email", "");
        Profile profile = openProfile("Asha Verma");
        assertEquals("NA", text(profile, R.id.et_email));
        assertEquals("9876500001", text(profile, R.id.et_number));
        assertEquals("JEE 2027 Morning", text(profile, R.id.et_batch));
        // The program field shows the student ID.
        assertEquals("1001", text(profile, R.id.profile_program));
        assertEquals("12 Lake Road", text(profile, R.id.et_address));
        SessionManager session = SessionManager.getInstance(app);
        assertEquals("Asha Verma", session.getStudentName());
        assertEquals("NA", session.getStudentEmail());

        // A change the server has not given a new version is not fetched; a new version is.
        asha().addProperty("Name", "Asha V. Verma");
        // This screen opens while the name has changed on the server but the profile version has
        // not, so it is expected to keep the stored name.
        Profile unchanged = Robolectric.setupActivity(Profile.class);
        ProfileViewModel model = ViewModelProviders.of(unchanged).get(ProfileViewModel.class);
        // Type 21 (progress hidden) comes last once its version check is answered.
        TestSupport.waitFor(() -> model.getProfileModel().getValue() != null && model.getProfileModel().getValue().type == 21);
        // Raising ProfileVersion is what makes the next screen fetch, and it then shows the
        // changed name.
        server.store.find("profileVersions", "StudentID", "1001").addProperty("ProfileVersion", 7);
        openProfile("Asha V. Verma");
        // The screen opened before the bump is not refreshed by the later fetch.
        assertEquals("Asha Verma", text(unchanged, R.id.et_name));

        online(false);
        // Offline, a new screen falls back to the data stored by the last fetch, including the
        // name fetched under version 7.
        Profile offline = Robolectric.setupActivity(Profile.class);
        TestSupport.waitFor(() -> text(offline, R.id.et_name).equals("Asha V. Verma"));
        assertEquals("12 Lake Road", text(offline, R.id.et_address));
    }

    @Test
    public void editTheEmailAndTheProfileShowsIt() throws Exception {
        Profile profile = openProfile("Asha Verma");
        EditProfileActivity screen = edit(profile, R.id.et_email);
        // The edit screen opens prefilled with the field's current value.
        assertEquals("asha@students.example", text(screen, R.id.et_update_txt));

        update(screen, "asha.verma@students.example");
        waitForToast("Updated Successfully");
        assertTrue(screen.isFinishing());
        // On success the screen finishes with UPDATE_PROFILE as its result code.
        assertEquals(EditProfileActivity.UPDATE_PROFILE, shadowOf(screen).getResultCode());
        assertEquals("asha.verma@students.example", asha().get("Email").getAsString());
        // Only the edited field changes in the store; the name stays as it was.
        assertEquals("Asha Verma", asha().get("Name").getAsString());

        // Feeding the result back to Profile triggers the refetch that updates both the email
        // field and the session.
        shadowOf(profile).receiveResult(screen.getIntent(), EditProfileActivity.UPDATE_PROFILE, null);
        TestSupport.waitFor(() -> text(profile, R.id.et_email).equals("asha.verma@students.example"));
        assertEquals("asha.verma@students.example", SessionManager.getInstance(app).getStudentEmail());
    }

    @Test
    public void anEditThatCannotBeSavedKeepsTheScreenOpen() throws Exception {
        Profile profile = openProfile("Asha Verma");
        EditProfileActivity screen = edit(profile, R.id.et_name);
        update(screen, "");
        // A blank value is refused before any request is made, so the toast is already there
        // without waiting.
        assertEquals("Update field can't be blank", ShadowToast.getTextOfLatestToast());

        online(false);
        update(screen, "Asha Rao");
        // The connection check also comes before any request; online(true) then restores the
        // network for the next step.
        assertEquals("No Internet Connection !", ShadowToast.getTextOfLatestToast());
        online(true);

        EditProfileActivity email = edit(profile, R.id.et_email);
        // The server rejects this email, so the screen stays open and the stored email keeps its
        // old value.
        update(email, "rahul@students.example");
        waitForToast("Something went wrong! try again");
        assertFalse(email.isFinishing());
        assertEquals("asha@students.example", asha().get("Email").getAsString());

        // Clearing the toasts keeps the wait below from matching the earlier toast with the same
        // text.
        ShadowToast.reset();
        // With the server stopped, the request fails at the connection. The progress dialog must
        // still be dismissed.
        TestSupport.stopServer(server);
        update(screen, "Asha Rao");
        waitForToast("Something went wrong! try again");
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A new server is started so tearDown has a running one to stop.
        server = TestSupport.startServer();
    }

    @Test
    public void aGalleryImageBecomesThePhoto() throws Exception {
        // Granting the camera permission first makes the edit icon open the chooser directly
        // instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Profile profile = openProfile("Asha Verma");
        ShadowActivity.IntentForResult gallery = pick(profile, 1);
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryImage("exam-day.png")));
        waitForToast("Profile pic updated successfully!");

        // After this upload the session's image URL points at the server's StudentImage endpoint
        // with v=2.
        String photo = server.base() + "/api/StudentImage?StudentId=1001&v=2";
        TestSupport.waitFor(() -> SessionManager.getInstance(app).getStudentImage().equals(photo));
        byte[] stored = Base64.getDecoder().decode(server.store.find("profilePhotos", "StudentID", "1001")
                .get("ImageBinary").getAsString());
        // 0xFF 0xD8 is the JPEG start marker, so the PNG picked from the gallery was re-encoded as
        // JPEG before upload, matching the "jpg" extension stored with it.
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        assertEquals("jpg", server.store.find("profilePhotos", "StudentID", "1001").get("extension").getAsString());
        ImageView picture = profile.findViewById(R.id.profile_picture);
        // Glide keeps its request in this view tag; once the request is complete, the new photo
        // has loaded into the view.
        TestSupport.waitFor(() -> ((Request) picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    @Test
    public void thePhotoNeedsTheCameraPermissionAndAnImageAndComesFromTheCameraToo() throws Exception {
        Profile profile = openProfile("Asha Verma");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        profile.findViewById(R.id.ic_profile_edit).performClick();
        // Without the permission, the tap asks for CAMERA instead of opening a chooser, so the
        // latest dialog is still the one from before.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Manifest.permission.CAMERA, shadowOf(profile).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Grant result 0 is PERMISSION_GRANTED; with request code 124 this callback opens the
        // chooser.
        profile.onRequestPermissionsResult(124, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryImage("clip.gif")));
        // A GIF from the gallery is refused before any upload.
        assertEquals("Not a valid Image", ShadowToast.getTextOfLatestToast());

        ShadowActivity.IntentForResult camera = pick(profile, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera answer carries a thumbnail bitmap in the "data" extra, which is what
        // ACTION_IMAGE_CAPTURE returns when no output URI is given.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        waitForToast("Profile pic updated successfully!");
        // Only the camera photo reached the server; the refused GIF left no row.
        assertEquals(1, server.store.rows("profilePhotos", row -> true).size());

        TestSupport.stopServer(server);
        gallery = pick(profile, 1);
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(galleryImage("b.jpg")));
        // With the server down, the upload of a valid picture ends in the failure toast.
        waitForToast("Profile pic not updated!");
        server = TestSupport.startServer();
    }
}
