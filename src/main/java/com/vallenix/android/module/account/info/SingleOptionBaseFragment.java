/*
 * Shows a list of options in a RecyclerView that is built in code, and sends the tapped option to
 * the server. On a tap, only that item is marked selected, the list is redrawn, and updateUserInfo
 * is called with the subclass's info type and the item id. A loading dialog covers the request and
 * is dismissed in onFinish. On success, the host's actionListener is called with null.
 * createContentView must run before initViews, because initViews reads the RecyclerView's layout
 * params and sets the click callback the adapter items use.
 */
package com.vallenix.android.module.account.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.account.TiApi;
import com.vallenix.android.module.account.info.data.InfoItem;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import retrofit2.Response;

import unnamed.DisplayUtils;
import unnamed.OptionAdapter;
import unnamed.R;

/**
 * Single-choice info page; selecting an option updates the user info through the API.
 */
public abstract class SingleOptionBaseFragment extends  BaseFragment{

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getContext());
        adapter = new OptionAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cast assumes the parent gave the RecyclerView margin-capable params; the 20dp side
        // margins are applied to that same object, so no setLayoutParams call follows.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        layoutParams.leftMargin = DisplayUtils.dp2px(20.0F);
        layoutParams.rightMargin = DisplayUtils.dp2px(20.0F);

        // The selection is cleared on every item before the tapped one is set, so at most one item
        // in items ends up selected. The lambda returns null only because ValueFunction must
        // return a value.
        clickListener = (item) -> {
            for (InfoItem temp : items) {
                temp.selected = false;
            }
            item.selected = true;
            adapter.notifyDataSetChanged();

            submitOption(item);
            return null;
        };
    }

    /**
     * The request is fired without waiting for any earlier one, and the progress dialog is shown
     * first so it covers the whole call.
     */
    protected void submitOption(InfoItem item) {
        getDialogManager().showProgress(getActivity(), getString(R.string.loading));

        TiApi.getInstance().updateUserInfo(FbAppConfig.getInstance().getAppKey(), getInfoType(), item.id)
                .subscribe(new ApiObserverNew<Response<Void>>() {
                    @Override
                    public void onSuccess(Response<Void> response) {
                        // The listener is optional. In UserInfoActivity it moves the wizard on to
                        // the next page, so a page advances only after the server accepts the
                        // choice.
                        if (actionListener != null) {
                            actionListener.apply(null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getDialogManager().dismissProgress();
                    }
                });
    }

    /**
     * The info-type code passed to updateUserInfo together with the chosen item's id.
     */
    protected abstract int getInfoType();
}
