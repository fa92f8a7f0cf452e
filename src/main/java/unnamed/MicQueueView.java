/*
 * Builds the mic-queue panel. The constructor inflates the binding and gives the RecyclerView a
 * vertical LinearLayoutManager. Listener callbacks then switch between an empty-state text and the
 * list, and push speaker lists into a MicQueueAdapter. The adapter is created lazily, and
 * updateSpeakers replaces it when the requested mode changes. Mode 0 gives a header plus plain
 * text rows, mode 1 a header plus rows that drive an AudioVolumeView through a MicStatusHelper,
 * and mode 2 numbered text rows with no header. renderMicUser fills a separate current-speaker
 * view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoChatMicViewBinding;
import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter;
import com.vallenix.android.truman.common.data.GroupInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.UserInfo;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.ui.audio.AudioVolumeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列 view
 */
public abstract class MicQueueView implements MicQueueListener {

    public final VideoChatMicViewBinding binding;
    public MicBasePresenter presenter;
    public MicQueueAdapter adapter;
    public Context context;
    public View rootView;
    public MicStatusHelper audioAnimator;

    public MicQueueView(Context context, MicBasePresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        // Inflated with a null parent and without attaching, so whoever shows this panel has to
        // add rootView to a container.
        binding = VideoChatMicViewBinding.inflate(LayoutInflater.from(context), null, false);
        // The two -1 values are MATCH_PARENT for width and height.
        binding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        rootView = binding.getRoot();
        binding.queueRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void updateSpeakers(boolean canQueue, int micGroupId, List<Speaker> speakers) {
        // When the list is empty, the hint text appears only if queuing is allowed and the group
        // id is 0; otherwise the empty view shows blank text.
        if (CollectionUtils.isEmpty(speakers)) {
            binding.queueRecyclerView.setVisibility(View.GONE);
            binding.queueEmpty.setVisibility(View.VISIBLE);
            binding.queueEmpty.setText((canQueue && micGroupId == 0) ? "当前无人排队" : "");
        } else {
            binding.queueEmpty.setVisibility(View.GONE);
            binding.queueRecyclerView.setVisibility(View.VISIBLE);
            // -1 is not shown as a list
            if (micGroupId != -1) {
                // micGroupId is used directly as the adapter mode, and the adapter is rebuilt only
                // when none exists or its mode differs.
                if (adapter == null || adapter.mode != micGroupId) {
                    adapter = MicQueueAdapter.create(micGroupId, presenter.getEngine());
                    binding.queueRecyclerView.setAdapter(adapter);
                }
                // Clears any group title left by updateGroupSpeakers, so the header falls back to
                // the mode label.
                adapter.setTitle(null);
                adapter.setSpeakers(speakers);
                // setSpeakers copies into the adapter's own list, so the adapter must be told that
                // its data changed.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void updateGroupSpeakers(GroupInfo groupInfo, List<Speaker> speakerList, int userId) {
        if (groupInfo == null) {
            binding.queueRecyclerView.setVisibility(View.GONE);
            binding.queueEmpty.setVisibility(View.VISIBLE);
            binding.queueEmpty.setText("当前未进入任何分组");
        } else {
            binding.queueEmpty.setVisibility(View.GONE);
            binding.queueRecyclerView.setVisibility(View.VISIBLE);

            List<Speaker> groupSpeakers = new ArrayList<>();
            // Members are taken in group order from speakerList. A current user (id equal to
            // userId) of type 1 who is missing from speakerList gets a synthetic Speaker with mic
            // id 20 and audio on.
            for (UserInfo userInfo : groupInfo.getMembers()) {
                Speaker speaker = findSpeakerById(userInfo.getId(), speakerList);
                if (speaker == null && userInfo.getType() == 1 && userInfo.getId() == userId) {
                    speaker = new Speaker(userInfo);
                    speaker.setMicId(20);
                    speaker.setAudioOpen(true);
                    groupSpeakers.add(speaker);
                }
                if (speaker != null) {
                    // This lookup skips duplicates, including the synthetic speaker already added
                    // above, so each member id appears once.
                    Speaker speakerIntoSpeakers = findSpeakerById(userInfo.getId(), groupSpeakers);
                    if (speakerIntoSpeakers == null) {
                        groupSpeakers.add(speaker);
                    }
                }
            }
            // If no member is found in speakerList, the empty view is shown with whatever text it
            // last had, because no text is set here.
            if (ListUtils.isEmpty(groupSpeakers)) {
                binding.queueEmpty.setVisibility(View.VISIBLE);
                binding.queueRecyclerView.setVisibility(View.GONE);
            } else {
                binding.queueEmpty.setVisibility(View.GONE);
                binding.queueRecyclerView.setVisibility(View.VISIBLE);
                // Unlike updateSpeakers, an existing adapter of any mode is reused here; mode 1 is
                // chosen only when no adapter exists yet.
                if (adapter == null) {
                    adapter = MicQueueAdapter.create(1, presenter.getEngine());
                    binding.queueRecyclerView.setAdapter(adapter);
                }
                adapter.setSpeakers(groupSpeakers);
                // A group title makes the header show the group-discussion label instead of the
                // mode label.
                adapter.setTitle(groupInfo.getName());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearSpeaker() {
        binding.currUser.setVisibility(View.GONE);
    }

    @Override
    public void hideQueue() {
        binding.statusBtn.setVisibility(View.GONE);
    }

    /**
     * Linear scan returning the first speaker whose id matches, or null when the list is empty or
     * has no match.
     */
    public final Speaker findSpeakerById(int id, List<Speaker> speakers) {
        Speaker speaker = null;
        if (ListUtils.isEmpty(speakers)) {
            return null;
        }
        for (Speaker speakerVar : speakers) {
            if (speakerVar.getId() == id) {
                speaker = speakerVar;
                break;
            }
        }
        return speaker;
    }

    /**
     * The current user is detected by comparing with the logged-in user id and is labelled 我的发言.
     * The countdown is prefixed and formatted from milliseconds, for example 90 seconds becomes
     * formatDuration(90000), and it is shown only when positive.
     */
    public void renderMicUser(View view, Speaker speaker, boolean showVideoState, boolean videoOn, int countdownSeconds, String countdownPrefix) {
        ViewHelper helper = new ViewHelper(view);
        boolean isSelf = (speaker.getId() == AccountManager.getInstance().getUserId());
        helper.setText(R.id.mic_user_name, isSelf ? "我的发言" : speaker.getName());
        helper.setVisible(R.id.mic_user_video_state, showVideoState);
        helper.setImageResource(R.id.mic_user_video_state, videoOn ? R.drawable.video_mic_video_on : R.drawable.video_mic_video_off);
        helper.setText(R.id.mic_user_countdown, String.format("%s%s", countdownPrefix, TimeUtils.formatDuration(countdownSeconds * 1000)));
        helper.setVisible(R.id.mic_user_countdown, countdownSeconds > 0);
        // One MicStatusHelper is kept per MicQueueView, and later calls point it at the new view's
        // AudioVolumeView instead of creating another.
        if (audioAnimator == null) {
            audioAnimator = new MicStatusHelper((AudioVolumeView) helper.getView(R.id.mic_user_audio_anim_status), presenter.engine);
        } else {
            audioAnimator.setVolumeView((AudioVolumeView) helper.getView(R.id.mic_user_audio_anim_status));
        }
        audioAnimator.setSpeaker(speaker);
    }

    /**
     * This and the next three overrides only forward to MicQueueListener's default methods.
     */
    @Override
    public void onShow() {
        MicQueueListener.super.onShow();
    }

    @Override
    public void onGroupNameChanged(String groupName) {
        MicQueueListener.super.onGroupNameChanged(groupName);
    }

    @Override
    public void onHide() {
        MicQueueListener.super.onHide();
    }

    @Override
    public void onVideoFrame(int userId, YUVData.Frame frame) {
        MicQueueListener.super.onVideoFrame(userId, frame);
    }

    /**
     * Row 0 is a header and row i shows speakers.get(i - 1), so the item count is the speaker
     * count plus one. Each position is its own view type, which is why subclasses compare the
     * viewType argument with 0 to create the header.
     */
    public abstract static class MicQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Speaker> speakers = new ArrayList<>();
        public String title;
        public int mode;

        public MicQueueAdapter(int mode) {
            this.mode = mode;
        }

        /**
         * Mode 0 gives HeadAdapter, 1 gives EngineAdapter with the engine, 2 gives
         * NumberedAdapter, and any other mode gives null.
         */
        public static MicQueueAdapter create(int mode, @NonNull BaseEngine engine) {
            if (0 == mode) {
                return new HeadAdapter();
            } else if (1 == mode) {
                return new EngineAdapter(engine);
            } else if (2 == mode) {
                return new NumberedAdapter();
            }
            return null;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Copies the caller's speakers into the adapter's own list, so later changes to the
         * caller's list show only after another setSpeakers.
         */
        public void setSpeakers(List<Speaker> speakerList) {
            speakers.clear();
            speakers.addAll(speakerList);
        }

        @Override
        public int getItemCount() {
            return 1 + speakers.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Because each position is a separate view type, RecyclerView pools holders per
            // position; position 3 only reuses a holder created for position 3.
            return position;
        }
    }

    public static class EngineAdapter extends MicQueueAdapter {
        public BaseEngine engine;

        public EngineAdapter(@NonNull BaseEngine engine) {
            super(1);
            this.engine = engine;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (i == 0) {
                return new HeadViewHolder(viewGroup);
            } else {
                // Each speaker row holder builds its own MicStatusHelper from this engine.
                return new SpeakerViewHolder(viewGroup, engine);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // A non-empty title wins over the mode label. Speaker rows get the raw position as
            // their number, so the first speaker at position 1 shows as "1.".
            if (viewHolder instanceof HeadViewHolder) {
                if (!StringUtils2.isEmpty(title)) {
                    ((HeadViewHolder) viewHolder).bindTitle(title);
                } else {
                    ((HeadViewHolder) viewHolder).bindMode(mode);
                }
            } else if (viewHolder instanceof SpeakerViewHolder) {
                ((SpeakerViewHolder) viewHolder).bindSpeaker(i, speakers.get(i - 1));
            }
        }
    }

    public static class HeadAdapter extends MicQueueAdapter {
        public HeadAdapter() {
            super(0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (i == 0) {
                return new HeadViewHolder(viewGroup);
            } else {
                return new TextViewHolder(viewGroup);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof HeadViewHolder) {
                if (!StringUtils2.isEmpty(title)) {
                    ((HeadViewHolder) viewHolder).bindTitle(title);
                } else {
                    ((HeadViewHolder) viewHolder).bindMode(mode);
                }
            } else if (viewHolder instanceof TextViewHolder) {
                ((TextViewHolder) viewHolder).bindTextSpeaker(i, speakers.get(i - 1));
            }
        }
    }

    /**
     * Has no header row: position i shows speaker i numbered i + 1, for example position 0 shows
     * "1. name".
     */
    public static class NumberedAdapter extends MicQueueAdapter {

        public NumberedAdapter() {
            super(2);
        }

        @Override
        public int getItemCount() {
            return speakers.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            ((TextViewHolder) viewHolder).bindTextSpeaker(i + 1, speakers.get(i));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new TextViewHolder(viewGroup);
        }
    }

    /**
     * Holds a bare TextView created in code, which bindTextSpeaker restyles on every bind.
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(@NonNull ViewGroup viewGroup) {
            super(new TextView(viewGroup.getContext()));
        }

        public void bindTextSpeaker(int index, Speaker speaker) {
            final TextView textView = (TextView) itemView;
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The current user is labelled 我的麦序 in a distinct color; others share the color also
            // used by SpeakerViewHolder.
            boolean isSelf = (speaker.getId() == AccountManager.getInstance().getUserId());
            String name = speaker.getName();
            name = isSelf ? "我的麦序" : name;
            textView.setText(String.format("%s. %s", index, name));
            int textColor = isSelf ? 0xFFFFB21B : 0xFF8A9095;
            textView.setTextColor(textColor);
            // The size is read from a dimension resource in pixels, hence COMPLEX_UNIT_PX rather
            // than the default sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getResources().getDimensionPixelSize(R.dimen.video_mic_queue_item_text));
        }
    }

    public static class SpeakerViewHolder extends RecyclerView.ViewHolder {
        public AudioVolumeView audioVolumeView;
        public MicStatusHelper audioAnimator;

        /**
         * The row layout is inflated without attaching, and a MicStatusHelper is bound to its
         * AudioVolumeView once per holder; bindSpeaker only swaps the speaker.
         */
        public SpeakerViewHolder(ViewGroup parent, @NonNull BaseEngine engine) {
            super(ViewUtils.inflateInParent(parent, R.layout.video_mic_queue_freemic_item_view, false));
            audioVolumeView = itemView.findViewById(R.id.mic_user_item_audio_anim_status);
            audioAnimator = new MicStatusHelper(audioVolumeView, engine);
        }

        public void bindSpeaker(int index, Speaker speaker) {
            boolean isSelf = (speaker.getId() == AccountManager.getInstance().getUserId());
            String name = speaker.getName();
            name = isSelf ? "我的发言" : name;
            TextView textView = itemView.findViewById(R.id.mic_queue_name);
            textView.setText(String.format("%s. %s", index, name));
            int textColor = isSelf ? 0xFF3C7CFC : 0xFF8A9095;
            textView.setTextColor(textColor);

            audioAnimator.setSpeaker(speaker);
        }
    }

    public static class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(ViewGroup parent) {
            super(ViewUtils.inflateInParent(parent, R.layout.video_chat_mic_queue_head, false));
        }

        /**
         * Mode 1 labels the header 多人语音 on the blue background; any other mode labels it 排队 on the
         * default background.
         */
        public void bindMode(int mode) {
            TextView textView = (TextView) itemView;
            boolean isMic = (mode == 1);
            ((TextView) itemView).setText(isMic ? "多人语音" : "排队");
            textView.setBackgroundResource(isMic ? R.drawable.video_chat_mic_queue_head_bg_blue : R.drawable.video_chat_mic_queue_head_bg);
        }

        /**
         * Prefixes the group name with "分组讨论 • ", or shows 分组讨论 alone for an empty title, with the
         * blue background in both cases.
         */
        public void bindTitle(String title) {
            TextView textView = (TextView) itemView;
            textView.setText(!StringUtils2.isEmpty(title) ? "分组讨论 • " + title : "分组讨论");
            textView.setBackgroundResource(R.drawable.video_chat_mic_queue_head_bg_blue);
        }
    }
}
