/*
 * Binds the moment_signin_task_award_item layout: a ConstraintLayout root and seven children.
 * These are a ShadowButton action_do; ImageViews action_tomorrow_come, award_coin_icon and icon;
 * and TextViews award_coin_num, desc and title. Either inflate overload produces the tree and
 * routes it through bind, which resolves the seven ids in a fixed order. It constructs the binding
 * only if all are present, otherwise throwing NullPointerException with a message naming the first
 * missing id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class MomentSigninTaskAwardItemBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShadowButton actionDo;

    @NonNull
    public final ImageView actionTomorrowCome;

    @NonNull
    public final ImageView awardCoinIcon;

    @NonNull
    public final TextView awardCoinNum;

    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Three parameters are ImageView and three are TextView, so the compiler cannot catch a swap
     * among them; keep the argument order in bind identical to this list.
     */
    public MomentSigninTaskAwardItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShadowButton actionDo, @NonNull ImageView actionTomorrowCome,
            @NonNull ImageView awardCoinIcon, @NonNull TextView awardCoinNum,
            @NonNull TextView desc, @NonNull ImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.actionDo = actionDo;
        this.actionTomorrowCome = actionTomorrowCome;
        this.awardCoinIcon = awardCoinIcon;
        this.awardCoinNum = awardCoinNum;
        this.desc = desc;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentSigninTaskAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentSigninTaskAwardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false here means the returned view is the item root, not the parent;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.moment_signin_task_award_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentSigninTaskAwardItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go action_do, action_tomorrow_come, award_coin_icon, award_coin_num, desc, icon,
        // title. For example, a layout lacking both desc and icon reports desc, since the break
        // happens at the first null.
        missingId: {
            id = R.id.action_do;
            ShadowButton actionDo = rootView.findViewById(id);
            if (actionDo == null) {
                break missingId;
            }

            id = R.id.action_tomorrow_come;
            ImageView actionTomorrowCome = rootView.findViewById(id);
            if (actionTomorrowCome == null) {
                break missingId;
            }

            id = R.id.award_coin_icon;
            ImageView awardCoinIcon = rootView.findViewById(id);
            if (awardCoinIcon == null) {
                break missingId;
            }

            id = R.id.award_coin_num;
            TextView awardCoinNum = rootView.findViewById(id);
            if (awardCoinNum == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = rootView.findViewById(id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // All seven children were found; the root cast throws ClassCastException if the layout
            // root is not a ConstraintLayout.
            return new MomentSigninTaskAwardItemBinding((ConstraintLayout) rootView, actionDo,
                    actionTomorrowCome, awardCoinIcon, awardCoinNum, desc, icon, title);
        }
        // The message is the fixed prefix joined with getResourceName's result for the id captured
        // at the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
