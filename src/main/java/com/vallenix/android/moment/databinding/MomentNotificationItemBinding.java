/*
 * Holds typed references to the fourteen views of one moment_notification_item row: the
 * ConstraintLayout root plus thirteen required children. bind looks the thirteen up by id in a
 * fixed order, one after another. It leaves the labelled block at the first absent view, so a
 * single NullPointerException names that view. Only when every lookup succeeds is the instance
 * built. The inflate overloads inflate the layout detached, attach it by hand when asked and then
 * call bind. Nothing is configured here: text, images, visibility and the list's adapter are all
 * left to callers.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.moment.R;

public final class MomentNotificationItemBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * The RecyclerView is found by id only. No layout manager or adapter is set in this class, so
     * it shows nothing until a caller sets them.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView authListView;
    /**
     * avatar and imageContent are SelectableRoundedImageView instances from the com.joooonho
     * library; the binding only holds them.
     */
    @androidx.annotation.NonNull
    public final com.joooonho.SelectableRoundedImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.TextView commentType;
    @androidx.annotation.NonNull
    public final com.joooonho.SelectableRoundedImageView imageContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView name;
    @androidx.annotation.NonNull
    public final android.widget.TextView opCommentContent;
    /**
     * opIcon, opSummary and opCommentContent are looked up from rootView, not from opContainer;
     * whether they sit inside it is not checked here.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout opContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView opIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView opSummary;
    @androidx.annotation.NonNull
    public final android.widget.TextView textContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView time;
    @androidx.annotation.NonNull
    public final android.widget.ImageView vipIcon;
    /**
     * A Space, which draws nothing. It is still required, so removing it from the layout makes
     * bind throw.
     */
    @androidx.annotation.NonNull
    public final android.widget.Space vipIconAnchor;

    /**
     * Takes references as given, in field order. Order matters because most parameters share a
     * type: swapping name and time, both TextView, would still compile.
     */
    public MomentNotificationItemBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView authListView,
            @androidx.annotation.NonNull com.joooonho.SelectableRoundedImageView avatar,
            @androidx.annotation.NonNull android.widget.TextView commentType,
            @androidx.annotation.NonNull com.joooonho.SelectableRoundedImageView imageContent,
            @androidx.annotation.NonNull android.widget.TextView name,
            @androidx.annotation.NonNull android.widget.TextView opCommentContent,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout opContainer,
            @androidx.annotation.NonNull android.widget.ImageView opIcon,
            @androidx.annotation.NonNull android.widget.TextView opSummary,
            @androidx.annotation.NonNull android.widget.TextView textContent,
            @androidx.annotation.NonNull android.widget.TextView time,
            @androidx.annotation.NonNull android.widget.ImageView vipIcon,
            @androidx.annotation.NonNull android.widget.Space vipIconAnchor
    ) {
        this.root = root;
        this.authListView = authListView;
        this.avatar = avatar;
        this.commentType = commentType;
        this.imageContent = imageContent;
        this.name = name;
        this.opCommentContent = opCommentContent;
        this.opContainer = opContainer;
        this.opIcon = opIcon;
        this.opSummary = opSummary;
        this.textContent = textContent;
        this.time = time;
        this.vipIcon = vipIcon;
        this.vipIconAnchor = vipIconAnchor;
    }

    @androidx.annotation.NonNull
    public static MomentNotificationItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Holds the id being searched. It is set before each findViewById, so after a break it
        // names the missing view.
        int id;
        missingId: {
            id = R.id.auth_list_view;
            // Lookups run in this order, so if several views are absent only the first is
            // reported; for example, avatar is reported before name.
            androidx.recyclerview.widget.RecyclerView authListView = rootView.findViewById(R.id.auth_list_view);
            if (authListView == null) {
                break missingId;
            }
            id = R.id.avatar;
            com.joooonho.SelectableRoundedImageView avatar = rootView.findViewById(R.id.avatar);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.comment_type;
            android.widget.TextView commentType = rootView.findViewById(R.id.comment_type);
            if (commentType == null) {
                break missingId;
            }
            id = R.id.image_content;
            com.joooonho.SelectableRoundedImageView imageContent = rootView.findViewById(R.id.image_content);
            if (imageContent == null) {
                break missingId;
            }
            id = R.id.name;
            android.widget.TextView name = rootView.findViewById(R.id.name);
            if (name == null) {
                break missingId;
            }
            id = R.id.op_comment_content;
            android.widget.TextView opCommentContent = rootView.findViewById(R.id.op_comment_content);
            if (opCommentContent == null) {
                break missingId;
            }
            id = R.id.op_container;
            androidx.constraintlayout.widget.ConstraintLayout opContainer = rootView.findViewById(R.id.op_container);
            if (opContainer == null) {
                break missingId;
            }
            id = R.id.op_icon;
            android.widget.ImageView opIcon = rootView.findViewById(R.id.op_icon);
            if (opIcon == null) {
                break missingId;
            }
            id = R.id.op_summary;
            android.widget.TextView opSummary = rootView.findViewById(R.id.op_summary);
            if (opSummary == null) {
                break missingId;
            }
            id = R.id.text_content;
            android.widget.TextView textContent = rootView.findViewById(R.id.text_content);
            if (textContent == null) {
                break missingId;
            }
            id = R.id.time;
            android.widget.TextView time = rootView.findViewById(R.id.time);
            if (time == null) {
                break missingId;
            }
            id = R.id.vip_icon;
            android.widget.ImageView vipIcon = rootView.findViewById(R.id.vip_icon);
            if (vipIcon == null) {
                break missingId;
            }
            id = R.id.vip_icon_anchor;
            android.widget.Space vipIconAnchor = rootView.findViewById(R.id.vip_icon_anchor);
            if (vipIconAnchor == null) {
                break missingId;
            }

            // Reachable only when all thirteen lookups found their view. A rootView that is not a
            // ConstraintLayout throws ClassCastException here.
            return new MomentNotificationItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, authListView, avatar, commentType, imageContent, name, opCommentContent, opContainer, opIcon, opSummary, textContent, time, vipIcon, vipIconAnchor);
        }
        // For example, if only time is absent, id holds R.id.time and the message ends with that
        // id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentNotificationItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentNotificationItemBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the row layout params suited to parent
        // without adding it. With attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.moment_notification_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
