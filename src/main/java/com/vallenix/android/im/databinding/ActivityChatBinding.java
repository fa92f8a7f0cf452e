/*
 * Holds typed references for the activity_chat layout: a LinearLayout root, a RecyclerView for
 * messages, and two nested holders for the input area and the title bar. The nested holders are
 * built by delegating to their own bind methods. inflate creates the tree and passes its root to
 * bind, which checks the three ids in order and throws an exception naming the first one missing.
 * When built through bind, root and rootLayout hold the same LinearLayout.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;

import unnamed.ViewBinding2;

public final class ActivityChatBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImInputViewBinding chatInput;

    @NonNull
    public final RecyclerView chatMessageList;

    @NonNull
    public final ImChatTitleBarBinding chatTitleBar;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The two nested bindings are accepted here and kept in their own fields.
     */
    public ActivityChatBinding(@NonNull LinearLayout root,
                               @NonNull ImInputViewBinding chatInput,
                               @NonNull RecyclerView chatMessageList,
                               @NonNull ImChatTitleBarBinding chatTitleBar,
                               @NonNull LinearLayout rootLayout) {
        this.root = root;
        this.chatInput = chatInput;
        this.chatMessageList = chatMessageList;
        this.chatTitleBar = chatTitleBar;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so parent only supplies layout
        // params. A null parent with attachToParent true fails at addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Breaking out of this block leaves id set to the missing view, and the code after the
        // block turns that id into the error.
        missingId: {
            id = R.id.chat_input;
            View chatInput = rootView.findViewById(id);
            if (chatInput == null) {
                break missingId;
            }
            // The nested holder is built as soon as chat_input is found and before
            // chat_message_list is looked up, so its own bind runs even if a later lookup then
            // fails.
            ImInputViewBinding binding = ImInputViewBinding.bind(chatInput);

            id = R.id.chat_message_list;
            RecyclerView chatMessageList = rootView.findViewById(id);
            if (chatMessageList == null) {
                break missingId;
            }

            id = R.id.chat_title_bar;
            View chatTitleBar = rootView.findViewById(id);
            if (chatTitleBar == null) {
                break missingId;
            }
            ImChatTitleBarBinding titleBarBinding = ImChatTitleBarBinding.bind(chatTitleBar);

            // The root view itself is the root layout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // The same rootLayout is passed for both root and rootLayout, with no separate lookup
            // by id. The unchecked cast above throws ClassCastException if the root is not a
            // LinearLayout.
            return new ActivityChatBinding(rootLayout, binding, chatMessageList,
                    titleBarBinding, rootLayout);
        }
        // Resolves the int id back to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
