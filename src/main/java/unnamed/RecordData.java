package unnamed;

/**
 * The record counts that a material shows (MaterialItem.getRecordCount).
 */
public class RecordData {
    public long count;
}
