package com.tech.vvacademy;

import com.tech.internetconnection.Connection;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

/** Robolectric gives every test a new Application: the app's singletons must not outlive it. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[]{SessionManager.class, DatabaseManager.class, RestApiController.class,
                Connection.class}) {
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
    }

    /** Runs the main looper until the condition holds (background tasks and replies land meanwhile). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
