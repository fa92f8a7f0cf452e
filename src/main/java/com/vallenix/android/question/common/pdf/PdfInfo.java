/*
 * Describes a downloadable PDF and derives two addresses from it: a remote view URL built on
 * buildPdfUrl, and a local cache file path under the current user's directory. The abstract base
 * stores type, url and key and turns the key into a bounded file name. Each id-based subclass adds
 * an id and chooses path segments by type, while CustomPdfInfo returns the two strings it is
 * given. The exercise and paper subclasses use a cached file named by the key's MD5 hash when it
 * already exists, and otherwise fall back to the name derived from the key.
 */
package com.vallenix.android.question.common.pdf;

import android.text.TextUtils;

import com.vallenix.android.common.FbAppConfig;

import okio.ByteString;

import unnamed.AccountManager;
import unnamed.UrlScheme;
import unnamed.FileCachePaths;
import unnamed.FileChecker;

public abstract class PdfInfo {

    /**
     * Subclasses branch on these values, and getViewUrl returns an empty string for a type its
     * subclass does not handle.
     */
    public enum PDF_TYPE {
        EXERCISE_QUESTION,  // 练习或模考的题目
        EXERCISE_SOLUTION,  // 练习或模考的解析
        PAPER_QUESTION,     // 真题的pdf
        MKDS_QUESTION,
        MKDS_SOLUTION,
        KEYPOINT_TREE_EXPORT,
        KEYPOINT_QUESTION
    }


    public String fileName;
    public String key; // 此处用再缓存上
    public String url;
    public PDF_TYPE type;

    public abstract String getViewUrl();

    public abstract String getDownloadUrl();

    /**
     * Keys that are null, empty or under 64 characters are used directly as the file name. Longer
     * keys become their first 50 characters plus the 32-hex-character MD5 of the whole key. A
     * 100-character key therefore yields an 82-character name, and two long keys that share a
     * prefix still get different names.
     */
    public PdfInfo(PDF_TYPE pdfType, String url, String key) {
        this.type = pdfType;
        this.url = url;
        this.key = key;
        if (TextUtils.isEmpty(key) || key.length() < 64) {
            this.fileName = key;
        } else {
            this.fileName = key.substring(0, 50) + ByteString.encodeUtf8(key).md5().hex();
        }
    }

    /**
     * String.valueOf turns a null key into the text "null", so a null key still hashes to a fixed
     * 32-character hex value instead of throwing.
     */
    public String getKeyHash() {
        return ByteString.encodeUtf8(String.valueOf(key)).md5().hex();
    }

    public String getUrl() {
        return url;
    }

    public static class KeypointQuestionPdfInfo extends PdfInfo {
        public long questionId;

        /**
         * The parameter order here is (type, key, url), while the superclass takes (type, url,
         * key). The factory below takes the path first and the key last.
         */
        public KeypointQuestionPdfInfo(PDF_TYPE pdfType, String key, String url, long questionId) {
            super(pdfType, url, key);
            this.questionId = questionId;
        }

        @Override
        public String getViewUrl() {
            // Example: url "a" and questionId 7 give buildPdfUrl("a") followed by "/exercise/7".
            return String.format("%s/exercise/%s", buildPdfUrl(url), questionId);
        }

        @Override
        public String getDownloadUrl() {
            // Unlike the exercise and paper variants, this path never checks for a key-hash file.
            // It always uses fileName under the keypoint folder.
            String dirPath =
                    FileCachePaths.buildPath(
                            AccountManager.getInstance().getUserId(),
                            "keypoint_paper_pdf_download",
                            url);
            return FileCachePaths.buildFileName(
                    dirPath,
                    String.valueOf(questionId),
                    this.fileName,
                    FileCachePaths.pdfExtension);
        }

        public static KeypointQuestionPdfInfo ofKeypointQuestion(String path, long questionId, String key) {
            return new KeypointQuestionPdfInfo(PDF_TYPE.KEYPOINT_QUESTION, key, path, questionId);
        }
    }


    public static class ExerciseQuestionPdfInfo extends PdfInfo {

        public long exerciseId;

        public ExerciseQuestionPdfInfo(PDF_TYPE type, String key, String url, long exerciseId) {
            super(type, url, key);
            this.exerciseId = exerciseId;
        }

        @Override
        public String getViewUrl() {
            if (PDF_TYPE.EXERCISE_QUESTION == type) {
                return String.format("%s/exercise/%s", buildPdfUrl(url), exerciseId);
            } else if (PDF_TYPE.EXERCISE_SOLUTION == type) {
                return String.format("%s/report/%s", buildPdfUrl(url), exerciseId);
            }
            return "";
        }

        @Override
        public String getDownloadUrl() {
            // Solutions and questions use separate cache folders, so the same exerciseId and url
            // can have both a question file and a solution file.
            String dirPath =
                    FileCachePaths.buildPath(
                            AccountManager.getInstance().getUserId(),
                            PDF_TYPE.EXERCISE_SOLUTION == type ? "error_pdf_download" : "paper_pdf_download",
                            url);
            String fileKeyPath =
                    FileCachePaths.buildFileName(
                            dirPath,
                            String.valueOf(exerciseId),
                            getKeyHash(),
                            FileCachePaths.pdfExtension);
            // A file already saved under the key hash wins. Otherwise the name derived in the
            // constructor is returned even when no file exists there yet, so callers can download
            // to that path.
            if(FileChecker.exists(fileKeyPath)) {
                return fileKeyPath;
            }
            return FileCachePaths.buildFileName(
                    dirPath,
                    String.valueOf(exerciseId),
                    this.fileName,
                    FileCachePaths.pdfExtension);
        }

        public static ExerciseQuestionPdfInfo ofExerciseQuestion(String path, long exerciseId, String key) {
            return new ExerciseQuestionPdfInfo(PDF_TYPE.EXERCISE_QUESTION, key, path, exerciseId);
        }

        public static ExerciseQuestionPdfInfo ofExerciseSolution(String path, long exerciseId, String key) {
            return new ExerciseQuestionPdfInfo(PDF_TYPE.EXERCISE_SOLUTION, key, path, exerciseId);
        }

    }

    public static class PaperQuestionPdfInfo extends PdfInfo {

        public long paperId;

        public PaperQuestionPdfInfo(PDF_TYPE pdfType, String key, String url, long paperId) {
            super(pdfType, url, key);
            this.paperId = paperId;
        }

        @Override
        public String getViewUrl() {
            if (PDF_TYPE.PAPER_QUESTION == type) {
                return String.format("%s/paper/%s", buildPdfUrl(url), paperId);
            }
            return "";
        }

        @Override
        public String getDownloadUrl() {
            // Uses the same lookup order as the exercise variant: the key-hash file if present,
            // otherwise fileName, always under the paper folder.
            String dirPath =
                    FileCachePaths.buildPath(
                            AccountManager.getInstance().getUserId(),
                            "paper_pdf_download",
                            url);
            String fileKeyPath =
                    FileCachePaths.buildFileName(
                            dirPath,
                            String.valueOf(paperId),
                            this.getKeyHash(),
                            FileCachePaths.pdfExtension);
            if(FileChecker.exists(fileKeyPath)) {
                return fileKeyPath;
            }
            return FileCachePaths.buildFileName(
                    dirPath,
                    String.valueOf(paperId),
                    this.fileName,
                    FileCachePaths.pdfExtension);
        }

        public static PaperQuestionPdfInfo ofPaperQuestion(String path, long paperId, String key) {
            return new PaperQuestionPdfInfo(PDF_TYPE.PAPER_QUESTION, key, path, paperId);
        }
    }

    /**
     * Joins the scheme prefix, a host chosen by the dev-server flag, the fixed pdf path and the
     * given url. For example, url "x/1" becomes the prefix, then the production host, then
     * "/android/pdf/tiku/x/1".
     */
    public static String buildPdfUrl(String url){
        return String.format("%s%s/android/pdf/tiku/%s",
                UrlScheme.getPrefix(), FbAppConfig.getInstance().isDevServer() ? "urlimg-dev.example" : "urlimg.example",
                url);
    }

    public static class CustomPdfInfo extends PdfInfo {

        public final String downloadUrl;
        public final String viewUrl;

        /**
         * The parameter order matches the superclass (type, url, key). The download and view
         * strings are returned exactly as given, without any derivation from url or key.
         */
        public CustomPdfInfo(PDF_TYPE type, String url, String key, String download, String view) {
            super(type, url, key);
            this.downloadUrl = download;
            this.viewUrl = view;
        }

        @Override
        public String getDownloadUrl() {
            return downloadUrl;
        }

        @Override
        public String getViewUrl() {
            return viewUrl;
        }
    }
}
