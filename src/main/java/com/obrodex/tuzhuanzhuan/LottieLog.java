/*
 * Static logging helpers that cast the shared logger to LogcatLogSink, check it is not null, and
 * write warnings to Logcat under the tag LOTTIE. If logger is replaced by another sink type, each
 * call throws ClassCastException.
 */
package com.obrodex.tuzhuanzhuan;

import android.util.Log;

import java.util.Objects;
import java.util.Set;

/**
 * Static access point for Lottie's logging system.
 */
public class LottieLog {
  public static LogSink logger = new LogcatLogSink();

  public static void debug(String message) {
    // Only the cast and null check run; nothing is written.
    Objects.requireNonNull((LogcatLogSink) logger);
  }

  // Each warning message is written to the log only once.
  public static void warn(String message) {
    Objects.requireNonNull((LogcatLogSink) logger);
    // warn and warnWithError share this set, so text already logged by either one is skipped by
    // both.
    Set<String> loggedMessages = LogcatLogSink.loggedMessages;
    if (!loggedMessages.contains(message)) {
      Log.w("LOTTIE", message, null);
      loggedMessages.add(message);
    }
  }

  public static void warnWithError(String message, Throwable e) {
    Objects.requireNonNull((LogcatLogSink) logger);
    Set<String> loggedMessages = LogcatLogSink.loggedMessages;
    // Deduplication uses the message text only, so a later call with the same text but a different
    // exception is dropped.
    if (!loggedMessages.contains(message)) {
      Log.w("LOTTIE", message, e);
      loggedMessages.add(message);
    }
  }
}
