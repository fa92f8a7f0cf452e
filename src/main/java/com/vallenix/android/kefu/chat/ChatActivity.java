/*
 * Hosts a customer-service chat screen. onCreate holds back all setup until a one-time notice has
 * been accepted, and that acceptance is stored as a boolean preference. init then wires the two
 * presenters, the message adapter, the list and the input bar. It checks IM login, and checks
 * whether a stored account is still online. It then resumes chat with the stored account, starts
 * chat with the routed account, or has the service-select presenter load its config. The
 * presenters report back through the ChatView and ImServiceViewCallback methods, which refresh the
 * list, the queue banner, the loading dialog and the title bar's online state kept in ImSettings.
 */
package com.vallenix.android.kefu.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.kefu.CauseException;
import com.vallenix.android.kefu.R;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.Message;

import java.util.List;

import unnamed.AccountManager;
import unnamed.ApiObservable;
import unnamed.DialogBuilder;
import unnamed.ImAccountChecker;
import unnamed.ImLoginChecker;
import unnamed.ImSettings;
import unnamed.AppExecutor;
import unnamed.MainScheduler;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.BooleanPreferenceStore;
import unnamed.DensityUtils;
import unnamed.StringUtils;
import unnamed.StringUtils2;

@Route({"/kefu/chat"})
public class ChatActivity extends BaseActivity implements ChatPresenter.ChatView, ImServiceSelectPresenter.ImServiceViewCallback {

    @BindView(R.id.messages)
    public RecyclerView messageRecyclerView;

    @BindView(R.id.input_bar)
    public InputView inputView;

    @BindView(R.id.queue_num)
    public TextView queueNumView;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    // Route request parameters; imAccount is replaced in init by the stored ImSettings account
    // when that account is reported online.
    @RequestParam
    public String skillGroup;

    @RequestParam
    public String imAccount;

    @RequestParam
    public String kefuStaffAccount;

    @RequestParam
    public OrderInfo orderInfo;

    // These three are assigned only in init, so they stay null while the notice dialog is still
    // waiting for confirmation.
    public ChatPresenter chatPresenter;

    public ImServiceSelectPresenter imServicePresenter;

    public MessageAdapter messageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.kefu_chat_activity;
    }

    @Override
    public void onMessagesChanged() {
        // Rebinds every row, then jumps to the last position so the newest message is shown.
        messageAdapter.notifyDataSetChanged();
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public void onMessagesLoaded(int num) {
        // Older messages are prepended, so only the inserted range is notified; for example, num
        // 20 inserts positions 0 to 19 without rebinding the existing rows.
        messageAdapter.notifyItemRangeInserted(0, num);
    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showShort(R.string.load_data_fail);
        finish();
    }

    @Override
    public void onInitStart() {
        getDialogManager().show(this, "");
    }

    @Override
    public void onInitSuccess() {
        getDialogManager().dismiss();
    }

    @Override
    public void openImagePicker() {
        // Allows a single image; request code 200 must match the check in onActivityResult.
        Router.getInstance().open(this,
                                  new RouteRequest.Builder()
                                            .setPath("/moment/images/pick")
                                            .putInt("maxImagesCount", 1)
                                            .setRequestCode(200)
                                            .build());
    }

    @Override
    public void onWaitCount(int queueNumber) {
        // A positive count shows the banner, for example "3 people queuing" for 3; zero or a
        // negative count hides it.
        if (queueNumber > 0) {
            queueNumView.setVisibility(View.VISIBLE);
            queueNumView.setText(String.format("当前有%s人正在排队", queueNumber));
        } else {
            queueNumView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoading() {
        getDialogManager().show(this, "");
    }

    @Override
    public void onConfigLoaded() {
        getDialogManager().dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here, before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 200 && data != null) {
            // The picker returns a serialized list keyed by the Image class name; only the first
            // path is sent, matching maxImagesCount 1.
            List<Image> imageList = (List<Image>) data.getSerializableExtra(Image.class.getName());
            if (imageList.size() != 0) {
                chatPresenter.sendImage(imageList.get(0).getPath());
            }
        }
    }

    // Order matters here: both presenters must exist before the adapter receives them, the adapter
    // gets its data before it is attached, and the login check runs last. The loading dialog shown
    // before that check is closed by onInitSuccess, onConfigLoaded or onInitError.
    public final void init() {
        chatPresenter = new ChatPresenter(this, this, this);
        imServicePresenter = new ImServiceSelectPresenter(this, chatPresenter, this);
        messageAdapter = new MessageAdapter();
        messageAdapter.setPresenters(chatPresenter, imServicePresenter);
        // Returns true when the menu action was handled; copying places the text body on the
        // clipboard as plain text under an empty label.
        messageAdapter.setOnMenuClickListener((type, message) -> {
            switch (type) {
                case MENU_COPY:
                    if (message.getType() == Message.Type.TXT) {
                        String content = ((EMTextMessageBody) message.body()).getMessage();
                        ClipboardManager cm = (ClipboardManager) getSystemService(
                                Context.CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("", content);
                        cm.setPrimaryClip(myClip);
                        ToastUtils.showShort("已复制");
                        return true;
                    }
                    // non-text messages fall through to delete
                case MENU_DELETE:
                    chatPresenter.deleteMessage(message);
                    ToastUtils.showShort("已删除");
                    return true;
                default:
                    return false;
            }
        });

        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getSelf()));
        messageRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets 18dp above it and every row gets 18dp below it, so the gaps
                // are even and both ends of the list are padded.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(18.0f);
                }
                outRect.bottom = DensityUtils.dp2px(18.0f);
            }
        });
        messageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager m = (LinearLayoutManager) messageRecyclerView.getLayoutManager();
                // When a scroll settles with the first row visible, the presenter is asked for
                // older messages; a null layout manager skips this.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && m != null &&
                    m.findFirstVisibleItemPosition() == 0) {
                    chatPresenter.loadMoreMessages();
                }
            }
        });
        // The data is set before setAdapter so that the first layout already shows the presenter's
        // messages.
        messageAdapter.setData(chatPresenter.getMessages());
        messageRecyclerView.setAdapter(messageAdapter);

        inputView.setChatPresenter(chatPresenter);
        inputView.setChatView(this);

        titleBar.setListener(new TitleBar.TitleBarListener() {

            @Override
            public void onRightClick() {
                // The right action clears the stored IM settings and restarts the activity;
                // recreate is posted rather than called inside the click callback.
                ImSettings.reset();
                AppExecutor.getInstance().post(() -> recreate());
            }
        });
        // The stored account is read once, before the asynchronous check, and both lambdas use
        // this captured value.
        String im = ImSettings.getImAccount();
        getDialogManager().show(this, "");
        new ImLoginChecker().check(this, AccountManager.getInstance().getUserId())
                            .flatMap(response -> {
                                // A login code of 0 continues; any other code is thrown as
                                // CauseException and reaches the error handler. A blank stored
                                // account yields false without checking that account.
                                if (response == 0) {
                                    if (StringUtils2.isBlank(im)) {
                                        return ApiObservable.just(false);
                                    } else {
                                        return ImAccountChecker.checkAccount(im);
                                    }
                                } else {
                                    throw new CauseException(response);
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(MainScheduler.main())
                            .subscribe(online -> {
                                        // Online: the stored account is used, the title follows
                                        // ImSettings.isOnline(), and once init completes a
                                        // supplied order is sent.
                                        if (online) {
                                            imAccount = im;
                                            updateTitleBar(ImSettings.isOnline());
                                            chatPresenter.init(imAccount, skillGroup, kefuStaffAccount, () -> {
                                                if (orderInfo != null) {
                                                    chatPresenter.sendOrder(orderInfo);
                                                }
                                            });
                                        } else {
                                            // Offline: the title loses its right action. With no
                                            // routed account, the service-select presenter loads
                                            // its config. Otherwise chat starts with the routed
                                            // account and then sends the order, or a greeting text
                                            // when there is none.
                                            updateTitleBar(false);
                                            if (StringUtils.isEmpty(imAccount)) {
                                                imServicePresenter.loadConfig();
                                            } else {
                                                chatPresenter.init(imAccount, skillGroup, kefuStaffAccount, () -> {
                                                    if (orderInfo != null) {
                                                        chatPresenter.sendOrder(orderInfo);
                                                    } else {
                                                        chatPresenter.sendText("你好");
                                                    }
                                                });
                                            }
                                        }
                                    },
                                    throwable -> {
                                        // Any failure in the chain, including CauseException, ends
                                        // in the init-failure dialog.
                                        throwable.printStackTrace();
                                        onInitError(throwable);
                                    });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first visit shows the notice, which cannot be cancelled. Confirming stores the
        // flag and runs init; the other button finishes the activity without init.
        if (BooleanPreferenceStore.get("module.kefu", "permission.dialog.showed", Boolean.FALSE)) {
            init();
        } else {
            DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
            builder.setHost(dialogManager);
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append("在沟通过程中，为帮您高效解决问题，晨光客服可能会向您索取手机号、订单信息、身份证号等" +
                         "，我们将采取必要安全措施保护您的个人信息安全，点击“知道了”仅代表我们向您进行了告知，" +
                         "晨光不会主动获取您的上述个人信息。");
            spanUtils.setBold();
            builder.setMessage(spanUtils.create());
            builder.setGravity(Gravity.START);
            builder.setConfirmText("知道了");
            builder.setCancelText("退出客服");
            builder.setCancelable(false);
            builder.setCallbacks(new DialogBuilder.Callbacks() {
                @Override
                public void onNegativeClick() {
                    ChatActivity.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    BooleanPreferenceStore.put("module.kefu", "permission.dialog.showed", Boolean.TRUE);
                    ChatActivity.this.init();
                }
            });
            builder.build().show();
        }
    }

    // Shows the right-hand restart action only while online, and writes the same flag to
    // ImSettings so that later isOnline reads agree.
    public final void updateTitleBar(boolean isOnline) {
        titleBar.setRightText(isOnline ? "重新咨询" : "");
        titleBar.setRightVisible(isOnline);
        if (isOnline) {
            ImSettings.setOnline(true);
        } else {
            ImSettings.setOnline(false);
        }
    }

    @Override
    public void onInitError(Throwable e) {
        // Closes the loading dialog before showing the failure dialog. Confirming or dismissing it
        // in any way finishes the activity, and since it is cancelable, back also dismisses it.
        getDialogManager().dismiss();
        DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
        builder.setHost(dialogManager);
        builder.setTitleRes(R.string.kefu_init_fail_title);
        builder.setMessageRes(R.string.kefu_init_fail_msg);
        builder.setConfirmRes(R.string.confirm);
        builder.setCancelText("");
        builder.setCancelable(true);
        builder.setContentGravity(Gravity.CENTER);
        builder.setGravity(Gravity.START);
        builder.setCallbacks(new DialogBuilder.Callbacks() {

            @Override
            public void onPositiveClick() {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        builder.build().show();
    }


    @Override
    public void onChatReady() {
        // Scrolls to the last message once the chat reports it is ready.
        messageRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    @Override
    public void onTransferredToQueue() {
        // Entering the queue puts the title bar into the offline state.
        updateTitleBar(false);
    }

    @Override
    public void onSelectionVisible(boolean isOnline) {
        updateTitleBar(isOnline);
    }

    @Override
    public void onMessagesRemoved() {
        // Removals refresh the whole list, and onChatReset reuses this same path.
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChatReset() {
        onMessagesRemoved();
    }

    @Override
    public void onFileProgress(Message message, int position) {
        // Only the row for this message is refreshed while a file transfers.
        messageAdapter.updateMessage(message);
    }

    // Plain order holder, passed in as a route parameter and handed to sendOrder; the amount is a
    // float.
    public static class OrderInfo {
        public String orderNo;
        public float amount;
        public String title;
        public String remark;

        public OrderInfo(String orderNo, float amount, String title, String remark) {
            this.orderNo = orderNo;
            this.amount = amount;
            this.title = title;
            this.remark = remark;
        }
    }
}
