/*
 * Loads one position's detail by the id in the route path and shows it as a list: a top header,
 * key-value rows of basic info, up to three titled sections and a footer. loadDetail fetches the
 * data, rebuilds the list and stores the response in detail. The click handlers and
 * toggleMyPosition read that stored object and modify it in place. Adding or removing the position
 * updates the stored flag and count, the join button and the badge, then broadcasts a change.
 * Returning from the my-positions screen with result 101 reloads everything. A scroll listener
 * moves the background with the content and switches the title bar and status bar between
 * transparent and white.
 */
package com.vallenix.android.moment.home.zhaokao.position.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPositionDetailActivityBinding;
import com.vallenix.android.moment.home.zhaokao.data.DeleteMyPositionRequest;
import com.vallenix.android.moment.home.zhaokao.data.PositionDetail;
import com.vallenix.android.moment.home.zhaokao.data.PositionItem;
import com.vallenix.android.moment.home.zhaokao.data.PositionItemBottomFooter;
import com.vallenix.android.moment.home.zhaokao.data.PositionItemHeader;
import com.vallenix.android.moment.home.zhaokao.data.PositionItemTopHeader;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalendarApi;
import unnamed.CollectionUtils;
import unnamed.BottomFooterViewHolder;
import unnamed.DensityUtils2;
import unnamed.EventTracker;
import unnamed.BroadcastHelper;
import unnamed.PositionHeaderViewHolder;
import unnamed.PositionItemDecoration;
import unnamed.PositionKvViewHolder;
import unnamed.PositionTopHeaderViewHolder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatusBarUtils;

@Route("/moment/position/detail/{id}")
public class PositionDetailActivity extends BaseActivity {

	@ViewBinding
	public MomentPositionDetailActivityBinding binding;

	/**
	 * Taken from the {id} route segment. It is used for the fetch, for the add request and when
	 * binding the top header.
	 */
	@PathVariable
	public long id;

	public DetailAdapter adapter;

	/**
	 * Null until the first response arrives, so the handlers that read it check for null first.
	 */
	public PositionDetail detail;

	public final void initScrollListener() {
		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// Running total of -dy, negative while scrolled down, so the background moves up
			// together with the content.
			public int scrollOffset = 0;

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);

				scrollOffset -= dy;
				binding.bg.setTranslationY(scrollOffset);
				// Math.abs handles the negative offset. For example, with a 600 px background and
				// a 60 px status bar, the bars turn white once the list has scrolled 540 px or
				// more.
				if (Math.abs(scrollOffset) >= binding.bg.getHeight() - StatusBarUtils.getStatusBarHeight()) {
					binding.titleBar.setBackgroundResource(R.color.white);
					StatusBarUtils.setStatusBarColor(getWindow(), Color.WHITE);
				} else {
					binding.titleBar.setBackgroundResource(R.color.transparent);
					StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
				}
			}
		});
	}

	@NonNull
	public final List<BaseData> buildItems(@NonNull PositionDetail detail) {
		List<BaseData> data = new ArrayList<>();
		if (detail.positionBasicInfo != null) {
			PositionItemTopHeader topHeader = new PositionItemTopHeader();
			topHeader.title = detail.positionBasicInfo.positionName;
			topHeader.status = detail.positionBasicInfo.enrollStatus;
			topHeader.match = detail.positionBasicInfo.matchDegree;
			data.add(topHeader);

			PositionDetail.KvInfo kvInfo;
			PositionItem item;


			kvInfo = new PositionDetail.KvInfo();
			kvInfo.infoName = "招录人数";
			// The recruit count is turned into text by appending a suffix to the number.
			kvInfo.infoContent = detail.positionBasicInfo.recruitNum + "人";
			item = new PositionItem();
			item.kvInfo = kvInfo;
			item.indexType = 1;
			data.add(item);

			// The code row is only added when the code is non-empty. It sets no indexType, so it
			// sits between the first and last rows of the basic group.
			if (!TextUtils.isEmpty(detail.positionBasicInfo.positionCode)) {
				kvInfo = new PositionDetail.KvInfo();
				kvInfo.infoName = "职位代码";
				kvInfo.infoContent = detail.positionBasicInfo.positionCode;
				item = new PositionItem();
				item.kvInfo = kvInfo;
				data.add(item);
			}

			kvInfo = new PositionDetail.KvInfo();
			kvInfo.infoName = "报考单位";
			kvInfo.infoContent = detail.positionBasicInfo.unit;
			item = new PositionItem();
			item.kvInfo = kvInfo;
			item.indexType = 2;
			data.add(item);
		}

		if (!CollectionUtils.isEmpty(detail.positionInfoList)) {
			PositionItemHeader header = new PositionItemHeader();
			header.title = "职位信息";
			data.add(header);

			for (int i = 0; i < detail.positionInfoList.size(); i++) {
				PositionItem item;
				item = new PositionItem();
				item.kvInfo = detail.positionInfoList.get(i);
				if (i == 0) {
					item.indexType = 1;
				}
				// This check comes after the first-row check, so in a one-element list the row is
				// first marked 1 and then overwritten with 2, ending up marked as last.
				if (i == detail.positionInfoList.size() - 1) {
					item.indexType = 2;
				}
				data.add(item);
			}
		}

		if (!CollectionUtils.isEmpty(detail.jobRequirementList)) {
			PositionItemHeader header = new PositionItemHeader();
			header.title = "报考条件";
			data.add(header);

			for (int i = 0; i < detail.jobRequirementList.size(); i++) {
				PositionItem item;
				item = new PositionItem();
				item.kvInfo = detail.jobRequirementList.get(i);
				if (i == 0) {
					item.indexType = 1;
				}
				if (i == detail.jobRequirementList.size() - 1) {
					item.indexType = 2;
				}
				data.add(item);
			}
		}

		if (!CollectionUtils.isEmpty(detail.positionDetailList)) {
			PositionItemHeader header = new PositionItemHeader();
			header.title = "职位详情";
			data.add(header);

			for (int i = 0; i < detail.positionDetailList.size(); i++) {
				PositionItem item;
				item = new PositionItem();
				item.kvInfo = detail.positionDetailList.get(i);
				if (i == 0) {
					item.indexType = 1;
				}
				if (i == detail.positionDetailList.size() - 1) {
					item.indexType = 2;
				}
				data.add(item);
			}
		}

		// Always added. No earlier instanceof test matches it, so getItemViewType gives it type 4.
		PositionItemBottomFooter footer = new PositionItemBottomFooter();
		data.add(footer);

		return data;
	}

	public final void initClickListeners() {
		// The screen is opened with REQUEST_MY_POSITIONS so that onActivityResult can recognise
		// its result and reload.
		binding.comparePosition.setOnClickListener(view -> {
			Router.getInstance().open(PositionDetailActivity.this, new RouteRequest.RouteBuilder().path("/moment/position/my")
					.requestCode(REQUEST_MY_POSITIONS).build());
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		binding.addPosition.setOnClickListener(view -> {
			toggleMyPosition();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
		binding.articleDetail.setOnClickListener(view -> {
			// A click before the detail has loaded opens nothing, but the click is still reported
			// to analytics.
			if (detail != null) {
				Router.getInstance().open(PositionDetailActivity.this, String.format("/moment/article/detail/%s", detail.articleId));
				EventTracker.getInstance().addParam("recruit_detail", "公告详情").track("fb_job_detail");
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Starts with a transparent immersive status bar; the scroll listener later switches it to
		// white.
		StatusBarUtils.immerse(getWindow());
		StatusBarUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
		StatusBarUtils.applyLightMode(getWindow());

		// The adapter is created empty before loading so the decoration can be given it;
		// getItemCount returns 0 while items is null.
		adapter = new DetailAdapter();
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setPadding(DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(13.0F), DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(80.0F));
		binding.recyclerView.addItemDecoration(new PositionItemDecoration(adapter));
		initScrollListener();
		initClickListeners();
		loadDetail();

		EventTracker tracker = EventTracker.getInstance();
		tracker.track("fb_job_detail");
	}

	public static final int REQUEST_MY_POSITIONS = 1001;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result of 101 from that request triggers a reload; any other result code leaves
		// the screen unchanged.
		if (requestCode == REQUEST_MY_POSITIONS && resultCode == 101) {
			loadDetail();
		}
	}

	/**
	 * Caps the badge at 999, so 1500 shows as "999". A value of 0 or less hides the badge with
	 * INVISIBLE, which keeps its layout space.
	 */
	public final void updateMyPositionCount(int num) {
		if (num > 0) {
			if (num > 999) {
				num = 999;
			}
			binding.comparePositionNum.setText(String.valueOf(num));
			binding.comparePositionNum.setVisibility(View.VISIBLE);
		} else {
			binding.comparePositionNum.setVisibility(View.INVISIBLE);
		}
	}

	public final void updateJoinButton(boolean isJoined) {
		if (isJoined) {
			binding.addPosition.setBackgroundColor(getResources().getColor(R.color.fb_catskill_white));
			binding.addPosition.setTextColor(getResources().getColor(R.color.grayish_blue));
			binding.addPosition.setText("");
			binding.addPosition.setText("已加入我的职位");
		} else {
			// Parsed as an ARGB string whose leading byte sets a low alpha over the colour.
			binding.addPosition.setBackgroundColor(Color.parseColor("#143C7CFC"));
			binding.addPosition.setTextColor(getResources().getColor(R.color.fb_blue));
			binding.addPosition.setText("加入我的职位");
		}
	}

	/**
	 * Each response replaces the list and the stored detail, then resyncs the badge and button
	 * from the server's count and flag.
	 */
	public final void loadDetail() {
		CalendarApi.getInstance().positionDetail(id).subscribe(new BaseRspObserver<PositionDetail>(this) {
			@Override
			public void onValue(@NonNull PositionDetail data) {
					List<BaseData> items = buildItems(data);
					adapter.setItems(items);
					detail = data;
					updateMyPositionCount(detail.myPositionNum);
					updateJoinButton(detail.inMyPositionList);
				}

			});
	}

	/**
	 * items stays null until the first setItems call; notifyDataSetChanged redraws every row.
	 */
	public class DetailAdapter extends RecyclerView.Adapter {
		public List<BaseData> items;

		public BaseData getItem(int pos) {
			return items.get(pos);
		}

		public void setItems(List<BaseData> items) {
			this.items = items;
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount() {
			return items != null ? items.size() : 0;
		}

		@Override
		public int getItemViewType(int position) {
			// Mapping: top header is 2, section header is 3, PositionItem is 1, and anything else
			// (the footer) is 4.
			if (items.get(position) instanceof PositionItemTopHeader) {
				return 2;
			}
			if (items.get(position) instanceof PositionItemHeader) {
				return 3;
			}
			if (items.get(position) instanceof PositionItem) {
				return 1;
			}
			return 4;
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			int type = getItemViewType(position);
			if (type == 2) {
				((PositionTopHeaderViewHolder) holder).bind(((PositionItemTopHeader) items.get(position)), id);
			} else if (type == 3) {
				((PositionHeaderViewHolder) holder).bind(((PositionItemHeader) items.get(position)));
			} else if (type == 1) {
				((PositionKvViewHolder) holder).bind(((PositionItem) items.get(position)).kvInfo);
			} else {
				((BottomFooterViewHolder) holder).setFooterText(getResources().getString(R.string.moment_position_desc));
			}
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Type 4 and any other unknown type get a footer holder.
			if (viewType == 2) {
				return new PositionTopHeaderViewHolder(parent);
			} else if (viewType == 3) {
				return new PositionHeaderViewHolder(parent);
			} else {
				if (viewType == 1) {
					return new PositionKvViewHolder(parent);
				}
				return new BottomFooterViewHolder(parent);
			}
		}
	}

	/**
	 * Does nothing before the detail has loaded. Otherwise inMyPositionList selects delete or add,
	 * and local state changes only inside the success callback, with the count moved by one
	 * instead of reloading.
	 */
	public final void toggleMyPosition() {
		if (detail == null) {
			return;
		}
		if (detail.inMyPositionList) {
			DeleteMyPositionRequest request = new DeleteMyPositionRequest();
			request.examType = detail.examType;
			// The delete request takes a list of ids, so the single position id is wrapped in one.
			List<Long> positionIds = new ArrayList<>();
			positionIds.add(detail.positionId);
			request.positionId = positionIds;
			CalendarApi.getInstance().deleteMyPositions(request).subscribe(new BaseRspObserver<Boolean>(this) {
				@Override
				public void onValue(@NonNull Boolean data) {
					updateJoinButton(false);
					detail.inMyPositionList = false;
					detail.myPositionNum--;
					updateMyPositionCount(detail.myPositionNum);
					ToastUtils.showShort("已删除该职位");
					// The same event name is broadcast after both an add and a delete.
					BroadcastHelper.getInstance().sendBroadcast("update_add_my_position");
					EventTracker tracker = EventTracker.getInstance();
					tracker.addParam("join_myjob", "未加入");
					tracker.track("fb_job_detail");
				}
			});
		} else {
			CalendarApi.getInstance().addMyPosition(id, detail.examType).subscribe(new BaseRspObserver<Boolean>(this) {
				@Override
				public void onValue(@NonNull Boolean data) {
					updateJoinButton(true);
					detail.inMyPositionList = true;
					detail.myPositionNum++;
					updateMyPositionCount(detail.myPositionNum);
					ToastUtils.showShort("添加职位成功");
					BroadcastHelper.getInstance().sendBroadcast("update_add_my_position");
					EventTracker tracker = EventTracker.getInstance();
					tracker.addParam("join_myjob", "加入");
					tracker.track("fb_job_detail");
				}
			});
		}
	}
}
