/*
 * Shows a product's choices as rows derived from the current content. A content row comes first
 * when more than one content exists, then one row per label group, and a teacher row last when the
 * chosen product lets the buyer pick a teacher. Taps only report to the listener; the adapter
 * changes no label itself and shows a new state after setContent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.pay.databinding.SalesLabelPreSelectTeacherStatViewBinding;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SPULabelGroup;
import com.vallenix.android.business.salecenter.data.SaleContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The product panel's label groups: with several contents, a first group picks the content; then
 * each label group of the content, one label a group. A tap reports the new choice to the listener.
 * A chosen class that lets the buyer pick a teacher ends with the teacher row, which closes the
 * panel's choice for the teacher page.
 */
public class LabelsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list becomes empty, so hasContentGroup and the content row loop never see null.
     */
    public final List<SaleContent> contents;
    public final SaleCenterPayHelper payHelper;
    public final ProductSelectListener listener;
    /**
     * Null until setContent; while null there are no groups and no teacher row.
     */
    public SaleContent content;

    public LabelsAdapter(List<SaleContent> contents, SaleCenterPayHelper payHelper, ProductSelectListener listener) {
        this.contents = contents != null ? contents : Collections.emptyList();
        this.payHelper = payHelper;
        this.listener = listener;
    }

    public void attachTo(RecyclerView recyclerView) {
        // Sets only the layout manager; the adapter must still be attached to the view separately.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    public void setContent(SaleContent content) {
        this.content = content;
        // A full refresh, as the row count, the groups and the teacher row are all derived from
        // content.
        notifyDataSetChanged();
    }

    public boolean hasContentGroup() {
        return contents.size() > 1;
    }

    /**
     * Empty unless content, its SPU detail and its label list are all non-null.
     */
    public List<SPULabelGroup> getGroups() {
        return content != null && content.getContentSPUDetail() != null && content.getContentSPUDetail().getLabels() != null
                ? content.getContentSPUDetail().getLabels() : Collections.emptyList();
    }

    /**
     * Null unless the user has chosen a product and that product allows choosing a teacher.
     */
    public Product getTeacherProduct() {
        Product product = content != null && content.getContentSPUDetail() != null && content.getContentSPUDetail().isHasUserChosenContent()
                ? content.getContentSPUDetail().getChosenContent() : null;
        return product != null && product.isCanChooseTeacher() ? product : null;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the teacher row and can only be the last position.
        return getTeacherProduct() != null && position == getItemCount() - 1 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // Example: 2 contents, 3 label groups and a teacher product give 3 + 1 + 1 = 5 rows. Row 0
        // is the content row, rows 1–3 are the groups and row 4 is the teacher row.
        return getGroups().size() + (hasContentGroup() ? 1 : 0) + (getTeacherProduct() != null ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new RecyclerView.ViewHolder(SalesLabelPreSelectTeacherStatViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sales_label_group, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checked before the content row, so with only a teacher row, position 0 binds as the
        // teacher row.
        if (getItemViewType(position) == 1) {
            Product product = getTeacherProduct();
            TextView text = holder.itemView.findViewById(R.id.stat_text);
            text.setText(product.getSelectedTeacher() != null ? "老师：" + product.getSelectedTeacher().getName() : "选择老师");
            // Both the row and its text get the close listener, so a tap on either reaches
            // onClose.
            holder.itemView.setOnClickListener(v -> listener.onClose());
            text.setOnClickListener(v -> listener.onClose());
            return;
        }
        TextView title = holder.itemView.findViewById(R.id.label_group_title);
        ViewGroup items = holder.itemView.findViewById(R.id.label_group_items);
        // Rows are recycled, so the previous row's label views are cleared before new ones are
        // added.
        items.removeAllViews();
        if (hasContentGroup() && position == 0) {
            title.setText("商品");
            for (SaleContent item : contents) {
                // The current content is marked by identity (==), not by equals.
                addItem(items, item.getContentSPUDetail().getTitle(), item == content, false,
                        v -> listener.onSaleContent(item));
            }
            return;
        }
        // Skips the content row's offset; in the example above, position 2 maps to group 1.
        SPULabelGroup group = getGroups().get(position - (hasContentGroup() ? 1 : 0));
        title.setText(group.getLabelTitle());
        for (SPULabel label : group.getLabelValues()) {
            addItem(items, label.getLabelValue(), label.isChosen(), label.isDisabled(), v -> choose(group, label));
        }
    }

    public void addItem(ViewGroup items, String text, boolean selected, boolean disabled, View.OnClickListener onClick) {
        TextView item = (TextView) LayoutInflater.from(items.getContext()).inflate(R.layout.sales_label_item, items, false);
        item.setText(text);
        item.setSelected(selected);
        // A disabled item does not perform its click, so choose is never called for it.
        item.setEnabled(!disabled);
        item.setOnClickListener(onClick);
        items.addView(item);
    }

    /** Chooses label in its group (the group's other labels are let go) and reports all chosen labels. */
    public void choose(SPULabelGroup group, SPULabel label) {
        // Builds the full set of chosen labels after the tap. In the tapped group only the tapped
        // label counts, even if it was already chosen. Every other group keeps its currently
        // chosen labels. For example, with groups A (a1 chosen) and B (b2 chosen), tapping a3
        // reports [a3, b2].
        List<SPULabel> chosen = new ArrayList<>();
        for (SPULabelGroup g : getGroups()) {
            for (SPULabel l : g.getLabelValues()) {
                if (g == group ? l == label : l.isChosen()) {
                    chosen.add(l);
                }
            }
        }
        listener.onLabelsLoaded(chosen, false);
    }
}
