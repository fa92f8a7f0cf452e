/*
 * Looks up the eight views that KeypointFragment declares with @BindView in the inflated dialog
 * layout and assigns them to its fields. findRequiredView and findRequiredViewAsType each take a
 * description of the field, and the typed form also takes the class to return. unbind clears every
 * field again and throws if the bindings were already cleared, so it may be called only once.
 */
package com.vallenix.android.question.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinder;

public class KeypointFragment_ViewBinding implements Unbinder {
    public KeypointFragment target;

    @UiThread
    public KeypointFragment_ViewBinding(KeypointFragment target, View source) {
        this.target = target;
        target.maskBg = ViewBinder.findRequiredView(source, R.id.mask_bg, "field 'maskBg'");
        target.containerBg = ViewBinder.findRequiredView(source, R.id.container_bg, "field 'containerBg'");
        target.keypointView = ViewBinder.findRequiredViewAsType(source, R.id.text_keypoints, "field 'keypointView'", TextView.class);
        target.frequencyLabel = ViewBinder.findRequiredViewAsType(source, R.id.label_frequency, "field 'frequencyLabel'", TextView.class);
        target.progressBar = ViewBinder.findRequiredViewAsType(source, R.id.frequency_progress, "field 'progressBar'", DiscreteProgressBar.class);
        target.containerDesc = ViewBinder.findRequiredView(source, R.id.container_desc, "field 'containerDesc'");
        target.descLabel = ViewBinder.findRequiredViewAsType(source, R.id.label_desc, "field 'descLabel'", TextView.class);
        target.descUbb = ViewBinder.findRequiredViewAsType(source, R.id.ubb_desc, "field 'descUbb'", UbbView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes any later unbind call throw instead of nulling the fields a
        // second time.
        KeypointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maskBg = null;
        target.containerBg = null;
        target.keypointView = null;
        target.frequencyLabel = null;
        target.progressBar = null;
        target.containerDesc = null;
        target.descLabel = null;
        target.descUbb = null;
    }
}
