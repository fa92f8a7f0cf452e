/*
 * Static helpers that fetch, locate and open the PDF of a course-set paper. downloadPaper needs a
 * logged-in user. It asks the exercise API for the paper's ExerciseInfo, stores it in the caller's
 * paper-to-exercise map, and gives PdfDownloadHelper a PdfInfo holding the per-user local path and
 * the exercise URL. openPaperPdf and checkPaperDownloadState read that map entry to rebuild the
 * same PdfInfo without a network call, so they have an exercise URL only after downloadPaper has
 * filled the entry. The local path comes from getPaperPdfPath, keyed by user id, course prefix,
 * paper id and name.
 */
package com.vallenix.android.module.souti.courseset.paper.list;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.data.ExerciseInfo;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.Map;

import unnamed.PdfDownloadHelper;
import unnamed.LoginHelper;
import unnamed.AccountManager;
import unnamed.Callback;
import unnamed.FileChecker;
import unnamed.IntentUtils;
import unnamed.ExerciseApi;
import unnamed.FileCachePaths;

public class PaperDownloadLogic {
    /**
     * Public alias that returns formatExerciseUrl's result unchanged.
     */
    public static String buildExerciseUrl(String coursePrefix, long exerciseId) {
        return formatExerciseUrl(coursePrefix, exerciseId);
    }

    public static void downloadPaper(final FbActivity activity, final Map<CourseSetPaper, ExerciseInfo> paperExerciseMap,
                                     @NonNull final CourseSetPaper paper, final Callback<Boolean> callback) {
        // When login is needed the user is sent to login and the method returns without calling
        // the callback.
        if (AccountManager.getInstance().needLogin()) {
            LoginHelper.toLogin(activity);
            return;
        }
        final String coursePrefix = paper.getCoursePrefix();
        ExerciseApi.getInstance().getExerciseInfo(coursePrefix, paper.getId())
                .subscribe(new BaseApiObserver<ExerciseInfo>() {
                    @Override
                    public void onResult(ExerciseInfo exerciseInfo) {
                        // The map is optional; when present, this entry is what later lets the
                        // open and state-check helpers rebuild the exercise URL.
                        if (paperExerciseMap != null) {
                            paperExerciseMap.put(paper, exerciseInfo);
                        }
                        // Here the PDF title is the exercise's sheet name, whereas openPaperPdf
                        // titles it with the paper name.
                        PdfDownloadHelper.downloadOrOpen(activity, new PdfInfo.CustomPdfInfo(PdfInfo.PDF_TYPE.EXERCISE_QUESTION,
                                coursePrefix, exerciseInfo.getSheetName(), getPaperPdfPath(paper), buildExerciseUrl(coursePrefix, exerciseInfo.getExerciseId())), pdfInfo -> {
                            // The callback gets true once the helper reports back, before any file
                            // is opened.
                            if (callback != null) {
                                callback.accept(true);
                            }
                            // The file is opened only when the returned info is a CustomPdfInfo
                            // and FileChecker finds something at its download URL.
                            if (pdfInfo instanceof PdfInfo.CustomPdfInfo
                                    && FileChecker.exists(pdfInfo.getDownloadUrl())) {
                                IntentUtils.openFile(activity, pdfInfo.getDownloadUrl());
                            }

                        });
                    }

                    @Override
                    public void onHttpError(int httpStatusCode, Throwable cause) {
                        // When showErrorToast returns false, a generic download-failed toast is
                        // shown instead.
                        if (!BaseObserver.showErrorToast(httpStatusCode, cause, null)) {
                            ToastUtils.showShort("下载失败");
                        }
                        BaseObserver.handleErrorCode(httpStatusCode, cause);
                        // The callback receives true here too, the same value it gets on the
                        // success path.
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                });
    }

    public static void openPaperPdf(final FbActivity activity, final Map<CourseSetPaper, ExerciseInfo> paperExerciseMap,
                                      final CourseSetPaper paper) {
        // With no cached ExerciseInfo for this paper, the URL part is null and only the local path
        // is set.
        ExerciseInfo exeInfo = paperExerciseMap.get(paper);
        String coursePrefix = paper.getCoursePrefix();
        PdfInfo.CustomPdfInfo customPdfInfo = new PdfInfo.CustomPdfInfo(PdfInfo.PDF_TYPE.EXERCISE_QUESTION,
                coursePrefix, paper.getName(), getPaperPdfPath(paper),
                exeInfo == null ? null : formatExerciseUrl(coursePrefix, exeInfo.getExerciseId()));
        // Opens whatever CustomPdfInfo reports as its download URL, as the downloadPaper
        // completion does.
        IntentUtils.openFile(activity, customPdfInfo.getDownloadUrl());
    }

        /**
         * Directory is per user and per course prefix under "paper_pdf_download", and the file
         * name combines paper id, name and the PDF extension, so two users never share a path.
         */
        public static String getPaperPdfPath(CourseSetPaper paper) {
        return FileCachePaths.buildFileName(FileCachePaths.buildPath(AccountManager.getInstance().getUserId(),
                "paper_pdf_download", paper.getCoursePrefix()), String.valueOf(paper.getId()), paper.getName(), FileCachePaths.pdfExtension);
    }

    // 1: downloaded, 2: local file exists, 0: neither
    public static int checkPaperDownloadState(Map<CourseSetPaper, ExerciseInfo> paperExerciseMap, CourseSetPaper paper) {
        // Order matters: a download recorded by PdfDownloadHelper gives 1 before a plain file at
        // the local path is considered for 2; otherwise 0.
        ExerciseInfo exeInfo = paperExerciseMap.get(paper);
        String coursePrefix = paper.getCoursePrefix();
        String localPath = getPaperPdfPath(paper);
        PdfInfo.CustomPdfInfo customPdfInfo = new PdfInfo.CustomPdfInfo(PdfInfo.PDF_TYPE.EXERCISE_QUESTION,
                coursePrefix, paper.getName(), localPath, exeInfo == null ? null : formatExerciseUrl(coursePrefix, exeInfo.getExerciseId()));
        if (PdfDownloadHelper.isDownloaded(customPdfInfo)) {
            return 1;
        } else if (FileChecker.exists(localPath)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Example: exerciseId 123 gives Paper.getUrlPrefix(coursePrefix) followed by "/exercise/123".
     */
    public static String formatExerciseUrl(String coursePrefix, long exerciseId) {
        return String.format("%s/exercise/%s", Paper.getUrlPrefix(coursePrefix), exerciseId);
    }
}
