/*
 * Singleton logger that writes to Logcat under one tag and prefixes each message with the caller's
 * class, method and line, found from the current stack trace. Both error methods also send the
 * throwable to YandexMetrica under the name common_error, even when Logcat output is disabled.
 */
package com.jallatia.voyaker.job_watch.util;

import android.text.TextUtils;
import android.util.Log;

import kotlin.text.StringsKt;

import com.yandex.metrica.YandexMetrica;

public final class AppLogger {
  /**
   * Controls only the Logcat output; the YandexMetrica reports are sent regardless.
   */
  private static boolean enabled = true;
  private static String TAG = "WorkShift";

  public static final AppLogger INSTANCE = new AppLogger();

  // Builds a "[Class:method:line]: " prefix from the first stack frame after this logger's frames
  private final String callerTag() {
    String className = AppLogger.class.getName();
    StackTraceElement[] stackTraceArray = Thread.currentThread().getStackTrace();
    // The stack runs innermost first: Thread.getStackTrace, then this logger's own frames, then
    // the caller. The flag records that logger frames have been passed, so the first non-logger
    // frame after them is taken as the caller.
    boolean loggerFrameFound = false;

    for (StackTraceElement trace : stackTraceArray) {
      try {
        if (loggerFrameFound) {
          // The class name comparison is case-sensitive because the ignoreCase argument is false.
          if (!StringsKt.equals(trace.getClassName(), className, false)) {
            return "[" + this.getSimpleClassName(Class.forName(trace.getClassName())) + ":"
               + trace.getMethodName() + ":" + trace.getLineNumber() + "]: ";
          }
        } else if (StringsKt.equals(trace.getClassName(), className, false)) {
          loggerFrameFound = true;
        }
      } catch (ClassNotFoundException e) {
        // If a frame's class cannot be loaded, that frame is skipped and the search goes on to the
        // next one.
        e.printStackTrace();
      }
    }

    // Reached when no frame follows the logger's frames, so messages get an empty prefix.
    return "[]: ";
  }

  /**
   * Anonymous classes have an empty simple name, so the search walks out to the enclosing class.
   * For example, a lambda-free anonymous class inside Foo yields "Foo". A null class gives "".
   */
  private final String getSimpleClassName(Class<?> clazz) {
    return clazz != null
       ? (!TextUtils.isEmpty(clazz.getSimpleName())
          ? clazz.getSimpleName()
          : this.getSimpleClassName(clazz.getEnclosingClass()))
       : "";
  }

  public final void logDebug(String msg) {
    if (enabled) {
      Log.v(TAG, this.callerTag() + msg);
    }
  }

  public final void logError(Throwable msg) {
    if (enabled) {
      Log.e(TAG, this.callerTag() + msg, msg);
    }

    YandexMetrica.reportError("common_error", msg);
  }

  public final void reportError(Throwable msg) {
    if (enabled) {
      Log.e(TAG, this.callerTag() + msg, msg);
    }
    YandexMetrica.reportError("common_error", msg);

  }

  private AppLogger() {
  }
}
