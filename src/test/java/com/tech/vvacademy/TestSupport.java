package com.tech.vvacademy;

import com.zalvitec.Activity.MainApplication;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import stub.StandInServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** Robolectric gives every test a new Application: the app's singletons must not outlive it. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{SessionManager.class, DatabaseManager.class, RestApiController.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    if (type == DatabaseManager.class && field.get(null) != null) {
                        ((DatabaseManager) field.get(null)).getMainDatabase().close();
                    }
                    field.set(null, null);
                }
            }
        }
        // Flags a test submit leaves for the home and test centre screens.
        com.dashboard.Activity.Dashboard.refreshDashboardTest = false;
        com.result.Activity.Results.isFetchTestResult = false;
        com.testcenter.Activity.TestList.isTestSubmitted = false;
        com.testcenter.Activity.TestList.testStatus.clear();
        com.testcenter.Activity.TestList.isRunning = false;
        // ViewModelProviders keeps the first Application in a static factory: an AndroidViewModel
        // would otherwise get an earlier test's Application (and its database).
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** Runs the main looper until the condition holds (background tasks and replies land meanwhile). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The list's row at the position, once the list has that many rows, laid out on a tall screen. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int count, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits for the background tasks queued so far (they run one after another), then for their results on the main thread. */
    public static void waitForQueuedTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the student in as the login screen does: the session and the "studentId" preference. */
    public static void logIn(Context context, String studentId) {
        SessionManager.getInstance(context).createLoginSession(studentId);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("studentId", studentId).commit();
    }

    /** Starts the stand-in server on a free loopback port and points the app's setting at it. */
    public static StandInServer startServer() throws Exception {
        StandInServer server = new StandInServer(0, Paths.get("stubs/data"));
        System.setProperty(MainApplication.API_BASE_PROPERTY, server.base());
        return server;
    }

    public static void stopServer(StandInServer server) {
        System.clearProperty(MainApplication.API_BASE_PROPERTY);
        server.stop();
    }
}
