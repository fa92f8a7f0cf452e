package unnamed;

import io.reactivex.internal.fuseable.QueueFuseable;

import org.reactivestreams.Subscription;

/**
 * Combines a fusable queue and a Subscription without adding members.
 */
public interface DataSource4<T> extends QueueFuseable<T>, Subscription {
}
