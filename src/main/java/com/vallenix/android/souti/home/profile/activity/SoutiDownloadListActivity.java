/*
 * Shows the download hub: it sets the title bar text, then wires four rows so that a tap asks the
 * shared Router to open that row's own download list path. The four paths are lecture, material,
 * note and group file. The binding field is read right after super.onCreate, so it must already be
 * set by then.
 */
package com.vallenix.android.souti.home.profile.activity;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeDownloadListActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.Router;

/**
 * 缓存下载: the kinds of downloaded content, each opening its own list.
 */
@Route("/profile/download/list")
public class SoutiDownloadListActivity extends BaseActivity {

    @ViewBinding
    public SoutiHomeDownloadListActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(getString(R.string.souti_home_download_title));
        binding.downloadLecture.setOnClickListener(v -> Router.getInstance().open(this, "/download/lecture"));
        binding.downloadMaterial.setOnClickListener(v -> Router.getInstance().open(this, "/download/material"));
        binding.downloadNote.setOnClickListener(v -> Router.getInstance().open(this, "/download/note"));
        binding.downloadGroupFile.setOnClickListener(v -> Router.getInstance().open(this, "/download/group/file"));
    }
}
