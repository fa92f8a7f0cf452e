// Stand-in for the Easemob chat SDK (hyphenate-chat; its classes can't run on a JVM: no stack map frames, native core): called members only.
package com.hyphenate.util;

/** The chat SDK's log switch. */
public class EMLog {
    public static boolean debugMode;
}
