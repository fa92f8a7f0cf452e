package unnamed;

import java.io.File;

public class MaterialItem {

    public String content;

    public RecordData recordData;

    /** For a downloaded material: the file and the meta kept beside it. */
    public DownloadRecord record;

    public String title;

    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The downloaded file's size on disk. */
    public long getSize() {
        return new File(record.path).length();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * recordData must be set first, since a null one throws NullPointerException here.
     */
    public long getRecordCount() {
        return recordData.count;
    }
}
