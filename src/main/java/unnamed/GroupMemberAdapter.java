/*
 * Renders group member rows from the ArrayAdapter's list. A row shows its section header when its
 * letter differs from the row above, and getPositionForSection scans for the first matching row,
 * so both depend on the list keeping each letter's members together.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.group.memberlist.GroupMemberProfile;
import com.vallenix.android.im.ui.RoundTextView;

import java.util.List;

/**
 * Rows of a group's members, sorted by their index letter: owners and admins first under "@",
 * which the row labels 老师; the first row of each letter shows the letter.
 */
public class GroupMemberAdapter extends ArrayAdapter<GroupMemberProfile> {

    /**
     * getView inflates this layout itself rather than using ArrayAdapter's default view.
     */
    public final int resource;

    public GroupMemberAdapter(@NonNull Context context, int resource, @NonNull List<GroupMemberProfile> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    /** The first row whose index letter is the given one, or -1. */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).getFirstChar() == section) {
                return i;
            }
        }
        return -1;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // Recycled rows are reused as they are, so each bind below resets every label's text and
        // visibility.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        GroupMemberProfile profile = getItem(position);
        String name = profile.getName();
        ((TextView) view.findViewById(R.id.name)).setText(name);
        RoundTextView avatar = view.findViewById(R.id.text_avatar);
        // The avatar shows the name's last character, e.g. a three-character name shows its third;
        // an empty name gives empty text.
        avatar.setText(name.isEmpty() ? "" : name.substring(name.length() - 1));

        TextView indexLabel = view.findViewById(R.id.position_label);
        boolean firstOfSection = position == 0 || getItem(position - 1).getFirstChar() != profile.getFirstChar();
        indexLabel.setVisibility(firstOfSection ? View.VISIBLE : View.GONE);
        indexLabel.setText(profile.getFirstChar() == '@' ? "老师" : String.valueOf(profile.getFirstChar()));

        TextView typeLabel = view.findViewById(R.id.type_label);
        int role = profile.getRole();
        // Role 300 or 400 shows the label, 400 as 群主 and 300 as 管理员; any other role hides it,
        // though its text is still set.
        typeLabel.setVisibility(role == 300 || role == 400 ? View.VISIBLE : View.GONE);
        typeLabel.setText(role == 400 ? "群主" : "管理员");

        TextView description = view.findViewById(R.id.description);
        String number = profile.getStuNumber();
        description.setVisibility(StringUtils2.isEmpty(number) ? View.GONE : View.VISIBLE);
        // A null number gives empty text; any other number shows after the 学号： prefix.
        description.setText(number == null ? "" : "学号：" + number);
        return view;
    }
}
