package unnamed;

/** The result of saving a note mark from the center bar: once saved, the bars hide again. */
public class NoteMarkCallback implements Callback<Boolean> {

    public final CenterBarComponent.Listener listener;

    public NoteMarkCallback(CenterBarComponent.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Boolean saved) {
        if (Boolean.TRUE.equals(saved)) {
            listener.onHide();
        }
    }
}
