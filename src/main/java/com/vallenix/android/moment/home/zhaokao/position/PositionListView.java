/*
 * Shows positions in a vertical RecyclerView whose adapter reads straight from the positions
 * field. setPositions rebuilds that list from a Position, matched entries first and then the
 * others, and tells the adapter to rebind every row. Each row is drawn by
 * ZhaokaoPositionViewHolder.
 */
package com.vallenix.android.moment.home.zhaokao.position;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.home.zhaokao.data.Position;

import java.util.ArrayList;
import java.util.List;

import unnamed.ZhaokaoPositionViewHolder;

/**
 * A list of positions, one row each (a tap opens the position's detail).
 */
public class PositionListView extends RecyclerView {

    /**
     * The adapter's only data source: change it through setPositions, which also notifies the
     * adapter, or the rows can fall out of step with it.
     */
    public final List<Position.PositionBasicInfo> positions = new ArrayList<>();

    public PositionListView(@NonNull Context context) {
        this(context, null);
    }

    public PositionListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ZhaokaoPositionViewHolder>() {
            @NonNull
            @Override
            public ZhaokaoPositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ZhaokaoPositionViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull ZhaokaoPositionViewHolder holder, int position) {
                holder.bindData(positions.get(position));
            }

            @Override
            public int getItemCount() {
                return positions.size();
            }
        });
    }

    /** Shows the matched positions first, then the others. */
    public void setPositions(Position position) {
        // Clearing first makes each call replace the list rather than append to it.
        positions.clear();
        // A missing part adds nothing, so an empty Position gives an empty list.
        if (position.matchedPositions != null) {
            positions.addAll(position.matchedPositions);
        }
        if (position.otherPositions != null) {
            positions.addAll(position.otherPositions);
        }
        // Every row is rebound, since the whole list may have changed.
        getAdapter().notifyDataSetChanged();
    }
}
