/*
 * A dialog for a smart-pen answer. Tapping submit shows progress and runs upload on a background
 * scheduler. Back on the main thread, it copies the returned bucket, path and download URL into
 * the answer. It then passes the answer to onSubmit, whose observable result goes to a subscriber
 * built with this dialog and the activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.business.tiku.common.Api;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.network.dns.HttpDns;
import com.vallenix.android.question.common.dialog.SmartpenAnswerEditDialog$1;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import io.reactivex.ObservableSource;
import okhttp3.CookieJar;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shows the pages picked from the smart pen as one answer image (scrolled where it is taller than
 * the screen); 提交 uploads the image to the course's upload place, as the answer photos are, sets
 * the answer's bucket, path and download URL from it and hands the answer to the page, and the
 * dialog closes once the page reports it saved.
 */
public class DismissibleDialog extends BaseDialog {
    public final FbActivity activity;
    public final long exerciseId;
    public final long questionId;
    public final SmartpenAnswer answer;
    public final AnswerLookup<SmartpenAnswer, ObservableSource<Boolean>> onSubmit;

    public DismissibleDialog(FbActivity activity, DialogManager dialogManager, long exerciseId, long questionId,
                             SmartpenAnswer answer, AnswerLookup<SmartpenAnswer, ObservableSource<Boolean>> onSubmit) {
        super(activity, dialogManager, null);
        this.activity = activity;
        this.exerciseId = exerciseId;
        this.questionId = questionId;
        this.answer = answer;
        this.onSubmit = onSubmit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        if (answer != null && answer.bitmap != null) {
            imageView.setImageBitmap(answer.bitmap);
        }
        ScrollView scroll = new ScrollView(getContext());
        scroll.addView(imageView);
        // Height 0 with weight 1 gives the scroll area the space left above the button, so the
        // button stays on screen however tall the image is.
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button submit = new Button(getContext());
        submit.setText("提交");
        submit.setOnClickListener(v -> {
            activity.getDialogManager().showProgress(activity, "");
            // upload blocks on network calls, so it runs off the main thread. The answer's fields
            // are set on the main scheduler before onSubmit runs.
            ApiObservable.fromCallable(this::upload).subscribeOn(WorkerSchedulers.background()).observeOn(MainScheduler.get())
                    .flatMap(info -> {
                        answer.bucket = info.bucket;
                        answer.path = info.path;
                        answer.imageUrl = info.downloadUrl;
                        // onSubmit's observable becomes the stream's result, so the subscriber
                        // receives the page's saved flag rather than the upload info.
                        return onSubmit.apply(answer);
                    }).subscribe(new SmartpenAnswerEditDialog$1(this, activity));
        });
        content.addView(submit);
        setContentView(content);
    }

    /** Puts the answer image, as a JPEG, at the place that the exercise's course gives it. */
    public Api.UploadInfo upload() throws Exception {
        // First asks the API for upload info for the course named by the activity's tiCourse
        // extra, blocking until the single response arrives.
        Api.UploadInfo info = ApiFactory.getInstance().create(UrlUtils.getBaseUrl() + "/android/", Api.class)
                .getUploadInfo(activity.getIntent().getStringExtra("tiCourse")).blockingSingle().getData();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail; the encoded bytes are held in memory and sent as one
        // request body.
        answer.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // A separate client with no cookies, using HttpDns, sends the JPEG by HTTP PUT to the
        // returned upload URL. The request body carries no content type.
        Response response = ApiFactory.newClientBuilder().cookieJar(CookieJar.NO_COOKIES).dns(HttpDns.INSTANCE).build()
                .newCall(new Request.Builder().url(info.uploadUrl).put(RequestBody.create(null, jpeg.toByteArray())).build())
                .execute();
        // The status code can still be read after closing. Any status outside 200 to 299 becomes
        // an IOException, which fails the submit stream before the answer's fields are set.
        response.close();
        if (!response.isSuccessful()) {
            throw new IOException("Upload failed with status " + response.code());
        }
        return info;
    }
}
