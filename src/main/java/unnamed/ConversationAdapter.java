/*
 * Backs a RecyclerView list of conversations, loaded either straight from a list or from the
 * friends of a RelationGroup. Each loader and mode setter changes the shared fields first and then
 * notifies the RecyclerView. onBindViewHolder hands the group, the conversation, the actions, the
 * selection set and the edit flag to each holder, so those fields must be current before the list
 * redraws.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.common.ConversationViewHolder;
import com.vallenix.android.im.relation.conversition.RelationGroupFriend;
import com.vallenix.android.im.relation.group.RelationGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationViewHolder> {
    public final ConversationActions actions;
    public RelationGroup group;
    public boolean editMode;
    /**
     * A HashSet, so which conversations count as selected depends on Conversation's equals and
     * hashCode.
     */
    public final Set<Conversation> selectedConversations = new HashSet<>();
    public final List<Conversation> conversations = new ArrayList<>();

    public ConversationAdapter(ConversationActions actions) {
        this.actions = actions;
    }
    /**
     * Sends no notification and leaves the selection untouched; callers notify after refilling.
     */
    public final void clear() {
        conversations.clear();
        group = null;
    }

    public void removeConversation(Conversation conversation) {
        // Stops at the first equal entry and reports only its index, so a later duplicate stays in
        // the list; a conversation that is not present changes nothing.
        for (int i = 0; i < conversations.size(); i++) {
            if (conversations.get(i).equals(conversation)) {
                conversations.remove(conversations.get(i));
                notifyItemRemoved(i);
                break;
            }

        }
    }

    /**
     * Without filtering conversations
     */
    public void setConversations(List<Conversation> conversations) {
        // clear() also drops the group, so holders bound afterwards get a null group.
        clear();
        this.conversations.addAll(conversations);
        notifyDataSetChanged();
    }

    //fill the conversations from the group's friends
    public void setGroup(RelationGroup group) {
        clear();
        this.group = group;
        for (RelationGroupFriend groupFriend : group.getGroupFriends()) {
            conversations.add(groupFriend.getConversation());
        }
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        // Switching the mode empties the selection; setting the same value again keeps the
        // selection and skips the redraw.
        if (this.editMode != editMode) {
            this.editMode = editMode;
            selectedConversations.clear();
            notifyDataSetChanged();
        }
    }

    public void setSelectedConversations(Set<Conversation> selectedConversations) {
        this.selectedConversations.clear();
        this.selectedConversations.addAll(selectedConversations);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(parent);
    }
    //bind one conversation
    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        holder.bind(group, conversations.get(position), actions, selectedConversations, editMode);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }
}
