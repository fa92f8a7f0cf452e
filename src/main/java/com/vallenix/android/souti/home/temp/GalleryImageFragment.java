/*
 * Shows one gallery image full screen on a pager page, loaded either from a local content uri or
 * from a network url with cache fallbacks. newInstance packs the item as JSON plus two flags into
 * the arguments, onCreate unpacks them, and setupViews picks the image source. The delete and save
 * buttons start hidden and appear only through showBitmap, so a preview alone never reveals them.
 * Button clicks go to the host activity, which must implement GalleryImageCallback, and tapping
 * the image closes the gallery through the activity's back handling.
 */
package com.vallenix.android.souti.home.temp;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.network.exception.JsonException;

import java.io.IOException;

import unnamed.DiskImageCache;
import unnamed.ImageLoadTask;
import unnamed.ImageSizeParam;
import unnamed.ImageUrlUtils;
import unnamed.JsonUtils;
import unnamed.LogUtils;
import unnamed.MemoryImageCache;
import unnamed.R;
import unnamed.ToastUtils;

public class GalleryImageFragment extends FbFragment {
    @BindView(R.id.view_touch_image)
    TouchImageView imageView;
    @BindView(R.id.text_delete)
    View deleteView;
    @BindView(R.id.text_save)
    View saveView;
    /**
     * Rebuilt from the "image_gallery_item" argument in onCreate; the pager adapter also reads it
     * through getItem to find this page's position.
     */
    private ImageGalleryActivity.ImageGalleryItem item;
    /**
     * Both flags come from the arguments and only control whether showBitmap reveals the matching
     * button.
     */
    private boolean deletable;
    private boolean savable;

    @Override
    public View innerCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.debug(this, "innerCreateView");
        return inflater.inflate(R.layout.temp_fragment_gallery_image, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.debug(this, "onCreate");
        super.onCreate(savedInstanceState);
        // These keys must match the ones written in newInstance.
        deletable = getArguments().getBoolean("deletable");
        savable = getArguments().getBoolean("savable");
        String jsonString = getArguments().getString("image_gallery_item");
        try {
            item = JsonUtils.fromJson(jsonString, ImageGalleryActivity.ImageGalleryItem.class);
        } catch (JsonException e) {
            LogUtils.error(this, e);
            // If parsing fails, item stays null and the host is asked to go back.
            closeSelf();
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Hidden first so that a preview or a failed load never offers delete or save.
        deleteView.setVisibility(View.GONE);
        saveView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });
        // A non-empty uri string takes priority over the urls, even when baseUrl is also set.
        if (!TextUtils.isEmpty(item.getUriString())) {
            // 来自于手机本地图片
            try {
                // Decoded within a 1024 by 1024 bound; a failed decode only logs, which leaves the
                // view empty and the buttons hidden.
                Bitmap bitmap = ImageUtils.decodeBitmap(Uri.parse(item.getUriString()), 1024, 1024, true);
                showBitmap(bitmap);
            } catch (IOException e) {
                LogUtils.error(this, e);
            } catch (OutOfMemoryError error) {
                ToastUtils.toast(R.string.tip_image_upload_out_of_memory);
                LogUtils.error(this, error);
            }
        } else {
            // ImageGalleryActivity.saveImage uses the same size parameters, so both build the same
            // memory cache key.
            String viewUrl = ImageUrlUtils.buildUrl(item.getBaseUrl(), new ImageSizeParam(1024, 1024, true));
            Bitmap bitmap = MemoryImageCache.getInstance().getBitmap(viewUrl);
            if (bitmap != null) {
                showBitmap(bitmap);
            } else {
                // On a cache miss, the preview is shown if it is in memory, without revealing the
                // buttons, and then the full image is fetched.
                bitmap = MemoryImageCache.getInstance().getBitmap(item.getPreviewUrl());
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                loadImage(viewUrl);
            }
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GalleryImageCallback) getActivity()).onDeleteClick(item);
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GalleryImageCallback) getActivity()).onSaveClick(item);
            }
        });
    }

    /**
     * The only path that reveals the buttons; it is used for a decoded local bitmap, a cached full
     * image or a freshly loaded one.
     */
    private void showBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        if (deletable) {
            deleteView.setVisibility(View.VISIBLE);
        }
        if (savable) {
            saveView.setVisibility(View.VISIBLE);
        }
    }


    private void loadImage(final String url) {
        new ImageLoadTask(url) {
            @Override
            protected void onLoaded(Bitmap bitmap) {
                // A null result leaves the preview and the hidden buttons as they are.
                if (bitmap == null) {
                    return;
                }
                showBitmap(bitmap);
                // 缓存到memory cache和disk cache里
                MemoryImageCache.getInstance().putBitmap(url, bitmap);
                // The bitmap is stored under the full url, which is the key saveImage later reads;
                // a failed disk write is only logged, and the image stays shown and in memory.
                try {
                    DiskImageCache.getInstance().putBitmap(url, bitmap);
                } catch (IOException e) {
                    LogUtils.error(this, e);
                }
            }
        }.load(getHostActivity());
    }

    /**
     * getActivity is null when the fragment is detached. Going back through the activity lets it
     * report any deletions.
     */
    private void closeSelf() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * The item is passed as JSON in the arguments and parsed again in onCreate.
     */
    public static GalleryImageFragment newInstance(ImageGalleryActivity.ImageGalleryItem item, boolean deletable, boolean savable) {
        Bundle args = new Bundle();
        args.putString("image_gallery_item", item.writeJson());
        args.putBoolean("deletable", deletable);
        args.putBoolean("savable", savable);

        GalleryImageFragment fragment = new GalleryImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TouchImageView getImageView() {
        return imageView;
    }

    public ImageGalleryActivity.ImageGalleryItem getItem() {
        return item;
    }

    /**
     * Implemented by the host activity; the fragment casts getActivity to this type on each click.
     */
    public interface GalleryImageCallback {

        void onDeleteClick(ImageGalleryActivity.ImageGalleryItem item);

        void onSaveClick(ImageGalleryActivity.ImageGalleryItem item);
    }
}
