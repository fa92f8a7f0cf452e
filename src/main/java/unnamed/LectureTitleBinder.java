/*
 * Builds a lecture title as styled text and keeps a TextView showing it. bindTitle first shows the
 * title built from what is already loaded. When the lecture has special identities, it then loads
 * their icons and rebuilds the title, dropping the result if another lecture was bound in the
 * meantime. buildTitle is the shared step: it adds the tag_xianxia drawable when the teach channel
 * is -1, lays out the identities, and attaches jump spans.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.detail.LectureSPUDetail;

public class LectureTitleBinder {
    public MutableLiveData<CharSequence> titleBinding;
    public final TextView textView;
    public final SpecialIdentityGuide callback;
    public Context context;
    private LectureSPUDetail boundLecture;

    public LectureTitleBinder(TextView textView, SpecialIdentityGuide callback) {
        this.titleBinding = new MutableLiveData<>();
        this.textView = textView;
        this.callback = callback;
        this.context = textView.getContext();
    }

    public final CharSequence buildTitle(LectureSPUDetail lectureSPUDetail) {
        Drawable xianxiaTag = null;
        if (lectureSPUDetail.getTeachChannel() == -1) {
            xianxiaTag = ContextCompat.getDrawable(textView.getContext(), R.drawable.tag_xianxia);
            if (xianxiaTag != null) {
                // Bounds are set to the intrinsic size because a Drawable with empty bounds draws
                // nothing when it is placed in text.
                xianxiaTag.setBounds(0, 0, xianxiaTag.getIntrinsicWidth(), xianxiaTag.getIntrinsicHeight());
            }
        }
        CharSequence title = SpanTextHelper.buildTitleWithIdentities(context,
                lectureSPUDetail.getTitle(),
                xianxiaTag,
                lectureSPUDetail.getSpecialIdentities(),
                null);
        if (StringUtils.isNotEmpty(lectureSPUDetail.getSpecialIdentities()) && title instanceof SpannableStringBuilder) {
            // Jump spans are attached only when the builder returned a mutable
            // SpannableStringBuilder. The chosen lecture's id is passed, or 0 when no lecture is
            // chosen.
            SpanTextHelper.applyJumpSpans(textView,
                    lectureSPUDetail.getSpecialIdentities(),
                    (SpannableStringBuilder) title,
                    lectureSPUDetail.getChosenLecture() != null ? lectureSPUDetail.getChosenLecture().getId() : 0L
            );
        }
        return title;
    }

    public void bindTitle(MarkRenderer owner, LectureSPUDetail lectureSPUDetail) {
        boundLecture = lectureSPUDetail;
        CharSequence title = buildTitle(lectureSPUDetail);
        textView.setText(title);

        if (StringUtils.isEmpty(lectureSPUDetail.getSpecialIdentities())) {
            return;
        }

        // Observers left by an earlier bind with the same owner are removed first, so repeated
        // binds do not stack them.
        titleBinding.removeObservers(owner);
        titleBinding.observe(owner, textView::setText);

        // rebuild the title off the main thread once the identity icons are loaded
        RxUtils.fromCallable(() -> {
                    SpecialIdentityIcon.loadIcons(lectureSPUDetail.getSpecialIdentities());
                    return buildTitle(lectureSPUDetail);
                }
        ).subscribe(new SimpleObserver<CharSequence>() {
            @Override
            public void onNext(CharSequence charSequence) {
                super.onNext(charSequence);
                // boundLecture is compared by reference, so a rebuilt title that arrives after a
                // newer bindTitle call does not overwrite the newer one.
                if (boundLecture != lectureSPUDetail) {
                    return;
                }
                textView.setText(charSequence);
                callback.tryShowTitleIconGuide(textView, charSequence, lectureSPUDetail.getSpecialIdentities());
            }
        });
    }
}
