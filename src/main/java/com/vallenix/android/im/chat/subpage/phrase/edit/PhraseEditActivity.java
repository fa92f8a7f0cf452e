/*
 * Creates a new phrase or edits an existing one, depending on whether a Phrase was passed in.
 * onCreate fills the two text fields from that phrase, and the confirm button checks that title
 * and content are non-empty before it calls addPhrase or updatePhrase. Each of those sends its
 * request on an IO thread and handles the reply on the main thread. On success it returns the
 * phrase from the response under "phrase" with RESULT_OK and closes; any failure shows a toast and
 * leaves the screen open.
 */
package com.vallenix.android.im.chat.subpage.phrase.edit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiObserver;
import unnamed.MainScheduler;
import unnamed.PhraseApi;
import unnamed.Schedulers;
import unnamed.StringUtils2;
import unnamed.ToastHelper;

@Route("/im/phrase/edit")
public class PhraseEditActivity extends BaseActivity {
    @BindView(R.id.edit_title)
    public TextView titleEditView;
    @BindView(R.id.edit_content)
    public TextView contentEditView;
    @BindView(R.id.confirm)
    public TextView confirmView;

    /**
     * Null means create mode; otherwise its title and content fill the fields, and its id selects
     * the phrase to update.
     */
    @RequestParam
    public Phrase phrase;

    @Override
    public int getLayoutId() {
        return R.layout.im_phrase_edit_activity;
    }

    public final void addPhrase(String title, String content) {
        PhraseApi.getInstance().createPhrase(title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Phrase>>() {
                    @Override
                    public void onNext(BaseRsp<Phrase> rsp) {
                        super.onNext(rsp);
                        // Success needs both the success flag and a non-null phrase in the
                        // response; a successful reply with no data is treated as a failure.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            ToastHelper.show("添加成功");
                            Intent data = new Intent();
                            // The phrase from the server response, not the typed text, is handed
                            // back; the list screen reloads on an add result and reads this extra
                            // only after an edit.
                            data.putExtra("phrase", rsp.getData());
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            // Shows the server's message when it has one, otherwise the fixed
                            // failure text.
                            ToastHelper.show(StringUtils2.isEmpty(rsp.getMsg()) ? "添加失败" : rsp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the same failure toast as for a rejected
                        // reply.
                        super.onError(e);
                        ToastHelper.show("添加失败");
                    }
                });
    }

    /**
     * Same flow as addPhrase, but it sends the existing id so the server changes that phrase
     * rather than adding one.
     */
    public final void updatePhrase(int id, String title, String content) {
        PhraseApi.getInstance().updatePhrase(id, title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Phrase>>() {
                    @Override
                    public void onNext(BaseRsp<Phrase> rsp) {
                        super.onNext(rsp);
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            ToastHelper.show("编辑成功");
                            Intent data = new Intent();
                            data.putExtra("phrase", rsp.getData());
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            ToastHelper.show(StringUtils2.isEmpty(rsp.getMsg()) ? "编辑失败" : rsp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastHelper.show("编辑失败");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (phrase != null) {
            titleEditView.setText(phrase.getTitle());
            contentEditView.setText(phrase.getContent());
        }
        confirmView.setOnClickListener(v -> {
            String title = titleEditView.getText().toString();
            String content = contentEditView.getText().toString();
            // Title is checked before content, so when both are empty only the title message
            // appears; each early return still records the click.
            if (StringUtils2.isEmpty(title)) {
                ToastHelper.show("标题不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (StringUtils2.isEmpty(content)) {
                ToastHelper.show("内容不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (phrase == null) {
                addPhrase(title, content);
            } else {
                // The id comes from the phrase passed in, and the typed title and content replace
                // its old values.
                updatePhrase(phrase.getId(), title, content);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
