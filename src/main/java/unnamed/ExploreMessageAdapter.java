/*
 * Keeps two lists. messages holds everything received, and shown is the filtered view that
 * getItemCount and onBindViewHolder read. setMessages and the filter toggles rebuild shown from
 * messages in refresh and redraw the whole list. addMessage appends to both lists, and inserts a
 * single row only when the new message passes the filter. Every row is a
 * GreenMessageLandViewHolder.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.truman.common.data.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The explore room's chat list: every message the room sends, or, with the filter on (只看老师),
 * only those of the teacher, the assistant and the answering teacher (user types 1, 4 and 14).
 */
public class ExploreMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Message> messages = new ArrayList<>();
    public List<Message> shown = new ArrayList<>();
    public boolean filterEnabled;

    public void setMessages(List<Message> messages) {
        // The caller's list itself is kept, so later addMessage calls append to that same list.
        this.messages = messages;
        refresh();
    }

    public void addMessage(Message message) {
        messages.add(message);
        if (!filterEnabled || isTeacherMessage(message)) {
            shown.add(message);
            // The new row's position is the last index of shown; for example, a size of 5 after
            // the add gives position 4.
            notifyItemInserted(shown.size() - 1);
        }
    }

    public int indexOf(Message message) {
        // Positions are in shown, not in messages, so a message hidden by the filter gives -1.
        return shown.indexOf(message);
    }

    public boolean isFilterEnabled() {
        return filterEnabled;
    }

    public void enableFilter() {
        filterEnabled = true;
        refresh();
    }

    public void disableFilter() {
        filterEnabled = false;
        refresh();
    }

    public void refresh() {
        shown = new ArrayList<>();
        for (Message message : messages) {
            if (!filterEnabled || isTeacherMessage(message)) {
                shown.add(message);
            }
        }
        // The whole list is redrawn because rows may have appeared or vanished anywhere in it.
        notifyDataSetChanged();
    }

    public static boolean isTeacherMessage(Message message) {
        int userType = message.getUserType();
        return userType == 1 || userType == 4 || userType == 14;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GreenMessageLandViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GreenMessageLandViewHolder) holder).bindMessage(shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
