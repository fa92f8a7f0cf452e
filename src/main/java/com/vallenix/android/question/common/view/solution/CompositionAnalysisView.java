/*
 * Shows a row of paragraph title labels above one text area, and swaps the text to the content of
 * whichever label is tapped. showParagraphs rebuilds the whole view and wires a ParagraphAdapter
 * whose onSelected callback writes into the content TextView. Each LabelViewHolder keeps the
 * adapter, content and position from its last bind. On click it fires that callback, records the
 * new selectedIndex and rebinds every row, so only the tapped label carries the selected style.
 * Because selectedIndex starts at 0, the first label is styled as selected, which matches the
 * first paragraph's content shown at the start.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.question.data.ExerciseAnalysis;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Callback;
import unnamed.DensityUtils;

public class CompositionAnalysisView extends FbLinearLayout {

    public CompositionAnalysisView(Context context) {
        this(context, null);
    }

    public CompositionAnalysisView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompositionAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
    }

    public void showParagraphs(List<ExerciseAnalysis.ParagraphDetail> paragraphList) {

        // Clearing first lets showParagraphs be called again: the layout is inflated afresh with a
        // new adapter whose selection is back at index 0, instead of a second copy being stacked
        // below the first.
        removeAllViews();

        LayoutInflater.from(getContext()).inflate(R.layout.solution_composition_analysis, this, true);

        // These lookups search the layout just inflated, which the inflate call above attached to
        // this view.
        TextView viewContent = findViewById(R.id.viewContent);
        RecyclerView viewLabels = findViewById(R.id.viewLabels);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);

        viewLabels.setLayoutManager(layoutManager);
        // The adapter keeps the same list reference; a null list yields zero labels through
        // getItemCount.
        ParagraphAdapter adapter = new ParagraphAdapter(paragraphList);
        adapter.onSelected = text -> {
            viewContent.setText(text);
        };
        viewLabels.setAdapter(adapter);

        // A null or empty list leaves the content text as the layout defines it. Otherwise
        // paragraph 0 is shown, which agrees with the default selectedIndex of 0.
        if (paragraphList !=null &&  paragraphList.size() > 0) {
            viewContent.setText(paragraphList.get(0).content);
        }
    }

    /**
     * Inner class, so each adapter belongs to one CompositionAnalysisView; selectedIndex picks the
     * highlighted row and onSelected receives the tapped paragraph's content.
     */
    public class ParagraphAdapter extends RecyclerView.Adapter {

        /**
         * Defaults to 0 and is written only by LabelViewHolder clicks, never by the adapter
         * itself.
         */
        public int selectedIndex;
        public List<ExerciseAnalysis.ParagraphDetail> paragraphs;
        public Callback<String> onSelected;

        public ParagraphAdapter(List<ExerciseAnalysis.ParagraphDetail> list) {
            this.paragraphs = list;
        }

        @Override
        public int getItemCount() {
            if (paragraphs == null) {
                return 0;
            }

            return paragraphs.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LabelViewHolder) {
                ((LabelViewHolder)holder).bind(paragraphs.get(position), this, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, so every row is a LabelViewHolder.
            return new LabelViewHolder(parent);

        }
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {

        public TextView labelView;
        public ParagraphAdapter adapter;
        public String content;
        public int position;
        public Context context;

        public LabelViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.solution_composition_analysis_label_item, viewGroup, false));
            context = viewGroup.getContext();
            labelView = itemView.findViewById(R.id.viewLabelContent);
            // The listener reads adapter, content and position as the most recent bind set them,
            // so a recycled holder reports the paragraph it now shows. notifyDataSetChanged
            // rebinds all rows so the previously selected label loses its style.
            itemView.setOnClickListener(view -> {
                if (adapter.onSelected != null) {
                    adapter.onSelected.accept(content);
                }
                adapter.selectedIndex = position;
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bind(ExerciseAnalysis.ParagraphDetail paragraphDetail, ParagraphAdapter adapter, int position) {
            this.adapter = adapter;
            this.content = paragraphDetail.content;
            this.position = position;
            labelView.setText(paragraphDetail.title);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) labelView.getLayoutParams();
            // The first label sits flush left, and each later label gets a 16dp left margin as the
            // gap from its neighbour.
            if (position == 0) {
                params.leftMargin = DensityUtils.dipToPx(0);
            } else {
                params.leftMargin = DensityUtils.dipToPx(16);
            }
            applyStyle(adapter.selectedIndex == position, labelView);
        }

        /**
         * A selected label gets the selected drawable with the border colour as its text colour;
         * any other label gets the unselected drawable and colour pair.
         */
        public final void applyStyle(boolean selected, TextView view) {
            if (selected) {
                view.setBackgroundResource(R.drawable.solution_label_selected);
                view.setTextColor(context.getResources().getColor(R.color.solution_label_border));
            } else {
                view.setBackgroundResource(R.drawable.solution_label_unselected);
                view.setTextColor(context.getResources().getColor(R.color.solution_label_text_color_unselected));
            }
        }
    }

}
