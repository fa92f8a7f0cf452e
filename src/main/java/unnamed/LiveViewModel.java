package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The green rooms' screen state: whether the screen is asked to rotate, whether the user closed the
 * message list, and whether chat and interaction are allowed (an episode downloaded without them
 * turns both off). Each change posts a new State.
 */
public class LiveViewModel extends BaseViewModel {

    public final MutableLiveData<State> state = new MutableLiveData<>();

    public boolean rotateRequested;
    public boolean inputClosed;
    public boolean chatEnabled = true;
    public boolean interactionEnabled = true;

    public MutableLiveData<State> getStateLiveData() {
        return state;
    }

    public void requestExit(boolean rotate) {
        rotateRequested = rotate;
        update();
    }

    public void setInputClosed(boolean closed) {
        inputClosed = closed;
        update();
    }

    public void setChatEnabled(boolean enabled) {
        chatEnabled = enabled;
        update();
    }

    public void setInteractionEnabled(boolean enabled) {
        interactionEnabled = enabled;
        update();
    }

    public final void update() {
        state.setValue(new State(rotateRequested, chatEnabled && !inputClosed, !interactionEnabled));
    }

    public static class State {
        public final boolean rotateRequested;
        public final boolean open;
        public final boolean locked;

        public State(boolean rotateRequested, boolean open, boolean locked) {
            this.rotateRequested = rotateRequested;
            this.open = open;
            this.locked = locked;
        }

        public boolean isRotateRequested() {
            return rotateRequested;
        }

        /** The message list is open: chat is allowed and the user has not closed it. */
        public boolean isOpen() {
            return open;
        }

        /** Interaction is off, so the bottom bar's controls are locked. */
        public boolean isLocked() {
            return locked;
        }
    }
}
