/*
 * Gives typed, non-null access to the moment_fund_activity layout: a LinearLayout root with
 * nineteen required children, namely one ImageView, five plain Views and thirteen TextViews. The
 * inflate overloads build the root and pass it to bind. bind looks up each child id in a fixed
 * order, casts it, and builds the binding only when all nineteen are found. The first missing id
 * ends the search with a NullPointerException naming that id, so a layout edit that drops or
 * renames any of these ids breaks every caller of bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding;

public final class MomentFundActivityBinding implements ViewBinding {
    /**
     * The only ImageView here, and bind checks it before any of the settled or unsettled views.
     */
    public final ImageView fundQaView;
    /**
     * Cast from the view handed to bind only after all nineteen child checks pass, so a
     * non-LinearLayout root fails with ClassCastException at the very end.
     */
    public final LinearLayout rootView;
    /**
     * Declared as plain View, so bind assigns the lookup result without a cast and any view type
     * under this id is accepted. The same holds for the other four divider fields.
     */
    public final View settledAnswerFundDivider;
    /**
     * Each fund row (answer, essence, focus, other) has a divider, a label and a value field, all
     * required. bind checks them in that order within the row.
     */
    public final TextView settledAnswerFundLabel;
    public final TextView settledAnswerFundValue;
    public final View settledEssenceFundDivider;
    public final TextView settledEssenceFundLabel;
    public final TextView settledEssenceFundValue;
    public final View settledFocusFundDivider;
    public final TextView settledFocusFundLabel;
    public final TextView settledFocusFundValue;
    /**
     * Settled summary pair, checked between the focus row and the other row because the ids are
     * checked in alphabetical order.
     */
    public final TextView settledLabel;
    public final View settledOtherFundDivider;
    public final TextView settledOtherFundLabel;
    public final TextView settledOtherFundValue;
    /**
     * Divider and title for the settled section. Like the other dividers, this divider field
     * accepts any View subtype.
     */
    public final View settledTitleDivider;
    public final TextView settledTitleView;
    public final TextView settledValue;
    /**
     * Unsettled pair, checked last. A layout missing only unsettled_value still runs all eighteen
     * earlier lookups before the throw.
     */
    public final TextView unsettledLabel;
    public final TextView unsettledValue;

    /**
     * Stores its arguments as given. Thirteen TextView and five View parameters sit side by side,
     * so swapping two still compiles and binds the wrong views. Keep the argument order matching
     * bind's call.
     */
    public MomentFundActivityBinding(LinearLayout rootView, ImageView fundQaView, View settledAnswerFundDivider, TextView settledAnswerFundLabel, TextView settledAnswerFundValue, View settledEssenceFundDivider, TextView settledEssenceFundLabel, TextView settledEssenceFundValue, View settledFocusFundDivider, TextView settledFocusFundLabel, TextView settledFocusFundValue, TextView settledLabel, View settledOtherFundDivider, TextView settledOtherFundLabel, TextView settledOtherFundValue, View settledTitleDivider, TextView settledTitleView, TextView settledValue, TextView unsettledLabel, TextView unsettledValue) {
        this.rootView = rootView;
        this.fundQaView = fundQaView;
        this.settledAnswerFundDivider = settledAnswerFundDivider;
        this.settledAnswerFundLabel = settledAnswerFundLabel;
        this.settledAnswerFundValue = settledAnswerFundValue;
        this.settledEssenceFundDivider = settledEssenceFundDivider;
        this.settledEssenceFundLabel = settledEssenceFundLabel;
        this.settledEssenceFundValue = settledEssenceFundValue;
        this.settledFocusFundDivider = settledFocusFundDivider;
        this.settledFocusFundLabel = settledFocusFundLabel;
        this.settledFocusFundValue = settledFocusFundValue;
        this.settledLabel = settledLabel;
        this.settledOtherFundDivider = settledOtherFundDivider;
        this.settledOtherFundLabel = settledOtherFundLabel;
        this.settledOtherFundValue = settledOtherFundValue;
        this.settledTitleDivider = settledTitleDivider;
        this.settledTitleView = settledTitleView;
        this.settledValue = settledValue;
        this.unsettledLabel = unsettledLabel;
        this.unsettledValue = unsettledValue;
    }

    /**
     * Returns the stored root, which is the same view passed to bind or created by inflate.
     */
    @Override // unnamed.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds getRoot() to a container
     * itself.
     */
    public static MomentFundActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MomentFundActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the call returns the layout root rather than the
        // parent. With attachToParent true the root is added afterwards, which requires a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.moment_fund_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MomentFundActivityBinding bind(View rootView) {
        // Assigned on every failing branch before the single throw at the end. The success path
        // returns from the innermost branch and never reads it.
        String missingId;
        // Lookups nest nineteen deep, each in the else of the previous null check. Ids are
        // therefore checked strictly in this order, and the first absent one stops the rest from
        // being searched.
        int id = R.id.fund_qa_view;
        // findViewById searches the given view and all its descendants, so these children can sit
        // at any depth under the root.
        ImageView fundQaView = (ImageView) rootView.findViewById(id);
        if (fundQaView == null) {
            missingId = rootView.getResources().getResourceName(id);
        } else {
            id = R.id.settled_answer_fund_divider;
            View settledAnswerFundDivider = rootView.findViewById(id);
            if (settledAnswerFundDivider == null) {
                missingId = rootView.getResources().getResourceName(id);
            } else {
                id = R.id.settled_answer_fund_label;
                // A view that exists under this id but is not a TextView throws ClassCastException
                // here rather than the missing-view error.
                TextView settledAnswerFundLabel = (TextView) rootView.findViewById(id);
                if (settledAnswerFundLabel == null) {
                    missingId = rootView.getResources().getResourceName(id);
                } else {
                    id = R.id.settled_answer_fund_value;
                    TextView settledAnswerFundValue = (TextView) rootView.findViewById(id);
                    if (settledAnswerFundValue == null) {
                        missingId = rootView.getResources().getResourceName(id);
                    } else {
                        id = R.id.settled_essence_fund_divider;
                        View settledEssenceFundDivider = rootView.findViewById(id);
                        if (settledEssenceFundDivider == null) {
                            missingId = rootView.getResources().getResourceName(id);
                        } else {
                            id = R.id.settled_essence_fund_label;
                            TextView settledEssenceFundLabel = (TextView) rootView.findViewById(id);
                            if (settledEssenceFundLabel == null) {
                                missingId = rootView.getResources().getResourceName(id);
                            } else {
                                id = R.id.settled_essence_fund_value;
                                TextView settledEssenceFundValue = (TextView) rootView.findViewById(id);
                                if (settledEssenceFundValue == null) {
                                    missingId = rootView.getResources().getResourceName(id);
                                } else {
                                    id = R.id.settled_focus_fund_divider;
                                    View settledFocusFundDivider = rootView.findViewById(id);
                                    if (settledFocusFundDivider == null) {
                                        missingId = rootView.getResources().getResourceName(id);
                                    } else {
                                        id = R.id.settled_focus_fund_label;
                                        TextView settledFocusFundLabel = (TextView) rootView.findViewById(id);
                                        if (settledFocusFundLabel == null) {
                                            missingId = rootView.getResources().getResourceName(id);
                                        } else {
                                            id = R.id.settled_focus_fund_value;
                                            TextView settledFocusFundValue = (TextView) rootView.findViewById(id);
                                            if (settledFocusFundValue == null) {
                                                missingId = rootView.getResources().getResourceName(id);
                                            } else {
                                                id = R.id.settled_label;
                                                TextView settledLabel = (TextView) rootView.findViewById(id);
                                                if (settledLabel == null) {
                                                    missingId = rootView.getResources().getResourceName(id);
                                                } else {
                                                    id = R.id.settled_other_fund_divider;
                                                    View settledOtherFundDivider = rootView.findViewById(id);
                                                    if (settledOtherFundDivider == null) {
                                                        missingId = rootView.getResources().getResourceName(id);
                                                    } else {
                                                        id = R.id.settled_other_fund_label;
                                                        TextView settledOtherFundLabel = (TextView) rootView.findViewById(id);
                                                        if (settledOtherFundLabel == null) {
                                                            missingId = rootView.getResources().getResourceName(id);
                                                        } else {
                                                            id = R.id.settled_other_fund_value;
                                                            TextView settledOtherFundValue = (TextView) rootView.findViewById(id);
                                                            if (settledOtherFundValue == null) {
                                                                missingId = rootView.getResources().getResourceName(id);
                                                            } else {
                                                                id = R.id.settled_title_divider;
                                                                View settledTitleDivider = rootView.findViewById(id);
                                                                if (settledTitleDivider == null) {
                                                                    missingId = rootView.getResources().getResourceName(id);
                                                                } else {
                                                                    id = R.id.settled_title_view;
                                                                    TextView settledTitleView = (TextView) rootView.findViewById(id);
                                                                    if (settledTitleView == null) {
                                                                        missingId = rootView.getResources().getResourceName(id);
                                                                    } else {
                                                                        id = R.id.settled_value;
                                                                        TextView settledValue = (TextView) rootView.findViewById(id);
                                                                        if (settledValue == null) {
                                                                            missingId = rootView.getResources().getResourceName(id);
                                                                        } else {
                                                                            id = R.id.unsettled_label;
                                                                            // If this lookup fails, every earlier view was found
                                                                            // and is simply dropped, since no binding is built.
                                                                            TextView unsettledLabel = (TextView) rootView.findViewById(id);
                                                                            if (unsettledLabel == null) {
                                                                                missingId = rootView.getResources().getResourceName(id);
                                                                            } else {
                                                                                id = R.id.unsettled_value;
                                                                                TextView unsettledValue = (TextView) rootView.findViewById(id);
                                                                                if (unsettledValue == null) {
                                                                                    missingId = rootView.getResources().getResourceName(id);
                                                                                } else {
                                                                                    // Reached only when all nineteen lookups returned
                                                                                    // non-null views. The arguments follow the
                                                                                    // constructor's parameter order exactly.
                                                                                    return new MomentFundActivityBinding((LinearLayout) rootView, fundQaView, settledAnswerFundDivider, settledAnswerFundLabel, settledAnswerFundValue, settledEssenceFundDivider, settledEssenceFundLabel, settledEssenceFundValue, settledFocusFundDivider, settledFocusFundLabel, settledFocusFundValue, settledLabel, settledOtherFundDivider, settledOtherFundLabel, settledOtherFundValue, settledTitleDivider, settledTitleView, settledValue, unsettledLabel, unsettledValue);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full resource name. For example, if settled_value is
        // missing, the message is the fixed prefix followed by the package name and
        // :id/settled_value.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
