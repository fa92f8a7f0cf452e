package com.vallenix.downloader.singlefile;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.downloader.api.DownloadApi;

import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.IntentUtils;
import unnamed.StringUtils;

/**
 * Activity with no layout that opens one file in the app's pdf viewer (/pdf/view, which downloads
 * it) and finishes: /viewpdf names the file's url, /jingpinban/material a study material of the
 * user's prime lectures, whose download url the server gives first.
 */
public class SingleFileRouter extends BaseActivity {

    @RequestParam
    public String url;
    @RequestParam(alternate = "user_study_material_id")
    public String userMaterialId;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!StringUtils.isEmpty(url)) {
            view(url);
            return;
        }
        ApiFactory.getInstance().create(ApiConfig.getHost(), DownloadApi.class).getMaterialUrl(userMaterialId)
                .subscribe(new BaseRspObserver<String>(this) {
                    @Override
                    public void onValue(@NonNull String materialUrl) {
                        view(materialUrl);
                    }

                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        super.onHttpError(code, throwable);
                        finish();
                    }
                });
    }

    public void view(String fileUrl) {
        IntentUtils.openPdf(this, fileUrl, null);
        finish();
    }
}
