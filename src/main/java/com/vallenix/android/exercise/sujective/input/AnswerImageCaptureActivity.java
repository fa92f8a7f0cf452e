package com.vallenix.android.exercise.sujective.input;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;

import java.io.File;
import java.io.IOException;

import unnamed.FileUriUtils;
import unnamed.PermissionRequester;

/**
 * Takes one answer photo with the device's camera for ImageProcessor. The camera writes it to a
 * file in the app's external cache; on RESULT_OK the page returns that file's path as the result's
 * data uri (ImageProcessor decodes the data's text as a file path and deletes the file after the
 * upload). A denied permission or a cancelled camera finishes with RESULT_CANCELED.
 */
@Route("/capture/answer/image")
public class AnswerImageCaptureActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionRequester.withContext(this)
                .permissions(Manifest.permission.CAMERA)
                .request(this::captureImage);
    }

    public final void captureImage(boolean granted) {
        if (!granted) {
            finish();
            return;
        }
        File photo;
        try {
            photo = File.createTempFile(String.format("answer_%s", System.currentTimeMillis()), ".jpg", getExternalCacheDir());
        } catch (IOException e) {
            finish();
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriUtils.toUri(photo));
        getResultLauncher().startForResult(captureIntent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(photo.getAbsolutePath())));
            } else {
                photo.delete();
            }
            finish();
        });
    }
}
