package unnamed;

/** The result of saving a note mark from the center bar: once saved, the bars hide again. */
public class NoteMarkCallback implements Callback<Boolean> {

    public final Runnable hideBars;

    public NoteMarkCallback(CenterBarComponent.Listener listener) {
        this.hideBars = listener::onHide;
    }

    /** The rooms' center bar, whose bars hide when it is dismissed. */
    public NoteMarkCallback(VideoCenterBarPresenter.CenterBarListener listener) {
        this.hideBars = listener::onDismissed;
    }

    @Override
    public void accept(Boolean saved) {
        if (Boolean.TRUE.equals(saved)) {
            hideBars.run();
        }
    }
}
