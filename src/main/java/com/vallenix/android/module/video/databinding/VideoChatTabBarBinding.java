/*
 * Binds the views of the video_chat_tab_bar layout to typed final fields, so callers can reach the
 * message tab and mic tab widgets without looking them up. Both inflate overloads create the
 * layout detached and pass its root to bind. bind finds each required child by id in a fixed order
 * and builds the binding only when every lookup succeeds. If any lookup fails, construction stops
 * with a NullPointerException that names the missing id, so a returned binding never holds a null
 * field. The ConstraintLayout root is stored twice, as rootView and as root, and both fields point
 * to the same view.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class VideoChatTabBarBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout chatTabMessage;

    @NonNull
    public final RoundCornerButton chatTabMessageIndicator;

    @NonNull
    public final LinearLayout chatTabMic;

    @NonNull
    public final ImageView chatTabMicIcon;

    @NonNull
    public final RoundCornerButton chatTabMicIndicator;

    @NonNull
    public final TextView chatTabMicText;

    @NonNull
    public final ImageView chatTabMsgFilterIcon;

    @NonNull
    public final ImageView chatTabMsgIcon;

    @NonNull
    public final TextView chatTabMsgText;

    @NonNull
    public final TextView chatTabMsgUserCount;

    /**
     * This is the same object as rootView, because bind casts the inflated root once and passes it
     * for both constructor parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    public VideoChatTabBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout chatTabMessage, @NonNull RoundCornerButton chatTabMessageIndicator, @NonNull LinearLayout chatTabMic, @NonNull ImageView chatTabMicIcon, @NonNull RoundCornerButton chatTabMicIndicator, @NonNull TextView chatTabMicText, @NonNull ImageView chatTabMsgFilterIcon, @NonNull ImageView chatTabMsgIcon, @NonNull TextView chatTabMsgText, @NonNull TextView chatTabMsgUserCount, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.chatTabMessage = chatTabMessage;
        this.chatTabMessageIndicator = chatTabMessageIndicator;
        this.chatTabMic = chatTabMic;
        this.chatTabMicIcon = chatTabMicIcon;
        this.chatTabMicIndicator = chatTabMicIndicator;
        this.chatTabMicText = chatTabMicText;
        this.chatTabMsgFilterIcon = chatTabMsgFilterIcon;
        this.chatTabMsgIcon = chatTabMsgIcon;
        this.chatTabMsgText = chatTabMsgText;
        this.chatTabMsgUserCount = chatTabMsgUserCount;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outermost view of the layout, which is the view that gets added to a
        // container or set as content.
        return rootView;
    }

    @NonNull
    public static VideoChatTabBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the layout_ attributes on the root produce
        // no LayoutParams until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoChatTabBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies LayoutParams and the
        // layout root, not the parent, is returned for bind to use.
        View root = inflater.inflate(R.layout.video_chat_tab_bar, parent, false);
        // When attachToParent is true, parent must not be null, because addView on a null parent
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoChatTabBarBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names exactly the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below; the return at
        // the end of the block is the only way to leave the method normally.
        missingId: {
            id = R.id.chat_tab_message;
            LinearLayout chatTabMessage = rootView.findViewById(id);
            if (chatTabMessage == null) {
                break missingId;
            }

            id = R.id.chat_tab_message_indicator;
            RoundCornerButton chatTabMessageIndicator = rootView.findViewById(id);
            if (chatTabMessageIndicator == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic;
            LinearLayout chatTabMic = rootView.findViewById(id);
            if (chatTabMic == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic_icon;
            ImageView chatTabMicIcon = rootView.findViewById(id);
            if (chatTabMicIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic_indicator;
            RoundCornerButton chatTabMicIndicator = rootView.findViewById(id);
            if (chatTabMicIndicator == null) {
                break missingId;
            }

            id = R.id.chat_tab_mic_text;
            TextView chatTabMicText = rootView.findViewById(id);
            if (chatTabMicText == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_filter_icon;
            ImageView chatTabMsgFilterIcon = rootView.findViewById(id);
            if (chatTabMsgFilterIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_icon;
            ImageView chatTabMsgIcon = rootView.findViewById(id);
            if (chatTabMsgIcon == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_text;
            TextView chatTabMsgText = rootView.findViewById(id);
            if (chatTabMsgText == null) {
                break missingId;
            }

            id = R.id.chat_tab_msg_user_count;
            TextView chatTabMsgUserCount = rootView.findViewById(id);
            if (chatTabMsgUserCount == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // and it only runs after all ten child lookups have passed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new VideoChatTabBarBinding((ConstraintLayout) rootView, chatTabMessage,
                    chatTabMessageIndicator, chatTabMic, chatTabMicIcon, chatTabMicIndicator,
                    chatTabMicText, chatTabMsgFilterIcon, chatTabMsgIcon, chatTabMsgText,
                    chatTabMsgUserCount, root);
        }
        // For example, if only chat_tab_mic_icon is absent, the four lookups before it pass, id
        // still holds R.id.chat_tab_mic_icon, and getResourceName produces a qualified name ending
        // in id/chat_tab_mic_icon for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
