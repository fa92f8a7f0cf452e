/*
 * Shows a list of customer services in a RecyclerView, with one ServiceSegmentViewHolder per
 * service. setServices replaces the list and refreshes the rows. When a holder reports a
 * selection, the adapter passes the service to onServiceSelected and then redraws every row.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.Customer;

import java.util.List;

public class CustomerServiceAdapter extends RecyclerView.Adapter<ServiceSegmentViewHolder> {
    /**
     * Stays null until setServices is first called; getItemCount guards it through
     * CollectionUtils.isNotEmpty.
     */
    public List<Customer.CustomerService> services;
    public final ArticlePredicate<Customer.CustomerService, Void> onServiceSelected;

    public CustomerServiceAdapter(ArticlePredicate<Customer.CustomerService, Void> onServiceSelected) {
        this.onServiceSelected = onServiceSelected;
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceSegmentViewHolder holder, int position) {
        // The callback handed to the holder runs onServiceSelected first and then
        // notifyDataSetChanged, so every row rebinds after the selection. It returns null as the
        // lambda's result.
        holder.bindService(services.get(position), service -> {
            onServiceSelected.apply(service);
            notifyDataSetChanged();
            return null;
        });
    }

    @NonNull
    @Override
    public ServiceSegmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceSegmentViewHolder(parent);
    }

    public void setServices(List<Customer.CustomerService> services) {
        this.services = services;
        // Looks for the first selected option of each service; nothing is done with it.
        for (Customer.CustomerService service : services) {
            for (Customer.CustomerServiceOption option : service.getServiceOptions()) {
                if (option.isSelected()) {
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isNotEmpty(services) ? services.size() : 0;
    }
}
