/*
 * A dialog that cannot be cancelled and shows one gift lecture: a highlighted title, the lecture
 * title, and one row per teacher with a circular avatar and name. ButterKnife.bind fills the view
 * fields through RegisterGiftDialog_ViewBinding. The start view simply dismisses the dialog.
 */
package com.vallenix.android.module.account.info;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;

import unnamed.ImageOptions;
import unnamed.BaseDialog;
import unnamed.R;
import unnamed.ImageLoader;

public class RegisterGiftDialog extends BaseDialog {

    @BindView(R.id.register_gift_top)
    ImageView topBgView;
    @BindView(R.id.register_gift_title)
    TextView titleView;
    @BindView(R.id.lecture_title)
    TextView lectureTitleView;
    @BindView(R.id.lecture_teacher_container)
    LinearLayout teacherContainer;
    @BindView(R.id.register_gift_start)
    View startView;

    /**
     * Supplied by the constructor and read in onCreate, so it must be non-null before the dialog
     * is shown.
     */
    Lecture lecture;


    public RegisterGiftDialog(Context context, DialogManager dialogManager,
            DialogListener actionListener, Lecture lecture) {
        super(context, dialogManager, actionListener);
        this.lecture = lecture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps cannot close the dialog, so the start view is the way out.
        setCancelable(false);

        getContext().getResources();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.account_info_register_gift_dialog, null);
        setContentView(rootView);

        // Must follow setContentView, because the bound fields are used just below.
        ButterKnife.bind(this, rootView);

        // Highlight the title text from the sixth character on.
        SpannableString span = new SpannableString(
                getContext().getString(R.string.account_info_register_gift_title));
        // The title string needs at least five characters, or setSpan throws. EXCLUSIVE_INCLUSIVE
        // also colours any text later inserted at the end.
        span.setSpan(new ForegroundColorSpan(0xFFFFE742), 5, span.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        titleView.setText(span);

        lectureTitleView.setText(lecture.getTitle());
        // Each teacher adds one inflated row to teacherContainer, with a 320 by 320 avatar cropped
        // to a circle.
        for (Teacher teacher : lecture.getTeachers()) {
            View teacherItemView = inflater.inflate(
                    R.layout.account_info_register_gift_lecture_teacher_item, null);
            ImageLoader.fromContext(getContext()).load(teacher.getAvatarUrl(320, 320))
                    .apply(new ImageOptions().circleCrop())
                    .into((ImageView) teacherItemView.findViewById(R.id.lecture_teacher_avatar));
            ((TextView) teacherItemView.findViewById(R.id.lecture_teacher_name))
                    .setText(teacher.getName());
            teacherContainer.addView(teacherItemView);
        }

        // Tapping start only dismisses the dialog.
        startView.setOnClickListener(this::onStartClicked);
    }

    private void onStartClicked(View view) {
        dismiss();
    }
}
