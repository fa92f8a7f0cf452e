package unnamed;

import android.view.View;

import io.reactivex.Observable;

/** A view's taps as an Observable: each tap emits the view; disposing removes the listener. */
public final class ViewClickObservable {

    private ViewClickObservable() {
    }

    public static Observable<View> from(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
