/*
 * Forwards speech permission results from the permission callback to the presenter's
 * onPermissionResult.
 */
package unnamed;

import com.vallenix.android.question.common.view.speech.SpeechPresenter;

public final class SpeechPermissionListener implements PermissionCallback {
    public final SpeechPresenter presenter;

    public SpeechPermissionListener(SpeechPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSpeechPermissionChanged(boolean isAllow) {
        presenter.onPermissionResult(isAllow);
    }
}
