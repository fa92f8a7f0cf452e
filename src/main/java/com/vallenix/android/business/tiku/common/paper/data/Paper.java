/*
 * Holds one paper's data (id, name, status, video flag, metadata and an attached exercise) and
 * builds both its local download directory and its remote PDF URLs. getUrlPrefix builds the base
 * URL from the API scheme, a dev or online host chosen from FbAppConfig on each call, and the biz
 * segment. getDownloadUrl appends an exercise id to that prefix. getDestPath nests a per-type
 * folder under the account's files directory, then adds the paper id and name.
 */
package com.vallenix.android.business.tiku.common.paper.data;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.BaseData;

import unnamed.AccountManager;
import unnamed.ApiConfig;
import unnamed.FileUtil;

public class Paper extends BaseData {

    public static final int STATUS_CORRECT_DISABLE = 1;
    public static final int STATUS_CORRECT_ABLE = 2;
    public static final int REAL_PAPER = 1;
    public static final int MODEL_PAPER = 2;
    public static final String PDF_HOST_DEV = "pdf-dev.example";
    public static final String PDF_HOST_ONLINE = "pdf.example";
    public int id;
    public String name;
    public boolean newPaper;

    public int status;

    /**
     * Stored as an int from the data source; hasVideo() treats only the value 1 as true, so 0, 2
     * or any other value reads as no video.
     */
    public int hasVideo;

    public PaperMeta paperMeta;

    public PaperExercise exercise;

    /** 获取下载路径 */
    public String getDestPath(String type) {
        // Segments in order: AccountManager's files dir, "paper_pdf_download", type, the paper id,
        // the name, then FileUtil.SEPARATOR. The path is recomputed on every call, so it follows
        // whichever account is current at the time.
        return FileUtil.joinPath(
                FileUtil.getDirectory(
                        AccountManager.getInstance().getFilesDirPath(), "paper_pdf_download", type),
                String.valueOf(id),
                name, FileUtil.SEPARATOR);
    }

    public String getDownloadUrl(String biz, long id) {
        // Uses the id parameter, not the field of the same name, so the URL can point at any
        // exercise: getDownloadUrl("gk", 7) yields getUrlPrefix("gk") followed by "/exercise/7".
        return String.format("%s/exercise/%s", getUrlPrefix(biz), id);
    }

    public PaperExercise getExercise() {
        return exercise;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PaperMeta getPaperMeta() {
        return paperMeta;
    }

    /** {@link #STATUS_CORRECT_ABLE} || {@link #STATUS_CORRECT_DISABLE} */
    public int getStatus() {
        return status;
    }

    /**
     * The API scheme is put directly before the pdf host, and the dev or online host is picked
     * from the app config on every call.
     */
    public static String getUrlPrefix(String biz) {
        // With the online server and biz "gk", the result ends in
        // "pdf.example/android/pdf/tiku/gk".
        return String.format("%s%s/android/pdf/tiku/%s", ApiConfig.getScheme(), FbAppConfig.getInstance().isDevServer() ? PDF_HOST_DEV
        : PDF_HOST_ONLINE, biz);
    }

    public boolean hasNotSubmittedExercise() {
        // False when no exercise is attached; true only for an attached exercise that reports it
        // is not yet submitted.
        return exercise != null && !exercise.isSubmitted();
    }

    public boolean hasVideo() {
        return hasVideo == 1;
    }

    public boolean isNewPaper() {
        return newPaper;
    }

    public void setExercise(PaperExercise exercise) {
        this.exercise = exercise;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewPaper(boolean newPaper) {
        this.newPaper = newPaper;
    }

    public void setPaperMeta(PaperMeta paperMeta) {
        this.paperMeta = paperMeta;
    }
}
