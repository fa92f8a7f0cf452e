/*
 * Holds the app's slf4j loggers as shared static fields, each fetched once by a fixed name, so
 * callers log one kind of output under one channel.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The app's loggers (slf4j), one per kind of log.
 */
public class AppLog {
    public static final Logger logger = LoggerFactory.getLogger("app");
    public static final Logger errorLogger = LoggerFactory.getLogger("error");
    public static final Logger httpLogger = LoggerFactory.getLogger("http");
    /**
     * Stream errors land here, as ApiSubscriber.onError warns through it.
     */
    public static final Logger rxLogger = LoggerFactory.getLogger("rx");
    public static final Logger secondaryLogger = LoggerFactory.getLogger("secondary");
}
