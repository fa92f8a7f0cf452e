/*
 * Shows a mixed RecyclerView list of specification labels and customer services, choosing each
 * row's layout from its entry's type. Entries are SpecOrService wrappers, and whichever setter was
 * called on an entry decides its type. When a row reports a choice, the matching callback runs
 * first and the whole list is then redrawn, so the callback can change shared item state before
 * the rows rebind.
 */
package com.vallenix.android.ke.detail.spec;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.ArticlePredicate;
import unnamed.ServiceViewHolder;
import unnamed.SpecViewHolder;
import unnamed.StringUtils;

public class SpecAndServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArticlePredicate<Spec, Void> specCallback;
    public final ArticlePredicate<Customer.CustomerService, Void> serviceCallback;
    public List<SpecOrService> items;

    public SpecAndServiceAdapter(ArticlePredicate<Spec, Void> specCallback, ArticlePredicate<Customer.CustomerService, Void> serviceCallback) {
        super();
        this.specCallback = specCallback;
        this.serviceCallback = serviceCallback;
    }

    public void setItems(List<SpecOrService> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever StringUtils.isNotEmpty rejects the list, and reads
        // items.size() only otherwise.
        return StringUtils.isNotEmpty(items)?items.size():0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than TYPE_SPEC becomes a service row, including the default 0 of an entry
        // that was never given a spec or a service.
        if (items.get(position).getType()==SpecOrService.TYPE_SPEC) {
            return SpecOrService.TYPE_SPEC;
        } else {
            return SpecOrService.TYPE_SERVICE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpecOrService specOrService = items.get(position);
        // The holder's class was fixed by onCreateViewHolder from the view type. It decides which
        // payload is read: a spec row reads getSpec and a service row reads getCustomerService.
        if (holder instanceof SpecViewHolder) {
            ((SpecViewHolder) holder).bind(specOrService.getSpec(), spec -> {
                if (this.specCallback != null) {
                    this.specCallback.apply(spec);
                }
                // Redraws every row after the callback, so a selection change it makes shows
                // across all labels.
                notifyDataSetChanged();
                return null;
            });
        } else if (holder instanceof ServiceViewHolder) {
            ((ServiceViewHolder) holder).bind(specOrService.getCustomerService(), customerService -> {
                if (this.serviceCallback != null) {
                    this.serviceCallback.apply(customerService);
                }
                notifyDataSetChanged();
                return null;
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SpecOrService.TYPE_SPEC) {
            return new SpecViewHolder(parent);
        } else {
            return new ServiceViewHolder(parent);
        }
    }

    /**
     * Wraps one row. The last setter called sets the type, while the other payload field keeps any
     * value it already had.
     */
    public static class SpecOrService extends BaseData {
        public static final int TYPE_SPEC = 1;
        public static final int TYPE_SERVICE = 2;
        public int type;
        public Spec spec;
        public Customer.CustomerService customerService;

        public Customer.CustomerService getCustomerService() {
            return this.customerService;
        }


        public Spec getSpec() {
            return spec;
        }

        public int getType() {
            return type;
        }

        public void setCustomerService(Customer.CustomerService customerService) {
            this.customerService = customerService;
            this.type = TYPE_SERVICE;
        }

        public void setSpec(Spec spec) {
            this.spec = spec;
            this.type = TYPE_SPEC;
        }
    }
}
