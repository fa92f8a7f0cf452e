/*
 * Builds the member section of a solution page: a header with a pay button, an optional sfzd media
 * section, and collapsible rich-text sections for five fixed accessory labels. refreshView
 * registers observers for membership state and the course result, then calls loadEpisode.
 * loadEpisode resolves the episode, loadMediaMeta fetches its media off the main thread, and
 * refreshMemberState or refreshNonMember decide how bindContent is called. bindContent can run
 * many times, so each run clears the header's container, releases the previous video player and
 * rebuilds every section. It ends by showing the header, or by clearing the content when nothing
 * was added.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.audio.FbAudioView;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.question.common.view.VideoScoreBarView;
import com.vallenix.android.question.common.view.common.SectionHeadView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.videoplayer.FbVideoPlayerView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import unnamed.AbstractCategory;
import unnamed.AudioHolder;
import unnamed.BaseCardView;
import unnamed.CourseInfoProvider;
import unnamed.DensityUtils;
import unnamed.ExerciseViewModel2;
import unnamed.FavoriteStatusModel;
import unnamed.LifecycleListener;
import unnamed.ClockSource;
import unnamed.ListenerRegistry;
import unnamed.ListUtils2;
import unnamed.MainScheduler;
import unnamed.MediaApi;
import unnamed.MonitorTarget;
import unnamed.PausableRender;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ViewHelper;
import unnamed.UbbViewBuilder;
import unnamed.StringUtils;
import unnamed.ViewUtils;
import unnamed.Schedulers;
import unnamed.ResultCallback3;
import unnamed.ViewHolderItem;
import unnamed.ViewModelProviderFactory;

public class MemberGroupRender extends BaseCardView implements MonitorTarget, PausableRender {
    /**
     * Compared by identity as a sentinel. Passing it means there is no episode to load, so
     * loadEpisode goes straight to the membership check and bindContent adds no sfzd section.
     */
    public static final Episode EMPTY_EPISODE = new Episode();

    public FragmentActivity activity;
    public LifecycleOwner lifecycleOwner;
    public String tiCourse;
    public long episodeId;
    public Accessory[] accessories;
    public boolean hasPreview;
    /**
     * Handed to every SfzdRender created here, so each audio player they build is bound to this
     * one ClockSource.
     */
    public final ClockSource playerPool;
    public MediaMeta mediaMeta;
    public Episode episode;

    @Deprecated public ExerciseViewModel2 payViewModel;
    public MemberViewModel memberViewModel;
    public UserMemberState memberState;
    public FavoriteStatusModel courseViewModel;
    /**
     * Built once and kept, so repeated loadEpisode calls register the same observer object.
     */
    public ResultCallback3<Map<Integer, Episode>> episodeMapObserver;

    /**
     * Holds the latest media section. bindContent releases its video before replacing it, and
     * pause forwards to it.
     */
    public SfzdRender sfzdRender;

    public View headView;
    public ViewGroup container;

    /**
     * This constructor does not set payViewModel, so loadEpisode relies on the non-null episode
     * passed here to skip the branch that queries it.
     */
    public MemberGroupRender(
            FragmentActivity activity,
            LifecycleOwner lifecycleOwner,
            Accessory[] accessories,
            String tiCourse,
            long episodeId,
            boolean hasPreview,
            ViewGroup container,
            @NonNull Episode episode,
            ClockSource clockSource) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.tiCourse = tiCourse;
        this.episodeId = episodeId;
        this.hasPreview = hasPreview;
        this.accessories = accessories;
        this.container = container;
        this.episode = episode;
        this.memberViewModel =
                new ViewModelProviderFactory(activity).get(MemberViewModel.class);
        this.courseViewModel =
                new ViewModelProviderFactory(activity).get(FavoriteStatusModel.class);
        this.playerPool = clockSource;
        this.courseViewModel.setSourceId(tiCourse);
    }

    /**
     * Leaves episode null, so loadEpisode fetches it through payViewModel, and creates its own
     * ClockSource. When the activity is not a CourseInfoProvider, the early return also skips
     * setting the course source id.
     */
    @Deprecated
    public MemberGroupRender(
            FragmentActivity activity,
            LifecycleOwner lifecycleOwner,
            Accessory[] accessories,
            String tiCourse,
            long episodeId,
            boolean hasPreview,
            ScrollView container) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.tiCourse = tiCourse;
        this.episodeId = episodeId;
        this.hasPreview = hasPreview;
        this.accessories = accessories;
        this.container = container;
        this.playerPool = new ClockSource();
        payViewModel = new ViewModelProviderFactory(activity).get(ExerciseViewModel2.class);
        memberViewModel =
                new ViewModelProviderFactory(activity).get(MemberViewModel.class);
        courseViewModel =
                new ViewModelProviderFactory(activity).get(FavoriteStatusModel.class);
        if (!(activity instanceof CourseInfoProvider)) {
            return;
        }
        payViewModel.setTiCourse(tiCourse);
        payViewModel.setCourseInfo(((CourseInfoProvider) activity).getCourseInfo());
        courseViewModel.setSourceId(tiCourse);
    }

    /**
     * Opens the member payment route with tiCourse as an extra and a request code attached, so the
     * caller can receive the result.
     */
    public static void startPay(Context context, String tiCourse) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath("/member/pay");
        builder.putExtra("tiCourse", tiCourse);
        builder.setRequestCode(2002);
        final RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }

    @Override
    public void pause() {
        if (sfzdRender != null) {
            sfzdRender.pause();
        }
    }

    /**
     * Inflated lazily and cached. bindContent fills the same field in the same way, so whichever
     * runs first creates the single shared header.
     */
    public View getHeaderView() {
        if (headView == null) {
            headView =
                    LayoutInflater.from(activity).inflate(R.layout.solution_member_group_head_view, null);
        }
        return headView;
    }

    @Override
    public void refreshView() {
        // Both observers stay registered for the owner's lifetime, so every later membership or
        // course-result change rebuilds the content through bindContent.
        memberViewModel
                .getStateLiveData(tiCourse)
                .observe(
                        lifecycleOwner,
                        state -> {
                            memberState = state;
                            if (state != null && state.isMember()) {
                                bindContent(memberState.isMember(), episode, mediaMeta, hasPreview);
                            } else {
                                refreshNonMember();
                            }
                        });

        courseViewModel
                .getResultLiveData()
                .observe(
                        lifecycleOwner,
                        hasPreview -> {
                            // The lambda parameter hasPreview is the loaded course result and
                            // shadows the field of the same name; the two are ORed for the preview
                            // flag.
                            boolean isMember = memberState != null && memberState.isMember();
                            bindContent(isMember, episode, mediaMeta, hasPreview || this.hasPreview);
                        });

        // Starts the load chain that ends in refreshMemberState. That method either binds at once
        // or triggers loads whose results arrive through the two observers above.
        loadEpisode();
    }

    /**
     * The order here is the order of the text sections in bindContent; both callers pass a fresh
     * list.
     */
    public void addLabels(List<String> labels) {
        labels.add("dphy");
        labels.add("grcs");
        labels.add("zytl");
        labels.add("swdt");
        labels.add("sfdt");
    }

    /**
     * Returns true when at least one of the five labels has an accessory with non-empty content,
     * and false when none does.
     */
    public boolean hasAnyLabelContent() {
        List<String> labels = new ArrayList<>();
        addLabels(labels);
        for (String label : labels) {
            LabelContentAccessory labelAccessory = ListUtils2.findAccessory(accessories, label);
            if (null != labelAccessory && StringUtils.isNotEmpty(labelAccessory.getContent())) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are three cases. The sentinel skips media entirely, and a known episode goes to
     * loadMediaMeta. A null episode is resolved from payViewModel, using its cached episodes when
     * present or observing and loading them otherwise; in both paths the entry for key 2 is the
     * one used.
     */
    public final void loadEpisode() {
        if (this.episode == EMPTY_EPISODE) {
            refreshMemberState();
            return;
        }
        if (this.episode != null) {
            loadMediaMeta(this.episode);
            return;
        }

        if (null == episodeMapObserver) {
            episodeMapObserver =
                    episodeMap -> {
                        // An empty map still reaches refreshMemberState, with episode left null.
                        if (StringUtils.isEmpty(episodeMap)) {
                            refreshMemberState();
                        } else {
                            this.episode = episodeMap.get(2);
                            loadMediaMeta(this.episode);
                        }
                    };
        }

        if (payViewModel.hasEpisodes(episodeId)) {
            this.episode = payViewModel.getEpisode(episodeId, 2);
            loadMediaMeta(this.episode);
        } else {
            payViewModel.getEpisodes(episodeId).observe(lifecycleOwner, episodeMapObserver);
            payViewModel.loadEpisodes(episodeId);
        }
    }

    public final void loadMediaMeta(Episode episode) {
        if (episode != null) {
            // The request runs on a new thread and the callback on the main thread, where the
            // views are touched. A failed or empty response leaves mediaMeta unchanged, and only
            // the first item of a non-empty list is kept.
            MediaApi.getInstance()
                    .getMediaMetas(
                            "gwy",
                            episode.getId(),
                            0L,
                            episode.getBizType(),
                            episode.getBizId())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(MainScheduler.get())
                    .subscribe(
                            new ApiObserver<BaseRsp<List<MediaMeta>>>(lifecycleOwner) {
                                @Override
                                public void onData(BaseRsp<List<MediaMeta>> rsp) {
                                    if (rsp.isSuccess() && !StringUtils.isEmpty(rsp.getData())) {
                                        mediaMeta = rsp.getData().get(0);
                                    }
                                    // This runs whether or not media loaded, so content is bound
                                    // even without a playable source.
                                    refreshMemberState();
                                }
                            });
        } else {
            refreshMemberState();
        }
    }

    public final void refreshMemberState() {
        // A free episode is bound as if the user were a member. Otherwise a missing state triggers
        // a load whose result arrives through the state observer in refreshView.
        if (!MemberVideoRender.isMemberEpisode(episode)) {
            memberState = memberViewModel.getMemberState(tiCourse);
            if (memberState == null) {
                memberViewModel.loadMemberState(tiCourse);
            } else if (memberState.isMember()) {
                bindContent(memberState.isMember(), episode, mediaMeta, hasPreview);
            } else {
                refreshNonMember();
            }
        } else {
            bindContent(true, episode, mediaMeta, hasPreview);
        }
    }

    /**
     * Does nothing when courseViewModel is null. A cached course result is ORed with the
     * hasPreview field before binding.
     */
    public final void refreshNonMember() {
        if (courseViewModel == null) {
            return;
        }
        if (courseViewModel.getResult() != null) {
            bindContent(
                    false, episode, mediaMeta, courseViewModel.getResult() || hasPreview);
        } else {
            // The result arrives through the getResultLiveData observer registered in refreshView,
            // which binds then.
            courseViewModel.loadResult();
        }
    }

    /**
     * isMember only picks the pay icon. The last parameter, fed from hasPreview values, decides
     * together with canPlay whether sections start shown and whether text is cut by abbreviate.
     */
    public void bindContent(
            boolean isMember, Episode episode, MediaMeta mediaMeta, boolean previewExpired) {
        if (this.headView == null) {
            this.headView =
                    LayoutInflater.from(activity).inflate(R.layout.solution_member_group_head_view, null);
        }
        final ViewHelper headViewHelper = new ViewHelper(headView);
        headViewHelper.setImageResource(
                R.id.pay_member,
                isMember ? R.drawable.solution_member_paid : R.drawable.solution_member_pay);
        headViewHelper.setOnClickListener(
                R.id.pay_member,
                clickView -> {
                    startPay(clickView.getContext(), tiCourse);
                });
        LinearLayout root = (LinearLayout) headViewHelper.findView(R.id.container);
        // Cleared first because bindContent runs once per state or result change, and would
        // otherwise stack duplicate sections.
        root.removeAllViews();
        // For episodes that isMemberEpisode accepts, the member views group is hidden and the
        // container's top margin drops to zero.
        if (MemberVideoRender.isMemberEpisode(episode)) {
            headViewHelper.setVisibility(R.id.member_views_group, View.GONE);
            ViewUtils.setTopMargin(root, 0);
        }

        List<ViewHolderItem> categoryRenderList = new LinkedList<>();
        // canPlay gives full text and playback to members, and also to non-members whose episode
        // has permission. It is passed to SfzdRender as that class's isMember flag.
        boolean canPlay = isMember || (episode != null && episode.isHasPermission());
        // The old player must be released here, because the next line replaces the only reference
        // this class holds to it.
        if (sfzdRender != null && sfzdRender.videoView != null) {
            sfzdRender.videoView.release();
        }
        if (episode != EMPTY_EPISODE) {
            sfzdRender = new SfzdRender(activity, lifecycleOwner,
                    episode, mediaMeta,
                    playerPool, canPlay, tiCourse);
            categoryRenderList.add(
                    new MemberSectionRender(activity, "示范作答", sfzdRender));
        }
        List<String> headLabels = new ArrayList<>();
        addLabels(headLabels);
        String htmlContent;
        UbbViewBuilder ubbView;
        UbbMarkProcessor processor;
        for (String label : headLabels) {
            LabelContentAccessory labelAccessory = ListUtils2.findAccessory(accessories, label);
            if (labelAccessory != null) {
                // Marks are stored under one key per label and episode. For example, label dphy
                // and episode 12 give member_dphy_12.
                UbbMarkProcessor.StoredMarkStore storage =
                        new UbbMarkProcessor.StoredMarkStore(
                                String.format(
                                        "member_%s_%s",
                                        label,
                                        episodeId));
                // The swdt label always gets its full content and uses HideCollapseListener. Every
                // other label uses HeightCollapseListener and may be abbreviated.
                if (label == "swdt") {
                    htmlContent = labelAccessory.getContent();
                    processor = new UbbMarkProcessor(activity, storage);
                    UbbMarkProcessor.openNoteEditor(
                            activity, tiCourse, episodeId, processor);
                    // Without playback rights the view builder receives null instead of the
                    // processor.
                    if (!canPlay) {
                        processor = null;
                    }
                    ubbView = new UbbViewBuilder(activity, htmlContent, processor, container);
                    categoryRenderList.add(
                            new MemberSectionRender(activity, 
                                    LabelContentAccessory.getLabelName(label),
                                    ubbView, new SectionRender.HideCollapseListener(), canPlay || previewExpired, true));
                } else {
                    // Users with neither playback rights nor the preview flag get only the
                    // abbreviate preview of the text.
                    htmlContent =
                            !canPlay && !previewExpired
                                    ? abbreviate(labelAccessory.getContent())
                                    : labelAccessory.getContent();
                    processor = new UbbMarkProcessor(activity, storage);
                    UbbMarkProcessor.openNoteEditor(
                            activity, tiCourse, episodeId, processor);
                    if (!canPlay) {
                        processor = null;
                    }
                    ubbView = new UbbViewBuilder(activity, htmlContent, processor, container);
                    categoryRenderList.add(
                            new MemberSectionRender(activity, 
                                    LabelContentAccessory.getLabelName(label),
                                    ubbView, new SectionRender.HeightCollapseListener(), canPlay || previewExpired, true));
                }
            }
        }

        // With no sections at all, the card's content is cleared and the view loop is skipped.
        if (StringUtils.isEmpty(categoryRenderList)) {
            setContentView((View) null);
            return;
        }
        for (int i = 0; i < categoryRenderList.size(); i++) {
            ViewHolderItem item = categoryRenderList.get(i);
            View view = item.createView();
            if (view != null) {
                ViewUtils.addMatchWrapContent(root, view);
                // There is no outer margin, and each gap between sections gets 8dp on both sides.
                // For three items the top/bottom margins are 0/8, 8/8 and 8/0.
                int top = i == 0 ? 0 : DensityUtils.dp(8);
                int bottom = i == categoryRenderList.size() - 1 ? 0 : DensityUtils.dp(8);
                ViewUtils.setMargins(view, 0, top, 0, bottom);
            }
        }

        // A section can return a null view, as SfzdRender does for a null episode. So the child
        // count, not the list size, decides whether the header is shown.
        if (root.getChildCount() <= 0) {
            setContentView((View) null);
        } else {
            setContentView(headView);
        }
    }

    // Preview text: first 40 chars, or half of a shorter content
    public static String abbreviate(String htmlContent) {
        // Content must be non-null. A 100-character string yields 40 characters, a 30-character
        // one yields 15, and an empty one yields an empty string.
        int maxLength = 40;
        if (htmlContent.length() < maxLength) {
            maxLength = htmlContent.length() / 2;
        }
        return htmlContent.substring(0, maxLength);
    }

    @Override
    public void visible() {
        // Becoming visible removes this render from ListenerRegistry.
        ListenerRegistry.unregister(this);
    }

    public static class MemberSectionRender extends SectionRender {

        /**
         * This variant has no collapse listener, starts hidden and is not re-editable.
         */
        public MemberSectionRender(Context context, String head, ViewHolderItem child) {
            this(context, head, child, null, false, false);
        }

        public static void applyMemberStyle(SectionHeadView sectionHead) {
            int color = sectionHead.getResources().getColor(R.color.solution_member_item_title);
            ((ImageView) sectionHead.findViewById(R.id.section_head_tip))
                    .setImageResource(R.drawable.question_solution_member_section_leading);
            TextView title = sectionHead.findViewById(R.id.section_head_title);
            title.setTextColor(color);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setBackgroundResource(R.drawable.solution_member_group_title_bg);
        }

        public MemberSectionRender(
                Context context,
                String head,
                ViewHolderItem child,
                CollapseListener collapseListener,
                boolean show,
                boolean canReEdit) {
            super(context, head, child, collapseListener, show, canReEdit);
            // Styling runs after the superclass constructor, so the inherited headView already
            // exists.
            applyMemberStyle(headView);
        }
    }

    /**
     * Renders one episode's sfzd media as an audio or video player followed by a score bar. Its
     * isMember flag carries bindContent's canPlay value, not raw membership.
     */
    public static class SfzdRender extends AbstractCategory implements MonitorTarget, PausableRender {
        public FragmentActivity activity;
        public final ClockSource playerPool;
        public final LifecycleOwner lifecycleOwner;
        public FbAudioView audioView;
        public FbVideoPlayerView videoView;
        public MediaMeta mediaMeta;
        public Episode episode;
        public boolean isMember;
        public String tiCourse;

        public SfzdRender(
                FragmentActivity activity,
                LifecycleOwner lifecycleOwner,
                Episode episode,
                MediaMeta mediaMeta,
                ClockSource playerPool,
                boolean isMember,
                String tiCourse) {
            this.activity = activity;
            this.lifecycleOwner = lifecycleOwner;
            this.episode = episode;
            this.mediaMeta = mediaMeta;
            this.isMember = isMember;
            this.playerPool = playerPool;
            this.tiCourse = tiCourse;
        }

        @Override
        public View createView() {
            // Previous players are released first because createView may run again on the same
            // instance. A null episode yields no view; media type 1 builds video, and any other
            // type builds audio.
            if (audioView != null) {
                audioView.release();
            }
            if (videoView != null) {
                videoView.release();
            }
            if (episode == null) {
                return null;
            } else if (episode.getMediaType() == 1) {
                return createVideoView();
            } else {
                return createAudioView();
            }
        }

        @Override
        public void pause() {
            if (audioView != null) {
                audioView.pause();
            }
            if (videoView != null) {
                videoView.pause();
            }
        }

        public final View createAudioView() {
            View sfzdView =
                    LayoutInflater.from(activity).inflate(R.layout.question_solution_ypdt, null);
            LinearLayout audioContainer = new LinearLayout(activity);
            audioContainer.setOrientation(LinearLayout.VERTICAL);

            ViewHelper viewHelper = new ViewHelper(sfzdView);
            viewHelper.setText(R.id.audio_title, episode.getTitle());
            audioView = (FbAudioView) sfzdView.findViewById(R.id.audio);
            // Detaching the view does not release the player. Release comes from the lifecycle
            // listener on destroy, and pause from the same listener on lifecycle pause.
            audioView.setReleaseOnDetach(false);
            playerPool.bindPlayer(new AudioHolder(audioView));
            if (episode != null) {
                // The episode's duration is set first with an empty URL, so the player has a
                // length before media metadata is known. A loaded mediaMeta then replaces both
                // values.
                audioView.setAudio("", episode.getDuration());
            }
            if (mediaMeta != null) {
                audioView.setAudio(mediaMeta.getUrl(), mediaMeta.getDuration());
            }
            // Users without playback rights see the player disabled.
            audioView.setEnabled(isMember);
            ViewUtils.addMatchWrapContent(audioContainer, sfzdView);

            VideoScoreBarView videoScoreBarView = new VideoScoreBarView(activity);
            videoScoreBarView.setEpisode(episode, isMember);
            ViewUtils.addMatchWrapContent(audioContainer, videoScoreBarView);

            LifecycleListener lifecycleListener =
                    new LifecycleListener() {
                        @Override
                        public void onDestroy(@NonNull LifecycleOwner owner) {
                            if (audioView != null) {
                                audioView.release();
                            }
                        }

                        @Override
                        public void onPause(@NonNull LifecycleOwner owner) {
                            if (audioView != null) {
                                audioView.pause();
                            }
                        }
                    };
            // The same listener is added to both the given owner and the activity. Either one
            // pausing or being destroyed therefore pauses or releases the audio.
            lifecycleOwner.getLifecycle().addObserver(lifecycleListener);

            activity.getLifecycle().addObserver(lifecycleListener);
            return audioContainer;
        }

        public final View createVideoView() {
            LinearLayout container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);

            View sfzdView =
                    LayoutInflater.from(activity)
                            .inflate(R.layout.question_solution_sfzd_video_view, null);
            videoView = (FbVideoPlayerView) sfzdView.findViewById(R.id.sfzd_video);
            // Captured in a local so the destroy callback releases this exact player, even after
            // videoView points to a newer one.
            final FbVideoPlayerView boundVideoView = videoView;
            lifecycleOwner.getLifecycle().addObserver(
                    new LifecycleListener() {
                        @Override
                        public void onDestroy(@NonNull LifecycleOwner owner) {
                            boundVideoView.release();
                        }
                    });

            ViewHelper viewHelper = new ViewHelper(sfzdView);
            // INVISIBLE rather than GONE keeps both views' layout space the same whichever state
            // is shown.
            viewHelper.setVisibility(R.id.sfzd_video, isMember ? View.VISIBLE : View.INVISIBLE);
            viewHelper.setVisibility(
                    R.id.no_member_cover, !isMember ? View.VISIBLE : View.INVISIBLE);

            viewHelper.setOnClickListener(
                    R.id.to_member,
                    clickView -> {
                        startPay(activity, tiCourse);
                    });

            // The video source is set only when the user can play and metadata has loaded;
            // otherwise the player stays empty.
            if (isMember && mediaMeta != null) {
                videoView.setCover(R.drawable.member_video_cover_default);
                videoView.setVideo(episode.getTitle(), mediaMeta.getUrl(), 0, null);
            }
            container.addView(
                    sfzdView,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

            VideoScoreBarView videoScoreBarView = new VideoScoreBarView(activity);
            videoScoreBarView.setEpisode(episode, isMember);
            container.addView(
                    videoScoreBarView,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            return container;
        }

        @Override
        public void visible() {
            ListenerRegistry.unregister(this);
        }
    }
}
