package com.jallatia.voyaker.job_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import com.jallatia.voyaker.job_watch.analytics.EventReporter;
import com.jallatia.voyaker.job_watch.fcm.InstanceIdService;
import com.jallatia.voyaker.job_watch.util.AppLogger;
import com.jallatia.voyaker.job_watch.util.AppPreferences;

import java.util.Collections;
import java.util.List;

import kotlin.TuplesKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The push service, analytics and logging. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * Returns the newest message under a tag; if nothing was logged under it, get(-1) throws, so
     * the test errors instead of failing an assertion.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void newTokenReachesTheBackendAndMessagesAreLoggedAsJson() throws Exception {
        InstanceIdService service = Robolectric.setupService(InstanceIdService.class);
        String uuid = AppPreferences.INSTANCE.getUuid();
        TestApp.backend();
        service.onNewToken("t1");
        TestApp.waitFor(() -> "t1".equals(TestApp.backend().deviceToken(uuid)));

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("title", "Новая вакансия")
                .addData("company_id", "2").build());
        String log = lastLog("WorkShift");
        assertTrue(log, log.startsWith("[InstanceIdService:onMessageReceived:"));
        // Requires pretty-printed output: a newline and four spaces before the first key.
        assertTrue(log, log.contains("]: FCM data: {\n    \""));
        assertTrue(log, log.contains("\"title\": \"Новая вакансия\"") && log.contains("\"company_id\": \"2\""));
    }

    @Test
    public void eventsReachAnalyticsAsJsonAndTheLoggerTagsItsCaller() {
        EventReporter.INSTANCE.report("object", Collections.singletonMap("id", 7));
        EventReporter.INSTANCE.report("text", "{\"a\":1}");
        EventReporter.INSTANCE.report("pairs", TuplesKt.to("a", 1), TuplesKt.to("b", "c"));
        List<String> events = TestApp.analytics();
        // Only the last three entries are compared, because earlier AppMetrica lines, such as
        // activation, may come first.
        assertEquals(List.of("object {\"id\":7}", "text {\"a\":1}", "pairs {\"a\":1,\"b\":\"c\"}"),
                events.subList(events.size() - 3, events.size()));

        AppLogger.INSTANCE.logDebug("hello");
        String line = lastLog("WorkShift");
        // The prefix holds the test's own class and method names, so renaming this method breaks
        // the regex; \d+ stands for the caller's line.
        assertTrue(line, line.matches("\\[ServicesTest:eventsReachAnalyticsAsJsonAndTheLoggerTagsItsCaller:\\d+]: hello"));
        AppLogger.INSTANCE.logError(new IllegalStateException("boom"));
        // One logError call gives two entries: a "common_error" report to analytics and the
        // exception text in the app log.
        assertEquals("common_error", lastLog("AppMetrica"));
        assertTrue(lastLog("WorkShift").endsWith("]: java.lang.IllegalStateException: boom"));
    }
}
