/*
 * Lets the user pick images from the device gallery, up to a limit, and returns them as the
 * activity result. onCreate asks for read storage permission, and init then launches the system
 * picker. Returned uris are merged with the images passed in, trimmed to the limit and numbered; a
 * multiple selection opens ImagesGridFragment for review, while a single pick returns at once. The
 * activity is also the ImagePicker the fragment uses, so its images list is the shared selection.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePicker;
import unnamed.StringUtils;
import unnamed.PermissionRequester;

@Route("/moment/images/pick")
public class PickImagesActivity extends BaseActivity implements ImagePicker {
    @RequestParam
    public ArrayList<Image> images;
    @RequestParam
    public int maxImagesCount;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isMaxReached() {
        // With limit 9, eight images leave room for one more and nine reach the limit.
        return images.size() >= maxImagesCount;
    }

    @Override
    public List<Image> getImages() {
        return images;
    }

    @Override
    public Image findImage(Image image) {
        // Matching uses indexOf, so it relies on Image equality and returns the stored instance,
        // which carries the current index.
        int index = images.indexOf(image);
        if (index < 0) {
            return null;
        }
        return images.get(index);
    }

    // Adds the image behind the uri unless it is already among the selected images.
    public final void addImageFromUri(final List<Image> pick, Uri uri) {
        final List<String> paths = new ArrayList<>();
        for (Image image : images) {
            paths.add(image.getPath());
        }
        // Duplicates are detected by absolute file path, compared against the selection held
        // before this pick.
        String path = UriUtils.uri2File(uri).getAbsolutePath();
        if (!paths.contains(path)) {
            Image image = new Image();
            image.setPath(path);
            pick.add(image);
        }
    }

    public void finishWithResult() {
        Intent data = new Intent();
        // The list is stored under the Image class name, the same key ImagesGridFragment reads
        // from the preview result.
        data.putExtra(Image.class.getName(), images);
        PickImagesActivity.this.setResult(RESULT_OK, data);
        finish();
    }

    @NonNull
    public final ArrayList<Image> collectPickedImages(Intent data) {
        final ArrayList<Image> pick = new ArrayList<>();
        // The new pick starts from the current selection, so earlier images keep their place ahead
        // of new ones.
        if (images != null) {
            pick.addAll(images);
        }
        // ClipData carries a multiple selection; when it has no items, a single pick is read from
        // getData.
        if (data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            final int count = data.getClipData().getItemCount();
            for (int i = 0; i < count; i++) {
                addImageFromUri(pick, data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addImageFromUri(pick, data.getData());
        }
        return pick;
    }

    public final void showImagesGrid(List<Image> images) {
        Album album = new Album();
        album.setName("已选照片");
        // The grid gets its own copy, so selection changes made through toggleImage leave the
        // album's list untouched.
        final List<Image> items = new ArrayList<>();
        items.addAll(images);
        album.setImages(items);
        Bundle args = new Bundle();
        args.putSerializable(Album.class.getName(), album);
        Fragment fragment = new ImagesGridFragment();
        fragment.setArguments(args);
        getSelf();
        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.setCustomAnimations(R.anim.activity_in, R.anim.activity_out, R.anim.activity_in, R.anim.activity_out);
        tr.add(android.R.id.content, fragment, ImagesGridFragment.class.getName());
        tr.commit();
    }

    @Override
    public void toggleImage(Image image) {
        // After each add or remove, every image is renumbered from 1: removing B from A(1), B(2),
        // C(3) leaves A(1), C(2). At the limit, an unselected image is not added.
        if (images.contains(image)) {
            images.remove(image);
        } else if (!isMaxReached()) {
            images.add(image);
        }
        for (int i = 0; i < images.size(); i++) {
            Image img = images.get(i);
            img.setIndex(i + 1);
        }
    }

    public void onPermissionResult(boolean granted) {
        if (granted) {
            init();
        } else {
            ToastUtils.showShort("请在设置中开启存储权限,并重启应用");
            finish();
        }
    }

    @Override
    public void setImages(List<Image> images) {
        // A non-empty list is copied into a new ArrayList; an empty one clears the existing list
        // in place, so images must already be set.
        if (StringUtils.isNotEmpty(images)) {
            this.images = new ArrayList<>(images);
        } else {
            this.images.clear();
        }
        for (int i = 0; i < this.images.size(); i++) {
            Image img = this.images.get(i);
            img.setIndex(i + 1);
        }
    }

    public final void init() {
        // A non-positive limit, including one never passed, becomes 9.
        maxImagesCount = maxImagesCount > 0 ? maxImagesCount : 9;
        if (images == null) {
            images = new ArrayList<>();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        getSelf();
        getResultLauncher().startForResult(intent, result -> {
            if (result.getData() != null) {
                ArrayList<Image> pick = collectPickedImages(result.getData());
                // With limit 9, three preselected images and eight new picks give 11, and the
                // first 9 become the selection.
                if (pick.size() > maxImagesCount) {
                    List<Image> items = pick.subList(0, maxImagesCount);
                    setImages(items);
                } else {
                    setImages(pick);
                }
                if (result.getData().getClipData() != null && result.getData().getClipData().getItemCount() > 0) {
                    showImagesGrid(pick);
                } else {
                    finishWithResult();
                }
            } else {
                // When the picker returns no data, the activity closes without setting a result.
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequester requester =
                PermissionRequester.withContext(this);
        requester.addPermissionNames(Manifest.permission.READ_EXTERNAL_STORAGE);
        requester.start(this::onPermissionResult);
    }
}
