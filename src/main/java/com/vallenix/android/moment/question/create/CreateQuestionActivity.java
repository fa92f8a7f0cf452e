/*
 * Screen for asking a question of one target user. It checks the title and body lengths, then
 * hands a QuestionRequest and the picked images to QuestionViewModel, and reacts to that model's
 * LiveData. A successful submit opens the pay route; a later pay_question_success broadcast reads
 * the stored question to open its detail page and close this one. Images are picked or removed on
 * other routes whose results return through onActivityResult, which rebuilds the grid adapter.
 * Pressing back asks for confirmation before the page finishes.
 */
package com.vallenix.android.moment.question.create;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.question.data.QuestionRequest;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.ClickLogger;
import unnamed.ConfirmDialog;
import unnamed.Handlers;
import unnamed.ImageAdapter;
import unnamed.MaxLengthInputFilter;
import unnamed.BroadcastConfig;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.StringUtils2;

@Route("/moment/question/create")
public class CreateQuestionActivity extends BaseActivity {

    /**
     * Passed to ImageAdapter as its image limit; the title and content caps go to the input
     * filters set up in initViews.
     */
    private static final int MAX_IMAGES_SIZE = 9;
    private static final int MAX_TITLE_LENGTH = 50;
    private static final int MAX_CONTENTS_LENGTH = 2000;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.title)
    public EditText titleView;
    @BindView(R.id.title_limit)
    public TextView titleLimitView;
    @BindView(R.id.content)
    public EditText contentView;
    @BindView(R.id.images)
    public RecyclerView imagesView;

    /**
     * A long field defaults to 0, so an id that was never set fails the positive check in
     * onCreate.
     */
    @RequestParam
    public long targetUserId;
    @RequestParam
    public String targetUserName;

    public ImageAdapter imageAdapter;

    /**
     * Created with the activity, so the observers from observeViewModel and the submit from the
     * title bar share one instance.
     */
    public QuestionViewModel viewModel = new QuestionViewModel();

    @Override
    public int getLayoutId() {
        return R.layout.moment_create_question_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Zero or negative ids close the page before any view, listener or observer is set up.
        if (targetUserId <= 0) {
            finish();
            return;
        }
        initViews();
    }

    public final void initViews() {
        // Registered first, so the result and error handlers exist before the title bar can start
        // a submission.
        observeViewModel();
        initTitleBar();
        //title
        titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshTitleLimit();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only a hardware key-down moves focus to the content field and consumes the event; any
        // other action falls through to default handling.
        titleView.setOnEditorActionListener((v, actionId, event) -> {
            // soft keyboard actions come without a key event
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                contentView.requestFocus();
                return true;
            }
            return false;
        });
        // Run once so the counter shows the count for an empty field, (0/50), before any typing.
        refreshTitleLimit();
        // The filter gets the 50 cap and a message built from it; setFilters replaces any filters
        // already on the field.
        MaxLengthInputFilter titleLengthFilter = new MaxLengthInputFilter(MAX_TITLE_LENGTH, String.format("最多输入%s字", MAX_TITLE_LENGTH));
        titleView.setFilters(new InputFilter[]{titleLengthFilter});
        //content
        MaxLengthInputFilter contentsLengthFilter = new MaxLengthInputFilter(MAX_CONTENTS_LENGTH, String.format("最多输入%s字", MAX_CONTENTS_LENGTH));
        contentView.setFilters(new InputFilter[]{contentsLengthFilter});
        //pick images
        setupImages(null);
    }

    public final void initTitleBar() {
        titleBar.setTitle(String.format("向%s提问", targetUserName));
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                ClickLogger.logEvent(30060013L);
                String title = titleView.getText().toString();
                // Both checks count UTF-16 chars: a 4-char title shows a toast and returns before
                // any request is built, and content has the same 5-char minimum.
                if (StringUtils2.isEmpty(title) || title.length() < 5) {
                    ToastUtils.showShort("标题不能少于5个字");
                    return;
                }
                String contents = contentView.getText().toString();
                if (StringUtils2.isEmpty(contents) || contents.length() < 5) {
                    ToastUtils.showShort("内容不能少于5个字");
                    return;
                }

                // picIds is never set on the request here; the images go to createQuestion as a
                // separate argument.
                List<Image> images = imageAdapter.getImages();
                QuestionRequest request = new QuestionRequest();
                request.setTitle(titleView.getText().toString());
                request.setContent(contentView.getText().toString());
                request.setTargetUserId(targetUserId);
                viewModel.createQuestion(request, images);
                // getSelf is called before every dialog the page shows.
                getSelf();
                // Shown after the call, and dismissed by the result observer, the error observer
                // or a null progress value.
                dialogManager.showProgress(CreateQuestionActivity.this, "正在提交");
            }
        });
    }

    public final void observeViewModel() {
        // The stored question value is what onBroadcast later reads to build the detail path.
        viewModel.getQuestionLiveData().observe(this, question -> {
            dialogManager.dismissProgress();
            ToastUtils.showShort("提交成功");
            //question pay
            getSelf();
            // The pay route gets the replier id from the question's replier info plus its biz
            // context, with pay_anim_empty for both animations.
            Router.getInstance().open(this, new RouteRequest.RouteBuilder().setPath("/moment/question/pay")
                    .addParam("keCourse", "gwy")
                    .addParam("replierId", question.getReplierInfo().getUserId())
                    .addParam("bizContext", question.getBizContext())
                    .setAnimations(R.anim.pay_anim_empty, R.anim.pay_anim_empty)
                    .build());
        });
        viewModel.getErrorLiveData().observe(this, throwable -> {
            dialogManager.dismissProgress();
            ToastUtils.showShort("提交失败");
        });
        // A null title hides the progress dialog; any other value shows it with that text.
        viewModel.getProgressLiveData().observe(this, title -> {
            if (title == null) {
                dialogManager.dismissProgress();
            } else {
                getSelf();
                dialogManager.showProgress(this, title);
            }
        });
    }

    public final void setupImages(List<Image> imageList) {
        // A null list starts an empty grid; each call builds a new three-column layout manager and
        // adapter, replacing the previous ones.
        List<Image> imageData = (imageList == null) ? new LinkedList<Image>() : imageList;
        imagesView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        // The add cell opens the picker with code 1901, and any other cell opens the viewer at
        // index i with a delete action and code 1902. Both pass the adapter's current images, and
        // both results come back to onActivityResult.
        imageAdapter = new ImageAdapter(imageData, (images, i, isAdd) -> {
            //pick images
            if (isAdd) {
                ClickLogger.logEvent(30060014L);
                Router.getInstance().open(this,
                        new RouteRequest.RouteBuilder()
                        .setPath("/moment/images/pick")
                        .addParam("images", images)
                        .setRequestCode(1901)
                        .build());
            } else {
                Router.getInstance().open(this,
                        new RouteRequest.RouteBuilder()
                                .setPath("/moment/images/view")
                                .addParam("initIndex", i)
                                .addParam("images", images)
                                .addParam("action", "delete")
                                .setRequestCode(1902)
                                .build());
            }
        }, MAX_IMAGES_SIZE);
        imagesView.setAdapter(imageAdapter);
    }

    public final void refreshTitleLimit() {
        // For a 12-char title this shows （12/50）.
        titleLimitView.setText(String.format("（%d/%d）", titleView.getText().length(), MAX_TITLE_LENGTH));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return with data from either route replaces the grid
        // with the list stored under Image's class name.
        if ((requestCode == 1901 || requestCode == 1902) && data != null) {
            setupImages((List<Image>)data.getSerializableExtra(Image.class.getName()));
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * super is not called: only the confirm button finishes the page, and the negative button
     * leaves it open.
     */
    @Override
    public void onBackPressed() {
        getSelf();
        new ConfirmDialog.Builder(this)
                .setMessage("离开将丢失本页面内容")
                .setPositiveButton("残忍离开")
                .setNegativeButton("再想想")
                .setDialogManager(getDialogManager())
                .setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        // Null intents and empty actions are ignored after the base class has seen them.
        if (intent == null || StringUtils2.isEmpty(intent.getAction()))
            return;

        // 创建提问支付后
        if (intent.getAction().equals("pay_question_success")) {
            // Without a question stored by a successful submit there is no id for the detail page,
            // so the broadcast is ignored.
            if (viewModel.getQuestionLiveData() == null || viewModel.getQuestionLiveData().getValue() == null)
                return;
            getSelf();
            Handlers.post(this, () -> {
                        getSelf();
                        // Locale.ROOT keeps %d in ASCII digits, so id 42 gives
                        // /moment/question/detail/42; this page finishes only when open returns
                        // true.
                        if (Router.getInstance().open(
                                this, new RouteRequest.RouteBuilder()
                                        .setPath(String.format(Locale.ROOT,"/moment/question/detail/%d", viewModel.getQuestionLiveData().getValue().getId()))
                                        .setRequestCode(1993)
                                        .build())
                        ) {
                            finish();
                        }
                    }
            );
        }
    }

    @Override
    public BroadcastConfig getPageParams() {
        BroadcastConfig pageParams = super.getPageParams();
        // Subscribes this page to pay_question_success so that onBroadcast receives it.
        pageParams.add("pay_question_success", this);
        return pageParams;
    }
}
