/*
 * Renders one customer service as a titled row of option chips and keeps its options
 * single-select. Tapping a chip toggles that option and clears the others when it becomes
 * selected. It then hands the service to the caller's callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ServiceSegmentViewHolder extends RecyclerView.ViewHolder {

    public ServiceSegmentViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_spec_segment, parent, false));
    }

    public void bindService(Customer.CustomerService service,
                            ArticlePredicate<Customer.CustomerService, Void> serviceCallback) {
        ((TextView) itemView.findViewById(R.id.spec_title)).setText(service.getName());

        FbFlowLayout items = itemView.findViewById(R.id.spec_items);
        // Clears chips from an earlier bind, since a recycled holder would otherwise stack old and
        // new options.
        items.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (Customer.CustomerServiceOption option : service.getServiceOptions()) {
            TextView view = (TextView) inflater.inflate(R.layout.ke_spec_item, items, false);
            view.setText(option.getTitle());
            view.setActivated(option.isSelected());
            // Only the model changes here; each chip's activated state is set at bind time and is
            // not redrawn by this listener.
            view.setOnClickListener(v -> {
                toggleOption(service, option);
                serviceCallback.apply(service);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            items.addView(view);
        }
    }

    public final void toggleOption(Customer.CustomerService service, Customer.CustomerServiceOption option) {
        option.setSelected(!option.isSelected());
        // Deselecting returns early, so clicking the selected option leaves every option cleared.
        // For example, with A on, tapping A leaves none selected, while tapping B turns B on and A
        // off.
        if (!option.isSelected()) {
            return;
        }
        for (Customer.CustomerServiceOption it : service.getServiceOptions()) {
            if (option != it) {
                it.setSelected(false);
            }
        }
    }
}
