/*
 * Adds tick-mark drawing and tinting to a SeekBar on top of ProgressBarHelper. loadFromAttributes
 * reads the thumb, the tick mark and the tick tint list and mode from the AppCompatSeekBar
 * styleable, then applyTint wraps and tints the tick mark. drawTickMarks, updateThumbState and
 * jumpTickMarkToCurrentState all act on the stored tick mark and do nothing while it is null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.R;

public class SeekBarTintHelper extends ProgressBarHelper {
    /**
     * The tint list and mode stay null until set from attributes. hasTint and hasTintMode record
     * whether each was supplied, so applyTint only overrides what was given.
     */
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final SeekBar seekBar;
    public Drawable tickMark;

    public SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        super.loadFromAttributes(attributeSet, i);
        StyledAttributes attributes = StyledAttributes.obtain(this.seekBar.getContext(), attributeSet, R.styleable.AppCompatSeekBar, i, 0);
        SeekBar seekBar = this.seekBar;
        ViewCompat.saveAttributeDataForStyleable(seekBar, seekBar.getContext(), R.styleable.AppCompatSeekBar, attributeSet, attributes.getTypedArray(), i, 0);
        // A thumb from the attributes replaces the SeekBar's current one only when the attribute
        // is present.
        Drawable thumb = attributes.getKnownDrawable(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            this.seekBar.setThumb(thumb);
        }
        // The tick mark is set before the tint values are read, so the applyTint call inside
        // setTickMark still sees the old tint state. The final applyTint re-applies the tint with
        // the values just loaded.
        setTickMark(attributes.getDrawable(R.styleable.AppCompatSeekBar_tickMark));
        if (attributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            this.tickMarkTintMode = TintModeUtils.parseTintMode(attributes.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1), this.tickMarkTintMode);
            this.hasTintMode = true;
        }
        if (attributes.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            this.tickMarkTintList = attributes.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            this.hasTint = true;
        }
        // The attributes are recycled only after every value has been read from them.
        attributes.recycle();
        applyTint();
    }

    public final void applyTint() {
        if (this.tickMark != null) {
            if (this.hasTint || this.hasTintMode) {
                // mutate keeps the tint from spreading to other drawables that share the same
                // constant state. The wrapped drawable replaces tickMark, so later calls tint the
                // wrapper.
                Drawable wrapped = DrawableTintUtils.wrap(this.tickMark.mutate());
                this.tickMark = wrapped;
                if (this.hasTint) {
                    DrawableTintUtils.setTintList(wrapped, this.tickMarkTintList);
                }
                if (this.hasTintMode) {
                    DrawableTintUtils.setTintMode(this.tickMark, this.tickMarkTintMode);
                }
                // A stateful tick mark gets the SeekBar's current state, so the tint matches the
                // pressed or focused look at once.
                if (this.tickMark.isStateful()) {
                    this.tickMark.setState(this.seekBar.getDrawableState());
                }
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            int max = this.seekBar.getMax();
            // With max 0 or 1, no ticks are drawn.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                // A negative intrinsic size, which means the drawable has none, falls back to a
                // half-size of 1, giving a 2-pixel mark.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                int halfHeight = intrinsicHeight >= 0 ? intrinsicHeight / 2 : 1;
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // Ticks span the width inside the padding: max + 1 marks spaced width / max apart,
                // starting at the left padding and centred vertically. A width of 200 with max 4
                // draws 5 marks, 50 pixels apart.
                float width = (this.seekBar.getWidth() - this.seekBar.getPaddingLeft()) - this.seekBar.getPaddingRight();
                // Restoring to the saved count undoes every translation, so later drawing on the
                // canvas is not shifted.
                int saveCount = canvas.save();
                canvas.translate(this.seekBar.getPaddingLeft(), this.seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(width / ((float) max), 0.0f);
                }
                canvas.restoreToCount(saveCount);
            }
        }
    }

    public void updateThumbState() {
        Drawable drawable = this.tickMark;
        // The SeekBar is invalidated only when setState reports a change, which avoids needless
        // redraws.
        if (drawable != null && drawable.isStateful() && drawable.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(drawable);
        }
    }

    public void jumpTickMarkToCurrentState() {
        Drawable drawable = this.tickMark;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    public void setTickMark(@Nullable Drawable drawable) {
        Drawable drawable2 = this.tickMark;
        // The old drawable's callback is detached so it no longer invalidates the SeekBar.
        if (drawable2 != null) {
            drawable2.setCallback(null);
        }
        this.tickMark = drawable;
        if (drawable != null) {
            // The SeekBar becomes the callback, and the layout direction and drawable state are
            // copied before the tint is applied.
            drawable.setCallback(this.seekBar);
            DrawableTintUtils.setLayoutDirection(drawable, ViewCompat.getLayoutDirection(this.seekBar));
            if (drawable.isStateful()) {
                drawable.setState(this.seekBar.getDrawableState());
            }
            applyTint();
        }
        // invalidate runs even when the new drawable is null, so marks from the old drawable
        // disappear.
        this.seekBar.invalidate();
    }
}
