/*
 * Lets the user choose which kinds of block apply to one user and saves that choice. The
 * constructor stores the activity, user id, name and edit flag. onCreate inflates and binds the
 * layout, sets up the option list and buttons, then calls initData. initData either fetches the
 * current settings or starts with all three types on, turns them into rows with buildTypeList, and
 * gives them to the adapter. Confirm runs submit, which sends the checked type codes; on success
 * it passes them to the optional callback and closes the dialog.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.user.data.BlockType;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.EmptyChecks;
import unnamed.JoinUtils;
import unnamed.MomentApi;
import unnamed.ToastUtils;

public class BlockTypeDialog extends BaseDialog {
    @BindView(R.id.cancel)
    public View cancel;
    @BindView(R.id.confirm)
    public View confirm;
    @BindView(R.id.nick)
    public TextView nick;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.root)
    public View root;

    public FbActivity activity;
    public BlockTypeAdapter adapter;
    /**
     * Optional. When it is null, submit still saves and closes but reports the result to no one.
     */
    public unnamed.Callback<List<Integer>> callback;
    public String displayName;
    /**
     * True loads the user's saved settings from the server; false starts with every type checked.
     */
    public boolean isEdit;
    public long userId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.moment_block_type_dialog, null, false);
        setContentView(inflate);
        // Fills the view fields from this layout; the setup below uses recyclerView, cancel and
        // confirm, so this must run first.
        ButterKnife.bind(this, inflate);
        this.adapter = new BlockTypeAdapter();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
                super.getItemOffsets(rect, view, recyclerView, state);
                // Adds 13dp above every row after the first. For example, rows 1 and 2 get the
                // gap, while row 0 and views with no adapter position (-1) get none.
                rect.top = recyclerView.getChildAdapterPosition(view) > 0 ? DensityUtils.dpToPx(13.0f) : 0;
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        // A tap on the content view itself dismisses the dialog, the same as cancel.
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlockTypeDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlockTypeDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        this.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlockTypeDialog.this.submit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Runs after the adapter exists, because its callback writes rows into the adapter. In
        // edit mode that write happens only when the request completes.
        initData();
    }

    public final void initData() {
        this.nick.setText("@" + this.displayName);
        fetchBlockType(new unnamed.Callback<BlockType>() {
            @Override
            public void accept(BlockType blockType) {
                BlockTypeDialog.this.adapter.setBlockTypes(BlockTypeDialog.this.buildTypeList(blockType));
            }
        });
    }

    public void setCallback(unnamed.Callback<List<Integer>> callback2) {
        this.callback = callback2;
    }

    public BlockTypeDialog(@NonNull FbActivity fbActivity, long userId, String displayName, boolean isEdit) {
        super(fbActivity, fbActivity.getDialogManager(), null);
        this.activity = fbActivity;
        this.userId = userId;
        this.displayName = displayName;
        this.isEdit = isEdit;
    }

    public final void fetchBlockType(final unnamed.Callback<BlockType> callback2) {
        if (this.isEdit) {
            this.activity.getDialogManager().showProgress(this.activity, "");
            // On failure the progress is hidden but the callback never runs, so the list stays
            // empty and submit then sends nothing.
            MomentApi.getInstance().getBlockType(this.userId).subscribe(new BaseRspObserver<BlockType>(this.activity) {
                @Override
                public void onSuccess(@NonNull BlockType blockType) {
                    BlockTypeDialog.this.activity.getDialogManager().dismissProgress();
                    callback2.accept(blockType);
                }

                @Override
                public void onFailed(int i, Throwable th) {
                    super.onFailed(i, th);
                    BlockTypeDialog.this.activity.getDialogManager().dismissProgress();
                }
            });
            return;
        }
        // a new block starts with every type selected
        BlockType blockType = new BlockType();
        blockType.blockContent = true;
        blockType.blockFollow = true;
        blockType.blockInteraction = true;
        callback2.accept(blockType);
    }

    /**
     * Builds the three rows in a fixed order: content (1), interaction (2), follow (3). Each row
     * is checked from the matching flag of the given settings.
     */
    public final List<BlockTypeInfo> buildTypeList(@NonNull BlockType blockType) {
        ArrayList arrayList = new ArrayList();
        BlockTypeInfo blockTypeInfo = new BlockTypeInfo();
        blockTypeInfo.title = "不看他的状态";
        blockTypeInfo.description = "信息流不显示他的状态";
        blockTypeInfo.type = BlockTypeInfo.Types.CONTENT;
        blockTypeInfo.isChecked = blockType.blockContent;
        arrayList.add(blockTypeInfo);
        BlockTypeInfo blockTypeInfo2 = new BlockTypeInfo();
        blockTypeInfo2.title = "禁止他与我互动";
        blockTypeInfo2.description = "他无法对我转评赞、@、私信";
        blockTypeInfo2.type = BlockTypeInfo.Types.INTERACTION;
        blockTypeInfo2.isChecked = blockType.blockInteraction;
        arrayList.add(blockTypeInfo2);
        BlockTypeInfo blockTypeInfo3 = new BlockTypeInfo();
        blockTypeInfo3.title = "禁止他关注我";
        blockTypeInfo3.description = "解除关注关系并禁止他关注我";
        blockTypeInfo3.type = BlockTypeInfo.Types.FOLLOW;
        blockTypeInfo3.isChecked = blockType.blockFollow;
        arrayList.add(blockTypeInfo3);
        return arrayList;
    }

    public final void submit() {
        List<BlockTypeInfo> blockTypes = this.adapter.getBlockTypes();
        // Final so the observer below can read it; it is also the exact list passed to the
        // callback.
        final List arrayList = new ArrayList();
        // With no rows, for example after a failed fetch, nothing is sent and the dialog stays
        // open.
        if (!CollectionUtils.isEmpty(blockTypes)) {
            boolean noneChecked = false;
            for (BlockTypeInfo blockTypeInfo : blockTypes) {
                if (blockTypeInfo.isChecked) {
                    arrayList.add(Integer.valueOf(blockTypeInfo.type));
                }
            }
            // nothing selected means the user gets unblocked
            if (arrayList.isEmpty()) {
                arrayList.add(Integer.valueOf(BlockTypeInfo.Types.NONE));
                noneChecked = true;
            }
            // Copied into a final local so the anonymous observer can read it.
            final boolean unblock = noneChecked;
            // The codes are sent as one comma-joined string. For example, content and follow
            // checked gives 1,3, and nothing checked gives 0, the NONE code.
            MomentApi.getInstance().setBlockType(this.userId, JoinUtils.join(arrayList, ",")).subscribe(new BaseApiObserver<BaseRsp<Boolean>>(this.activity) {
                @Override
                public void onSuccess(@NonNull BaseRsp<Boolean> baseRsp) {
                    // Only a true result counts as success. Otherwise the server's message is
                    // shown, or a fixed fallback when that message is empty, and the dialog stays
                    // open.
                    if (baseRsp.getData().booleanValue()) {
                        if (unblock) {
                            ToastUtils.show("已解除");
                        } else {
                            ToastUtils.show("已屏蔽");
                        }
                        if (BlockTypeDialog.this.callback != null) {
                            BlockTypeDialog.this.callback.accept(arrayList);
                        }
                        BlockTypeDialog.this.dismiss();
                        return;
                    }
                    ToastUtils.show(EmptyChecks.isEmptyText(baseRsp.getMsg()) ? "拉黑失败" : baseRsp.getMsg());
                }
            });
        }
    }
}
