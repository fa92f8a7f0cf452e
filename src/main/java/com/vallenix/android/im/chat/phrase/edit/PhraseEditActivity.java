/*
 * Screen for creating a phrase or editing the one passed in as a request parameter. onCreate
 * prefills the fields when a phrase was given and routes the confirm button to submit, which
 * checks both fields and calls addPhrase when there is no phrase, or updatePhrase otherwise. Both
 * requests run on the io scheduler and deliver on the main thread; on success the server's Phrase
 * is returned under "phrase" with RESULT_OK and the screen closes, and on failure a toast shows
 * the server message or a default text.
 */
package com.vallenix.android.im.chat.phrase.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.IMApis;
import com.vallenix.android.im.chat.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;

import unnamed.AndroidSchedulers;
import com.vallenix.android.im.R;
import unnamed.ApiObserver;
import unnamed.Schedulers;
import unnamed.StringUtils2;
import unnamed.ToastUtils;

public class PhraseEditActivity extends BaseActivity {
    @BindView(R.id.edit_title)
    TextView titleEditView;
    @BindView(R.id.edit_content)
    TextView contentEditView;
    @BindView(R.id.confirm)
    TextView confirmView;

    @RequestParam
    Phrase phrase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bound views are used straight after super.onCreate, so they must already be bound by
        // then.
        if (phrase != null){
            titleEditView.setText(phrase.getTitle());
            contentEditView.setText(phrase.getContent());
        }

        confirmView.setOnClickListener(this::submit);
    }

    /**
     * An empty title toasts and returns before the content is checked, so only one message shows
     * per tap.
     */
    private void submit(View view) {
        String title = titleEditView.getText().toString();
        String content = contentEditView.getText().toString();
        if (StringUtils2.isEmpty(title)) {
            ToastUtils.toast("标题不能为空");
            return;
        }
        if (StringUtils2.isEmpty(content)) {
            ToastUtils.toast("内容不能为空");
            return;
        }
        if (phrase == null) {
            addPhrase(title, content);
        } else {
            // Only the id of the original phrase is sent; the local object is not changed, and the
            // caller gets the updated record from the result.
            updatePhrase(phrase.getId(), title, content);
        }
    }

    private void addPhrase(String title, String content) {
        IMApis.getApi().addPhrase(title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Phrase>>() {
                    @Override
                    public void onNext(BaseRsp<Phrase> result) {
                        super.onNext(result);
                        // Success needs both the success flag and non-null data; a success
                        // response with null data falls to the failure branch.
                        if (result.isSuccess() && result.getData() != null) {
                            ToastUtils.toast("添加成功");
                            Intent intent = new Intent();
                            intent.putExtra("phrase", result.getData());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            String message = StringUtils2.isEmpty(result.getMsg()) ? "添加失败" : result.getMsg();
                            ToastUtils.toast(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ApiObserver's own error handling runs first, then a generic failure
                        // toast.
                        super.onError(e);
                        ToastUtils.toast("添加失败");
                    }
                });
    }

    private void updatePhrase(int id, String title, String content) {
        // Mirrors addPhrase but sends the existing id and uses edit-specific messages.
        IMApis.getApi().updatePhrase(id, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Phrase>>() {
                    @Override
                    public void onNext(BaseRsp<Phrase> result) {
                        super.onNext(result);
                        if (result.isSuccess() && result.getData() != null) {
                            ToastUtils.toast("编辑成功");
                            Intent intent = new Intent();
                            intent.putExtra("phrase", result.getData());
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            String message = StringUtils2.isEmpty(result.getMsg()) ? "编辑失败" : result.getMsg();
                            ToastUtils.toast(message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.toast("编辑失败");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_phrase_edit_activity;
    }
}
