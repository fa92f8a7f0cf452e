/*
 * Base dialog fragment that ties a DialogPresenter and analytics tracking to the fragment
 * lifecycle. onCreate restores saved state through the host activity, creates the presenter and
 * sets the cancelable flag. onCreateDialog builds the dialog through the subclass's createDialog,
 * makes its window transparent, binds views and calls the onDialogCreated hook. Start, resume,
 * pause, stop and destroy are forwarded to the presenter. Cancelling the dialog posts a
 * DismissEvent tagged with the component hash and the concrete class.
 */
package com.vallenix.android.common.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.DialogPresenter;
import unnamed.BroadcastOwner;
import unnamed.BroadcastHelper;
import unnamed.DismissEvent;

@Deprecated
public abstract class FbDialogFragment extends DialogFragment implements BroadcastOwner, BroadcastHelper.Listener {
    public DialogPresenter presenter;

    /**
     * Requires arguments to be set. Bundle.getInt returns 0 when the "component_hash" key is
     * absent.
     */
    public int getComponentHash() {
        return getArguments().getInt("component_hash");
    }

    /**
     * The cast fails unless the host activity is an FbActivity.
     */
    public FbActivity getFbActivity() {
        return (FbActivity) getActivity();
    }

    public void postDismissEvent() {
        this.presenter.sendBroadcast(new DismissEvent(getComponentHash(), getClass()));
    }

    public DialogPresenter createPresenter() {
        return new DialogPresenter(this);
    }

    @Override
    public BroadcastHelper createBroadcastHelper() {
        return new BroadcastHelper();
    }

    public abstract Dialog createDialog(Bundle bundle);

    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only cancels, such as the back key, reach this listener. Explicit dismiss calls must
        // post the dismiss event themselves.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                FbDialogFragment.this.postDismissEvent();
            }
        });
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being recreated, so the activity gets the chance
        // to restore this dialog.
        if (savedInstanceState != null) {
            getFbActivity().restoreDialog(this, savedInstanceState);
        }
        // Every later lifecycle method dereferences presenter, so they all rely on onCreate having
        // run first.
        this.presenter = createPresenter();
        this.presenter.onCreate(savedInstanceState);
        setCancelable(isDialogCancelable());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog(savedInstanceState);
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // This binds against the dialog after createDialog set its content view, so it finds the
        // same views a subclass may already have bound.
        ButterKnife.bind(this, dialog);
        onDialogCreated(dialog);
        return dialog;
    }

    public void onDialogCreated(Dialog dialog) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter gets first claim on the menu item. The item is tracked whether or not the
        // presenter handled it.
        if (this.presenter.onOptionsItemSelected(item)) {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
