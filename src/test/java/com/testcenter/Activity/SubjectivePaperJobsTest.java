package com.testcenter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.result.Activity.Results;
import com.tech.sharInstitute.FetchImages;
import com.tech.sharInstitute.IResponseListener;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SubjectivePaperJobsTest {

    /**
     * Image bytes written as the picked or captured file in each test.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared first so the login and download use this test's Application.
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        TestSupport.logIn(app, "1001");
        String[] end = {null};
        new FetchImages(app, "303", "1001", "1", new IResponseListener() {
            public void onSuccess(String m) { end[0] = "ok"; }
            public void onError(String e) { end[0] = "error"; }
            public void progressUpdate(float p) { }
        });
        // Waits for success alone; an error leaves the wait to fail at the 30-second timeout.
        TestSupport.waitFor(() -> "ok".equals(end[0]));
    }

    @After
    public void tearDown() {
        // tearDown stops whichever server the field holds at the end.
        TestSupport.stopServer(server);
        Results.isFetchTestResult = false;
        TestList.isTestSubmitted = false;
    }

    private static RecyclerView.ViewHolder row(SubjectiveTestPaperActivity paper, int position) {
        // Settles for 300 ms so the list has laid out its rows before the holder is looked up; the
        // holder is null until then.
        ExamPlayerJobsTest.settle(paper, 300);
        RecyclerView list = paper.findViewById(R.id.subjective_rv);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void anImageTheServerDoesNotTakeIsReported() throws Exception {
        // The extras carry the test id, its name and a testDuration of 45.
        Intent intent = new Intent(app, SubjectiveTestPaperActivity.class).putExtra("testId", "303")
                .putExtra("TestName", "Mathematics Written Paper").putExtra("testDuration", "45");
        SubjectiveTestPaperActivity paper = Robolectric.buildActivity(SubjectiveTestPaperActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> row(paper, 0) != null);
        row(paper, 0).itemView.findViewById(R.id.add_preview_button).performClick();
        // The first content child of the choice dialog holds the options: child 0 is the camera,
        // child 1 the gallery.
        ViewGroup choice = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choice.getChildAt(1).performClick();
        Intent gallery = shadowOf(paper).getNextStartedActivity();
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        // Stopping the server before the result arrives makes the upload fail.
        TestSupport.stopServer(server);
        shadowOf(paper).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestSupport.waitFor(() -> "Image not uploaded. Try Again!".equals(ShadowToast.getTextOfLatestToast()));
        // A new server takes the field's place so tearDown has one to stop.
        server = TestSupport.startServer();
        // The failed image is not added to the row.
        assertEquals(0, ((ViewGroup) row(paper, 0).itemView.findViewById(R.id.preview_layout)).getChildCount());
    }

    @Test
    public void answerEachQuestionWithAnImageAndSubmit() throws Exception {
        Intent intent = new Intent(app, SubjectiveTestPaperActivity.class).putExtra("testId", "303")
                .putExtra("TestName", "Mathematics Written Paper").putExtra("testDuration", "45").putExtra("IsTimerEnableInBg", true);
        SubjectiveTestPaperActivity paper = Robolectric.buildActivity(SubjectiveTestPaperActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> row(paper, 1) != null);

        // Question 1 from the camera: the camera writes its picture into the file it was given.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        row(paper, 0).itemView.findViewById(R.id.add_preview_button).performClick();
        ViewGroup choice = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choice.getChildAt(0).performClick();
        Intent camera = shadowOf(paper).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is handed an output Uri; the test plays the camera's part by writing the
        // image under the answers folder of the app's external files, with the same last path
        // segment.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(new File(app.getExternalFilesDir(null), "answers"), output.getLastPathSegment()).toPath(), PNG);
        // The result carries no data, so the screen has to take the picture from the file it
        // named.
        shadowOf(paper).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> server.store.table("subjectiveFiles").size() == 1);
        // The server keeps the file before it answers: the row shows it once the answer has landed.
        TestSupport.waitFor(() -> ((ViewGroup) row(paper, 0).itemView.findViewById(R.id.preview_layout)).getChildCount() == 1);

        // Question 2 from the gallery.
        row(paper, 1).itemView.findViewById(R.id.add_preview_button).performClick();
        choice = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choice.getChildAt(1).performClick();
        Intent gallery = shadowOf(paper).getNextStartedActivity();
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        shadowOf(paper).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        TestSupport.waitFor(() -> server.store.table("subjectiveFiles").size() == 2);
        TestSupport.waitFor(() -> ((ViewGroup) row(paper, 1).itemView.findViewById(R.id.preview_layout)).getChildCount() == 1);
        // The first row keeps its image after the second upload.
        assertEquals(1, ((ViewGroup) row(paper, 0).itemView.findViewById(R.id.preview_layout)).getChildCount());
        JsonObject first = server.store.table("subjectiveFiles").get(0).getAsJsonObject();
        // Each stored file is tied to its own question: 9101 for the first row, 9102 for the
        // second.
        assertEquals("9101", first.get("QuestionId").getAsString());
        assertEquals("9102", server.store.table("subjectiveFiles").get(1).getAsJsonObject().get("QuestionId").getAsString());

        paper.findViewById(R.id.btnSubmit).performClick();
        // Confirming the submit button's dialog brings up the next one; the wait then skips past a
        // "Please wait" message to the final one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != confirm
                && !shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Please wait"));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your paper has been submitted successfully.", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen closes and raises the results flag, and the server holds one submission.
        assertTrue(paper.isFinishing() && Results.isFetchTestResult);
        assertEquals(1, server.store.table("testSubmissions").size());
    }

    @Test
    public void aGalleryImageForARecreatedScreenLeavesItOpen() throws Exception {
        Intent intent = new Intent(app, SubjectiveTestPaperActivity.class).putExtra("testId", "303")
                .putExtra("TestName", "Mathematics Written Paper").putExtra("testDuration", "45").putExtra("IsTimerEnableInBg", true);
        // The controller is kept so the screen can be recreated while the gallery is open.
        ActivityController<SubjectiveTestPaperActivity> controller = Robolectric.buildActivity(SubjectiveTestPaperActivity.class, intent).setup();
        TestSupport.waitFor(() -> row(controller.get(), 1) != null);
        row(controller.get(), 1).itemView.findViewById(R.id.add_preview_button).performClick();
        ViewGroup choice = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        choice.getChildAt(1).performClick();
        // The device recreates the paper while the gallery is open.
        SubjectiveTestPaperActivity paper = controller.recreate().get();
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), PNG);
        // The result is handed straight to the new instance with the gallery request code.
        paper.onActivityResult(SubjectiveTestPaperActivity.GALLERY_PICTURE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The recreated screen stays open after taking the image.
        assertFalse(paper.isFinishing());
    }
}
