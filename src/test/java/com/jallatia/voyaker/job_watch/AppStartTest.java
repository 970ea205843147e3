/*
 * Starts the app against the backend and checks the first screen, then prints each row and saves a
 * screenshot for inspection.
 */
package com.jallatia.voyaker.job_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jallatia.voyaker.job_watch.model.Contact;
import com.jallatia.voyaker.job_watch.util.AppPreferences;
import com.jallatia.voyaker.job_watch.view.activitys.MessageListenerHolder;
import com.jallatia.voyaker.job_watch.view.company.MainFragment;

import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsOnTheCompanyListLoadedFromTheBackend() throws Exception {
        FragmentActivity activity = TestApp.startApp();
        // Eight rows mark that the backend's companies have arrived; by then the cache holds four
        // companies.
        TestApp.waitFor(() -> TestApp.rows(activity).size() == 8);

        assertTrue(TestApp.screen(activity) instanceof MainFragment);
        assertSame(activity, MessageListenerHolder.instance.getListener());
        assertNotEquals("fake", AppPreferences.INSTANCE.getUuid());
        assertEquals(4, AppPreferences.INSTANCE.getCompanies().size());
        assertTrue(TestApp.analytics().get(0).startsWith("activated"));

        for (Contact row : TestApp.rows(activity)) {
            // Each row prints as its title, its subtitle, updatedAt as a long date, and a filled
            // or an empty star.
            System.out.println(row.getTitle() + " | " + row.getSubtitle() + " | "
                    + DateFormat.getDateInstance(DateFormat.LONG).format(new Date(row.getUpdatedAt()))
                    + " | " + (row.isStarred() ? "★" : "☆"));
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's own size; GraphicsMode NATIVE on the class is what
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run in; PNG is lossless, so the quality
        // argument 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }
}
