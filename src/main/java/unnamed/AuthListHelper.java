/*
 * bind() hides the RecyclerView when there is no user or the user has no auth types. Otherwise it
 * shows the view, gives it a horizontal LinearLayoutManager if none is set, and installs a new
 * Adapter over the types. The adapter inflates one icon item per type and loads that type's icon
 * url through ImageLoader.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.AuthType;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The row of authentication icons under a user's name; a user without any (or no user) shows none.
 */
public class AuthListHelper {

    public static void bind(UserInfo user, RecyclerView listView) {
        AuthType[] types = user == null ? null : user.getAuthTypes();
        if (types == null || types.length == 0) {
            listView.setVisibility(View.GONE);
            return;
        }
        listView.setVisibility(View.VISIBLE);
        // An existing layout manager is kept, so binding a recycled view again doesn't replace it.
        if (listView.getLayoutManager() == null) {
            listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // A new adapter on every bind; Arrays.asList wraps the user's array rather than copying
        // it.
        listView.setAdapter(new Adapter(Arrays.asList(types)));
    }

    public static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<AuthType> types;

        public Adapter(List<AuthType> types) {
            // A null list becomes empty, so getItemCount returns 0 instead of failing.
            this.types = types == null ? Collections.emptyList() : types;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_auth_item, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
            // icon view is looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView icon = holder.itemView.findViewById(R.id.auth_icon);
            // The request is tied to the icon view, and the url comes from the type at this
            // position.
            ImageLoader.with(icon).load(types.get(position).getAuthIcon()).into(icon);
        }

        @Override
        public int getItemCount() {
            return types.size();
        }
    }
}
