/*
 * Handles the reply to the user download quota request that ExerciseHelper.openExercisePdf makes.
 * When downloading is allowed, it shows a prompt whose message gives the remaining and daily
 * counts with an inline menu icon. The prompt's confirm button, through DialogListener, passes the
 * PdfInfo to the callback. Otherwise it shows a plain limit notice. The activity, callback and
 * info are captured in the constructor and read later by DialogListener.
 */
package com.vallenix.android.gwy.question.exercise;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.data.UserDownload;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.AlertDialog;
import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.MarkRenderer;

public class ExerciseHelper$1 extends BaseRspObserver<UserDownload> {
    public final FbActivity val$activity;
    public final Callback val$callback;
    public final PdfInfo val$info;

    /**
     * The MarkRenderer goes to BaseRspObserver; openExercisePdf passes its activity as both this
     * and fbActivity.
     */
    public ExerciseHelper$1(MarkRenderer markRenderer, FbActivity fbActivity, Callback callback, PdfInfo pdfInfo) {
        super(markRenderer);
        this.val$activity = fbActivity;
        this.val$callback = callback;
        this.val$info = pdfInfo;
    }

    @Override
    public void onSuccess(@NonNull UserDownload userDownload) {
        // canDownload alone picks the branch; leftCount and totalCount are only shown in the text,
        // never compared here.
        if (userDownload.canDownload) {
            // The menu icon is decoded and scaled to 70% in each dimension, e.g. a 40×40 px bitmap
            // becomes 28×28, before it is placed inline in the message.
            Bitmap bitmap = ImageUtils.scale(BitmapFactory.decodeResource(this.val$activity.getResources(), R.drawable.home_more_menu), 0.7f, 0.7f);
            SpanUtils spanUtils = new SpanUtils();
            // leftCount and totalCount fill the two %d slots in that order, e.g. 3 and 5 give
            // 导出3次（每天5次）.
            spanUtils.append(String.format("练习还可导出%d次（每天%d次），相同练习重复下载记1次，点击对应题库【练习】页面右上角", Integer.valueOf(userDownload.leftCount), Integer.valueOf(userDownload.totalCount)));
            spanUtils.appendSpace(DensityUtils2.dpToPx(2.0f));
            spanUtils.appendImage(bitmap, 3);
            spanUtils.append("【资料缓存】中查看即可");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.val$activity);
            builder.setDialogManager(this.val$activity.getDialogManager());
            builder.setTitle("下载提示");
            builder.setMessage(spanUtils.create());
            builder.setPositiveText("去下载");
            builder.setNegativeText(null);
            // Only this dialog gets a listener, so the callback runs only when the user confirms
            // the quota prompt.
            builder.setListener(new DialogListener(this));
            builder.create().show();
            return;
        }
        // No listener is set on the limit notice, so the callback is never called on this path.
        AlertDialog.Builder limitBuilder = new AlertDialog.Builder(this.val$activity);
        limitBuilder.setDialogManager(this.val$activity.getDialogManager());
        limitBuilder.setMessage("今日导出次数达上限\n明天再来吧");
        limitBuilder.setPositiveText("确定");
        limitBuilder.setNegativeText(null);
        limitBuilder.create().show();
    }
}
