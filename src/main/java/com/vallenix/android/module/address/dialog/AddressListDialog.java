/*
 * Shows the user's saved addresses in a dialog, lets them pick one, and sends adding or editing to
 * AddressAddDialog. The list is fetched from AddressApi in onStart, so it reloads each time the
 * dialog is shown again. Adding or editing dismisses this dialog and hands AddressAddDialog a
 * callback that calls show() on it, so the list comes back refreshed. The caller learns the
 * outcome through AddressSelectListener: the back button reports null and the submit button
 * reports the adapter's selected address.
 */
package com.vallenix.android.module.address.dialog;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AddressApi;
import unnamed.BaseDialog;
import unnamed.DensityUtils;

public class AddressListDialog extends BaseDialog {
    public AddressListAdapter addressAdapter;
    public AddressSelectListener listener;
    /**
     * Used by the item decoration in onCreate to draw the row dividers; its color and 1dp stroke
     * width are set in the constructor.
     */
    public Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Activity activity;

    public AddressListDialog(@NonNull Activity activity, DialogManager dialogManager, DialogCallback callback, AddressSelectListener listener) {
        super(activity, dialogManager, callback);
        this.listener = listener;
        this.activity = activity;

        dividerPaint.setColor(0xFFF2F2F5);
        dividerPaint.setStrokeWidth(DensityUtils.dp2px(1));
    }

    public final void showAddressAddDialog(Address address) {
        // This dialog is dismissed first so only the add dialog is on screen. The lambda passed
        // last re-shows this dialog, and its onStart then runs loadAddresses again. The title
        // bar's add button passes null here, while a row's edit action passes that row's address.
        dismiss();
        AddressAddDialog dialog = new AddressAddDialog(
                activity,
                dialogManager,
                null,
                address,
                address1 -> show()
        );
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.address_list_dialog, null, false);
        setContentView(view);

        addressAdapter = new AddressListAdapter();
        addressAdapter.setOnEditListener(address -> showAddressAddDialog(address));

        RecyclerView rv = findViewById(R.id.list);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv.setAdapter(addressAdapter);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            public int padding = DensityUtils.dp2px(15);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets a 5dp top offset; every other row keeps the offsets set
                // by super.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(5);
                }
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int count = parent.getChildCount();
                // The loop starts at 1, so no line is drawn above the first visible child. Each
                // later child gets a line along its top edge, inset 15dp from its left and right
                // edges. Because this runs in onDrawOver, the line is drawn on top of the row
                // content.
                for (int i = 1; i < count; i++) {
                    View child = parent.getChildAt(i);
                    int y = child.getTop();
                    c.drawLine(padding + child.getLeft(), y, child.getRight() - padding, y, dividerPaint);
                }
            }
        });

        TitleBar titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitle("选择收货地址");
        titleBar.setRightText("新增地址");
        titleBar.getTitleView().setTextSize(17);
        titleBar.getRightTextView().setTextSize(13);

        titleBar.getBackImageView().setOnClickListener(v -> {
            dismiss();
            // Leaving with the back button still notifies the listener, using null to mean nothing
            // was chosen.
            if (listener != null) {
                listener.onAddressSelected(null);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        titleBar.getRightTextView().setOnClickListener(v -> {
            showAddressAddDialog(null);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            // With no listener, submit does nothing and the dialog stays open. With a listener, a
            // toast appears until some address is selected; then the address is reported and the
            // dialog dismissed.
            if (listener != null) {
                Address selected = addressAdapter.getSelectedAddress();
                if (selected == null) {
                    ToastUtils.showShort("没有选中地址");
                } else {
                    listener.onAddressSelected(selected);
                    dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every show, including the re-show from the add dialog's callback, so new or
        // edited addresses appear.
        loadAddresses();
    }

    public final void loadAddresses() {
        AddressApi.getInstance().listAddresses()
                .subscribe(new ApiObserverNew<BaseRsp<List<Address>>>() {
                    @Override
                    public void processError(Throwable throwable) {
                        // Errors only reach the base observer, and the adapter keeps whatever list
                        // it already had.
                        super.processError(throwable);
                    }

                    @Override
                    public void onData(BaseRsp<List<Address>> data) {
                        addressAdapter.setAddresses(data.getData());
                    }
                });
    }

    public interface AddressSelectListener {
        void onAddressSelected(Address address);
    }
}
