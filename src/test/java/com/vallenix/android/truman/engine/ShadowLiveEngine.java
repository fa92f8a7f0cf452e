package com.vallenix.android.truman.engine;

import org.robolectric.annotation.Implements;

/**
 * Lets LiveEngine be built on a JVM: its native methods (the room SDK's) do nothing and answer 0,
 * so entering a room succeeds; the room's events are then handed to its callback handler.
 */
@Implements(LiveEngine.class)
public class ShadowLiveEngine {
}
