/*
 * A scrolling panel that lays out one material in a vertical container: a "材料" tag button, the
 * material's rich text, and an audio player when the material has an audio accessory. bindMaterial
 * rebuilds the container on each call and keeps the bound material and the player in fields.
 * pauseAudio lets whoever holds the panel as an AudioPausable pause that player. getScratchTargets
 * exposes the whole panel as one scratch target keyed by the material id.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.AudioAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.Collections;
import java.util.List;

import unnamed.AnswerLookup;
import unnamed.AudioPausable;
import unnamed.DensityUtils2;
import unnamed.ScratchTarget;
import unnamed.ScratchTargetProvider;
import unnamed.StringUtils;
import unnamed.ViewScratchTarget;
import unnamed.ViewUtils;

public class SoutiMaterialPanel extends FbScrollView implements AudioPausable, ScratchTargetProvider {

    /**
     * The last material passed to bindMaterial; it is null until the first non-null bind and
     * supplies the scratch target's key.
     */
    public Material material;
    public LinearLayout container;
    /**
     * Created on the first bind that has audio, and reused by later binds rather than rebuilt.
     */
    public SoutiAudioView audioView;

    public SoutiMaterialPanel(Context context) {
        this(context, null);
    }

    public SoutiMaterialPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoutiMaterialPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container is the scroll view's single child, matching the parent's width and
        // wrapping its content height.
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        this.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding =
                getResources().getDimensionPixelOffset(R.dimen.question_content_padding_left);
        // The left-padding dimension is used on every side and doubled at the bottom. Clipping is
        // turned off so children can draw into the padding.
        container.setPadding(padding, padding, padding, padding * 2);
        container.setClipToPadding(false);
        container.setClipChildren(false);
    }

    @Override
    public void pauseAudio() {
        if (audioView != null) {
            audioView.pause();
        }
    }

    public void bindMaterial(@NonNull Material material,
                             @Nullable UbbView.UbbViewDelegate processor, @NonNull AnswerLookup<Material, UbbView> f) {
        // The container is cleared before the null check, so a null material leaves an empty panel
        // while the material field keeps its previous value.
        container.removeAllViews();
        if (material == null) {
            return;
        }
        this.material = material;
        // The tag and the text appear only when the material has content.
        if (!StringUtils.isEmpty(material.content)) {
            RoundCornerButton button = createTagButton(getContext());
            // The container was just cleared, so addFirstView puts the tag at the top, ahead of
            // the text view added next.
            ViewUtils.addFirstView(container, button);
            ViewUtils.setMarginStart(button, DensityUtils2.dpToPx(8));

            // f builds the text view. For example, PaperSolutionFragment's lambda returns a static
            // UbbView that already holds the content.
            final UbbView contentView = f.apply(material);
            ViewUtils.addView(container, contentView);
            contentView.setScrollView(this);
            // The text is selectable only when a processor is given. A mark processor that has a
            // store also restores its saved marks onto the view.
            contentView.setSelectable(processor != null);
            contentView.setDelegate(processor);
            if (processor != null && processor instanceof UbbMarkProcessor) {
                UbbMarkProcessor.MarkStore markStore = ((UbbMarkProcessor) processor).getStore();
                if (markStore != null) {
                    contentView.setMarkList(markStore.getMarks());
                }
            }
        }

        AudioAccessory audioAccessory = null;
        // Only the first AudioAccessory is used; with none, no player is added for this bind.
        if (!StringUtils.isEmpty(material.accessories)) {
            for (Accessory accessory : material.accessories) {
                if (accessory instanceof AudioAccessory) {
                    audioAccessory = (AudioAccessory) accessory;
                    break;
                }
            }
        }
        if (audioAccessory != null) {
            // The player is reused across binds; only its URL and duration are reset.
            if (audioView == null) {
                audioView = new SoutiAudioView(getContext());
            }
            audioView.setAudio(audioAccessory.url, audioAccessory.duration);
            // Because the container was cleared above, the reused player has no parent at this
            // point and can be appended again below the text.
            ViewUtils.addView(container, audioView);
            // 20 dp above the player and 10 dp below it, with no margin at the sides.
            ViewUtils.setMargins(audioView, 0, DensityUtils2.dpToPx(20), 0, DensityUtils2.dpToPx(10));
        }
    }

    /**
     * Builds the small rounded "材料" label with 4 dp corners, 6 dp horizontal and 1.5 dp vertical
     * padding, and 12 sp text.
     */
    public static RoundCornerButton createTagButton(Context context) {
        RoundCornerButton button = new RoundCornerButton(context);
        button.setFillColor(context.getResources().getColor(R.color.question_material_tag));
        button.setCornerRadius(DensityUtils2.dpToPx(4));
        button.setPadding(DensityUtils2.dpToPixelSize(6), DensityUtils2.dpToPx(1.5f),
                DensityUtils2.dpToPixelSize(6), DensityUtils2.dpToPx(1.5f));
        button.setTextColor(context.getResources().getColor(R.color.fb_black));
        button.setText("材料");
        button.setTextSize(12);
        return button;
    }

    @Override
    public void visible() {
        // Defers to AudioPausable's default visible().
        AudioPausable.super.visible();
    }

    @NonNull
    @Override
    public List<ScratchTarget> getScratchTargets() {
        // The key is "material_panel_" plus the material id, or plus 0 before any material is
        // bound, giving material_panel_0.
        return Collections.singletonList(new ViewScratchTarget(this,"material_panel_" + (material != null ? material.getId() : 0L), true));
    }
}
