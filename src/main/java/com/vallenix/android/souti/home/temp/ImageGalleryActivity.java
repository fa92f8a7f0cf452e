/*
 * Full-screen gallery that pages through images passed as JSON in the "image_gallery_data" intent
 * extra, with one GalleryImageFragment per page. It opens on the stored index, can lock to
 * portrait, and handles the delete and save callbacks from its pages. A delete removes the item
 * from the shared ImageGalleryData and refreshes the pager. On back, if anything was deleted, the
 * remaining data is returned as JSON under the same extra key with RESULT_OK. Saving takes the
 * bitmap from the memory cache or, for a local image, from the current page's image view.
 */
package com.vallenix.android.souti.home.temp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.util.ImageUtils;
import com.vallenix.android.network.exception.JsonException;

import unnamed.FragmentPagerAdapterBase;
import unnamed.ImageSizeParam;
import unnamed.ImageUrlUtils;
import unnamed.JsonUtils;
import unnamed.MemoryImageCache;
import unnamed.R;
import unnamed.SupportFragmentManager;
import unnamed.ToastUtils;

public class ImageGalleryActivity extends BaseActivity implements GalleryImageFragment.GalleryImageCallback {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private ImageGalleryPagerAdapter pagerAdapter;
    private ImageGalleryData data;
    /**
     * Set by any delete; it decides whether back returns the edited data.
     */
    private boolean itemDeleted;
    private boolean deletable;
    private boolean savable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String jsonString = getIntent().getStringExtra("image_gallery_data");
        try {
            data = JsonUtils.fromJson(jsonString, ImageGalleryData.class);
        } catch (JsonException e) {
            // Bad or missing JSON closes the activity before the pager is set up.
            finish();
            return;
        }
        // Orientation is locked to portrait unless "rotatable" is passed as true.
        if (!getIntent().getBooleanExtra("rotatable", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        deletable = getIntent().getBooleanExtra("deletable", false);
        savable = getIntent().getBooleanExtra("savable", false);
        pagerAdapter = new ImageGalleryPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Here index is the start page; see ImageGalleryData.addItem for how it must be set.
        viewPager.setCurrentItem(data.getIndex());
    }

    @Override
    public void onDeleteClick(ImageGalleryItem item) {
        itemDeleted = true;
        // Removes by the pager's current position; the item argument is not used.
        removeItem2(viewPager.getCurrentItem());
        ToastUtils.toast("图片已删除");
    }

    private void removeItem2(int index) {
        // Shifts later items down. notifyDataSetChanged then makes the adapter ask each page for
        // its position again, and the removed page gets POSITION_NONE.
        data.removeItem(index);
        pagerAdapter.notifyDataSetChanged();
        // When the last image is removed, back is triggered; because itemDeleted is set, the
        // caller receives the now empty data.
        if (data.getCount() == 0) {
            onBackPressed();
        }
    }

    @Override
    public void onSaveClick(ImageGalleryItem item) {
        saveImage(item);
    }

    private void saveImage(ImageGalleryItem item) {
        // This key must match the one built in GalleryImageFragment.setupViews; save is only
        // visible once that bitmap has been shown and cached. A local image is not cached: its
        // page shows the decoded bitmap, which is saved.
        String viewUrl = ImageUrlUtils.buildUrl(item.getBaseUrl(), new ImageSizeParam(1024, 1024, true));
        Bitmap bitmap = TextUtils.isEmpty(item.getUriString()) ? MemoryImageCache.getInstance().getBitmap(viewUrl)
                : ((BitmapDrawable) getCurrentFragment().getImageView().getDrawable()).getBitmap();
        ImageUtils.saveBitmapToGallery(getActivity(), bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.temp_activity_image_gallery;
    }

    public GalleryImageFragment getCurrentFragment() {
        // instantiateItem at the current position returns that page's fragment. The pager view
        // uses it to reach the image being touched.
        return (GalleryImageFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
    }

    @Override
    public void onBackPressed() {
        if (itemDeleted) {
            // The edited list is returned under the key read in onCreate, so the caller can
            // replace its own copy.
            Intent intent = new Intent();
            intent.putExtra("image_gallery_data", data.writeJson());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // With no deletion, default back handling applies and no result is set here.
            super.onBackPressed();
        }
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.black;
    }


    /**
     * One gallery entry, serialized to JSON for intents and fragment arguments. The page reads
     * uriString for a local image, or baseUrl and previewUrl for a remote one.
     */
    public static class ImageGalleryItem extends BaseData {
        private String baseUrl;
        private String imageId;
        private String previewUrl;
        private String uriString;
        private UploadImageView.Status status;
        private boolean showUploadedIcon;

        public String getUriString() {
            return uriString;
        }

        public void setUriString(String uriString) {
            this.uriString = uriString;
        }

        public String getImageId() {
            return imageId;
        }

        public void setImageId(String imageId) {
            this.imageId = imageId;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public String getPreviewUrl() {
            return previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            this.previewUrl = previewUrl;
        }

        public UploadImageView.Status getStatus() {
            return status;
        }

        public void setStatus(UploadImageView.Status status) {
            this.status = status;
        }

        public boolean isShowUploadedIcon() {
            return showUploadedIcon;
        }

        public void setShowUploadedIcon(boolean showUploadedIcon) {
            this.showUploadedIcon = showUploadedIcon;
        }
    }

    /**
     * A fixed-capacity array of items with a live count in size. index serves both as the fill
     * cursor for addItem and as the page to open.
     */
    public static class ImageGalleryData extends BaseData {
        private int size;
        private int index;
        private ImageGalleryItem[] items;

        public ImageGalleryData() {
        }

        /**
         * At most size items can be added after this constructor.
         */
        public ImageGalleryData(int size) {
            this.size = size;
            this.items = new ImageGalleryItem[size];
            this.index = 0;
        }

        /**
         * After n calls, index equals n, so callers set the start page afterwards with setIndex.
         * For example, three adds leave index at 3, and setIndex(1) opens the second image.
         */
        public void addItem(ImageGalleryItem item) {
            items[index] = item;
            index += 1;
        }

        /**
         * Scans only the live count using equals, so slots past size are never matched; -1 means
         * the item is absent.
         */
        public int indexOfItem(ImageGalleryItem item) {
            for (int i = 0; i < size; i++) {
                if (items[i].equals(item)) {
                    return i;
                }
            }
            return -1;
        }

        public int getCount() {
            return size;
        }

        public ImageGalleryItem getItem(int position) {
            return items[position];
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Empty or out-of-range calls are ignored. Example: with size 3, removing 0 copies
         * items[1] to slot 0 and items[2] to slot 1, then size becomes 2; the last slot keeps its
         * old reference but lies beyond the count.
         */
        public void removeItem(int index) {
            if (size < 1 || index < 0 || index >= size) {
                return;
            }
            for (int i = index; i < size - 1; i++) {
                items[i] = items[i + 1];
            }
            size--;
        }
    }

    /**
     * Builds pages from data, so removals take effect after notifyDataSetChanged.
     */
    class ImageGalleryPagerAdapter extends FragmentPagerAdapterBase {
        public ImageGalleryPagerAdapter(SupportFragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return GalleryImageFragment.newInstance(data.getItem(position), deletable, savable);
        }

        @Override
        public int getCount() {
            return data.getCount();
        }

        @Override
        public int getItemPosition(Object object) {
            // Looks up the fragment's item in data. A missing item becomes POSITION_NONE, so the
            // pager drops that page; a found one reports its new, shifted position.
            GalleryImageFragment fragment = (GalleryImageFragment) object;
            int position = data.indexOfItem(fragment.getItem());
            return position < 0 ? PagerAdapter.POSITION_NONE : position;
        }
    }
}
