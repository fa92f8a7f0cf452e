/*
 * Adapts a sample-publisher subscriber to the StreamSubscriber callbacks. The subscription is
 * handed to setOther, each incoming item triggers run whatever its value, and error and completion
 * are forwarded to error and complete.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableSamplePublisher$SamplePublisherSubscriber;

public final class SubscriberAdapter<T> implements StreamSubscriber<Object> {
    public final FlowableSamplePublisher$SamplePublisherSubscriber<T> subscriber;
    
    public SubscriberAdapter(final FlowableSamplePublisher$SamplePublisherSubscriber<T> subscriber) {
        super();
        this.subscriber = subscriber;
    }
    
    @Override
    public void onSubscribe(final StreamSubscription subscription) {
        this.subscriber.setOther(subscription);
    }
    
    @Override
    public void onNext(final Object o) {
        // The item itself is ignored; only its arrival matters.
        this.subscriber.run();
    }
    
    @Override
    public void onError(final Throwable t) {
        this.subscriber.error(t);
    }
    
    @Override
    public void onComplete() {
        this.subscriber.complete();
    }
}
