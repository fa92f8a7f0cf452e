/*
 * Buffer that records next, error and complete signals and replays them to one subscription at a
 * time.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableReplay;

public interface ReplayBuffer<T> {
    void next(T value);

    void error(Throwable ex);

    void complete();

    void replay(FlowableReplay.InnerSubscription<T> rs);
}
