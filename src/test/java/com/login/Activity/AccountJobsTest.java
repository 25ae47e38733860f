/*
 * Drives the account screens end to end under Robolectric against a server started per test,
 * checking both what the screens do (toasts, started intents, session flags) and what the server
 * stored for the student. setUp resets singletons and starts a new server, and tearDown stops it,
 * so a record edited in one test, such as the IsActive flag, is not seen by the next. Network
 * results arrive asynchronously, so waitForNext polls until an activity has started another and
 * waitForToast polls until the latest toast matches. The code helper reads the verification code
 * the server stored for a student, which is the value a user would have received.
 */
package com.login.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tech.vvacademy.R;
import com.tech.vvacademy.TestSupport;
import com.zalvitec.prefrence.SessionManager;
import com.dashboard.Activity.BottomNavigationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Recreated in setUp for every test; tests read and edit server.store directly to prepare or
     * inspect student records.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetSingletons();
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    /**
     * Peeks first so that polling doesn't consume the intent, then takes it, so a later call
     * returns the activity started after this one.
     */
    private static Intent waitForNext(Activity activity) throws Exception {
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Only the most recent toast counts, so a matching toast that is followed by another one won't
     * end the wait.
     */
    private static void waitForToast(String text) throws Exception {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Verification_code verification() {
        return Robolectric.setupActivity(Verification_code.class);
    }

    /**
     * Returns null when the record has no OTP property, which is how the last test sees the code
     * cleared after a successful check.
     */
    private String code(String studentId) {
        JsonObject student = server.store.find("students", "StudentID", studentId);
        return student.has("OTP") ? student.get("OTP").getAsString() : null;
    }

    @Test
    public void registerWithCourseVerifyAndLandHome() throws Exception {
        SelectCourseActivity courses = Robolectric.setupActivity(SelectCourseActivity.class);
        // Submitting before any course is picked must only toast and must not start registration.
        courses.findViewById(R.id.submit_course).performClick();
        assertEquals("Please select course.", ShadowToast.getTextOfLatestToast());
        RecyclerView list = courses.findViewById(R.id.course_list);
        // The course list fills asynchronously from the server, which supplies four courses.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // RecyclerView creates no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Adapter position 2 is the third course, and the check below expects it to reach
        // registration as courseid 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        courses.findViewById(R.id.submit_course).performClick();
        Intent toRegister = shadowOf(courses).getNextStartedActivity();
        assertEquals(3, toRegister.getIntExtra("courseid", 0));

        // Building from the course screen's intent carries the courseid extra into registration.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etName, "Neha Rao");
        type(register, R.id.etMobile, "9000011111");
        type(register, R.id.etEmail, "neha@students.example");
        type(register, R.id.etPassword, "neha-pass");
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals(Verification_code.class.getName(), waitForNext(register).getComponent().getClassName());
        // Registration saves the new student id in default preferences, and that id links the
        // server record to the code helper.
        String id = PreferenceManager.getDefaultSharedPreferences(app).getString("studentId", null);
        assertEquals(3, server.store.find("students", "StudentID", id).get("CourseId").getAsInt());
        assertTrue(SessionManager.getInstance(app).isOtpPage());

        Verification_code otp = verification();
        assertNotEquals(null, code(id));
        // Moves the main looper's clock 61 seconds ahead before asking for a resend, so delayed
        // main-thread work queued up to then has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        otp.findViewById(R.id.resend_otp).performClick();
        waitForToast("Verification code sent again");
        assertNotEquals(null, code(id));

        // Always a wrong code: 0000, unless 0000 is the stored code, in which case 1111.
        type(otp, R.id.etOtp, code(id).equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.otpSubmit).performClick();
        waitForToast("Invalid verification code");
        // A rejected code must leave the student logged out.
        assertFalse(SessionManager.getInstance(app).isLoggedIn());

        type(otp, R.id.etOtp, code(id));
        otp.findViewById(R.id.otpSubmit).performClick();
        Intent home = waitForNext(otp);
        assertEquals(BottomNavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(SessionManager.getInstance(app).isLoggedIn());
        assertFalse(SessionManager.getInstance(app).isOtpPage());
        assertEquals(id, SessionManager.getInstance(app).getStudentId());
        // No value stored in the zalvitec preferences may equal the typed password.
        assertFalse(app.getSharedPreferences("zalvitec", Context.MODE_PRIVATE).getAll().containsValue("neha-pass"));
        assertNull(code(id));
    }

    @Test
    public void loginChecksFieldsAndPasswordThenLogsOut() throws Exception {
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter user name and password", ShadowToast.getTextOfLatestToast());

        type(login, R.id.etUserName, "9876500001");
        type(login, R.id.etPassword, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        waitForToast("Invalid user name or password");
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etPassword, "asha123");
        login.findViewById(R.id.btnLogin).performClick();
        Intent home = waitForNext(login);
        assertEquals(BottomNavigationActivity.class.getName(), home.getComponent().getClassName());
        // The default of 0 makes a missing position extra fail, since home must be opened with -1.
        assertEquals(-1, home.getIntExtra("position", 0));
        SessionManager session = SessionManager.getInstance(app);
        assertEquals("1001", session.getStudentId());
        assertEquals("1001", PreferenceManager.getDefaultSharedPreferences(app).getString("studentId", null));
        assertEquals("501", session.getDiscussionAddaStudentId());
        // getData holds the user name that was typed, here the mobile number.
        assertEquals("9876500001", session.getData());
        assertFalse(app.getSharedPreferences("zalvitec", Context.MODE_PRIVATE).getAll().containsValue("asha123"));

        // Logout is checked in three ways: the login flag is cleared, the preference id is
        // removed, and MainActivity is started from the application context.
        session.logoutUser();
        assertFalse(session.isLoggedIn());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("studentId", null));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Drains queued tasks so they run before tearDown stops the server.
        TestSupport.waitForQueuedTasks();
    }

    @Test
    public void loginOfAnAccountNotActivatedAsksForTheCode() throws Exception {
        // The seeded student is set inactive only in this test's server.
        server.store.find("students", "StudentID", "1002").addProperty("IsActive", false);
        MainActivity login = Robolectric.setupActivity(MainActivity.class);
        type(login, R.id.etUserName, "rahul@students.example");
        type(login, R.id.etPassword, "rahul123");
        login.findViewById(R.id.btnLogin).performClick();
        // An inactive account goes to the code screen instead of home, with a code stored and the
        // session not logged in.
        assertEquals(Verification_code.class.getName(), waitForNext(login).getComponent().getClassName());
        assertTrue(SessionManager.getInstance(app).isOtpPage());
        assertFalse(SessionManager.getInstance(app).isLoggedIn());
        assertNotEquals(null, code("1002"));
    }
}
