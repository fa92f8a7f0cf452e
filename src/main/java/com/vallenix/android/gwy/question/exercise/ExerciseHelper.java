/*
 * Static helpers that route from an exercise to its PDF or to its report. openExercisePdf checks
 * the local state of the exercise's PDF. It then opens the PDF, reports that it is still
 * downloading, or asks the server for the user's download quota and leaves the prompt to
 * ExerciseHelper$1. getReportUrl builds a route path from the course prefix, exercise ID and
 * sheet, and openReport routes to it.
 */
package com.vallenix.android.gwy.question.exercise;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.pdf.PdfInfo;

import unnamed.ApiUrls;
import unnamed.Callback;
import unnamed.PdfDownloadUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SheetTypes;

public class ExerciseHelper {
    public static void openExercisePdf(FbActivity activity, String tiCourse,
                                       Exercise exercise,
                                       Callback<PdfInfo> callback) {
        // info identifies the PDF by course, exercise ID and sheet name. The same object is used
        // for both local state checks and is later handed to the callback.
        PdfInfo info = PdfInfo.ExerciseQuestionPdfInfo
                .ofExerciseQuestion(tiCourse, exercise.getId(), exercise.sheet.name);
        // A PDF that is already downloaded opens straight through the router, with no quota
        // request.
        if (PdfDownloadUtils.isDownloaded(info)) {
            Router router = Router.getInstance();
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath(String.format("/%s/download/pdf", info.getUrl()));
            builder.addParam("type", 2);
            router.route(activity, builder.build());
        } else if (PdfDownloadUtils.isDownloading(info)) {
            ToastUtils.showShort("正在下载中");
        } else {
            // The activity serves as both the observer's MarkRenderer and the host of its dialogs.
            // The callback is invoked only after the user confirms the quota prompt there.
            ApiUrls.getApi(tiCourse)
                    .getUserDownload(exercise.getId(), exercise.sheet.type)
                    .subscribe(new ExerciseHelper$1(activity, activity, callback, info));
        }
    }

    public static String getReportUrl(String ti, long exerciseId, Sheet sheet) {
        // This default path is kept when the sheet has no camp feature and its type matches no
        // case below, e.g. ti "abc" and exerciseId 42 give /abc/exercise/42/report.
        String report = String.format("/%s/exercise/%s/report", ti, exerciseId);
        // A camp feature takes precedence over the sheet type, and the switch is skipped entirely.
        // A null features field counts as no camp.
        if (sheet.features != null && sheet.features.isCamp()) {
            report = String.format("/%s/camp/subject/exercise/%s/report", ti, exerciseId);
        } else {
            // Types 125, 128 and 201 share one path that leaves out ti. For example, type 26 with
            // ti "abc" and id 42 yields /abc/exercise/42/report/writing.
            switch (SheetTypes.getSheetType(sheet)) {
                case 125:
                case 128:
                case 201:
                    report = String.format("/jingpinban/shenlun/report/%s", exerciseId);
                    break;
                case 25:
                    report = String.format("/%s/report/minimkds?exerciseId=%s", ti, exerciseId);
                    break;
                case 26:
                    report = String.format("/%s/exercise/%s/report/writing", ti, exerciseId);
                    break;
                case 202:
                    report = String.format("/%s/articleTraining/exercise/%s/report", ti, exerciseId);
                    break;
                case 204:
                    report = String.format("/%s/zjbarrier/report/%s", ti, exerciseId);
                    break;
            }
        }
        return report;
    }

    public static boolean openReport(Context context, String tiCourse, long exerciseId, Sheet sheet) {
        String navigateReportUrl = getReportUrl(tiCourse, exerciseId, sheet);
        Router router = Router.getInstance();
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath(navigateReportUrl);
        // The route carries FLAG_ACTIVITY_CLEAR_TOP. The boolean returned is the router's result
        // for this request.
        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return router.route(context, builder.build());
    }
}
