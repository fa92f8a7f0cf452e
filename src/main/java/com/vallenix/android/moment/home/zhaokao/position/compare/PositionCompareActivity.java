/*
 * Fetches a comparison of the positions whose ids arrive as a request parameter, then shows their
 * names in a header view and their details in a sectioned list. onCreate installs item decorations
 * and a scroll listener, sends the ids as one comma-joined string, and binds the response when it
 * arrives. buildItems flattens the response into a section header for each non-empty group, that
 * group's content rows, and a trailing tip row. The adapter maps these items to view types 1
 * (content), 2 (section header) and 3 (tip), and the scroll listener reuses those types to keep a
 * sticky title naming the section of the first visible row.
 */
package com.vallenix.android.moment.home.zhaokao.position.compare;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPositionCompareActivityBinding;
import com.vallenix.android.moment.home.zhaokao.data.CompareInfo;
import com.vallenix.android.moment.home.zhaokao.data.CompareItemHeader;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarApi;
import unnamed.CollectionUtils;
import unnamed.CompareItemContentViewHolder;
import unnamed.BottomFooterViewHolder;
import unnamed.CompareItemHeaderViewHolder;
import unnamed.DensityUtils2;
import unnamed.DrawableDividerDecoration;
import unnamed.JoinUtils;

@Route("/moment/position/compare")
public class PositionCompareActivity extends BaseActivity {

    // Sentinel item marking the trailing tip row
    public final static BaseData tipItem = new BaseData();

    @ViewBinding
    public MomentPositionCompareActivityBinding binding;

    /**
     * Assigned only when the comparison response arrives. The decorations and the scroll listener
     * read it once the list holds rows from this adapter.
     */
    public CompareAdapter adapter;

    @RequestParam
    public List<Long> positionIds;

    public final void initScrollListener() {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of -dy, so it goes negative as the list scrolls down. For example,
            // scrolling down 120 px and back up 120 px returns it to 0, which hides the sticky
            // header again.
            public int scrollOffset = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollOffset -= dy;
                if (scrollOffset == 0) {
                    binding.headerStickyContainer.setVisibility(View.GONE);
                } else {
                    binding.headerStickyContainer.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
                    int firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    // A type 2 row supplies its own header name. A type 1 row maps the
                    // localHeaderType stamped in buildItems back to a section name. The type 3 tip
                    // row leaves the current title unchanged.
                    int type = adapter.getItemViewType(firstVisiblePosition);
                    if (type == 2) {
                        CompareItemHeader header = (CompareItemHeader) adapter.getItem(firstVisiblePosition);
                        binding.headerSticky.title.setText(header.name);
                    } else if (type == 1) {
                        CompareInfo.ContentInfo info = (CompareInfo.ContentInfo) adapter.getItem(firstVisiblePosition);
                        binding.headerSticky.title.setText(CompareItemHeader.getNameByType(info.localHeaderType));
                    }
                }
            }
        });
    }

    /**
     * Builds the items in a fixed order: position info under header type 1, requirements under
     * header type 2, then the tip. Each content item is stamped with its section's header type,
     * and this mutates the response objects. For example, 2 infos and 3 requirements give 2
     * headers + 5 rows + 1 tip = 8 items.
     */
    @NonNull
    public final List<BaseData> buildItems(@NonNull CompareInfo info) {
        List<BaseData> rst = new ArrayList<>();
        if (!CollectionUtils.isEmpty(info.positionInfos)) {
            CompareItemHeader header = new CompareItemHeader();
            header.type = 1;
            header.name = CompareItemHeader.getNameByType(header.type);
            rst.add(header);
            for (CompareInfo.ContentInfo contentInfo : info.positionInfos) {
                contentInfo.localHeaderType = header.type;
            }
            rst.addAll(info.positionInfos);
        }

        if (!CollectionUtils.isEmpty(info.positionRequirements)) {
            CompareItemHeader header = new CompareItemHeader();
            header.type = 2;
            header.name = CompareItemHeader.getNameByType(header.type);
            rst.add(header);
            for (CompareInfo.ContentInfo contentInfo : info.positionRequirements) {
                contentInfo.localHeaderType = header.type;
            }
            rst.addAll(info.positionRequirements);
        }
        // The tip is added even when both lists are empty, which yields a one-item list.
        rst.add(tipItem);
        return rst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.recyclerView.addItemDecoration(new DrawableDividerDecoration(this, R.drawable.moment_position_compare_divider, true));
        // Only the tip row (type 3) gets offsets: 15dp on the sides and 20dp above and below.
        // Every other row keeps zero offsets.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                int type = adapter.getItemViewType(pos);
                if (type == 3) {
                    outRect.left = DensityUtils2.dp2px(15.0F);
                    outRect.top = DensityUtils2.dp2px(20.0F);
                    outRect.right = DensityUtils2.dp2px(15.0F);
                    outRect.bottom = DensityUtils2.dp2px(20.0F);
                }
            }
        });
        initScrollListener();

        // The ids are sent as a single string joined with commas rather than as a list.
        String joinedIds = JoinUtils.join(positionIds, ",");
        CalendarApi.getInstance().comparePositions(joinedIds).subscribe(new BaseRspObserver<CompareInfo>(this) {
            @Override
            public void onValue(@NonNull CompareInfo data) {
                // Every response builds a new adapter and replaces the old one instead of updating
                // its items.
                binding.headerView.bindPositions(data.positionNames);
                adapter = new CompareAdapter(buildItems(data));
                binding.recyclerView.setAdapter(adapter);
            }
        });
    }


    /**
     * Inner (non-static) class so it can call the activity's getString for the tip text.
     */
    public class CompareAdapter extends RecyclerView.Adapter {
        public List<BaseData> items;

        public CompareAdapter(List<BaseData> items) {
            this.items = items;
        }

        public BaseData getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public int getItemViewType(int position) {
            // The header class is tested first and the tipItem identity second; anything else
            // falls through to type 1 content.
            if (items.get(position) instanceof CompareItemHeader) {
                return 2;
            }
            if (items.get(position) == tipItem) {
                return 3;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each cast relies on onCreateViewHolder having created the matching holder for the
            // same type.
            int type = getItemViewType(position);
            if (type == 2) {
                ((CompareItemHeaderViewHolder) holder).bind((CompareItemHeader) items.get(position));
            } else if (type == 3) {
                ((BottomFooterViewHolder) holder).setFooterText(getString(R.string.moment_compare_tip));
            } else if (type == 1) {
                ((CompareItemContentViewHolder) holder).bind((CompareInfo.ContentInfo) items.get(position));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Any type other than 2 or 3 gets a content holder.
            if (viewType == 2) {
                return new CompareItemHeaderViewHolder(parent);
            } else if (viewType == 3) {
                return new BottomFooterViewHolder(parent);
            } else {
                return new CompareItemContentViewHolder(parent);
            }
        }
    }

}
