/*
 * Builds and runs the chat's "more" panel as a four-column grid. bindItems fills the adapter with
 * Items, and each Item pairs a title and icon with a method of this class. A tap runs that method,
 * which starts a picker, the camera, the phrase list, a call or the notice editor through the
 * host's activity. Results come back in callbacks that hand paths or text to the host. Only a host
 * that also implements MessageSender receives picked images and files.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.im.chat.utils.CallPhoneUtils;
import com.vallenix.android.im.data.UserFunction;
import com.vallenix.android.im.group.memberlist.GroupMemberProfile;
import com.vallenix.android.im.group.notice.ModifyNoticeActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.pickimage.PickImagesActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The chat's "more" panel: a grid of image, photo and file, and, as the user's functions and
 * group role allow, phrase, phone and group notice. Picked images and files go to the chat's
 * sender, a chosen phrase is sent as text.
 */
public class MorePanelRender {
    public static final int REQUEST_PHRASE = 102;
    public static final int MAX_IMAGES = 9;

    /**
     * The host supplies the activity, the peer, the group id and the send methods that every
     * action below relies on.
     */
    public final ChatHost host;
    public final RecyclerView panel;
    public final ItemAdapter adapter = new ItemAdapter();
    /**
     * Set only by bindWithMember and read only by openNoticeEditor; it stays null for a panel
     * bound with bind().
     */
    public GroupMemberProfile member;

    public MorePanelRender(ChatHost host, RecyclerView panel) {
        this.host = host;
        this.panel = panel;
        panel.setLayoutManager(new GridLayoutManager(panel.getContext(), 4));
        panel.setAdapter(adapter);
    }

    /** One-to-one chat, or a group whose own member info is not known. */
    public void bind(UserFunction function) {
        bindItems(function, false);
    }

    /** Owners (400) and admins (300) of the group may also publish a notice. */
    public void bindWithMember(UserFunction function, GroupMemberProfile member, int role) {
        this.member = member;
        bindItems(function, role == 300 || role == 400);
    }

    /**
     * Image, photo and file are always the first three items. Phrase, phone and notice follow in
     * that order, each only when its check passes, and a null function leaves out phrase and
     * phone. The whole list is replaced, so notifyDataSetChanged is needed for the grid to redraw
     * it.
     */
    public final void bindItems(UserFunction function, boolean notice) {
        List<Item> items = new ArrayList<>();
        items.add(new Item(R.string.chat_image, R.drawable.im_input_image, this::pickImages));
        items.add(new Item(R.string.chat_photo, R.drawable.im_input_capture, this::takePhoto));
        items.add(new Item(R.string.chat_file, R.drawable.im_input_file, this::pickFile));
        if (function != null && function.isSupportPhrase()) {
            items.add(new Item(R.string.chat_phrase, R.drawable.im_input_phrase, this::openPhraseList));
        }
        if (function != null && function.isSupportPhone()) {
            items.add(new Item(R.string.chat_phone, R.drawable.im_input_phone, this::callPhone));
        }
        if (notice) {
            items.add(new Item(R.string.group_notice, R.drawable.im_input_notice, this::openNoticeEditor));
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    public final void pickImages() {
        FbActivity activity = host.getActivity();
        Intent intent = new Intent(activity, PickImagesActivity.class);
        intent.putExtra("maxImagesCount", MAX_IMAGES);
        // The callback returns early when the picker is cancelled or returns no Intent, so nothing
        // is sent in those cases.
        activity.getResultLauncher().startForResult(intent, result -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            // The picker puts the chosen list under the Image class name as a Serializable; a null
            // or empty list sends nothing.
            List<Image> images = (List<Image>) result.getData().getSerializableExtra(Image.class.getName());
            if (CollectionUtils.isEmpty(images)) {
                return;
            }
            List<String> paths = new ArrayList<>();
            for (Image image : images) {
                paths.add(image.getPath());
            }
            sendImages(paths);
        });
    }

    public final void takePhoto() {
        FbActivity activity = host.getActivity();
        // The camera permission is requested before any file is created; on denial a toast is
        // shown and no capture starts.
        PermissionRequester.with(activity).permission(Manifest.permission.CAMERA).request(granted -> {
            if (!granted) {
                ToastUtils.showShort("请允许相机权限申请");
                return;
            }
            try {
                // The photo is created empty in the external cache directory before capture,
                // because the camera app writes into it through the uri below. If it cannot be
                // created, the file-not-exist toast is shown.
                File photo = File.createTempFile("im_" + System.currentTimeMillis(), ".jpg", activity.getExternalCacheDir());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(photo));
                activity.getResultLauncher().startForResult(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // The lambda captures photo, so on RESULT_OK its path is sent as a
                        // one-element image list; any other result sends nothing.
                        sendImages(Collections.singletonList(photo.getAbsolutePath()));
                    }
                });
            } catch (IOException e) {
                ToastUtils.showShort(R.string.chat_file_not_exist);
            }
        });
    }

    public final void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits the choice to uris that can be
        // opened as a stream for uri2File.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        host.getActivity().getResultLauncher().startForResult(intent, result -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || result.getData().getData() == null) {
                return;
            }
            Uri uri = result.getData().getData();
            // The returned uri is converted to a File; when that conversion yields null, the
            // file-not-exist toast is shown instead of sending.
            File file = UriUtils.uri2File(uri);
            if (file == null) {
                ToastUtils.showShort(R.string.chat_file_not_exist);
            } else if (host instanceof MessageSender) {
                ((MessageSender) host).onFilesSelected(Collections.singletonList(file.getPath()));
            }
        });
    }

    public final void sendImages(List<String> paths) {
        // A host that is not a MessageSender silently drops the paths; the second argument passed
        // is always false here.
        if (host instanceof MessageSender) {
            ((MessageSender) host).onImagesSelected(paths, false);
        }
    }

    /** The phrase list returns the phrase the user confirmed to send. */
    public final void openPhraseList() {
        FbActivity activity = host.getActivity();
        // The listener is registered before the route opens so it is in place when the result
        // arrives. Returning false for other request codes leaves those results to other
        // listeners; returning true consumes code 102 even when nothing is sent.
        activity.addOnActivityResultListener((requestCode, resultCode, data) -> {
            if (requestCode != REQUEST_PHRASE) {
                return false;
            }
            // The instanceof check also rejects a missing extra, so only a real Phrase with
            // RESULT_OK is sent as text.
            if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("phrase") instanceof Phrase) {
                host.sendText(((Phrase) data.getSerializableExtra("phrase")).getContent());
            }
            return true;
        });
        // The route is opened with REQUEST_PHRASE so that its result carries the code the listener
        // above checks.
        Router.getInstance().open(activity, "/im/phrase/list", REQUEST_PHRASE);
    }

    public final void callPhone() {
        // A host that implements InputHandler places the call itself; any other host gets the
        // shared confirm-call dialog for its peer.
        if (host instanceof InputHandler) {
            ((InputHandler) host).callPhone();
        } else {
            CallPhoneUtils.confirmCallPhone(host.getActivity(), host.getPeer());
        }
    }

    /** The notice is signed with the own member's name in the group. */
    public final void openNoticeEditor() {
        // All three values must be present: the member set by bindWithMember, a non-empty group id
        // and a non-empty member name. Otherwise an illegal-operation toast is shown.
        if (member == null || StringUtils2.isEmpty(host.getGroupId()) || StringUtils2.isEmpty(member.getName())) {
            ToastUtils.showShort(R.string.illegal_operation);
            return;
        }
        ModifyNoticeActivity.startWithGroup(host.getActivity(), null, host.getGroupId(), member.getName(), false);
    }

    public static class Item {
        public final int titleRes;
        public final int iconRes;
        public final Runnable action;

        public Item(int titleRes, int iconRes, Runnable action) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.action = action;
        }
    }

    public static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Item> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent without attaching it, so the grid's layout
            // params apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_input_more_item, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
            // views are looked up on every bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            ImageView iconView = holder.itemView.findViewById(R.id.more_item_icon);
            TextView titleView = holder.itemView.findViewById(R.id.more_item_title);
            iconView.setImageResource(item.iconRes);
            titleView.setText(item.titleRes);
            // The listener is set on every bind, so a recycled row always runs the action of the
            // item now at its position.
            holder.itemView.setOnClickListener(v -> item.action.run());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
