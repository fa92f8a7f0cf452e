/*
 * Routes log calls through one singleton to the Logger held by AppConfigHolder. Each method first
 * checks that its arguments are non-null, which throws on null, then returns silently when logging
 * is disabled or no logger is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LogFacade {
    /**
     * The single shared instance; the class keeps no state of its own, so each call reads
     * AppConfigHolder again.
     */
    public static final LogFacade INSTANCE = new LogFacade();

    public final void logInfo(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // The enabled flag is checked before the logger is fetched, so a disabled config never
        // reaches the logger.
        if (!AppConfigHolder.INSTANCE.isEnabled()) {
            return;
        }
        Logger logger = AppConfigHolder.INSTANCE.getConfig();
        if (logger != null) {
            logger.logInfo(tag, msg);
        }
    }

    public final void logError(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!AppConfigHolder.INSTANCE.isEnabled()) {
            return;
        }
        Logger logger = AppConfigHolder.INSTANCE.getConfig();
        if (logger != null) {
            // A null throwable is passed so plain error messages share the logError entry point
            // with logErrorWithThrowable.
            logger.logError(tag, msg, null);
        }
    }

    public final void logErrorWithThrowable(String tag, String msg, Throwable error) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(error, "error");
        if (!AppConfigHolder.INSTANCE.isEnabled()) {
            return;
        }
        Logger logger = AppConfigHolder.INSTANCE.getConfig();
        if (logger != null) {
            logger.logError(tag, msg, error);
        }
    }

    public final void logThrowable(String tag, Throwable error) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(error, "error");
        if (!AppConfigHolder.INSTANCE.isEnabled()) {
            return;
        }
        Logger logger = AppConfigHolder.INSTANCE.getConfig();
        if (logger != null) {
            // The exception's own message is used as the text, and it may be null when the
            // throwable was created without one.
            logger.logError(tag, error.getMessage(), error);
        }
    }

    public final void logDebug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!AppConfigHolder.INSTANCE.isEnabled()) {
            return;
        }
        Logger logger = AppConfigHolder.INSTANCE.getConfig();
        if (logger != null) {
            logger.logDebug(tag, msg);
        }
    }

    public final void logVerbose(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (!AppConfigHolder.INSTANCE.isEnabled()) {
            return;
        }
        Logger logger = AppConfigHolder.INSTANCE.getConfig();
        if (logger != null) {
            // Verbose calls are sent to the logger's warning level, because Logger exposes no
            // verbose method here.
            logger.logWarning(tag, msg);
        }
    }
}
