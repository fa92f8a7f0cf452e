/*
 * Writes log records to one file whose directory, name and prefix are set through configure. log
 * and logThrowable each wrap their input, a message or a stack trace, in a one-element list for
 * writeLines, which builds one line from the prefix followed by ", "-separated entries. Nothing is
 * written until both file name and prefix are non-empty. Every method synchronizes on the class,
 * so configuration and writes from different threads do not interleave.
 */
package unnamed;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class FileLogger {
    public static String logDir = "";
    public static String logFileName = "";
    public static String logPrefix = "";

    public static synchronized void log(String data) {
        List<String> dataList = new ArrayList<>();
        dataList.add(data);
        writeLines(dataList);
    }

    public static synchronized void configure(String path, String filename, String prefix) {
        logDir = path;
        logFileName = filename;
        logPrefix = prefix;
    }

    public static synchronized void logThrowable(Throwable throwable) {
        String exception;
        List<String> dataList = new ArrayList<>();
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            exception = stringWriter.toString();
        } else {
            // A null throwable still writes a record, with an empty entry after the prefix.
            exception = "";
        }
        dataList.add(exception);
        writeLines(dataList);
    }

    public static synchronized void writeLines(List<String> dataList) {
        if (!StringHelper.isEmpty(logFileName) && !StringHelper.isEmpty(logPrefix)) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(logPrefix);
            for (String line : dataList) {
                buffer.append(", " + line);
            }
            buffer.append("\n");
            try {
                FileWriter fw;
                File dir = new File(logDir);
                if (!dir.exists()) {
                    // The mkdirs result is not checked; a failure shows up when the writer opens
                    // and lands in the catch below.
                    dir.mkdirs();
                }
                File logfile = new File(logDir, logFileName);
                if (!logfile.exists()) {
                    logfile.createNewFile();
                }
                // A file created just above has length 0.
                long size = logfile.length();
                // Append while the file stays within 50 KB, otherwise start it over.
                if (buffer.length() + size <= 51200) {
                    fw = new FileWriter(logfile, true);
                } else {
                    // Example: a 51,000-byte file plus a 300-byte record gives 51,300, over
                    // 51,200, so the file is truncated and holds only the new record.
                    fw = new FileWriter(logfile);
                }
                try {
                    fw.write(buffer.toString());
                    fw.flush();
                } finally {
                    // Closed in finally so the file handle is released even when write or flush
                    // throws.
                    fw.close();
                }
            } catch (Exception ex) {
            }
        }
    }
}
