/*
 * Chat message panel built from an inflated layout binding: MessageAdapter feeds message rows to a
 * RecyclerView, and around it sit a "new messages" tip, a jump-to-message container, an input
 * button and a bottom cart button with an SVGA animation. The autoScroll flag is shared state: the
 * scroll listener and the tip click set it, and clear() reads it to choose between jumping to the
 * last row and showing the tip. removeMessage stores a pendingMessage that the container click
 * scrolls to, and release drops it. appendMessages supplies the list that the other methods read.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoChatMsgViewBinding;
import com.vallenix.android.truman.common.data.Message;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

public abstract class BaseChatMsgView implements MessageListView {
    public final Episode episode;
    public final VideoChatMsgViewBinding binding;
    public MessageAdapter adapter;
    public View rootView;

    /**
     * Set only through setInteractive; the input button click reads it to show a toast instead of
     * calling onSendClick.
     */
    public boolean muted;
    /**
     * Message chosen by removeMessage; the jump container click scrolls to it, and release resets
     * it to null.
     */
    public Message pendingMessage;
    /**
     * True while the list rests at its last row; starting true lets the first clear() scroll
     * straight to the newest message.
     */
    public boolean autoScroll = true;

    public BaseChatMsgView(Context context, Episode episode, boolean alwaysMuted, ChatActionListener chatActionListener) {
        this.episode = episode;
        this.binding = VideoChatMsgViewBinding.inflate(LayoutInflater.from(context), null, false);
        this.rootView = this.binding.getRoot();

        // isLandscape() runs here, inside the base constructor, so a subclass must answer it
        // without relying on its own fields being initialised yet; the result becomes the
        // adapter's showAvatar flag.
        adapter = new MessageAdapter(episode.getId(), isLandscape(), EpisodeTypeUtils.isTypeEnabled(episode));
        binding.msgRecyclerView.setAdapter(adapter);
        binding.msgRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.msgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Rechecked only once scrolling stops: canScrollVertically(1) is false at the
                    // bottom, so a user who scrolled up to older rows gets autoScroll false, and
                    // later updates show the tip instead of jumping.
                    autoScroll = !binding.msgRecyclerView.canScrollVertically(1);
                }
            }
        });
        binding.newMsgTips.setOnClickListener(v -> {
            // Jumps to the last row and re-enables auto scrolling, so the next clear() follows new
            // rows again.
            binding.msgRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            binding.newMsgTips.setVisibility(View.GONE);
            autoScroll = true;
        });
        binding.atMeContainer.setOnClickListener(v -> {
            // The jump happens only when removeMessage has stored a message, but the listener is
            // notified on every click.
            if (pendingMessage != null) {
                scrollToMessage(pendingMessage);
            }
            if (chatActionListener != null) {
                chatActionListener.onPrimaryClick();
            }
        });
        binding.inputBarBtn.setOnClickListener(v -> {
            // A muted user only sees a toast; the send callback is reached only when not muted and
            // a listener was given.
            if (muted) {
                ToastUtils.show("您已被禁言");
            } else if (chatActionListener != null) {
                chatActionListener.onSendClick();
            }
        });
        // The input bar background shows only when the view is built with alwaysMuted.
        binding.inputBarBg.setVisibility(alwaysMuted ? View.VISIBLE : View.GONE);
        applyLayout();
    }

    public void applyLayout() {
        // Gives the cart button 4dp padding on every side, then a 5dp left and 4dp right margin on
        // its existing ConstraintLayout params.
        binding.bottomBarShoppingCart.setPadding(DensityUtils2.dp2px(4.0F), DensityUtils2.dp2px(4.0F), DensityUtils2.dp2px(4.0F), DensityUtils2.dp2px(4.0F));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.bottomBarShoppingCart.getLayoutParams();
        layoutParams.setMargins(DensityUtils2.dp2px(5.0F), 0, DensityUtils2.dp2px(4.0F), 0);
    }

    public abstract boolean isLandscape();

    @Override
    public void setInteractive(boolean isMuted) {
        // Stores the flag for the input button click and switches the button between two fixed
        // looks: bold text on one fill colour when muted, normal text on other colours otherwise.
        muted = isMuted;
        if (muted) {
            binding.inputBarBtn.setText("禁止聊天");
            binding.inputBarBtn.setTypeface(Typeface.DEFAULT_BOLD);
            binding.inputBarBtn.setFillColor(-2762533);
            binding.inputBarBtn.setTextColor(-1);
        } else {
            binding.inputBarBtn.setText("输入内容 ~");
            binding.inputBarBtn.setTypeface(Typeface.DEFAULT);
            binding.inputBarBtn.setFillColor(-657414);
            binding.inputBarBtn.setTextColor(-4143661);
        }
    }

    @Override
    public void clear() {
        // Refreshes all rows from the adapter's current list and shows the empty placeholder when
        // it holds nothing. It then either follows the newest row or reveals the tip, depending on
        // autoScroll.
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() == 0) {
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
        }
        if (autoScroll) {
            binding.msgRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
            binding.newMsgTips.setVisibility(View.GONE);
        } else {
            binding.newMsgTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void appendMessages(List<Message> list) {
        // Hands the whole list to the adapter, which keeps that reference in place of the old one
        // rather than adding to it, and refreshes the rows at once.
        adapter.setMessages(list);
    }

    @Override
    public void removeMessage(Message message) {
        // Keeps the message for the jump container and shows that container; nothing is taken out
        // of the adapter's list.
        pendingMessage = message;
        binding.atMeContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void scrollToBottom() {
        // Hides the static cart icon and plays the animation. An SvgaDrawable that is already set
        // is restarted; otherwise an asset picked by orientation is decoded asynchronously and set
        // up when decoding finishes. On a decode error nothing is shown.
        binding.bottomBarShoppingCart.setVisibility(View.INVISIBLE);
        if (binding.bottomBarShoppingCartAnim.getDrawable() instanceof SvgaDrawable) {
            binding.bottomBarShoppingCartAnim.startAnimation();
        } else {
            new SVGAParser(getView().getContext()).decodeFromAssets(isLandscape() ? "video_shopping_cart_anim.svga" : "video_shopping_cart_anim_portrait.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                    SvgaDrawable drawable = new SvgaDrawable(videoItem);
                    binding.bottomBarShoppingCartAnim.setVisibility(View.VISIBLE);
                    binding.bottomBarShoppingCartAnim.setImageDrawable(drawable);
                    binding.bottomBarShoppingCartAnim.startAnimation();
                }

                @Override
                public void onError() {
                }
            }, null);
        }

    }

    @Override
    public void loadMore(@Nullable Callback<Void> loadMoreCallback) {
        // A non-null callback shows both cart views and makes the animated one invoke it with null
        // on click. A null callback hides both views, and the installed click does nothing.
        binding.bottomBarShoppingCartAnim.setOnClickListener(v -> {
            if (loadMoreCallback != null) {
                loadMoreCallback.accept(null);
            }
        });
        binding.bottomBarShoppingCart.setVisibility(loadMoreCallback != null ? View.VISIBLE : View.GONE);
        binding.bottomBarShoppingCartAnim.setVisibility(loadMoreCallback != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void release() {
        // Undoes removeMessage: forgets the stored message and hides the jump container.
        pendingMessage = null;
        binding.atMeContainer.setVisibility(View.GONE);
    }

    public final void scrollToMessage(Message message) {
        // Looks the message up by id in the adapter's list; -1 means it is not there, and the view
        // stays where it is.
        int index = adapter.indexOfMessage(message);
        if (index >= 0) {
            binding.msgRecyclerView.smoothScrollToPosition(index);
        }
    }

    public void addMessage(Message message) {
        showMessage(message);
    }

    public void reset() {
        showLoading();
    }

    /**
     * onPrimaryClick fires on every click of the jump container; onSendClick fires on an input
     * button click while not muted.
     */
    public interface ChatActionListener {
        void onPrimaryClick();

        void onSendClick();
    }

    /**
     * Holds the message list by reference; showAvatar picks the row text size, and canComplain is
     * passed on to the message formatter.
     */
    public static class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
        public final long episodeId;
        public final boolean showAvatar;
        public final boolean canComplain;

        public MessageAdapter(long episodeId, boolean showAvatar, boolean canComplain) {
            this.episodeId = episodeId;
            this.showAvatar = showAvatar;
            this.canComplain = canComplain;
        }

        /**
         * Null until setMessages runs; getItemCount treats null as empty, but indexOfMessage needs
         * a list.
         */
        public List<Message> messages;

        public int indexOfMessage(Message message) {
            // Linear scan returning the first row whose id equals the given message's id.
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getId() == message.getId()) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            holder.bindMessage(showAvatar, canComplain, messages.get(position), episodeId);
        }

        @Override
        @NonNull
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new MessageViewHolder(viewGroup);
        }

        public void setMessages(List<Message> list) {
            this.messages = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both give zero rows.
            return !CollectionUtils2.isEmpty(messages) ? messages.size() : 0;
        }
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public MessageViewHolder(ViewGroup parent) {
            super(ViewInflater.inflateView(parent, R.layout.video_message_item_view));
        }

        public void bindMessage(boolean showAvatar, boolean canComplain, Message message, long episodeId) {
            TextView messageTv = (TextView) itemView;
            // Landscape panels (showAvatar) use text size 12, others 15.
            messageTv.setTextSize(showAvatar ? 12.0F : 15.0F);
            messageTv.setText(ChatMessageUtils.formatMessage(canComplain, messageTv, message));
            // A fresh listener is set on every bind, so the last click time starts at zero for
            // each bound message, and earlier taps on a recycled row are forgotten.
            itemView.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime;

                @Override
                public void onClick(View v) {
                    long time = System.currentTimeMillis();
                    // two clicks within 300 ms open the message menu
                    if (time - lastClickTime < 300) {
                        // Resetting to zero stops a third quick tap from opening the menu again:
                        // taps at 1000 and 1200 ms open it, and a tap at 1250 ms is then measured
                        // against zero.
                        lastClickTime = 0;
                        onDoubleClick(MessageViewHolder.this, message, episodeId, itemView);
                        return;
                    }
                    lastClickTime = time;
                }
            });
        }

        public static void onDoubleClick(MessageViewHolder messageViewHolder, Message message, long episodeId, View itemView) {
            messageViewHolder.showMessageMenu(message, episodeId, itemView);
        }

        public final void copyMessage(Context context, Message message) {
            // A null message or empty content copies nothing and shows no toast; the toast appears
            // only after text reaches the clipboard.
            String messageStr = (message != null ? message.getContent() : "");
            if (!StringUtils3.isEmpty(messageStr)) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("", messageStr));
                ToastUtils.show(context.getString(R.string.play_message_copy));
            }
        }

        public final void showMessageMenu(Message message, long episodeId, View view) {
            ActionSheet popUpMenu = new ActionSheet();
            popUpMenu.addItem("复制");
            popUpMenu.addItem("举报");
            popUpMenu.setCancelText("取消");
            popUpMenu.setOnItemClickListener(new ActionSheet.OnItemClickListener() {
                @Override
                public void onItemClick(int index, String item) {
                    // Index 0 copies and index 1 reports; any other index does nothing.
                    switch (index) {
                        case 0:
                            copyMessage(itemView.getContext(), message);
                            break;
                        case 1:
                            // Report text is "name: content", falling back to the user id when the
                            // name is empty. The id param joins the episode, user and message ids,
                            // e.g. episode 5, user 7 and message 9 give "5_7_9".
                            String comment = String.format("%s: %s",
                                    !StringUtils2.isEmpty(message.getUserName()) ? message.getUserName() : ("" + message.getUserId()),
                                    message.getContent());
                            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                            builder.path("/ke/complain/comment");
                            builder.param("comment", comment);
                            builder.param("type", 2);
                            builder.param("id", String.format("%s_%s_%s", episodeId, message.getUserId(), message.getId()));
                            builder.requestCode(602);
                            Router.getInstance().open(ContextUtils2.findActivity(itemView), builder.build());
                            break;
                    }
                }
            });
            popUpMenu.show(view);
        }
    }
}
