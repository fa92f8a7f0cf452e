package unnamed;

/**
 * A pen delegate whose scan failure comes as onError; onStateChanged is for a change of the
 * connection that the subclass follows.
 */
public class PenDelegateAdapter extends PenDelegate {

    public void onError(Throwable error) {
        AppLog.errorLogger.error(LogTags.PEN, "pen error", error);
    }

    public void onStateChanged() {
    }

    @Override
    public void onScanFail(Throwable e) {
        onError(e);
    }
}
