package com.vallenix.taskqueue.request;

/**
 * The state of a task in the download queue: waiting, running, paused by the user, finished,
 * cancelled, or not known (no task for the item).
 */
public enum Status {
    UNKNOWN,
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    CANCELLED
}
