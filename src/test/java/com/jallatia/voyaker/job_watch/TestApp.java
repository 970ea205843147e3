/*
 * Static helpers shared by Robolectric tests. backend() lazily starts a single BackendStub seeded
 * from stubs/companies.json and publishes its base URL through the job_watch.base_url system
 * property. startApp launches the manifest's launcher activity after making sure a backend was
 * started at least once. The remaining helpers poll the main looper or read the screen (list rows,
 * current fragment, snackbar) and the analytics lines. The backend and its port are static, so
 * they carry over between tests in the same JVM.
 */
package com.jallatia.voyaker.job_watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStub;

import com.jallatia.voyaker.job_watch.model.Contact;
import com.jallatia.voyaker.job_watch.view.adapter.JobListAdapter;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Test helpers: the backend stand-in, the app started as a user starts it, and screen reads. */
public final class TestApp {
    /**
     * Null while no server runs; set back to null by stopBackend.
     */
    private static BackendStub backend;
    /**
     * Zero until the first start, and zero asks the system for any free port; afterwards it keeps
     * the first port, so restarts reuse it and the published base URL stays right.
     */
    private static int port;

    private TestApp() {
    }

    /** The backend stand-in on 127.0.0.1, seeded from stubs/, with the app's base URL set to it. */
    public static BackendStub backend() {
        if (backend == null) {
            backend = BackendStub.start(port, Paths.get("stubs/companies.json"));
            port = backend.getPort();
            System.setProperty("job_watch.base_url", backend.baseUrl());
        }
        return backend;
    }

    /** Stops the backend; the next backend() call starts it again on the same port. */
    public static void stopBackend() {
        // backend() starts a server when none is running, so calling this while stopped starts a
        // fresh one only to stop it.
        backend().stop();
        backend = null;
    }

    /** Starts the manifest's launcher activity against the backend stand-in. */
    @SuppressWarnings("unchecked")
    public static <T extends FragmentActivity> T startApp() throws Exception {
        // This checks port rather than backend, so after stopBackend the app starts with the
        // backend still down; that lets a test run the app offline.
        if (port == 0) {
            backend();
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class comes from the manifest's launch intent; the unchecked cast fails
        // only at the caller if it is not a T.
        Class<T> launcher = (Class<T>) Class.forName(launch.getComponent().getClassName());
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks queued on the main looper so that posted callbacks run before the
            // check; the sleep gives background threads time to work.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested after the condition, so a condition that turns true on the
            // last pass still counts.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    public static List<Contact> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Assumes the list's adapter is a JobListAdapter; any other adapter throws
        // ClassCastException.
        return ((JobListAdapter) list.getAdapter()).getJobs();
    }

    public static Fragment screen(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
    }

    /** The text of the snackbar on screen, or null. */
    public static String snackbar(Activity activity) {
        // Searches the whole window, so any snackbar currently shown is found by its text view id.
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** What the analytics stand-in was given so far. */
    public static List<String> analytics() {
        List<String> messages = new ArrayList<>();
        // The YandexMetrica stub logs every call under this tag, so the list holds every call in
        // order, activation and errors included.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppMetrica")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
