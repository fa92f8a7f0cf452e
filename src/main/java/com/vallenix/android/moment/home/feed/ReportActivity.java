/*
 * Shows the report reasons for a post in a two-column grid and sends the chosen reason as a
 * report. onCreate fetches the reasons, adds a header item at the front and a footer item at the
 * end, and gives the list to the Adapter. Tapping a reason marks it and the footer as selected,
 * which lets the footer's submit view respond. Submitting reports the post with the first selected
 * reason. On a true result, the screen returns RESULT_OK with the post id and finishes. The header
 * and footer span the full row, and each reason takes one column.
 */
package com.vallenix.android.moment.home.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.data.ReportContent;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.MomentApi;
import unnamed.DensityUtils2;
import unnamed.ReportHelper;

@Route({"/moment/home/feed/report"})
public class ReportActivity extends BaseActivity {

    // The post to report, filled in from the route request. The adapter uses it for the report
    // call and for the postId it returns.
    @RequestParam
    public Post post;

    @Override
    public int getLayoutId() {
        return R.layout.moment_home_feed_report_activity;
    }

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    @BindView(R.id.loading)
    public View loadingView;

    @BindView(R.id.pull_refresh_container)
    public View pullRefreshContainer;

    @BindView(R.id.hint)
    public View hintView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two columns; the adapter's span lookup widens the header and footer to both.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        Adapter reportAdapter = new Adapter(post);
        recyclerView.setAdapter(reportAdapter);
        MomentApi.getInstance().getReportContents().subscribe(new ApiObserver<BaseRsp<List<ReportContent>>>() {
            @Override
            public void onData(BaseRsp<List<ReportContent>> data) {
                // The loading view is hidden on every response, whether or not it had data.
                loadingView.setVisibility(View.GONE);
                // A missing response or a missing list shows the hint instead of the list.
                if (data != null && data.getData() != null) {
                    hintView.setVisibility(View.GONE);
                    pullRefreshContainer.setVisibility(View.VISIBLE);
                    List<ReportContent> list = data.getData();
                    // 增加占位item，用于设置Margin
                    list.add(0, new ReportContent());
                    // 末尾占位item，对应提交按钮
                    list.add(new ReportContent());
                    // With n reasons the adapter now holds n+2 items: the header at 0, the reasons
                    // at 1 to n, and the footer at n+1.
                    reportAdapter.setItems(list);
                } else {
                    hintView.setVisibility(View.VISIBLE);
                    pullRefreshContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request also ends in the hint view.
                loadingView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                pullRefreshContainer.setVisibility(View.GONE);
            }
        });
    }

    // Holds the reason list including the header and footer placeholders. Selection is kept on
    // each item's local selected flag.
    public static final class Adapter extends RecyclerView.Adapter {
        public Post post;

        public List<ReportContent> items = new ArrayList<>();

        public Adapter(Post post) {
            this.post = post;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header (type 1), the last position is the footer (type 3), and
            // every position between is a reason (type 2).
            if (position == 0) {
                return 1;
            } else if (position == items.size() - 1) {
                return 3;
            } else {
                return 2;
            }
        }

        public boolean isFullSpanType(int viewType) {
            return viewType == 3 || viewType == 1;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<ReportContent> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Only a GridLayoutManager gets the span lookup. With 2 spans, the header and footer
            // take 2 and each reason takes 1.
            if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int viewType = getItemViewType(position);
                        return isFullSpanType(viewType) ? gridLayoutManager.getSpanCount() : 1;
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ContentViewHolder) {
                ((ContentViewHolder) holder).bind(items.get(position), position, new ItemClickListener() {
                    @Override
                    public void onItemClick(ReportContent content, int position) {
                        // The loop below sets every flag by position, so after a tap only the
                        // tapped reason is selected and the header is cleared. The footer is then
                        // marked selected, which turns on the submit view.
                        content.setLocalIsSelected(!content.isLocalIsSelected());
                        for (int i = 0; i < items.size(); i++) {
                            items.get(i).setLocalIsSelected(i == position);
                        }
                        items.get(items.size() - 1).setLocalIsSelected(true);
                        // Rebinds all rows so every panel and the submit view show the new
                        // selection.
                        notifyDataSetChanged();
                    }
                });
            } else if (holder instanceof SubmitViewHolder) {
                ((SubmitViewHolder) holder).bind(items.get(items.size() - 1), new SubmitListener() {
                    @Override
                    public void onSubmit() {
                        // fetch reportType
                        int reportType = 0;
                        // fetch selected and get type
                        for (int i = 0; i < items.size(); i++) {
                            // The first selected item in list order wins. The footer is also
                            // selected but comes last, so a chosen reason is found before it.
                            // reportType stays 0 if nothing is selected.
                            ReportContent c = items.get(i);
                            if (c.isLocalIsSelected()) {
                                reportType = c.getReportType();
                                break;
                            }
                        }

                        // The cast requires the item view's context to be an FbActivity; any other
                        // context throws ClassCastException.
                        final FbActivity fbActivity = (FbActivity) holder.itemView.getContext();

                        ReportHelper.report(post, 2, reportType, new BaseApiObserver<Boolean>() {
                            @Override
                            public void onResult(Boolean data) {
                                // A true result hands the post id back to the caller and closes
                                // the screen; false only shows a failure toast.
                                if (data) {
                                    Intent intent = new Intent();
                                    intent.putExtra("postId", post.getId());
                                    fbActivity.setResult(Activity.RESULT_OK, intent);
                                    fbActivity.finish();
                                } else {
                                    ToastUtils.showShort("举报失败");
                                }
                            }
                        });
                    }
                });
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // View type 1 inflates the header, 3 inflates the footer with the submit view, and any
            // other type inflates a reason row.
            if (1 == viewType) {
                return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.moment_home_feed_report_item_header, viewGroup, false));
            } else if (3 == viewType) {
                return new SubmitViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.moment_home_feed_report_item_footer, viewGroup, false));
            } else {
                return new ContentViewHolder(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.moment_home_feed_report_item, viewGroup, false));
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(ReportContent content, int position);
    }

    public static final class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * The margins are converted from dp once, when the class is loaded.
         */
        public static int SMALL_MARGIN = DensityUtils2.dpToPx(10.0F);
        public static int LARGE_MARGIN = DensityUtils2.dpToPx(30.0F);

        public TextView contentView;
        public View contentPanelView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.content);
            contentPanelView = itemView.findViewById(R.id.contentPanel);
        }

        public void bind(final ReportContent content, final int position, final ItemClickListener listener) {
            // The cast assumes the row is laid out by the GridLayoutManager set in onCreate.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) itemView.getLayoutParams();
            // 设置item左右边距
            if (position % 2 == 1) {
                layoutParams.leftMargin = LARGE_MARGIN;
                layoutParams.rightMargin = SMALL_MARGIN;
            } else {
                layoutParams.leftMargin = SMALL_MARGIN;
                layoutParams.rightMargin = LARGE_MARGIN;
            }

            contentView.setText(content.getReportDesc());
            // The listener is replaced on each bind so that it carries the current content and
            // position.
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(content, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // The panel's selected state mirrors the item's local flag.
            contentPanelView.setSelected(content.isLocalIsSelected());
        }
    }

    public interface SubmitListener {
        void onSubmit();
    }

    public static final class SubmitViewHolder extends RecyclerView.ViewHolder {

        public SubmitViewHolder(@NonNull View itemView) {
            super(itemView);
            submitView = itemView.findViewById(R.id.submit);
        }

        public TextView submitView;

        public void bind(ReportContent submitContent, final SubmitListener listener) {
            // The footer item's flag, which is set once any reason is tapped, decides whether
            // submit is shown as selected.
            submitView.setSelected(submitContent.isLocalIsSelected());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps while submit is not selected do nothing beyond click tracking.
                    if (submitView.isSelected()) {
                        listener.onSubmit();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    // A blank header row: its layout gives the top spacing, and nothing is bound to it.
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
