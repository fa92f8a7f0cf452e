/*
 * Subclasses supply the two titles and fill the list with Section markers and users. Each row's
 * view type follows from its item: titles are plain TextViews made in code, and users use
 * AtUsersViewHolder. Load-state rows from the base adapter pass through untouched.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.post.create.at.AtUsersViewHolder;

/**
 * A list of users in two parts, each under its title (getPrimaryTitle, getSecondaryTitle); a tap
 * on a user hands it to onPick.
 */
public abstract class UserListTab extends BaseItemAdapter<BaseData, RecyclerView.ViewHolder> {

    /**
     * The view types that getItemViewType gives to title rows and user rows.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_USER = 2;

    /** The title row of part 1 (primary) or part 2 (secondary). */
    public static class Section extends BaseData {
        /**
         * A part of 1 selects the primary title; any other value shows the secondary one.
         */
        public final int part;

        public Section(int part) {
            this.part = part;
        }
    }

    public final ArticlePredicate<UserMainPageInfo, Boolean> onPick;

    public UserListTab(PageLoader pageLoader, ArticlePredicate<UserMainPageInfo, Boolean> onPick) {
        super(pageLoader);
        this.onPick = onPick;
    }

    public abstract String getPrimaryTitle();

    public abstract String getSecondaryTitle();

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The load-state row that the base adapter adds keeps its own type and is not looked up as
        // an item.
        if (type == VIEW_TYPE_LOAD_STATE) {
            return type;
        }
        // Every item that is not a Section gets the user type, but bindItemViewHolder binds it
        // only when it is a UserMainPageInfo.
        return getItem(position) instanceof Section ? TYPE_TITLE : TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(parent.getContext());
            int padding = DensityUtils.dp2px(16);
            title.setPadding(padding, DensityUtils.dp2px(10), padding, DensityUtils.dp2px(6));
            title.setTextColor(Color.parseColor("#FF8A8D99"));
            title.setTextSize(13);
            title.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(title) {
            };
        }
        return new AtUsersViewHolder(parent);
    }

    @Override
    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseData item = getItem(position);
        if (item instanceof Section) {
            ((TextView) holder.itemView).setText(((Section) item).part == 1 ? getPrimaryTitle() : getSecondaryTitle());
        } else if (item instanceof UserMainPageInfo) {
            UserMainPageInfo user = (UserMainPageInfo) item;
            ((AtUsersViewHolder) holder).bind(user);
            // The listener is set again on every bind and captures this row's user, so a recycled
            // view never hands on the user it showed before; with no onPick a tap does nothing,
            // and the Boolean that onPick returns is ignored.
            holder.itemView.setOnClickListener(v -> {
                if (onPick != null) {
                    onPick.apply(user);
                }
            });
        }
    }
}
