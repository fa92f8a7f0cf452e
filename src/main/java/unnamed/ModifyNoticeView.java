package unnamed;

/**
 * The notice editor as its presenter drives it.
 */
public interface ModifyNoticeView {

    void initViews();

    void onAddNoticeSuccess();

    void onAddNoticeFail(int errorCode, String msg);

    void onModifyNoticeSuccess();

    void onModifyNoticeFail(int errorCode, String msg);

    void onDeleteNoticeSuccess();

    void onDeleteNoticeFail(int errorCode, String msg);
}
