/*
 * Shows a dialog that lists the conversations a message will be forwarded to, with their count in
 * the title. onCreate inflates the layout, binds the views with ButterKnife and only then calls
 * initViews, which wires up the list and the buttons. Confirming dismisses the dialog and hands
 * the conversations to ForwardManager. On a true result, a single target with openChat set opens
 * that chat and the current activity finishes 200 ms later; otherwise the activity finishes at
 * once. Tapping outside the content or pressing the negative button only dismisses.
 */
package com.vallenix.android.im.relation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;
import java.util.Locale;

import unnamed.BaseDialog;
import unnamed.CollectionUtils;
import unnamed.ContextUtils2;
import unnamed.ForwardManager;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.TaskScheduler;

public class ForwardConfirmDialog extends BaseDialog {

    @BindView(R.id.main_container)
    public ViewGroup mainContainer;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeView;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveView;

    /**
     * Passed to ForwardManager; the activity that gets finished is looked up from the dialog's
     * context instead.
     */
    public FbActivity activity;
    public List<Conversation> conversations;
    /**
     * The default true is always overwritten by the constructor argument.
     */
    public boolean openChat = true;

    public ForwardConfirmDialog(@NonNull FbActivity context,
                                DialogManager dialogManager,
                                List<Conversation> conversations,
                                boolean openChat) {
        super(context, dialogManager, null);
        this.activity = context;
        this.conversations = conversations;
        this.openChat = openChat;
    }

    /**
     * Requires the ButterKnife fields to be bound already, which onCreate guarantees.
     */
    public final void initViews() {
        mainContainer.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A clickable content container consumes taps inside it, so only taps outside reach
        // mainContainer's dismiss listener.
        contentContainer.setClickable(true);

        // A null or empty list shows 0. The title reads "confirm recipients (n)", e.g. three
        // conversations give (3).
        int size = CollectionUtils.isEmpty(conversations) ? 0 : conversations.size();
        titleView.setText(String.format(Locale.getDefault(), "确认发送人(%d)", size));
        // initRecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                RecyclerView.VERTICAL, false));
        // The adapter shares this same list instance rather than a copy.
        ConversationAdapter adapter = new ConversationAdapter(conversations);
        recyclerView.setAdapter(adapter);

        negativeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        positiveView.setOnClickListener(v -> {
            // Dismisses before forwarding, so the result callback always runs after the dialog is
            // gone.
            dismiss();
            ForwardManager.getInstance().forward(activity, conversations,
                    result -> {
                        if (!result) {
                            return;
                        }
                        final Activity nowActivity = ContextUtils2.getActivity(getContext());
                        // 只有一个的话，跳转到转发对象。
                        if (openChat && conversations.size() == 1) {
                            Conversation oneConversation = conversations.get(0);
                            // Group conversations route with type 1 and every other type with 2.
                            int type = oneConversation.getType() == TIMConversationType.Group
                                    ? 1
                                    : 2;
                            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                            // The route path is /im/chat/ plus the peer id, e.g. /im/chat/abc for
                            // peer abc.
                            builder.setUrl("/im/chat/" + oneConversation.getPeer());
                            builder.addParam("type", type);
                            Router.getInstance().open(nowActivity, builder.build());
                            // The lambda captures nowActivity, so the delayed finish targets the
                            // activity resolved when the callback ran.
                            TaskScheduler.getInstance().postDelayed(() -> nowActivity.finish(), 200);
                        } else {
                            // Several targets, or openChat false, only close the current activity.
                            ContextUtils2.getActivity(getContext()).finish();
                        }
                    });
            // Tracking is recorded right after forwarding starts, not when its callback runs.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null root, so the layout's root params are not taken from any parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.im_forward_confirm_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, or initViews would touch unbound null fields.
        initViews();
    }

    public static class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<Conversation> conversations;

        public ConversationAdapter(List<Conversation> conversations) {
            this.conversations = conversations;
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            InnerViewHolder viewHolder = (InnerViewHolder) holder;
            // The divider shows on every row except the last. With three items, positions 0 and 1
            // show it and position 2 hides it.
            viewHolder.bind(conversations.get(position), position < conversations.size() - 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InnerViewHolder(parent);
        }
    }

    public static class InnerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        public TextView titleView;
        @BindView(R.id.divider)
        public View divider;

        public InnerViewHolder(@NonNull ViewGroup parent) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_forward_confirm_item, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(Conversation conversation, boolean showBottomDivider) {
            // A null conversation leaves the row's text and divider as they were, which on a
            // recycled holder means the previous row's content.
            if (conversation == null) {
                return;
            }
            titleView.setText(conversation.getName());
            divider.setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);
        }
    }
}
