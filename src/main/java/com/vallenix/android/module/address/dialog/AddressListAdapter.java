/*
 * Holds the addresses offered for picking and keeps at most one of them marked selected, with the
 * mark stored on each Address object itself. setAddresses carries the previous pick over by id, or
 * else falls back to the default address. A tap moves the mark to the tapped row, and a long press
 * hands that row's address to onEditListener. getSelectedAddress reads the mark back by scanning
 * the list.
 */
package com.vallenix.android.module.address.dialog;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.view.AddressItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's addresses to pick from: a tap picks one (the default address is picked at first), a
 * long press edits it.
 */
public class AddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnEditListener {
        void onEdit(Address address);
    }

    public final List<Address> addresses = new ArrayList<>();
    public OnEditListener onEditListener;

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    /** Keeps the picked address when it is still in the new list. */
    public void setAddresses(List<Address> list) {
        // This is read before the list is cleared, because the old pick can only be found from the
        // marks on the old objects.
        Address selected = getSelectedAddress();
        addresses.clear();
        if (list != null) {
            addresses.addAll(list);
        }
        Address picked = null;
        for (Address address : addresses) {
            // With an old pick, rows are matched by id; without one, the default is taken. The
            // loop doesn't break, so if several rows match, the last one wins, and if none
            // matches, nothing is picked.
            if (selected != null ? address.getId() == selected.getId() : address.isDefaultAddress()) {
                picked = address;
            }
        }
        for (Address address : addresses) {
            // Identity compare, so marks already set on the incoming objects are cleared and only
            // the picked one stays set.
            address.setSelected(address == picked);
        }
        notifyDataSetChanged();
    }

    public Address getSelectedAddress() {
        for (Address address : addresses) {
            if (address.isSelected()) {
                return address;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AddressItemView view = new AddressItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Address address = addresses.get(position);
        AddressItemView view = (AddressItemView) holder.itemView;
        view.bindAddress(address, 2);
        // The tap moves the mark and then redraws every row, since the previously selected row
        // must redraw too.
        view.setOnClickListener(v -> {
            for (Address other : addresses) {
                other.setSelected(other == address);
            }
            notifyDataSetChanged();
        });
        view.setOnLongClickListener(v -> {
            if (onEditListener != null) {
                onEditListener.onEdit(address);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }
}
