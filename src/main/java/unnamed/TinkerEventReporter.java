/*
 * Static helpers that send Tinker patch lifecycle events through ErrorReporter under the "tinker"
 * category, each with its event name. Every method builds a new map for its call. All events
 * except rollback carry the patch path in a one-entry map. The received event stores the path
 * under tinker_patch_path, while the download and apply events store it under tinker_msg, so the
 * path appears under two different keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tinker 事件上报
 */
public class TinkerEventReporter {
    // onPatchReceived
    public static void reportPatchReceived(String patchPath) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("tinker_patch_path", patchPath);
        ErrorReporter.getInstance().report("tinker", eventMap, "onPatchReceived");
    }

    // onPatchRollback
    public static void reportPatchRollback() {
        // Rollback sends an empty map because it has no path to report.
        Map<String, String> eventMap = new HashMap<>();
        ErrorReporter.getInstance().report("tinker", eventMap, "onPatchRollback");
    }

    // onDownloadSuccess
    public static void reportDownloadSuccess(String patchPath) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("tinker_msg", patchPath);
        ErrorReporter.getInstance().report("tinker", eventMap, "onDownloadSuccess");
    }

    // onDownloadFailure
    public static void reportDownloadFailure(String patchPath) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("tinker_msg", patchPath);
        ErrorReporter.getInstance().report("tinker", eventMap, "onDownloadFailure");
    }

    // onApplySuccess
    public static void reportApplySuccess(String patchPath) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("tinker_msg", patchPath);
        ErrorReporter.getInstance().report("tinker", eventMap, "onApplySuccess");
    }

    // onApplyFailure
    public static void reportApplyFailure(String patchPath) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("tinker_msg", patchPath);
        ErrorReporter.getInstance().report("tinker", eventMap, "onApplyFailure");
    }
}
