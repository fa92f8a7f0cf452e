/*
 * Shows a bought lecture's page in one RecyclerView. onCreate fetches the lecture summary, and
 * initViews builds the header cards, the paged episode tree and the download and filter buttons
 * only after that summary arrives. All header cards share headerAdapter. The title card and the
 * total view are added at once, while the exercise card and the last-watched card are added by
 * their own requests, in the order the responses come in. Taps on the tree and on the last-watched
 * card both go through openEpisode. The tag filter writes the picked tags back to viewModel and
 * reloads the tree.
 */
package com.vallenix.android.ke.my.detail;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.data.AgreementInfo;
import com.vallenix.android.ke.data.LectureSummary;
import com.vallenix.android.ke.databinding.MyLectureDetailActivityBinding;
import com.vallenix.android.ke.lecture.exercise.summary.ExerciseSummary;
import com.vallenix.android.ke.my.detail.filter.TagFilterView;
import com.vallenix.android.ke.my.detail.filter.TagGroup;
import com.vallenix.android.ke.my.detail.header.MyLectureDetailExerciseListCard;
import com.vallenix.android.ke.my.detail.header.MyLectureDetailTitleCard;
import com.vallenix.android.ke.my.detail.header.MyLectureDetailTotalView;
import com.vallenix.android.ke.my.detail.header.MyLectureLastWatchEpisodeCard;
import com.vallenix.android.ke.my.detail.utils.AgreementInfoHelper;
import com.vallenix.android.ke.my.detail.utils.ShowDownloadSelectHelper;
import com.vallenix.android.module.video.VideoRouterUtil;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.EpisodeItemDecoration;
import unnamed.HeaderAdapter;
import unnamed.LectureApi;
import unnamed.PagingController;
import unnamed.StringUtils3;
import unnamed.TreeNode2;
import unnamed.ValueHolder2;

/**
 * A bought lecture's page: its title card (time, extra episodes, agreement, group and exercise
 * entries), its unfinished exercises, the episode last watched, the episode count and the episode
 * tree of its main episode set, with downloads and the tag filter.
 */
@Route({"/{kePrefix}/lecture/{lectureId}/episode/list"})
public class MyLectureDetailActivity extends BaseActivity {
    @ViewBinding
    public MyLectureDetailActivityBinding binding;
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long lectureId;
    // The caller may pass this; it is null when the page is opened by its path alone, and
    // initViews then builds a minimal Lecture.
    @RequestParam
    public Lecture lecture;
    // Set in initViews, so it is null until the summary has loaded.
    public LectureSummary lectureSummary;
    public MyLectureDetailEpisodeTreeVM viewModel;
    public MyLectureDetailEpisodeTreeAdapter episodeTreeAdapter;
    public HeaderAdapter headerAdapter;
    // Null until initViews runs; onBackPressed checks for that before using it.
    public ShowDownloadSelectHelper downloadSelectHelper;
    // Holds the time in ms of the last episode opened, for openEpisode's guard. It starts at 0, so
    // the first tap always passes the 500 ms check.
    public long lastEpisodeClickTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a passed Lecture the title shows at once; otherwise initViews sets it from the
        // summary.
        if (lecture != null) {
            binding.titleBar.setTitle(lecture.getTitle());
        }
        // initViews is reached only from onData, so every part of the page except the title waits
        // for the summary and its main episode set id.
        LectureApi.getInstance().getLectureSummary(kePrefix, lectureId)
                .subscribe(new BaseRspObserver<LectureSummary>(this) {
                    @Override
                    public void onData(@NonNull LectureSummary summary) {
                        initViews(summary);
                    }
                });
    }

    public void initViews(@NonNull LectureSummary summary) {
        lectureSummary = summary;
        // Builds a Lecture from the route id and the summary title, so that the cards and adapters
        // below always get a non-null Lecture.
        if (lecture == null) {
            lecture = new Lecture();
            lecture.id = lectureId;
            lecture.title = summary.getTitle();
            // Opened by its path alone (the calendar's rows): no class times are known.
            lecture.lectureStat = new Lecture.LectureStat();
            binding.titleBar.setTitle(summary.getTitle());
        }
        headerAdapter = new HeaderAdapter();
        MyLectureDetailTitleCard titleCard = new MyLectureDetailTitleCard(this);
        // The title card's agreement entry runs showAgreement on each tap.
        titleCard.bind(kePrefix, lecture, summary, unused -> showAgreement());
        headerAdapter.addHeaderView(titleCard);

        // The tree pages the main episode set, and the same set id goes to the expand listener,
        // the last-watched request and the tag filter.
        viewModel = new MyLectureDetailEpisodeTreeVM(kePrefix, lectureId, summary.getMainEpisodeSetId());
        episodeTreeAdapter = new MyLectureDetailEpisodeTreeAdapter(this, kePrefix, lecture, this::openEpisode);
        // The default expand listener receives both the view model and the adapter it is set on,
        // plus the same prefix, lecture and set ids.
        episodeTreeAdapter.setExpandClickListener(new MyLectureDetailEpisodeTreeAdapter.DefaultOnExpandClickListener(
                viewModel, episodeTreeAdapter, kePrefix, lectureId, summary.getMainEpisodeSetId()));
        MyLectureDetailTotalView totalView = new MyLectureDetailTotalView(this);
        totalView.setOnMoreClickListener(null);
        // The total view follows the view model's count while this activity's lifecycle is active.
        viewModel.getTotalCountLiveData().observe(this, totalView::setTotalEpisodeCount);
        headerAdapter.addHeaderView(totalView);

        // Joins the RecyclerView, view model, tree adapter, footer and header adapter into one
        // paged list. build runs only after every setter and the layout manager are in place.
        PagingController.Builder<TreeNode2<EpisodeNode>, Integer, RecyclerView.ViewHolder> builder =
                new PagingController.Builder<>();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(viewModel);
        builder.setPagingAdapter(episodeTreeAdapter);
        // Footer texts: on an empty list it shows "no lectures of this type, look at other
        // lectures", and at the end of the data it shows "no more lectures".
        builder.setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public String getEmptyText() {
                return "无此类型课程，看看其他课吧";
            }

            @Override
            public String getNoMoreDataText() {
                return "没有更多课程了";
            }
        });
        builder.addHeaderAdapter(headerAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        builder.build();
        // The decoration receives both adapters that together make up the list's rows.
        EpisodeItemDecoration episodeItemDecoration = new EpisodeItemDecoration();
        episodeItemDecoration.setAdapters(headerAdapter, episodeTreeAdapter);
        binding.recyclerView.addItemDecoration(episodeItemDecoration);

        // Exercises are requested only when the summary says the user has some, and loadExercises
        // adds a card only if any are unfinished.
        if (summary.isHasUserLectureExercise()) {
            loadExercises();
        }
        loadLastWatchEpisode(summary.getMainEpisodeSetId());

        // The picker gets its episodes through this lambda, which passes its category, start and
        // length straight to getLectureEpisodes for this lecture.
        downloadSelectHelper = new ShowDownloadSelectHelper(kePrefix,
                (liveCat, start, len) -> LectureApi.getInstance().getLectureEpisodes(kePrefix, lectureId, liveCat, start, len),
                getSupportFragmentManager(), binding.downloadSelectContainer);
        binding.download.setOnClickListener(v -> {
            downloadSelectHelper.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The filter button shows only when the summary enables tags, but its click listener is
        // set either way.
        binding.filter.setVisibility(summary.isEnabledTag() ? View.VISIBLE : View.GONE);
        binding.filter.setOnClickListener(v -> {
            showTagFilter(summary.getMainEpisodeSetId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void openEpisode(@NonNull Episode episode) {
        // A second tap within 500 ms opens nothing.
        if (System.currentTimeMillis() - lastEpisodeClickTime < 500) {
            // The return leaves lastEpisodeClickTime as it was, so the window runs from the last
            // opening and not from the last tap.
            return;
        }
        // For example, taps at 1000, 1300 and 1600 ms open at 1000 and at 1600, because 1600 −
        // 1000 = 600 is not below 500.
        lastEpisodeClickTime = System.currentTimeMillis();
        // VideoRouterUtil loads the episode from its id, biz id and biz type.
        new VideoRouterUtil(getSelf(), kePrefix, episode.getId(), episode.getBizId(), episode.getBizType()).loadEpisode();
    }

    public void showAgreement() {
        // Fetches the agreement anew on every tap, then hands it to AgreementInfoHelper to show.
        LectureApi.getInstance().getAgreementInfo(kePrefix, lectureId)
                .subscribe(new BaseRspObserver<AgreementInfo>(this) {
                    @Override
                    public void onData(@NonNull AgreementInfo agreementInfo) {
                        AgreementInfoHelper.showAgreement(getSelf(), kePrefix, agreementInfo);
                    }
                });
    }

    public void loadExercises() {
        LectureApi.getInstance().getExerciseSummary(kePrefix, lectureId)
                .subscribe(new BaseRspObserver<ExerciseSummary>(this) {
                    @Override
                    public void onData(@NonNull ExerciseSummary exerciseSummary) {
                        // With no unfinished exercise, no card is added to the header.
                        if (exerciseSummary.getUnfinishedCount() <= 0) {
                            return;
                        }
                        MyLectureDetailExerciseListCard card = new MyLectureDetailExerciseListCard(getSelf());
                        card.bindSummary(kePrefix, lecture, exerciseSummary);
                        headerAdapter.addHeaderView(card);
                    }
                });
    }

    public void loadLastWatchEpisode(long episodeSetId) {
        LectureApi.getInstance().getLastWatchEpisode(kePrefix, lectureId, episodeSetId)
                .subscribe(new BaseRspObserver<Episode>(this) {
                    @Override
                    public void onData(@NonNull Episode episode) {
                        MyLectureLastWatchEpisodeCard card = new MyLectureLastWatchEpisodeCard(getSelf());
                        // The card ignores the id it passes back and reopens this episode through
                        // openEpisode, so it shares the 500 ms guard.
                        card.bind(kePrefix, lecture, episode, episodeId -> openEpisode(episode));
                        headerAdapter.addHeaderView(card);
                    }
                });
    }

    /** Loads the main episode set's tag groups, each led by a checked "全部", and shows them to pick from. */
    public void showTagFilter(long episodeSetId) {
        TagFilterView tagFilterView = binding.tagFilterView;
        // Sends the view model's current tags as one string joined with ",".
        LectureApi.getInstance().getEpisodeSetTags(kePrefix, episodeSetId, StringUtils3.join(viewModel.getTags(), ","))
                .subscribe(new BaseRspObserver<List<TagGroup>>(this) {
                    @Override
                    public void onData(@NonNull List<TagGroup> tagGroups) {
                        // Each group's selectable list is rebuilt on every opening of the filter.
                        for (TagGroup tagGroup : tagGroups) {
                            List<ValueHolder2<TagGroup.Tag>> values = new ArrayList<>();
                            // The synthetic all-tag leads each list and starts checked and busy,
                            // while the group's own tags follow unchecked; a group with null tags
                            // gets only the all-tag.
                            values.add(tagValue(new TagGroup.Tag(TagGroup.Tag.MOCK_ALL_TAG_ID, TagGroup.Tag.MOCK_ALL_TAG_NAME, true), true));
                            if (tagGroup.getTags() != null) {
                                for (TagGroup.Tag tag : tagGroup.getTags()) {
                                    values.add(tagValue(tag, false));
                                }
                            }
                            // Restores the current picks: any value whose id is among the view
                            // model's tags gets checked, and the leading all-tag is unchecked. For
                            // example, with tags 5 and 9 and a current tag set of {9}, only 9 ends
                            // up checked. If the all-tag's own id is among the tags, it is checked
                            // and then at once unchecked again.
                            for (ValueHolder2<TagGroup.Tag> value : values) {
                                if (viewModel.getTags().contains(value.getValue().getId())) {
                                    value.setChecked(true);
                                    values.get(0).setChecked(false);
                                }
                            }
                            tagGroup.setSelectableList(values);
                        }
                        tagFilterView.bindTagGroups(tagGroups);
                        tagFilterView.setVisibility(View.VISIBLE);
                    }
                });
        // The listener is set each time the filter opens, right after the request starts. Only
        // confirm acts: it makes the picked ids the new tags and reloads the paged tree. Select,
        // reset and cancel do nothing here.
        tagFilterView.setListener(new TagFilterView.TagFilterListener() {
            @Override
            public void onTagSelected(ValueHolder2<TagGroup.Tag> tag) {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onConfirm() {
                viewModel.setTags(tagFilterView.getSelectedTagIds());
                viewModel.reload();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    // Wraps a tag as a filter value. all marks the synthetic all-tag, which starts checked and
    // busy, while a real tag starts unchecked and not busy. Enabled always follows the tag.
    public static ValueHolder2<TagGroup.Tag> tagValue(TagGroup.Tag tag, boolean all) {
        ValueHolder2<TagGroup.Tag> value = new ValueHolder2<>();
        value.setValue(tag);
        value.setEnabled(tag.isEnabled());
        value.setBusy(all);
        value.setChecked(all);
        return value;
    }

    @Override
    public void onBackPressed() {
        // An open download picker closes first.
        if (downloadSelectHelper != null && downloadSelectHelper.isVisible()) {
            // downloadSelectHelper stays null until the summary arrives, and back before that goes
            // straight to the default handling.
            downloadSelectHelper.hide();
        } else {
            super.onBackPressed();
        }
    }
}
