/*
 * Collects feedback text, up to MAX_IMAGES pictures and a contact, and posts them through
 * FeedbackApi. A picture takes the path pickImage, then the system picker, then onActivityResult,
 * then addImage, which reads its bytes and uploads them at once; onUploaded then records the
 * returned id or drops the picture. The images list is shared by the upload callbacks, the adapter
 * and getImageIds, and updateViews runs after each change to it so the grid and the send button
 * stay in step. submit validates with check, sends the comma-joined ids of uploaded pictures, and
 * finishes the activity only on a successful response.
 */
package com.vallenix.android.souti.home.profile.activity.feedback;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeFeedbackActivityBinding;
import com.vallenix.android.souti.home.databinding.SoutiHomeFeedbackUploadImageViewBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import unnamed.ApiCall;
import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.StreamUtils;
import unnamed.ToastUtils;

/**
 * 意见反馈: the user's text (at most 500 characters), up to 4 pictures (each uploaded as soon as it
 * is picked) and an optional contact, sent to the feedback endpoint; the screen closes once the
 * server takes it. Sending waits until every picture is uploaded.
 */
@Route("/profile/feedback")
public class FeedbackActivity extends BaseActivity {

    /**
     * Limit on the trimmed content length; submit also passes it as the format argument of the
     * error message.
     */
    public static final int MAX_LENGTH = 500;
    /**
     * Cap on pictures, enforced in pickImage; it is also the grid's column count, so the pictures
     * plus the add cell always fit on one row.
     */
    public static final int MAX_IMAGES = 4;
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    public static final int REQUEST_PICK = 2;

    /**
     * Retrofit endpoints on the host from ApiConfig: submit sends form fields, and upload sends
     * one multipart picture whose response data addImage takes as the picture's id.
     */
    public interface FeedbackApi {
        @FormUrlEncoded
        @POST("android/feedback")
        ApiCall<BaseRsp<Object>> submit(@Field("content") String content, @Field("imageIds") String imageIds,
                @Field("contact") String contact);

        @Multipart
        @POST("android/feedback/images")
        ApiCall<BaseRsp<String>> upload(@Part MultipartBody.Part image);
    }

    /** A picked picture: its id once the upload is done, failed when it could not be uploaded. */
    public static class Image {
        public final Uri uri;
        /**
         * Stays null while the upload is pending; onUploaded sets it, and a null id after that
         * means failure.
         */
        public String imageId;
        public boolean failed;

        public Image(Uri uri) {
            this.uri = uri;
        }
    }

    @ViewBinding
    public SoutiHomeFeedbackActivityBinding binding;

    /**
     * Pictures in the order they were picked; this is the grid order and the order of ids in
     * getImageIds.
     */
    public final List<Image> images = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(getString(R.string.souti_home_feedback_title));
        binding.images.setLayoutManager(new GridLayoutManager(this, MAX_IMAGES));
        binding.images.setAdapter(new ImageAdapter());
        binding.btnFeedback.setOnClickListener(v -> submit());
    }

    /**
     * Fetches the API from the factory each time it is needed, always for the current ApiConfig
     * host.
     */
    public FeedbackApi api() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), FeedbackApi.class);
    }

    /**
     * The string resource of what is wrong with the content, or 0 when it can be sent.
     */
    public static int check(String content) {
        // Whitespace-only text counts as empty, e.g. "   " returns the empty message.
        if (StringUtils.isEmpty(content) || content.trim().isEmpty()) {
            return R.string.souti_home_feedback_empty;
        }
        // Length is measured after trimming, so 500 characters with spaces around them pass, while
        // 501 non-space characters fail.
        if (content.trim().length() > MAX_LENGTH) {
            return R.string.souti_home_feedback_too_long;
        }
        return 0;
    }

    /**
     * True while some picture has neither an id nor a failure, meaning its upload has not answered
     * yet; updateViews keeps sending disabled while this holds.
     */
    public boolean isUploading() {
        for (Image image : images) {
            if (image.imageId == null && !image.failed) {
                return true;
            }
        }
        return false;
    }

    /** The uploaded pictures' ids in display order, joined by commas ("" without any). */
    public String getImageIds() {
        StringBuilder sb = new StringBuilder();
        for (Image image : images) {
            if (image.imageId != null) {
                // A comma goes before every id but the first, e.g. pictures with ids a and c plus
                // one still uploading give "a,c".
                sb.append(sb.length() == 0 ? "" : ",").append(image.imageId);
            }
        }
        return sb.toString();
    }

    public void pickImage() {
        // Refuses a fifth picture; the grid also hides the add cell at the cap.
        if (images.size() >= MAX_IMAGES) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without a uri.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addImage(data.getData());
        }
    }

    public void addImage(Uri uri) {
        // The picture is listed and shown with a spinner before its upload starts, so its null id
        // makes isUploading disable sending.
        Image image = new Image(uri);
        images.add(image);
        updateViews();
        byte[] bytes;
        // Reads the whole picture into memory for the request body; any read failure goes through
        // onUploaded with a null id, which drops the picture.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            StreamUtils.copy(in, out);
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            onUploaded(image, null);
            return;
        }
        String type = getContentResolver().getType(uri);
        // Falls back to image/jpeg when the resolver knows no type; the part name is always
        // "image" and the file name "feedback.jpg".
        RequestBody body = RequestBody.create(MediaType.parse(type == null ? "image/jpeg" : type), bytes);
        // Both a non-success response and a request error end in onUploaded with a null id.
        api().upload(MultipartBody.Part.createFormData("image", "feedback.jpg", body))
                .subscribe(rsp -> onUploaded(image, rsp.isSuccess() ? rsp.getData() : null),
                        e -> onUploaded(image, null));
    }

    /**
     * The one place where an upload settles; a null imageId marks it as failed.
     */
    public void onUploaded(Image image, String imageId) {
        image.imageId = imageId;
        image.failed = imageId == null;
        if (image.failed) {
            // A picture that could not be uploaded is dropped, so it is not sent.
            images.remove(image);
            ToastUtils.show(R.string.souti_home_feedback_upload_failed);
        }
        updateViews();
    }

    public void updateViews() {
        // Enables sending only when no upload is pending, then redraws the whole grid, since a
        // picture may have been added, finished or removed.
        binding.btnFeedback.setEnabled(!isUploading());
        binding.images.getAdapter().notifyDataSetChanged();
    }

    public void submit() {
        String content = binding.editFeedback.getText().toString();
        // check returns a string resource id, or 0 when the content is fine.
        int error = check(content);
        if (error != 0) {
            ToastUtils.show(getString(error, MAX_LENGTH));
            return;
        }
        // Disabled for the duration of the request to stop duplicate sends; it is re-enabled on
        // every failure so the user can retry.
        binding.btnFeedback.setEnabled(false);
        // Content and contact are trimmed, and only pictures that got an id are sent.
        api().submit(content.trim(), getImageIds(), binding.editContact.getText().toString().trim())
                .subscribe(rsp -> {
                    if (rsp.isSuccess()) {
                        ToastUtils.show(R.string.souti_home_feedback_done);
                        // The screen closes only after the server accepts the feedback.
                        finish();
                    } else {
                        binding.btnFeedback.setEnabled(true);
                        ToastUtils.show(R.string.souti_home_feedback_failed);
                    }
                }, e -> {
                    binding.btnFeedback.setEnabled(true);
                    ToastUtils.show(R.string.souti_home_feedback_failed);
                });
    }

    /** The pictures, then an add cell while fewer than MAX_IMAGES are picked. */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every cell uses the same layout; onBindViewHolder decides whether the cell is a
            // picture or the add cell.
            View view = SoutiHomeFeedbackUploadImageViewBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false).getRoot();
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SoutiHomeFeedbackUploadImageViewBinding item = SoutiHomeFeedbackUploadImageViewBinding.bind(holder.itemView);
            // The position just past the last picture is the add cell, which exists only while
            // images.size() < MAX_IMAGES.
            if (position == images.size()) {
                item.image.setImageResource(R.drawable.souti_home_feedback_add);
                item.progressBar.setVisibility(View.GONE);
                item.imageUploaded.setVisibility(View.GONE);
                item.root.setOnClickListener(v -> pickImage());
                return;
            }
            Image image = images.get(position);
            ImageLoader.with(item.image).load(image.uri).into(item.image);
            // A spinner shows while the id is missing and the uploaded mark shows once it arrives.
            item.progressBar.setVisibility(image.imageId == null ? View.VISIBLE : View.GONE);
            item.imageUploaded.setVisibility(image.imageId != null ? View.VISIBLE : View.GONE);
            // Clears a click listener left over from when this recycled cell was the add cell.
            item.root.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            // Adds one cell for picking while below the cap, e.g. 2 pictures give 3 cells and 4
            // pictures give 4.
            return images.size() < MAX_IMAGES ? images.size() + 1 : images.size();
        }
    }
}
