/*
 * Draws one chip in LevelChoiceView's row of chosen tags. It inflates its own layout, binds the
 * title and arrow through ButterKnife, and passes title clicks on with the chip's tag.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.ArticleTag;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;

public class ResumeSelectedView extends FbLinearLayout {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.arrow)
    public View arrowView;

    public ResumeSelectedView(Context context) {
        super(context);
    }

    public ResumeSelectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResumeSelectedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        inflater.inflate(R.layout.moment_zhaokao_resume_selected_view, this);
        // Binding must follow the inflate, because the title and arrow views exist only after it.
        ButterKnife.bind(this);
    }

    /**
     *
     * @param tag 数据
     * @param last 是否是已选数据的最后一个
     * @param onClick 点击事件
     */
    public void bind(ArticleTag tag, boolean last, Callback<ArticleTag> onClick) {
        // Exclusive tags such as the 请选择 placeholder draw with the title unselected, while real
        // tags draw selected.
        titleView.setSelected(!tag.isExclusive());
        titleView.setText(tag.getName());
        titleView.setOnClickListener(v -> {
            // The callback runs before the click is recorded for tracking.
            onClick.accept(tag);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The arrow is hidden on the last chip, so the row ends without one.
        arrowView.setVisibility(last ? View.GONE : View.VISIBLE);
    }
}
