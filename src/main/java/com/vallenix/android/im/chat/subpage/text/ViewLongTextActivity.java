/*
 * Shows the text passed in the content routing parameter on a page of its own, with two actions.
 * One copies the text to the clipboard as plain text. The other draws the text view into a bitmap
 * and saves it to the system image store.
 */
package com.vallenix.android.im.chat.subpage.text;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

@Route("/im/viewLongText")
public class ViewLongTextActivity extends BaseActivity {

    @BindView(R.id.long_text_content)
    public TextView longTextContent;

    @BindView(R.id.copy_long_text)
    public View copyLongText;

    @BindView(R.id.save_as_img)
    public View saveAsImg;

    @RequestParam
    public String content;

    @Override
    public int getLayoutId() {
        return R.layout.im_chat_view_long_text_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are first used here, after super.onCreate has run.
        longTextContent.setText(content);
        copyLongText.setOnClickListener(v -> {
            ClipboardManager c = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            c.setPrimaryClip(ClipData.newPlainText("", content));
            ToastUtils.showShort("已复制");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        saveAsImg.setOnClickListener(v -> {
            // The bitmap takes the text view's current laid-out size, so it captures only what the
            // view measured to. createBitmap throws if the width or height is zero.
            Bitmap bitmap = Bitmap.createBitmap(
                    longTextContent.getWidth(),
                    longTextContent.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new ARGB_8888 bitmap starts fully transparent, so a solid background is painted
            // before the view draws its text on top.
            canvas.drawColor(0xffffffff);
            longTextContent.draw(canvas);
            // insertImage returns the new entry's URI string, or null on failure, and that choice
            // picks the toast. The current time in milliseconds keeps titles from repeated saves
            // distinct.
            String savedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Acmeim_" + System.currentTimeMillis(), "文字长图");
            ToastUtils.showShort(savedUrl != null ? "已保存至系统相册" : "保存失败");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
