package com.vallenix.android.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;

import unnamed.BroadcastConfig;
import unnamed.MarkRenderer;
import unnamed.ResultLauncher;

/**
 * Base of the app's fragments: the view comes from createView(), and the broadcasts named by
 * createBroadcastConfig() are received while the fragment lives.
 */
public class FbFragment extends Fragment implements BroadcastConfig.Listener, MarkRenderer {

    public BroadcastConfig broadcastConfig;

    /**
     * The fragment's view; null gives a fragment without a view.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    /** The other form subclasses override instead of createView. */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        // The fragment's @BindView fields, as FbActivity binds the screen's.
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    public FbActivity getFbActivity() {
        return (FbActivity) getActivity();
    }

    public FbActivity getHostActivity() {
        return getFbActivity();
    }

    /** Starts screens for a result and hands each result to its own callback. */
    public ResultLauncher getResultLauncher() {
        return ResultLauncher.with(this);
    }

    public DialogManager getDialogManager() {
        return getFbActivity().getDialogManager();
    }

    public BroadcastConfig createBroadcastConfig() {
        return getPageParams();
    }

    /** The same under the other name the fragments override. */
    public BroadcastConfig getPageParams() {
        return new BroadcastConfig();
    }

    @Override
    public void onBroadcast(Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastConfig = createBroadcastConfig();
        if (broadcastConfig != null) {
            broadcastConfig.register(requireContext());
        }
    }

    @Override
    public void onDestroy() {
        if (broadcastConfig != null && getContext() != null) {
            broadcastConfig.unregister(getContext());
        }
        super.onDestroy();
    }
}
