/*
 * Lets the user edit the note attached to one question. It loads the existing note for questionId,
 * or an empty note if none comes back, and fills the text box with its content plus appendNote and
 * shows its images. On save it uploads any new local images, then creates or updates the note on
 * the server, or deletes it when both text and images are empty. Images come from the camera after
 * a permission check, from the gallery, or back from the image viewer opened with request code
 * 1997. currentNote and imageAdapter are set only after the load succeeds, and initContent
 * attaches every click listener, so the buttons do nothing until then. finish is routed through a
 * slide-out transition whose end callback calls the real finish.
 */
package com.vallenix.android.gwy.question.exercise.solution.note;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.exercise.utils.ResourceCleaner;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.question.common.data.Note;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.AnimUtils;
import unnamed.ApiObservable;
import unnamed.ConfirmDialog;
import unnamed.EditNotePermissionCallback;
import unnamed.EnterTransitionListener;
import unnamed.ExitTransitionListener;
import unnamed.FileDeleter;
import unnamed.FileUriUtils;
import unnamed.ImageAdapter;
import unnamed.IdUtils;
import unnamed.PermissionRequester;
import unnamed.ResultLauncher;
import unnamed.RetrofitFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StreamUtils;
import unnamed.TransitionUtils;
import unnamed.ApiUrls;
import unnamed.StringUtils2;
import unnamed.WindowUtils;
import unnamed.CollectionUtils2;

/**
 * 笔记编辑页
 */

@Route(value = { "/{tiCourse}/note/edit/{questionId}"}, priority = 1)
public class EditNoteActivity extends BaseActivity {

    // Path segment that is passed to every ApiUrls.getQuestionApi call and used to build image
    // URLs.
    @PathVariable
    public String tiCourse;

    // Sent as the single id in the load query, set on the saved note, and returned in the result
    // intent under "key.question.id".
    @PathVariable
    public long questionId;

    // Appended after the loaded content in initContent, so a non-empty value makes the text differ
    // from currentNote.content and counts as an unsaved change from the start.
    @RequestParam(alternate = "note_append")
    public String appendNote = "";

    @BindView(R.id.close)
    public View close;
    @BindView(R.id.save)
    public View save;

    @BindView(R.id.text_input)
    public EditText textInput;
    @BindView(R.id.text_length)
    public TextView textLength;

    @BindView(R.id.image_list)
    public RecyclerView imageList;
    @BindView(R.id.image_count)
    public TextView imageCount;
    @BindView(R.id.take_photo)
    public ImageView takePhoto;
    @BindView(R.id.select_photo)
    public ImageView choosePhoto;

    // Holds the note as loaded, or Note.emptyNote(questionId). It is null until the load succeeds,
    // and hasUnsavedChanges treats that as no changes. It is the baseline for change detection and
    // decides between create and update in saveNote.
    public Note currentNote;

    // Working image list: server images have URL paths and newly added ones have local file paths.
    // Created in initContent.
    public ImageAdapter imageAdapter;

    // Collects FileDeleter entries for the temporary image files this page creates.
    public ResourceCleaner resourceCleaner;

    public int getToolbarLayoutId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);

        // 输入框字数限制
        int maxLength = 1000;
        // The counter text in initContent uses the same 1000, so change both together.
        textInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        // 初始化数据
        ApiUrls.getQuestionApi(tiCourse)
                .getNotesByQuestionIds(Collections.singletonList(questionId))
                .subscribe(new ApiObserverNew<List<Note>>(this) {
                    // Takes the first returned note. An empty list or a null first entry falls
                    // back to an empty note, so initContent never sees a null currentNote.
                    @Override
                    public void onSuccess(List<Note> notes) {
                        if (!CollectionUtils2.isEmpty(notes)
                                && notes.get(0) != null) {
                            currentNote = notes.get(0);
                        } else {
                            currentNote = Note.emptyNote(questionId);
                        }
                        initContent();
                    }
                });

        // 进入动画
        runEnterAnimation(() -> textInput.post(() -> {
            // Runs after the enter transition and is posted to the input so it is laid out; the
            // cursor moves to the end of any loaded text.
            KeyboardUtils.showSoftInput(textInput);
            textInput.setSelection(textInput.getText().length());
        }));

        // Created after the load is subscribed; the picker callbacks that use it only run later.
        resourceCleaner = new ResourceCleaner(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_edit_note_activity;
    }

    // Fills the UI from currentNote and attaches all listeners. The watcher is added before
    // setText, so setting the loaded content also updates the counter: for example, 12 loaded
    // characters show "12/1000字".
    public final void initContent() {
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textLength.setText(String.format("%s/%s字",
                        s.toString().length(),
                        1000));
            }
        });

        // Null content is treated as "" and appendNote follows it, so "abc" with appendNote "def"
        // gives "abcdef".
        String content = (currentNote.content != null ? currentNote.content : "") + appendNote;
        textInput.setText(content);

        ArrayList<Image> images = new ArrayList<>();
        Note.ImageAccessary[] accessories = currentNote.accessories;
        if (accessories != null) {
            // Null accessories are skipped. Each remaining image id becomes a URL from
            // IdUtils.buildImageUrl, and those URL paths are how hasUnsavedChanges and saveNote
            // tell server images from new local files.
            for (Note.ImageAccessary accessory : accessories) {
                if (accessory == null) {
                    continue;
                }
                Image image = new Image();
                image.setPath(IdUtils.buildImageUrl(tiCourse, accessory.getImageId()));
                images.add(image);
            }
        }

        // 1997: 图片查看页的请求码
        imageAdapter = new ImageAdapter((position) -> Router.getInstance()
                .open(this, new RouteRequest.Builder()
                        .setPath("/moment/images/view")
                        .putParam("action", "delete")
                        .putParam("images", imageAdapter.getImages())
                        .putParam("initIndex", position)
                        .setRequestCode(1997)
                        .build()));
        // The click handler reads imageAdapter.getImages() at click time and opens the viewer with
        // action "delete"; its result comes back to onActivityResult.
        imageList.setAdapter(imageAdapter);
        // Four columns, matching the four-image cap in canAddImage.
        ImageAdapter.setupGridLayout(imageList, 4);

        imageAdapter.setImages(images);
        updateImageCount();

        // Both add buttons check the cap first; the tracking call runs whether or not a picker
        // opens.
        takePhoto.setOnClickListener((view) -> {
            if (canAddImage()) {
                requestCameraPermission();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        choosePhoto.setOnClickListener((view) -> {
            if (canAddImage()) {
                pickImageFromGallery();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        close.setOnClickListener((view) -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Order matters: no changes just finishes, empty input deletes, anything else saves.
        // Checking emptiness first would send a delete request even for an untouched empty note.
        save.setOnClickListener((view) -> {
            // 保存笔记
            KeyboardUtils.hideSoftInput(textInput);

            if (!hasUnsavedChanges()) {
                // 优先判断状态，检测无变动直接返回
                finish();
            } else if (isInputEmpty()) {
                // 输入状态判空值将直接退出或清空
                clearNote();
            } else {
                // 保存笔记并处理返回事件
                saveNote();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /** Starts screens for a result on this page (the camera, the gallery). */
    public ResultLauncher getResultLauncher() {
        Fragment found = getSupportFragmentManager().findFragmentByTag(ResultLauncher.TAG);
        if (found instanceof ResultLauncher) {
            return (ResultLauncher) found;
        }
        ResultLauncher launcher = new ResultLauncher();
        getSupportFragmentManager().beginTransaction().add(launcher, ResultLauncher.TAG).commitNowAllowingStateLoss();
        return launcher;
    }

    // Counts the adapter's items; for example, 3 images show "3/4".
    public final void updateImageCount() {
        if (imageAdapter == null || imageAdapter.getItemCount() == 0) {
            imageCount.setVisibility(View.GONE);
        } else {
            imageCount.setVisibility(View.VISIBLE);
            imageCount.setText(String.format("%s/%s", imageAdapter.getItemCount(), 4));
        }
    }

    // Copies the picked content URI into a new temp .jpg in the external cache dir, compresses it
    // in place if large, and appends its local path. A cancelled or data-less result returns
    // early, and an IOException shows a toast and adds nothing.
    public final void pickImageFromGallery() {
        getResultLauncher().startForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), (result) -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            final Intent intent = result.getData();
            // The list from getImages is appended to and then passed back through setImages so the
            // adapter redraws.
            final ArrayList<Image> images = imageAdapter.getImages();
            if (intent.getData() != null) {
                try {
                    File localFile = File.createTempFile(String.format("note_%s", System.currentTimeMillis()),
                            ".jpg",
                            getExternalCacheDir());
                    StreamUtils.copy(localFile, getContentResolver().openInputStream(intent.getData()));
                    compressImage(localFile.getAbsolutePath());
                    Image image = new Image();
                    image.setPath(localFile.getAbsolutePath());
                    images.add(image);
                    // The cache copy is handed to the cleaner for deletion.
                    resourceCleaner.add(new FileDeleter(localFile.getAbsolutePath()));
                } catch (IOException e) {
                    ToastUtils.showShort("选择图片失败");
                }
            }
            imageAdapter.setImages(images);
            updateImageCount();
        });
    }

    // The callback holds this activity; captureImage below returns at once when passed false.
    public final void requestCameraPermission() {
        PermissionRequester.withContext(this)
                .permissions(Manifest.permission.CAMERA)
                .request(new EditNotePermissionCallback(this));
    }

    /**
     * 相机拍照
     *
     * @param imageGetted 是否已经获取相机权限
     */
    public void captureImage(boolean imageGetted) {
        if (!imageGetted) {
            return;
        }
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File cameraTempFile = File.createTempFile(String.format("note_%s", System.currentTimeMillis()),
                    ".jpg",
                    getExternalCacheDir());
            // The camera writes to this file through the EXTRA_OUTPUT uri. deleteOnExit is a
            // fallback, and the cleaner deletes it after a capture, taken or cancelled.
            cameraTempFile.deleteOnExit();
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(cameraTempFile));
            getResultLauncher().startForResult(captureIntent, (info) -> {
                // On a non-OK result the temp file is only scheduled for deletion and the image
                // list is left untouched.
                if (info.getResultCode() != Activity.RESULT_OK) {
                    resourceCleaner.add(new FileDeleter(cameraTempFile.getAbsolutePath()));
                    return;
                }
                ArrayList<Image> images = imageAdapter.getImages();
                // Compression rewrites the same file before its path is stored, so the upload in
                // saveNote reads the smaller file.
                compressImage(cameraTempFile.getAbsolutePath());
                Image image = new Image();
                image.setPath(cameraTempFile.getAbsolutePath());
                images.add(image);
                imageAdapter.setImages(images);
                updateImageCount();
                resourceCleaner.add(new FileDeleter(cameraTempFile.getAbsolutePath()));
            });
        } catch (IOException e) {
            ToastUtils.showShort("拍照失败");
        }
    }

    // At 4 or more images a toast is shown and false is returned; with 3 images one more is still
    // allowed.
    public final boolean canAddImage() {
        if (imageAdapter.getImages().size() >= 4) {
            ToastUtils.showShort(String.format("每条笔记最多添加%s张图片~", 4));
            return false;
        }
        return true;
    }

    // Compares the editor with currentNote in three steps. Text is compared first, with null
    // content treated as "". Then the image count is checked against accessories, where null
    // accessories with any image counts as changed. Finally any path not starting with "http"
    // marks a new local file, so swapping one server image for a new photo keeps the count equal
    // but is still caught.
    public final boolean hasUnsavedChanges() {
        if (currentNote == null) {
            // 数据未初始化，直接返回false
            return false;
        }
        // 比较文字内容
        String content = textInput.getText().toString();
        if (currentNote != null) {
            String preEmpty = currentNote.content != null ? currentNote.content : "";
            String nextEmpty = StringUtils2.isEmpty(content) ? "" : content;
            if (!TextUtils.equals(preEmpty, nextEmpty)) {
                return true;
            }
        }
        // 比较图片内容
        if (currentNote == null || currentNote.accessories == null && imageAdapter.getImages().size() != 0) {
            return true;
        } else if (currentNote.accessories != null && currentNote.accessories.length != imageAdapter.getImages().size()) {
            return true;
        } else {
            for (Image image : imageAdapter.getImages()) {
                if (!image.getPath().startsWith("http")) {
                    return true;
                }
            }
        }
        return false;
    }

    // True only with no text and no images; save then deletes the note instead of uploading.
    public final boolean isInputEmpty() {
        return StringUtils2.isEmpty(textInput.getText().toString()) && imageAdapter.getImages().size() == 0;
    }

    // concatMap handles the images one at a time in list order, so the accessory array keeps the
    // on-screen order. Server URLs become ids and local files are uploaded, keeping the first
    // returned id. The collected list goes to createNote when currentNote is empty, otherwise to
    // updateNote with its id.
    public final void saveNote() {
        dialogManager.showProgress(this, "正在上传图片");
        Note note = new Note();
        note.questionId = questionId;
        note.content = textInput.getText().toString();
        if (StringUtils2.isEmpty(note.content)) {
            // 内容为空时传空字符串
            note.content = "";
        }
        // Built with an empty id, so for a path that begins with this prefix,
        // substring(prefix.length()) leaves just the image id.
        final String prefix = IdUtils.buildImageUrl(tiCourse, "");
        ApiObservable
                .fromIterable(imageAdapter.getImages())
                .concatMap(image -> {
                    if (image.getPath().startsWith("http")) {
                        Note.ImageAccessary empty = new Note.ImageAccessary();
                        empty.setImageId(image.getPath().substring(prefix.length()));
                        return ApiObservable.just(empty);
                    } else {
                        File localFile = new File(image.getPath());
                        return RetrofitFactory.uploadImages(prefix, localFile, localFile.getName())
                                .map((ids) -> {
                                    Note.ImageAccessary imageAccessary = new Note.ImageAccessary();
                                    imageAccessary.setImageId(ids.get(0));
                                    return imageAccessary;
                                });
                    }
                })
                .toList()
                .toObservable()
                .flatMap(imageAccessaries -> {
                    dialogManager.showProgress(getSelf(), "正在保存笔记");
                    // With no images, accessories stays unset on the new note rather than becoming
                    // an empty array.
                    if (imageAccessaries.size() != 0) {
                        note.accessories = new Note.ImageAccessary[imageAccessaries.size()];
                        imageAccessaries.toArray(note.accessories);
                    }
                    if (currentNote.isEmpty()) {
                        return ApiUrls.getQuestionApi(tiCourse).createNote(note);
                    } else {
                        return ApiUrls.getQuestionApi(tiCourse).updateNote(currentNote.id, note);
                    }
                })
                .onErrorResumeNext(e -> {
                    // 409状态处理
                    if (e instanceof HttpException
                            && ((HttpException) e).code() == 409) {
                        // On a 409 the question's notes are reloaded and the first one is updated
                        // instead. Any error in that path becomes an empty note, which onSuccess
                        // reports as a save failure.
                        return ApiUrls.getQuestionApi(tiCourse)
                                .getNotesByQuestionIds(Collections.singletonList(questionId))
                                .flatMap(notes -> ApiUrls.getQuestionApi(tiCourse).updateNote(notes.get(0).getId(), note))
                                .onErrorReturnItem(Note.emptyNote(questionId));
                    }
                    // Other errors pass through to onFailed, which also dismisses the progress
                    // dialog.
                    return ApiObservable.error(e);
                })
                .subscribe(new ApiObserverNew<Note>(this) {
                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        dialogManager.dismissProgress();
                    }

                    @Override
                    public void onSuccess(Note note) {
                        // A null or empty note counts as failure, and the page stays open so the
                        // user can try again.
                        if (note == null || note.isEmpty()) {
                            dialogManager.dismissProgress();
                            ToastUtils.showShort("笔记保存失败");
                        } else {
                            ToastUtils.showShort("笔记保存成功");
                            // false marks a save rather than a delete in the result.
                            finishWithResult(false);
                        }
                    }
                });
    }

    // Deletes currentNote by its id; the page closes only from onSuccess.
    public final void clearNote() {
        ApiUrls.getQuestionApi(tiCourse).deleteNote(currentNote.id)
                .subscribe(new ApiObserverNew<Response<Void>>(this) {
                    @Override
                    public void onSuccess(Response<Void> voidResponse) {
                        ToastUtils.showShort("笔记已清空");
                        finishWithResult(true);
                    }
                });
    }

    // "state" is true after a delete and false after a save, and it is sent with the question id
    // and RESULT_OK.
    public final void finishWithResult(boolean isDelete) {
        Intent intent = new Intent();
        intent.putExtra("state", isDelete);
        intent.putExtra("key.question.id", questionId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // For request code 1997, the viewer's returned list, read under Image.class.getName(),
    // replaces the current list. Any other OK result re-sets the current list and refreshes the
    // count, and non-OK results change nothing.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Image> images = imageAdapter.getImages();
            if (requestCode == 1997) {
                images = (ArrayList<Image>) data.getSerializableExtra(Image.class.getName());
            }
            imageAdapter.setImages(images);
            updateImageCount();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Posted to the content view so the transition starts after layout; a 250 ms Slide shows the
    // hidden content, and the listener is given onEnd.
    public final void runEnterAnimation(Runnable onEnd) {
        View content = findViewById(R.id.content);
        content.post(() -> {
            Transition transition = new Slide();
            transition.setDuration(250);
            final EnterTransitionListener listener = new EnterTransitionListener(this, onEnd);
            transition.addListener(listener);
            TransitionUtils.beginTransition(findViewById(R.id.content_container), transition);
            content.setVisibility(View.VISIBLE);
        });
    }

    // Mirrors the enter animation but hides the content; finish passes the real finish in as
    // onEnd.
    public final void runExitAnimation(Runnable onEnd) {
        View content = findViewById(R.id.content);
        content.post(() -> {
            Transition transition = new Slide();
            transition.setDuration(250);
            transition.addListener(new ExitTransitionListener(this, onEnd));
            TransitionUtils.beginTransition(findViewById(R.id.content_container), transition);
            content.setVisibility(View.INVISIBLE);
        });
    }

    // Close, save, delete, back and dialog confirmation all call this, so the real finish and the
    // up-down exit animation run only from the exit transition's callback.
    @Override
    public void finish() {
        runExitAnimation(() -> {
            super.finish();
            AnimUtils.upDownExit(this);
        });
    }

    @Override
    public void onBackPressed() {
        // Unsaved edits ask for confirmation first, and confirming calls this activity's finish,
        // so the exit animation still plays.
        if (hasUnsavedChanges()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setDialogManager(dialogManager);
            builder.title = "不保存笔记？";
            builder.setConfirmText("不保存");
            builder.listener(new ConfirmDialog.Listener() {
                @Override
                public void onPositiveClick() {
                    EditNoteActivity.this.finish();
                }
            });
            builder.cancelable(true);
            builder.build().show();
        } else {
            finish();
        }
    }

    // Only files over 500 KB (512000 bytes) are changed. The image is decoded at most 1000 px
    // wide, rotated by the file's rotation degree around its centre, quality-compressed to about
    // 200 KB, and saved over the same path as JPEG. A 400 KB file is left as it is.
    public static void compressImage(String imagePath) {
        // 超过500k时压缩
        File imageFile = new File(imagePath);
        if (imageFile.length() > 500 * 1024) {
            // 按最大宽度1000读取
            Bitmap bitmap = ImageUtils.getBitmap(imageFile.getAbsolutePath(),
                    1000,
                    Integer.MAX_VALUE);
            // 按原图方向旋转后压缩到200k以内
            byte[] compress = ImageUtils.compressByQuality(
                    ImageUtils.rotate(bitmap,
                            ImageUtils.getRotateDegree(imagePath),
                            ((float) bitmap.getWidth()) / 2,
                            ((float) bitmap.getHeight()) / 2,
                            true),
                    200 * 1024,
                    true);
            // The compressed bytes are decoded back to a bitmap for ImageUtils.save, then recycled
            // once written.
            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(compress, 0, compress.length);
            ImageUtils.save(compressedBitmap, imageFile.getPath(), Bitmap.CompressFormat.JPEG);
            compressedBitmap.recycle();
        }
    }
}
