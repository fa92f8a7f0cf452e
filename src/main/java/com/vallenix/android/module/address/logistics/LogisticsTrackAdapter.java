/*
 * Displays tracking steps in a RecyclerView, one row per DataEntity. Each row is a
 * LogisticsItemView created in code, which inflates its own layout and gets its two text views
 * through ButterKnife. Binding writes the time and step text and gives the first row a fully
 * opaque color. It also turns each 11-digit number starting with 1 in the step text into a link
 * that passes those digits to PhoneLinkHandler.
 */
package com.vallenix.android.module.address.logistics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.logistics.data.LogisticsDetailKuaidi100;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.PhoneLinkHandler;

public class LogisticsTrackAdapter extends RecyclerView.Adapter<LogisticsTrackAdapter.LogisticsItemViewHolder> {

    public List<LogisticsDetailKuaidi100.DataEntity> entities;

    public LogisticsTrackAdapter() {

    }

    @Override
    public void onBindViewHolder(@NonNull LogisticsTrackAdapter.LogisticsItemViewHolder holder, int position) {
        // This is reached only for positions below getItemCount, which is 0 while entities is
        // null.
        holder.bind(entities.get(position));
    }

    @NonNull
    @Override
    public LogisticsTrackAdapter.LogisticsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogisticsItemViewHolder(parent);
    }

    public void setEntities(List<LogisticsDetailKuaidi100.DataEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }


    public static class LogisticsItemView extends FbLinearLayout {
        @BindView(R.id.logistics_time)
        public TextView timeView;
        @BindView(R.id.logistics_step_info)
        public TextView stepInfoView;
        // Phone numbers: 11 digits starting with 1
        public Pattern phonePattern = Pattern.compile("(1\\d{10})");

        public LogisticsItemView(Context context) {
            super(context);
        }

        @Override
        public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.onInflate(context, inflater, attrs);
            inflater.inflate(R.layout.adapter_logistics_detail, this, true);
            ButterKnife.bind(this);
        }

        public void linkifyPhones(@NonNull String text) {
            // The pattern has no word boundaries. In "Tel 12345678901." the match runs from index
            // 4 to 15, and within a longer run of digits it takes 11 digits from the first 1.
            Matcher matcher = phonePattern.matcher(text);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Each match range gets both a ClickableSpan and a ForegroundColorSpan;
                // SPAN_INCLUSIVE_EXCLUSIVE only matters for text inserted later at the span edges.
                spannableStringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(@NonNull View widget) {
                        TextView tv = (TextView) widget;
                        if (!(tv.getText() instanceof Spanned)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            return;
                        }
                        Spanned spannedText = (Spanned) tv.getText();
                        // The range is read back from the view's current text using this span
                        // instance, instead of capturing start and end, so the digits passed on
                        // are whatever the span covers at click time. If the text is not Spanned,
                        // the click is only tracked.
                        int start = spannedText.getSpanStart(this);
                        int end = spannedText.getSpanEnd(this);
                        String clickedText = spannedText.subSequence(start, end).toString();
                        PhoneLinkHandler.open(clickedText);
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Takes the paint's link color and turns off the underline that
                        // ClickableSpan draws by default.
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);
                    }

                }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(getContext().getResources().getColor(R.color.logistics_address_phone)),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }
            stepInfoView.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView would not send touches to the ClickableSpan.
            stepInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void bindEntity(LogisticsDetailKuaidi100.DataEntity entity, int position) {
            timeView.setText(entity.getTime());
            // Plain text is set first, so a null context still replaces the previous row's text.
            // When the context is non-null, linkifyPhones then swaps in the spanned version.
            stepInfoView.setText(entity.getContext());

            // Row 0 uses the color fully opaque, and every other row uses the same RGB value with
            // alpha 0xB3 instead of 0xFF.
            if (position == 0) {
                timeView.setTextColor(0xFF8A9095);
                stepInfoView.setTextColor(0xFF8A9095);
            } else {
                timeView.setTextColor(0xB38A9095);
                stepInfoView.setTextColor(0xB38A9095);
            }

            if (entity.getContext() != null) {
                linkifyPhones(entity.getContext());
            }
        }
    }


    public static class LogisticsItemViewHolder extends RecyclerView.ViewHolder {
        public LogisticsItemView logisticsView;
        public LogisticsItemViewHolder(@NonNull ViewGroup parent) {
            // The item view is built in code rather than inflated from parent, so its layout comes
            // from its own onInflate.
            super(new LogisticsItemView(parent.getContext()));
            logisticsView = (LogisticsItemView) itemView;
        }

        public void bind(LogisticsDetailKuaidi100.DataEntity entity) {
            // Passes getLayoutPosition, so the first-row styling follows the row's current place
            // in the layout.
            logisticsView.bindEntity(entity, getLayoutPosition());
        }
    }
}
