/*
 * Shows a user's note on a question: an add-or-edit action, the note text, and a column of
 * attached images. init inflates the layout and binds contentView and imageContainer through
 * ButterKnife, which NoteView_ViewBinding fills in; the setters and bindNote rely on that binding.
 * bindNote resets the text and image area on every call and loads each non-null attachment by
 * image id for the given tiCourse. Tapping an image opens an image viewer at that image's index.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.Note;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import unnamed.Callback;
import unnamed.DensityUtils2;
import unnamed.IdUtils;
import unnamed.ImageLoader;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public class NoteView extends FbLinearLayout {
    @BindView(R.id.question_note_content)
    public TextView contentView;
    @BindView(R.id.question_note_image)
    public LinearLayout imageContainer;

    public NoteView(Context context) {
        super(context);
    }

    public NoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, LayoutInflater inflater,
            @Nullable AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.question_note_view, this);
        ButterKnife.bind(this);
    }

    /**
     * The value is applied in pixel units (COMPLEX_UNIT_PX). The null check covers calls made
     * before binding, and returning this lets the setters chain.
     */
    public NoteView setContentTextSize(int sp) {
        if (contentView != null) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp);
        }
        return this;
    }

    public NoteView setContentTextColor(@ColorInt int color) {
        if (contentView != null) {
            contentView.setTextColor(color);
        }
        return this;
    }

    public void bindNote(String tiCourse, final Note note, final Callback<Note> editListener) {
        // A null note, or one whose isContentEmpty is true, counts as empty: the action shows the
        // add label instead of the edit label, and the content text is hidden.
        boolean emptyNode = note == null || (note.isContentEmpty());
        TextView actionView = findViewById(R.id.note_action);
        actionView.setText(emptyNode ? "添加笔记" : "编辑笔记");
        actionView.setOnClickListener(view -> {
            // Passes the note exactly as received, possibly null, so editListener has to handle
            // both adding and editing.
            editListener.accept(note);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (emptyNode || StringUtils.isEmpty(note.content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setText(note.content);
            contentView.setVisibility(VISIBLE);
        }

        // Clearing and hiding on every call stops a rebind from stacking old images; the container
        // is shown again only once a non-null attachment gets a view.
        imageContainer.removeAllViews();
        imageContainer.setVisibility(GONE);

        if (note != null && !StringUtils.isEmptyArray(note.accessories)) {
            // images holds one entry per accessory, with a pathless Image for a null one, so
            // viewer indices match accessory indices. E.g. for accessories [a, null, c], images
            // has 3 entries, ImageViews exist for 0 and 2, and tapping c opens index 2.
            ArrayList<Image> images = new ArrayList<>();

            for (Note.ImageAccessary temp : note.accessories) {
                Image image = new Image();
                if (temp != null) {
                    image.setPath(IdUtils.getImagePath(tiCourse, temp.getImageId()));
                }
                images.add(image);
            }

            for (int i = 0; i < note.accessories.length; i++) {
                if (note.accessories[i] == null) {
                    continue;
                }

                int index = i;
                ImageView imageView = new ImageView(getContext());
                // The tag carries the accessory index, which the click handler reads back as
                // initIndex.
                imageView.setTag(index);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setAdjustViewBounds(true);
                ViewUtils.addView(imageContainer, imageView);

                // Each image except the one at the last accessory index gets a 10dp bottom gap.
                if (index != note.accessories.length - 1) {
                    ViewUtils.setBottomMargin(imageView, DensityUtils2.dipToPx(10));
                }

                ImageLoader.with(getContext())
                        .load(IdUtils.getImagePath(tiCourse, note.accessories[index].getImageId()))
                        .into(imageView);

                imageView.setOnClickListener(view -> {
                    Router.getInstance().open(
                            view.getContext(), new RouteRequest.RouteBuilder()
                                    .setPath("/moment/images/view")
                                    .putExtra("images", images)
                                    .putExtra("action", "save")
                                    .putExtra("initIndex", view.getTag())
                                    .build()
                    );

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });

                imageContainer.setVisibility(VISIBLE);
            }
        }

    }
}
