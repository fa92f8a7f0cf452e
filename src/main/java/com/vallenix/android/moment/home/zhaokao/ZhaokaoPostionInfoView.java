/*
 * A vertical card that shows a bold title, a divider and a list of key/value rows built from
 * Article.KvInfo entries. inflateLayout sets orientation, full width, background and padding once
 * per view. fillInfo removes all children and rebuilds them on every call, so the same view can be
 * refilled with new data.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;

public class ZhaokaoPostionInfoView extends FbLinearLayout {

    public ZhaokaoPostionInfoView(Context context) {
        super(context);
    }

    public ZhaokaoPostionInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoPostionInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateLayout(context, inflater, attrs);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.moment_zhaokao_position_info_bg);
        // Padding is 14dp on the sides, 16dp at the top and 20dp at the bottom, converted to
        // pixels.
        setPadding(DensityUtils.dp2px(14), DensityUtils.dp2px(16), DensityUtils.dp2px(14), DensityUtils.dp2px(20));

    }

    /**
     * An empty title leaves out the title view. A null or empty list leaves out both the divider
     * and the rows, so the divider appears only when rows follow it. Rows after the first get 16dp
     * of top padding: three entries give 0, 16 and 16dp.
     */
    public void fillInfo(String title, List<Article.KvInfo> infoList) {
        removeAllViews();
        if (!TextUtils.isEmpty(title)) {
            addView(createTitleView(title));
        }
        if (!CollectionUtils.isEmpty(infoList)) {
            addView(createDivider());
            for (Article.KvInfo kvInfo : infoList) {
                // indexOf returns the first equal element, so an entry that equals an earlier one
                // gets the earlier index and loses its top padding.
                int index = infoList.indexOf(kvInfo);
                // Each row is inflated without a parent and takes its key and value texts from the
                // layout's title and value views.
                View itemView = View.inflate(getContext(), R.layout.moment_position_info_item, null);
                TextView keyView = itemView.findViewById(R.id.title);
                TextView value = itemView.findViewById(R.id.value);
                keyView.setText(kvInfo.key);
                value.setText(kvInfo.value);
                if (index > 0) {
                    itemView.setPadding(0, DensityUtils.dp2px(16), 0, 0);
                }
                addView(itemView);
            }
        }
    }

    @NonNull
    public final View createDivider() {
        View divider = new View(getContext());
        divider.setBackgroundResource(R.color.fb_athens_gray);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.5f));
        layoutParams.topMargin = DensityUtils.dp2px(16);
        layoutParams.bottomMargin = DensityUtils.dp2px(12);
        divider.setLayoutParams(layoutParams);
        return divider;
    }

    @NonNull
    public final TextView createTitleView(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.fb_dark));
        // setTextSize with one argument uses sp units, so the title is 17sp.
        titleView.setTextSize(17);
        titleView.setText(title);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        return titleView;
    }
}
