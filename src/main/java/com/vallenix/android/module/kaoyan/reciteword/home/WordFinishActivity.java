/*
 * Shows the summary screen for a finished word book and offers two ways to go on. The fields
 * marked as request parameters and as a path variable supply the cover, name, counts, book id and
 * course used throughout onCreate. One button opens the change-book screen and closes this one.
 * The other asks for confirmation, then queries the book status and, only when that succeeds,
 * returns to the home screen and closes this one. Each click first records the time of the user's
 * action, then logs the click and reports it to the analytics helper.
 */
package com.vallenix.android.module.kaoyan.reciteword.home;

import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.utils.HomeUtils;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ClickLogger;
import unnamed.CornerTransformation;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.ReciteNavigator;
import unnamed.ReciteWordDialogs;
import unnamed.TypedRequestBuilder;
import unnamed.UserActionTimer;
import unnamed.ViewHelper;
import unnamed.WindowUtils;

@Route({"/{tiCourse}/reciteword/finish"})
public class WordFinishActivity extends BaseActivity {
    @RequestParam
    public String bookName;
    @RequestParam
    public String bookCover;
    @RequestParam
    public int wordCnt;
    @RequestParam
    public int learnDayCnt;
    @RequestParam
    public int challengeCnt;
    @RequestParam
    public int bookId;
    @PathVariable
    public String tiCourse;
    public ViewHelper viewHelper;

    @Override
    public int getLayoutId() {
        return R.layout.kaoyan_reciteword_finish_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later setText, setVisible and setClickListener call goes through this helper, so
        // it must be assigned before them.
        viewHelper = new ViewHelper(findViewById(R.id.rootView));
        WindowUtils.setStatusBarTransparent(getWindow());
        // Colour 0 is fully transparent in ARGB, so the screen content shows through the
        // transparent status bar.
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());

        ImageView bookCoverIV = findViewById(R.id.book_cover);
        // The cover is center-cropped and its corners are rounded by 5 dp converted to pixels, so
        // the rounding looks the same on any screen density.
        ImageLoader.with(bookCoverIV)
                .load(bookCover)
                .centerCrop()
                .apply(new TypedRequestBuilder()
                        .transform(new CornerTransformation(DensityUtils2.dpToPx(5.0F)))
                ).into(bookCoverIV);
        viewHelper.setText(R.id.book_name, bookName);

        viewHelper.setVisible(R.id.desc, true);
        // Fills three counts into lines separated by blank lines; for example wordCnt 300,
        // learnDayCnt 12 and challengeCnt 4 put 300, 12 and 4 in that order.
        viewHelper.setText(R.id.book_desc,
                String.format(Locale.getDefault(), "学习单词: %d个\n\n学习时间: %d天\n\n测试次数: %d次", wordCnt, learnDayCnt, challengeCnt)

        );
        viewHelper.setVisible(R.id.book_desc, true);

        viewHelper.setClickListener(R.id.change_book, v -> {
            // 更换计划
            markUserAction();
            ReciteNavigator.openChangeBook(this, tiCourse, 1);
            ClickLogger.logClick(70010111L);
            // Finishes after starting the change-book screen, so pressing back from there does not
            // return to this summary.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewHelper.setClickListener(R.id.redo, v -> {
            // 再来一轮
            markUserAction();
            // Work happens only after the user confirms; on failure the screen stays open, so the
            // user can press the button again.
            ReciteWordDialogs.showConfirmDialog(this, getDialogManager(), (morePosition) -> {
                HomeUtils.queryBookStatus(tiCourse, bookId, this, isSuccess -> {
                    if (isSuccess) {
                        ToastUtils.showShort("设置成功");
                        ReciteNavigator.openHome(tiCourse);
                        finish();
                    } else {
                        ToastUtils.showShort("网络错误");
                    }
                });
            });
            // This click is logged when the dialog is shown, whether or not the user later
            // confirms.
            ClickLogger.logClick(70010112L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /** Notes the time of the user's last action, as a touch on the screen does. */
    private void markUserAction() {
        UserActionTimer.getInstance().setLastActionTime(System.currentTimeMillis());
    }
}
