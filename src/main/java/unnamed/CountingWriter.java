package unnamed;

import java.io.IOException;
import java.util.ResourceBundle;

/**
 * 自定义的只接受写操作的OutputStream，主要用于取得写操作的内容长度.
 */
public class CountingWriter extends BaseOutputStream {
    public static ResourceBundle messages = ResourceBundle.getBundle(
            "javax.servlet.http.LocalStrings");
    public int count = 0;

    public CountingWriter() {
        
    }

    public int getCount() {
        return this.count;
    }

    /**
     * @param b The byte to write
     */
    @Override
    public void write(int b) {
        // Only counts; the byte itself is discarded.
        count++;
    }

    /**
     * @param b The byte array to write
     * @param off The start offset
     * @param len Length of data to write
     * @throws IOException If the length is negative
     */
    @Override
    public void write(byte b[], int off, int len) throws IOException {
        // A negative length is rejected before the count changes. off and the array are neither
        // checked nor read.
        if (len < 0) {
            throw new IOException(messages.getString("err.io.negativelength"));
        }
        // count is an int, so totals past Integer.MAX_VALUE wrap to negative.
        count += len;
    }
}
