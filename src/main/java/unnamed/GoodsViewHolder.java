/*
 * Binds one Goods to an item layout: title and subtitle, price and sale text, up to three teacher
 * avatars, highlight tags and an audition label. The view data comes from createViewData. For
 * goods whose sale start or end is under an hour away, a CountDownTimer2 rebinds just the price
 * and sale text whenever it calls back. It builds that text directly through GoodsViewDataFactory,
 * not createViewData. bind always cancels the previous timer first, so a recycled holder never
 * keeps the old goods' timer. cancelTimer and resumeTimer let the owner stop the timer and later
 * restart it for the stored goods.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.R;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Highlight;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.business.ke.databinding.KeGoodsItemBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * View holder for a goods item, which loads its views according to {@link GoodsViewData}
 */
public class GoodsViewHolder extends RecyclerView.ViewHolder {

    public final KeGoodsItemBinding binding;
    public final Context context;
    /**
     * Null when no timer runs. cancelTimer resets it to null, and resumeTimer treats null as
     * stopped.
     */
    public CountDownTimer2 countDownTimer;
    /** The goods that the holder was bound with last. */
    public Goods goods;

    /**
     * Three fixed slots, so at most three teachers are shown. Each overlay shares its avatar's
     * index.
     */
    public final ImageView[] avatarViews = new ImageView[3];
    public final ImageView[] avatarOverlays = new ImageView[3];

    public GoodsViewHolder(ViewGroup parent) {
        // Inflated against the parent without attaching; the RecyclerView attaches itemView
        // itself.
        super(KeGoodsItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false).getRoot());

        context = parent.getContext();
        this.binding = KeGoodsItemBinding.bind(itemView);
        avatarViews[0] = binding.avatar1;
        avatarViews[1] = binding.avatar2;
        avatarViews[2] = binding.avatar3;

        avatarOverlays[0] = binding.viewMask1;
        avatarOverlays[1] = binding.viewMask2;
        avatarOverlays[2] = binding.viewMask3;
    }

    /**
     * True when start or end lies strictly within the next hour. For example, with now=0,
     * start=1,800,000 and end=7,200,000, start-now is 1,800,000, which is below 3,600,000 and
     * above 0, so the result is true. A start already passed with an end two hours away gives
     * false.
     */
    public static boolean isWithinHour(long now, long start, long end) {
        // Once the end has passed, nothing counts as near.
        if (now  > end) {
            return false;
        }
        if (start - now < TimeUnit.HOURS.toMillis(1) &&
                start - now > 0  ) {
            return true;
        }
        if (end - now  < TimeUnit.HOURS.toMillis(1) &&
                end - now  > 0) {
            return true;
        }
        return false;
    }

    /**
     * Content types 0, 3, 14 and 13 each carry their own summary; a null summary returns false.
     * An empty or null special-identity list counts as on sale. Any other type returns
     * false, so no timer is started for it.
     */
    public static boolean isOnSale(Goods goods) {
        switch (goods.getContentType()) {
            case 0:
                Goods.LectureSummary lectureSummary = goods.getLectureSummary();
                if (lectureSummary == null) return false;
                if (CollectionUtils.isEmptyOrNull(lectureSummary.getSpecialIdentities())) {
                    return true;
                }
                // Compared with System.currentTimeMillis, so summary times must be epoch
                // milliseconds.
                return isWithinHour(System.currentTimeMillis(),
                        lectureSummary.getStartSaleTime(), lectureSummary.getStopSaleTime());
            case 3:
                Goods.LectureSetSummary lectureSetSummary = goods.getLectureSetSummary();
                if (lectureSetSummary == null) return false;
                if (CollectionUtils.isEmptyOrNull(lectureSetSummary.getSpecialIdentities())) {
                    return true;
                }
                return isWithinHour(System.currentTimeMillis(),
                        lectureSetSummary.getStartSaleTime(), lectureSetSummary.getStopSaleTime());
            case 14:
                Goods.LectureSPUSummary lectureSPUSummary = goods.getLectureSPUSummary();
                if (lectureSPUSummary == null) return false;
                if (CollectionUtils.isEmptyOrNull(lectureSPUSummary.getSpecialIdentities())) {
                    return true;
                }
                return isWithinHour(System.currentTimeMillis(),
                        lectureSPUSummary.getStartSaleTime(), lectureSPUSummary.getStopSaleTime());
            case 13:
                Goods.GuideContentSummary guideContentSummary = goods.getGuideContentSummary();
                if (guideContentSummary == null) return false;
                if (CollectionUtils.isEmptyOrNull(guideContentSummary.getSpecialIdentities())) {
                    return true;
                }
                return isWithinHour(System.currentTimeMillis(),
                        guideContentSummary.getStartSaleTime(), guideContentSummary.getStopSaleTime());
        }
        return false;
    }

    /**
     * 邦定数据到view。
     * 子类继承此类，需要注意调用此方法，并重写 {@link #createViewData}
     */
    public void bind(Goods goods) {
        // Stored before starting the timer so resumeTimer can restart it for these goods.
        this.goods = goods;
        // A null view data skips all view binding, which leaves the previous goods' texts and
        // avatars in place.
        bindViewData(createViewData(goods));
        // Started after the views are bound, and it cancels any timer from an earlier bind.
        startTimer(goods);
        // Content types not listed here hide the audition label.
        switch (goods.getContentType()) {
            case 0:
                binding.audition.setVisibility(goods.getLectureSummary() != null && goods.getLectureSummary().isCanAudition() ? View.VISIBLE : View.GONE);
                break;
            case 3:
                binding.audition.setVisibility(goods.getLectureSetSummary() != null && goods.getLectureSetSummary().isHasAudition() ? View.VISIBLE : View.GONE);
                break;
            case 14:
                binding.audition.setVisibility(goods.getLectureSPUSummary() != null && goods.getLectureSPUSummary().isHasAudition() ? View.VISIBLE : View.GONE);
                break;
            // Type 13 falls through to default, so its label is hidden as well.
            case 13:
            default:
                binding.audition.setVisibility(View.GONE);
                break;
        }
    }

    public KeGoodsItemBinding getBinding() {
        return binding;
    }

    /**
     * create view data for {@link #bindViewData(GoodsViewData)}
     */
    public GoodsViewData createViewData(Goods goods) {
        return GoodsViewDataFactory.create(context, goods);
    }

    /**
     * 根据数据设置对应View的显示内容
     */
    public final void bindViewData(GoodsViewData viewData) {
        if (viewData == null) {
            return ;
        }
        // bindPrice sets title and subtitle, bindTitles sets price and sale text, bindTeachers
        // sets avatars and bindHighlights sets tags.
        bindPrice(viewData);
        bindTitles(viewData);
        bindTeachers(viewData.getTeachers());
        bindHighlights(viewData.getHighlights());
    }

    /**
     * 显示价格和销售信息
     */
    public final void bindTitles(GoodsViewData viewData) {
        if (viewData == null) {
            return ;
        }
        binding.priceInfo.setText(viewData.getPriceInfo());;
        binding.saleInfo.setText(viewData.getSaleInfo());
    }

    /**
     * 显示亮点标签
     */
    public final void bindHighlights(List<Highlight> highlights) {
        SpanTextHelper.fillHighlightLayout(binding.tags, highlights);
    }

    /**
     * Show teacher avatar.
     */
    public final void bindTeachers(List<Teacher> teachers) {
        // Avatars load only while the item view's screen is alive; otherwise the holder keeps its
        // previous avatars.
        if (!ViewStateUtils.isAlive(itemView)) {
            return;
        }
        // Slots past the teacher count hide both avatar and overlay as INVISIBLE, which keeps
        // their layout space. For example, with two teachers slots 0 and 1 load and slot 2 is
        // hidden.
        for (int i = 0; i < avatarViews.length; i++) {
            ImageView avatar = avatarViews[i];
            ImageView avatarOverlay = avatarOverlays[i];
            if (CollectionUtils.isEmpty(teachers) || i >= teachers.size()) {
                avatar.setVisibility(View.INVISIBLE);
                avatarOverlay.setVisibility(View.INVISIBLE);
                continue;
            }
            avatar.setVisibility(View.VISIBLE);
            Teacher teacher = teachers.get(i);
            // A null teacher loads from AvatarUtils.getUrl of an empty avatar. The default avatar
            // drawable covers both loading and failure.
            ImageLoader.with(itemView.getContext())
                    .load(AvatarUtils.getUrl(teacher != null ? teacher.getAvatar() : ""))
                    .apply(new TypedRequestBuilder()
                            .placeholder(R.drawable.user_avatar_default)
                            .error(R.drawable.user_avatar_default))
                    .into(avatar);
            // The click listener is set only for a non-zero id and is cleared otherwise.
            if (teacher != null && teacher.getId() != 0) {
                // The lambda captures this teacher, so each avatar opens its own teacher's home
                // and reports the click to Sensors analytics.
                avatar.setOnClickListener(view -> {
                    TeacherClickTracker.openTeacherHome(ContextUtils2.getActivity(view), teacher.getId(), "课程列表");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                avatar.setOnClickListener(null);
                // Must come after setOnClickListener, which marks the view clickable.
                avatar.setClickable(false);
            }
        }
    }

    public final void bindPrice(GoodsViewData viewData) {
        if (viewData == null) {
            return ;
        }

        binding.title.setText(viewData.getTitle());
        binding.subtitle.setText(viewData.getSubtitle());
        // The subtitle is hidden, not just emptied, when it has no text.
        binding.subtitle.setVisibility(!StringUtils2.isEmpty(viewData.getSubtitle()) ? View.VISIBLE : View.GONE);
    }

    public void startTimer(Goods goods) {
        // Cancelling first keeps at most one timer per holder, even when the new goods are not on
        // sale.
        cancelTimer();
        if (!isOnSale(goods)) {
            return;
        }
        countDownTimer = new CountDownTimer2(() -> {
            // Refreshes only the price and sale text for the goods captured at start.
            bindTitles(GoodsViewDataFactory.create(context, goods));
        });
        countDownTimer.start();
    }

    /** Starts the timer again after a detach cancelled it; a timer still running is kept. */
    public void resumeTimer() {
        if (countDownTimer == null && goods != null) {
            startTimer(goods);
        }
    }

    public void cancelTimer() {
        if (countDownTimer != null) {
            // Reset so resumeTimer can tell the timer has stopped.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
