package unnamed;

/**
 * Interview flow events. Item events carry the position and text of the item concerned.
 */
public interface InterviewCallback {
    void onRetry();
    void onFinish();
    void onItemSelected(int position, String text);
    void onItemChanged(int position, String text);
    void onItemRemoved(int position, String text);
    void onDismiss();
    void onCancel();
}
