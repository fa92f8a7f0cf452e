/*
 * Fragment base that inflates its view through ViewInflateUtils, names itself by its simple class
 * name, and exposes its host as a BaseActivity.
 */
package com.vallenix.android.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.ViewInflateUtils;

public class BaseFragment extends FbFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewInflateUtils.inflate(this, BaseFragment.class, inflater, container, false);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException when the host is not a BaseActivity, and gives null
        // while the fragment is not attached.
        return (BaseActivity) getActivity();
    }
}
