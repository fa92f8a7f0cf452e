/*
 * Shows a single emoticon on its own screen: a title bar above an image that fills the rest of a
 * vertical layout built in code. The emoticon comes from the route parameter.
 */
package com.vallenix.android.im.chat.input.emoticon;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.EmoticonHelper;

@Route("/im/chat/emoticon/view")
public class ViewEmoticonActivity extends BaseActivity {
    @RequestParam
    public Emoticon emoticon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout container = new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(container.getContext());
        ImageView imageView = new ImageView(container.getContext());
        container.addView(titleBar);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Height 0 with weight 1 gives the image all the space below the title bar.
        container.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // emoticon must be non-null here; the image loads with the same cache key the input panel
        // uses.
        EmoticonHelper.loadImage(imageView, emoticon.getCacheKey(), emoticon.getUrl());
        setContentView(container);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
