/*
 * A Writer that sends text to the Android debug log one line at a time under a fixed tag.
 * Characters are buffered until a newline, flush or close sends them.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public StringBuilder buffer;
    public final String tag;

    public LogWriter(String str) {
        StringBuilder sb = new StringBuilder(128);
        this.buffer = sb;
        this.tag = str;
    }

    public final void flushBuffer() {
        // An empty buffer logs nothing, so consecutive newlines produce no blank log entries. The
        // buffer is cleared after logging, so each line is sent once.
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder sb = this.buffer;
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        flushBuffer();
    }

    @Override // java.io.Writer, java.io.Flushable
    public void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public void write(char[] cArr, int i, int i2) {
        // Newlines never enter the buffer. For example, "ab\ncd" logs "ab" and keeps "cd" until
        // the next newline, flush or close.
        for (int i3 = 0; i3 < i2; i3++) {
            char c = cArr[i + i3];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }
}
