/*
 * Gives typed access to the pay_result_dialog layout: an icon, a message text, a cancel text, and
 * a retry card that holds its own text. Both inflate methods end in bind. bind resolves the five
 * children in the order cancel, icon, message, retry, retry_text, and throws on the first one it
 * cannot find. Unlike some sibling bindings, this one exposes no rootLayout field; the root is
 * cast to ConstraintLayout only when the binding is built.
 */
package com.vallenix.android.business.pay.databinding;

import com.vallenix.android.business.pay.R;

public final class PayResultDialogBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView cancel;

    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;

    @androidx.annotation.NonNull
    public final android.widget.TextView message;

    /**
     * Typed as a CardView, separate from retryText, so callers can work with the card around the
     * retry label apart from the label itself.
     */
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView retry;

    @androidx.annotation.NonNull
    public final android.widget.TextView retryText;

    public PayResultDialogBinding(@androidx.annotation.NonNull
            androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull
            android.widget.TextView cancel, @androidx.annotation.NonNull
            android.widget.ImageView icon, @androidx.annotation.NonNull
            android.widget.TextView message, @androidx.annotation.NonNull
            androidx.cardview.widget.CardView retry, @androidx.annotation.NonNull
            android.widget.TextView retryText) {
        this.root = root;
        this.cancel = cancel;
        this.icon = icon;
        this.message = message;
        this.retry = retry;
        this.retryText = retryText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    @androidx.annotation.NonNull
    public static PayResultDialogBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the dialog root comes back detached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PayResultDialogBinding inflate(@androidx.annotation.NonNull
            android.view.LayoutInflater inflater, @androidx.annotation.Nullable
            android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that addView below does the attaching. A true flag with a null
        // parent throws there.
        android.view.View root = inflater.inflate(R.layout.pay_result_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PayResultDialogBinding bind(@androidx.annotation.NonNull
            android.view.View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // A cancel view is required, even though a caller may leave it hidden.
            id = R.id.cancel;
            android.widget.TextView cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.icon;
            android.widget.ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.message;
            android.widget.TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.retry;
            androidx.cardview.widget.CardView retry = rootView.findViewById(id);
            if (retry == null) {
                break missingId;
            }

            id = R.id.retry_text;
            android.widget.TextView retryText = rootView.findViewById(id);
            if (retryText == null) {
                break missingId;
            }

            // The root cast is deferred until this point. A root that is not a ConstraintLayout
            // throws ClassCastException only after all five children resolved.
            return new PayResultDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    cancel, icon, message, retry, retryText);
        }
        // For example, if retry is found but retry_text is not, id holds retry_text and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
