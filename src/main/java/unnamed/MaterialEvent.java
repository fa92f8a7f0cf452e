package unnamed;

/**
 * A material that a row of the player's mark list hands on to be shown: its type (5, a note), the
 * file it was saved to, and the row's position.
 */
public class MaterialEvent {
    public int type;
    public String filePath;
    public int index;

    public void setType(int type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
