/*
 * Wraps the moment_forward_post_activity layout so callers get typed references to its views.
 * Either inflate overload builds the root and hands it to bind, which finds six required children
 * by id, casts each one, and passes them with the root to the constructor. bind either returns a
 * complete binding or throws, so no instance ever holds a null view.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;
import com.vallenix.android.moment.post.forward.ForwardPostView;

import unnamed.ViewBinding;

public final class MomentForwardPostActivityBinding implements ViewBinding {
    public final CheckBox addComment;
    public final BlockEditText content;
    public final ForwardPostView forwardPostView;
    public final FrameLayout originPostPanel;
    /**
     * Cast from the view given to bind only after all six lookups succeed, so a root that is not a
     * LinearLayout fails with ClassCastException at the very end.
     */
    public final LinearLayout rootView;
    public final TextView textCount;
    public final TitleBar titleBar;

    /**
     * Assigns without checks. Unlike bind, a caller using this directly must supply non-null views
     * in this parameter order.
     */
    public MomentForwardPostActivityBinding(LinearLayout rootView, CheckBox addComment, BlockEditText content, ForwardPostView forwardPostView, FrameLayout originPostPanel, TextView textCount, TitleBar titleBar) {
        this.rootView = rootView;
        this.addComment = addComment;
        this.content = content;
        this.forwardPostView = forwardPostView;
        this.originPostPanel = originPostPanel;
        this.textCount = textCount;
        this.titleBar = titleBar;
    }

    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, nothing is attached and the caller places getRoot() itself.
     */
    public static MomentForwardPostActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MomentForwardPostActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root instead of the
        // parent. The parent still supplies layout params, and the root is added explicitly, so a
        // true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.moment_forward_post_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentForwardPostActivityBinding bind(View rootView) {
        String missingId;
        // Each lookup runs only if the previous one succeeded, so the first missing id is the only
        // one reported. For example, without content the message ends with :id/content, and later
        // ids are never searched.
        int id = R.id.add_comment;
        CheckBox addComment = (CheckBox) rootView.findViewById(id);
        if (addComment == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            id = R.id.content;
            BlockEditText content = (BlockEditText) rootView.findViewById(id);
            if (content == null) {
                missingId = rootView.getResources().getResourceName(id);
            } else {
                id = R.id.forward_post_view;
                ForwardPostView forwardPostView = (ForwardPostView) rootView.findViewById(id);
                if (forwardPostView == null) {
                    missingId = rootView.getResources().getResourceName(id);
                } else {
                    id = R.id.moment_forward_origin_post_panel;
                    FrameLayout originPostPanel = (FrameLayout) rootView.findViewById(id);
                    if (originPostPanel == null) {
                        missingId = rootView.getResources().getResourceName(id);
                    } else {
                        id = R.id.text_count;
                        TextView textCount = (TextView) rootView.findViewById(id);
                        if (textCount == null) {
                            missingId = rootView.getResources().getResourceName(id);
                        } else {
                            id = R.id.title_bar;
                            TitleBar titleBar = (TitleBar) rootView.findViewById(id);
                            if (titleBar == null) {
                                missingId = rootView.getResources().getResourceName(id);
                            } else {
                                return new MomentForwardPostActivityBinding((LinearLayout) rootView, addComment, content, forwardPostView, originPostPanel, textCount, titleBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a failing branch, and each of those has set missingId to the full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
