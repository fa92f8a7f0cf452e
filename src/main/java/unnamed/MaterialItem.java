package unnamed;

public class MaterialItem {

    public String content;

    public RecordData recordData;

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
