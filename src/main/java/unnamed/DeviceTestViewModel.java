package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The device test's step, shared by its screen and its two pages: 0 the camera step, 1 the
 * microphone step, 2 every device passed. It also holds the failure texts that the route hands in.
 */
public class DeviceTestViewModel extends ViewModel {

    public final String cameraTestFailedMsg;
    public final String microphoneTestFailedMsg;
    public final MutableLiveData<Integer> testState = new MutableLiveData<>(0);

    public DeviceTestViewModel(String cameraTestFailedMsg, String microphoneTestFailedMsg) {
        this.cameraTestFailedMsg = cameraTestFailedMsg;
        this.microphoneTestFailedMsg = microphoneTestFailedMsg;
    }

    public LiveData<Integer> testState() {
        return testState;
    }

    public String cameraTestFailedMsg() {
        return cameraTestFailedMsg;
    }

    public String micTestErrorMessage() {
        return microphoneTestFailedMsg;
    }

    public String permissionErrorMessage() {
        return microphoneTestFailedMsg;
    }

    public void onCameraTestPassed() {
        testState.setValue(1);
    }

    /** The microphone page's "works" button, the last step: every device passed. */
    public void reset() {
        testState.setValue(2);
    }

    public static class Factory implements ViewModelProvider.Factory {
        public final String cameraTestFailedMsg;
        public final String microphoneTestFailedMsg;

        public Factory(String cameraTestFailedMsg, String microphoneTestFailedMsg) {
            this.cameraTestFailedMsg = cameraTestFailedMsg;
            this.microphoneTestFailedMsg = microphoneTestFailedMsg;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new DeviceTestViewModel(cameraTestFailedMsg, microphoneTestFailedMsg);
        }
    }
}
