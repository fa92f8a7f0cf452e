/*
 * Shows a welcome-audio picker as one flat list built once in the constructor. The list is a
 * summary header with the activity period, a "none" row, then each group as a subject header
 * followed by its audios. Each row's kind is stored in AudioUIData.type, which doubles as the
 * RecyclerView view type. onCreateViewHolder and onBindViewHolder use it to pick a holder and the
 * data to bind. Selection, download and playback state are asked of the AudioSelectCallback on
 * every bind, so after changing that state callers redraw through refreshAudio or a notify method.
 */
package com.vallenix.android.setting.base.welcome;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.setting.base.R;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigAudioItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSelectNonItemBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSubjectHeaderBinding;
import com.vallenix.android.setting.base.databinding.SettingWelcomeAudioConfigSummaryHeaderBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AudioSelectCallback;
import unnamed.BindingViewHolder;
import unnamed.DateUtils;
import unnamed.DensityUtils2;
import unnamed.ImageLoader;
import unnamed.TypedRequestBuilder;

public class WelcomeAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Order is fixed: position 0 is the summary header and position 1 the none row. For example,
     * groups of 2 and 3 audios give 2 + (1 + 2) + (1 + 3) = 9 items.
     */
    public WelcomeAudioAdapter(WelcomeAudioConfig headerConfig, List<WelcomeAudioGroup> groups, AudioSelectCallback listener) {
        selectionListener = listener;
        List<AudioUIData> uiDataList = new ArrayList<>();
        uiDataList.add(AudioUIData.summaryHeader(headerConfig));
        uiDataList.add(AudioUIData.nonAudio());
        for (WelcomeAudioGroup group : groups) {
            uiDataList.add(AudioUIData.subjectHeader(group.getGroupName()));
            for (WelcomeAudioGroup.WelcomeAudio audio : group.getAudioList()) {
                uiDataList.add(AudioUIData.audioItem(audio));
            }
        }
        // items is never changed after this, so the row count and positions stay the same for the
        // adapter's lifetime.
        items = uiDataList;
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView.getItemAnimator() != null) {
            // A zero change duration makes notifyItemChanged redraw rows in place, without the
            // default change animation.
            recyclerView.getItemAnimator().setChangeDuration(0L);
        }

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            public final Paint paint = new Paint();

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int position = parent.getChildAdapterPosition(view);
                final int index = getItemViewType(position);

                // Subject headers get 5dp of space above them. The none row gets a negative 30dp
                // top offset, which pulls it up over the row above by that amount.
                switch (index) {
                    case AudioUIData.TYPE_SUBJECT_HEADER: {
                        outRect.top = DensityUtils2.dpToPx(5);
                        break;
                    }
                    case AudioUIData.TYPE_SELECT_NON: {
                        outRect.top = -DensityUtils2.dpToPx(30);
                        break;
                    }
                    default: {
                        outRect.top = 0;
                        break;
                    }
                }
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                paint.setColor(0xfff2f2f5);

                final int count = parent.getChildCount();
                // Dividers are inset on each side by the item padding minus 5dp.
                final int leftRight = parent.getResources().getDimensionPixelSize(R.dimen.welcome_audio_config_item_padding)
                        - DensityUtils2.dpToPx(5);
                int position;
                int index;
                View audioItem;

                // Draw a divider between two adjacent audio items
                for (int i = 0; i < count; i++) {
                    audioItem = parent.getChildAt(i);
                    position = parent.getChildAdapterPosition(audioItem);
                    index = getItemViewType(position);

                    // position > 0 keeps position - 1 in range. A 0.5dp strip is drawn just above
                    // the top of a child only when both it and the previous item are audio items,
                    // so the first audio under a subject header gets no divider.
                    if (position > 0 && index == AudioUIData.TYPE_AUDIO_ITEM &&
                            getItemViewType(position - 1) == AudioUIData.TYPE_AUDIO_ITEM) {
                        int baseLine = audioItem.getTop();
                        c.drawRect(leftRight, baseLine - DensityUtils2.dpToPx(0.5f),
                                parent.getWidth() - leftRight, baseLine,
                                paint);
                    }
                }
            }
        });
    }

    public static class SelectNonHolder extends BindingViewHolder<SettingWelcomeAudioConfigSelectNonItemBinding> {
        public SelectNonHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSelectNonItemBinding.class);

        }

        public void bindSelectNon(AudioSelectCallback listener) {
            // The none row counts as selected when the callback reports null as selected. Clicking
            // it reports null as the chosen audio.
            boolean nonSelected = listener.isSelected(null);
            binding.checkbox.setSelected(nonSelected);
            binding.audioName.setSelected(nonSelected);
            binding.getRoot().setOnClickListener(v -> {
                listener.onAudioClick(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    public static class SummaryHeaderHolder extends BindingViewHolder<SettingWelcomeAudioConfigSummaryHeaderBinding> {

        public SummaryHeaderHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSummaryHeaderBinding.class);

        }

        public void bindSummary(WelcomeAudioConfig headerInfo) {
            // Both times go through DateUtils.formatDate and are joined as "start - end". The
            // label and the range are drawn in two different colors.
            final String time = DateUtils.formatDate(headerInfo.getStartTime()) + " - " +
                    DateUtils.formatDate(headerInfo.getEndTime());
            binding.time.setText(new SpanUtils()
                    .append("活动周期：").setForegroundColor(0xff586e8c)
                    .append(time).setForegroundColor(0xffff8700)
                    .create());
        }
    }

    public static class SubjectHeaderHolder extends BindingViewHolder<SettingWelcomeAudioConfigSubjectHeaderBinding> {


        public SubjectHeaderHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigSubjectHeaderBinding.class);

        }

        public void bindSubject(String subjectName) {
            binding.subjectTitle.setText(subjectName);
        }
    }

    public static class AudioItemHolder extends BindingViewHolder<SettingWelcomeAudioConfigAudioItemBinding> {

        public AudioItemHolder(@NonNull ViewGroup parent) {
            super(parent, SettingWelcomeAudioConfigAudioItemBinding.class);

        }

        /**
         * Spins the view one full turn every 800 ms, linearly and forever, around its centre. The
         * start is posted so it runs on the view's message queue. Each call replaces the view's
         * previous animation.
         */
        public final void startRotation(View view) {
            RotateAnimation animation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(800);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            view.setAnimation(animation);
            view.post(() -> view.startAnimation(animation));
        }

        public void bindAudio(final WelcomeAudioGroup.WelcomeAudio audio, AudioSelectCallback listener) {
            // Loads the teacher picture cropped to a circle, using the default avatar while
            // loading and on error.
            ImageLoader.with(binding.audioImg)
                    .load(audio.getTeacherPicUrl())
                    .apply(new TypedRequestBuilder().circleCrop().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default))
                    .into(binding.audioImg);
            binding.audioName.setText(audio.getTeacherName());

            boolean checked = listener.isSelected(audio);
            binding.checkbox.setSelected(checked);
            binding.audioName.setSelected(checked);
            binding.audioName.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            // A download in progress shows a spinning icon. Otherwise the icon image is swapped
            // and its animation cleared, since a recycled holder may still carry the rotation.
            if (listener.isDownloading(audio)) {
                // 下载中
                binding.downloadStateIcon.setImageResource(R.drawable.setting_welcome_audio_config_downloading);
                startRotation(binding.downloadStateIcon);
            } else {
                binding.downloadStateIcon.setImageResource(R.drawable.setting_welcome_audio_config_downloaded);
                binding.downloadStateIcon.clearAnimation();
            }

            boolean downloadFinished = listener.isDownloaded(audio);
            // Once the audio is downloaded, the icon is hidden and the finished text is shown,
            // whichever branch above ran.
            binding.downloadStateIcon.setVisibility(downloadFinished ? View.GONE : View.VISIBLE);
            binding.downloadFinishText.setVisibility(downloadFinished ? View.VISIBLE : View.GONE);

            // The playing animation is started in a posted call. When not playing it is made
            // INVISIBLE rather than GONE, so it keeps its space in the row.
            if (listener.isPlaying(audio)) {
                binding.audioPlayingSvga.setVisibility(View.VISIBLE);
                binding.audioPlayingSvga.post(binding.audioPlayingSvga::startAnimation);
            } else {
                binding.audioPlayingSvga.setVisibility(View.INVISIBLE);
            }

            binding.getRoot().setOnClickListener(v -> {
                listener.onAudioClick(audio);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * One list row. Only the field that matches its type is set: config for the summary header,
     * subjectName for a subject header, welcomeAudio for an audio item. The rest stay null, and
     * all three are null for the none row.
     */
    public static class AudioUIData extends com.vallenix.android.common.data.BaseData {

        /**
         * Distinct codes used directly as RecyclerView view types. Only their being different
         * matters.
         */
        private static final int TYPE_AUDIO_ITEM = 1999;
        private static final int TYPE_SUBJECT_HEADER = 1998;
        private static final int TYPE_SUMMARY_HEADER = 1997;
        private static final int TYPE_SELECT_NON = 2000;

        public final int type;
        public final WelcomeAudioConfig config;
        public final String subjectName;
        public final WelcomeAudioGroup.WelcomeAudio welcomeAudio;

        public static AudioUIData audioItem(WelcomeAudioGroup.WelcomeAudio audio) {
            return new AudioUIData(TYPE_AUDIO_ITEM, null, null, audio);
        }

        public static AudioUIData subjectHeader(String subjectName) {
            return new AudioUIData(TYPE_SUBJECT_HEADER, null, subjectName, null);
        }

        public static AudioUIData summaryHeader(WelcomeAudioConfig config) {
            return new AudioUIData(TYPE_SUMMARY_HEADER, config, null, null);
        }

        public static AudioUIData nonAudio() {
            return new AudioUIData(TYPE_SELECT_NON, null, null, null);
        }

        public AudioUIData(int type, WelcomeAudioConfig config,
                            String subjectName, WelcomeAudioGroup.WelcomeAudio welcomeAudio) {
            this.type = type;
            this.config = config;
            this.subjectName = subjectName;
            this.welcomeAudio = welcomeAudio;
        }
    }

    public final List<AudioUIData> items;
    public final AudioSelectCallback selectionListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from this same item's
        // type.
        final AudioUIData data = items.get(position);
        if (holder instanceof SummaryHeaderHolder) {
            ((SummaryHeaderHolder) holder).bindSummary(data.config);
        } else if (holder instanceof SubjectHeaderHolder) {
            ((SubjectHeaderHolder) holder).bindSubject(data.subjectName);
        } else if (holder instanceof SelectNonHolder) {
            ((SelectNonHolder) holder).bindSelectNon(selectionListener);
        } else if (holder instanceof AudioItemHolder) {
            ((AudioItemHolder) holder).bindAudio(data.welcomeAudio, selectionListener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case AudioUIData.TYPE_SUMMARY_HEADER: {
                return new SummaryHeaderHolder(parent);
            }
            case AudioUIData.TYPE_SUBJECT_HEADER: {
                return new SubjectHeaderHolder(parent);
            }
            case AudioUIData.TYPE_SELECT_NON: {
                return new SelectNonHolder(parent);
            }
            // Any unknown view type also gets an audio item holder.
            case AudioUIData.TYPE_AUDIO_ITEM:
            default: {
                return new AudioItemHolder(parent);
            }
        }
    }

    /**
     * Matches by object reference, not by audio id, so the caller must pass the same object that
     * was supplied in the groups. Passing null matches the none row, whose welcomeAudio is null,
     * so that row is redrawn.
     */
    public void refreshAudio(WelcomeAudioGroup.WelcomeAudio audio) {
        for (int i = 0; i < items.size(); i++) {
            AudioUIData data = items.get(i);
            if ((data.type == AudioUIData.TYPE_AUDIO_ITEM ||
                    data.type == AudioUIData.TYPE_SELECT_NON) && data.welcomeAudio == audio) {
                notifyItemChanged(i);
            }
        }
    }
}
