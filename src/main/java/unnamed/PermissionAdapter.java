/*
 * Shows one row per entry of PERMISSIONS, each with its name, its use and whether the app holds it
 * now. A tap on any row opens the app's page in system settings, where the user changes
 * permissions. Grant state is read on every bind, not stored.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.setting.base.databinding.SettingPermissionManageItemBinding;

/**
 * The permissions that the app asks for, each with what it is used for and whether it is granted
 * now. A tap opens the app's system settings, where the permission is turned on or off.
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {

    /**
     * Each row holds the permission, the name shown and the use shown; the row's index is its list
     * position, and getItemCount is the row count.
     */
    public static final String[][] PERMISSIONS = {
            {Manifest.permission.CAMERA, "相机", "拍照搜题、上传头像和图片时使用"},
            {Manifest.permission.READ_EXTERNAL_STORAGE, "存储", "选择相册图片、保存图片和下载资料时使用"},
            {Manifest.permission.RECORD_AUDIO, "麦克风", "语音输入和语音消息时使用"},
    };

    /** Lays the list out vertically, with a line between items. */
    public static void decorate(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.addItemDecoration(new DividerItemDecoration(list.getContext(), DividerItemDecoration.VERTICAL));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        return new Holder(SettingPermissionManageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String[] item = PERMISSIONS[position];
        Context context = holder.itemView.getContext();
        // Read at bind time, so a change made in settings shows only once the row is bound again.
        boolean granted = PermissionManager.isGranted(context, item[0]);
        holder.binding.permissionName.setText(item[1]);
        holder.binding.permissionDesc.setText(item[2]);
        // The status text and its color both follow granted; every row opens the same settings
        // page whatever its state.
        holder.binding.grantStatus.setText(granted ? "已开启" : "去设置");
        holder.binding.grantStatus.setTextColor(granted ? Color.parseColor("#FF8A9095") : Color.parseColor("#FF3C7CFC"));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // The new-task flag lets startActivity work even when the item view's context is not
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return PERMISSIONS.length;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final SettingPermissionManageItemBinding binding;

        public Holder(SettingPermissionManageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
