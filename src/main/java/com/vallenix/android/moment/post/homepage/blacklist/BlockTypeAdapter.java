/*
 * Shows a list of block options, each a row with a checkbox, title and description. setBlockTypes
 * swaps in the list and redraws every row. Each holder writes checkbox changes straight into its
 * BlockTypeInfo, so the list the adapter holds always carries the current choices, and
 * getBlockTypes hands that list back.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BlockTypeAdapter extends RecyclerView.Adapter<BlockTypeAdapter.BlockTypeViewHolder> {
    public List<BlockTypeInfo> blockTypes;

    /**
     * Never returns null: with no list set it returns a new empty list, so callers can loop over
     * it directly.
     */
    public List<BlockTypeInfo> getBlockTypes() {
        List<BlockTypeInfo> list = this.blockTypes;
        return list == null ? new ArrayList() : list;
    }

    @Override
    @NonNull
    public BlockTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BlockTypeViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull BlockTypeViewHolder blockTypeViewHolder, int i) {
        // blockTypes is non-null here, because getItemCount reports 0 rows until a list is set.
        blockTypeViewHolder.bind(this.blockTypes.get(i));
    }

    @Override
    public int getItemCount() {
        List<BlockTypeInfo> list = this.blockTypes;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setBlockTypes(List<BlockTypeInfo> list) {
        this.blockTypes = list;
        notifyDataSetChanged();
    }

    public static class BlockTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkBlock)
        public CheckBox checkBlock;
        @BindView(R.id.description)
        public TextView description;
        @BindView(R.id.title)
        public TextView title;

        public BlockTypeViewHolder(@NonNull ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.moment_block_type_item, viewGroup, false));
            ButterKnife.bind(this, this.itemView);
        }

        public void bind(final BlockTypeInfo blockTypeInfo) {
            // The old listener is cleared before the checked state is set, so the previous row's
            // listener does not receive this change.
            this.checkBlock.setOnCheckedChangeListener(null);
            this.checkBlock.setChecked(blockTypeInfo.isChecked);
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere on the row flips the checkbox, which fires the listener
                    // below. For example, an unchecked row tapped once becomes checked and sets
                    // isChecked to true.
                    BlockTypeViewHolder.this.checkBlock.setChecked(!BlockTypeViewHolder.this.checkBlock.isChecked());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            this.checkBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // The item object holds the state, not the view, so the choice survives when
                    // the holder is reused for another row.
                    blockTypeInfo.isChecked = isChecked;
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                }
            });
            this.title.setText(blockTypeInfo.title);
            this.description.setText(blockTypeInfo.description);
        }
    }
}
