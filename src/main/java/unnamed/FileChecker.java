package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Checks on files that the app writes or reads.
 */
public final class FileChecker {

    private FileChecker() {
    }

    /** A null file does not exist. */
    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    public static boolean exists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** Whether a file with content is at this path (a download that completed). */
    public static boolean isNonEmpty(String path) {
        return isFileExists(path) && new File(path).length() > 0;
    }

    /** Whether a file with content is at this path. */
    public static boolean isValidFilePath(String path) {
        return isNonEmpty(path);
    }

    /** Whether this is a file with content. */
    public static boolean isValidFile(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    /** Whether a file is at this path; a null or empty path has none. */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }

    public static boolean fileExists(String path) {
        return isFileExists(path);
    }

    /** The length of the file at this path in bytes, 0 when there is none. */
    public static long length(String path) {
        return path == null || path.isEmpty() ? 0 : new File(path).length();
    }

    public static long getFileSize(String path) {
        return length(path);
    }

    /** The part of the file name after its last dot, "" when it has none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** Makes the folder at this path with its parents; true when it is there. */
    public static boolean ensureDir(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static boolean mkdirs(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }

    public static boolean deleteFile(String path) {
        return delete(path);
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }

    /** Deletes the file at this path; true when none is left there. */
    public static boolean delete(String path) {
        return path == null || path.isEmpty() || delete(new File(path));
    }

    /** Deletes a file, or a folder with all it holds; true when none is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** The file's length in bytes, 0 while it is empty and -1 when there is no file. */
    public static long getFileLength(String path) {
        return isFileExists(path) ? new File(path).length() : -1;
    }

    /** Copies from into to (making its folder), replacing what was there. */
    public static void copyFile(File from, File to) throws IOException {
        makeParent(to);
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            StreamUtils.copy(in, out);
        }
    }

    /** Whether a file is there to be written on at its end (a download carried on). */
    public static boolean isAppendable(File file) {
        return file != null && file.isFile() && file.canWrite();
    }

    public static boolean isExistingFile(File file) {
        return file != null && isFileExists(file.getPath());
    }

    /** Renames the file at from to to; true when it moved. */
    public static boolean rename(String from, String to) {
        return new File(from).renameTo(new File(to));
    }

    /** Moves from onto to (making its folder), replacing what was there; copies when a rename can't. */
    public static void move(File from, File to) throws IOException {
        if (to.exists() && !delete(to)) {
            throw new IOException("delete fail: " + to);
        }
        makeParent(to);
        if (!from.renameTo(to)) {
            copyFile(from, to);
            delete(from);
        }
    }

    private static void makeParent(File to) throws IOException {
        File dir = to.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("mkdir fail: " + dir);
        }
    }
}
