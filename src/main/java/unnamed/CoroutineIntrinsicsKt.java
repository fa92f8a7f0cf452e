/*
 * Null-check helpers for continuation frames. wrapCompletion only checks its argument and casts
 * it, returning the very object it was given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineIntrinsicsKt {
    public static final <T> ResumableContinuation<T> wrapCompletion(ResumableContinuation<? super T> completion) {
        Intrinsics.checkNotNull(completion, "completion");
        return (ResumableContinuation<T>) completion;
    }

    /**
     * Both frame checks only verify that the frame is non-null; neither reads nor changes it.
     */
    public static final void checkFrameForResume(ResumableContinuation<?> frame) {
        Intrinsics.checkNotNull(frame, "frame");
    }

    public static final void checkFrameForSuspend(ResumableContinuation<?> frame) {
        Intrinsics.checkNotNull(frame, "frame");
    }
}
