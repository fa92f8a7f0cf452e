/*
 * Requests the lecture's customer data, then shows a multi-choice AlertDialog listing every
 * service option of every service. Ticking edits the option objects in place. The positive button
 * hands the merged options and the pay price to BuyUtils only when showPayDialog is set.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.ke.detail.BuyUtils;
import com.vallenix.android.ke.detail.LectureSPUDetail;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The services a lecture can be bought with (its customer's service options): the user ticks the
 * options, and the buy button buys the lecture with them. Shown only to choose (showPayDialog
 * false), its button just keeps the choice.
 */
public class ConsultDialog {
    public final FbActivity activity;
    public final DialogManager dialogManager;
    public final boolean showPayDialog;

    public ConsultDialog(FbActivity activity, DialogManager dialogManager, boolean showPayDialog) {
        this.activity = activity;
        this.dialogManager = dialogManager;
        this.showPayDialog = showPayDialog;
    }

    public void show(LectureSPUDetail detail, int type, long id, String kePrefix, BuyUtils buyUtils) {
        // Only a successful response leads to showOptions; any other outcome is left to
        // BaseRspObserver.
        ApiClient.getInstance().request(CustomerRequest.create(id, type, Collections.emptyList()))
                .subscribe(new BaseRspObserver<Customer>(activity) {
                    @Override
                    public void onSuccess(@NonNull Customer customer) {
                        showOptions(detail, customer, buyUtils);
                    }
                });
    }

    public final void showOptions(LectureSPUDetail detail, Customer customer, BuyUtils buyUtils) {
        // Flattens all services' options into one list whose order matches the dialog rows, so the
        // row index 'which' maps straight back to its option.
        List<Customer.CustomerServiceOption> options = new ArrayList<>();
        for (Customer.CustomerService service : customer.getCustomerServices()) {
            options.addAll(service.getServiceOptions());
        }
        String[] titles = new String[options.size()];
        boolean[] checked = new boolean[options.size()];
        // titles and checked are parallel arrays, and each option's current selection pre-ticks
        // its row. With no options, the dialog shows only its title and buttons.
        for (int i = 0; i < options.size(); i++) {
            titles[i] = options.get(i).getTitle();
            checked[i] = options.get(i).isSelected();
        }
        new AlertDialog.Builder(activity)
                .setTitle(detail.getChosenLecture().getTitle())
                .setMultiChoiceItems(titles, checked, (dialog, which, isChecked) -> options.get(which).setSelected(isChecked))
                .setPositiveButton(showPayDialog ? "购买" : "确定", (dialog, which) -> {
                    if (showPayDialog) {
                        // Buys the detail's chosen lecture with the options merged from this
                        // customer and the customer's pay price. Cancel leaves any ticks already
                        // written.
                        buyUtils.buy(activity, detail.getChosenLecture(), Customer.mergeServiceOptions(customer), customer.getPayPrice());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
