package unnamed;

/**
 * The group-file screen's answers to what its presenter did with the local copy.
 */
public interface OperateFileView {

    void onFileNotExist();

    void onDeleteSuccess();

    void onDeleteFailed();
}
