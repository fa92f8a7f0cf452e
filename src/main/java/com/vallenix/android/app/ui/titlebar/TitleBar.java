/*
 * Builds the whole bar in code: a start-aligned group with the back arrow and left text, a title
 * centred on its own, and an end-aligned group with the right text and image. Clicks go through
 * onBack and onRight, which ask titleBarListener first and callback second. A back click that
 * neither handles falls through to the hosting Activity. The rightImageSet flag records which
 * right view was set last, so setRightVisible can toggle that one.
 */
package com.vallenix.android.app.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.vallenix.android.app.ui.R;

/**
 * The bar at the top of a screen: a back arrow (and an optional left text), the title in the
 * middle, and an optional right text or image. Without a listener that handles it, the back arrow
 * finishes the screen.
 */
public class TitleBar extends FrameLayout {

    /** Back arrow (onLeftClick: true when handled) and right button. */
    public interface Callback {
        /**
         * Returning false means "not handled", so onBack goes on to the Activity; only true stops
         * it there.
         */
        default boolean onLeftClick() {
            return false;
        }

        default void onRightClick() {
        }
    }

    /**
     * Adds no methods, so any Listener reaches the bar through setListener(Callback).
     */
    public interface Listener extends Callback {
    }

    /** A Callback whose right button is an action: a click runs onActionClick. */
    public abstract static class ClickListener implements Callback {
        /**
         * onLeftClick keeps its default false, so a ClickListener never stops the back arrow from
         * finishing the screen.
         */
        @Override
        public void onRightClick() {
            onActionClick();
        }

        public abstract void onActionClick();
    }

    /** Back arrow (onBackClick: true when handled), left text and right button. */
    public interface TitleBarListener {
        /**
         * True ends onBack before callback or the Activity is asked.
         */
        default boolean onBackClick() {
            return false;
        }

        /**
         * Only the left text calls this; the back arrow calls onBackClick instead.
         */
        default void onLeftClick() {
        }

        default void onRightClick() {
        }
    }

    public final ImageView backImageView;
    public final TextView leftTextView;
    public final TextView titleView;
    public final TextView rightTextView;
    public final ImageView rightImageView;
    /**
     * Both listeners can be set at once; titleBarListener wins for right clicks and is asked first
     * on back.
     */
    public Callback callback;
    public TitleBarListener titleBarListener;
    /**
     * Set true by setRightImage and false by setRightText; setRightVisible reads it.
     */
    private boolean rightImageSet;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pixels per dp, truncated to an int, so every size below is a whole multiple of it
        // (density 3.0 gives 3, and the bar's minimum height is 144 px).
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setMinimumHeight(48 * dp);
        // Keeps a background given in the layout attributes; white only when none was set.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        LinearLayout left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        backImageView = new ImageView(context);
        backImageView.setImageResource(android.R.drawable.ic_media_previous);
        backImageView.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        backImageView.setContentDescription("返回");
        backImageView.setOnClickListener(v -> onBack());
        left.addView(backImageView, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        leftTextView = newText(context, 15);
        leftTextView.setVisibility(GONE);
        // With a titleBarListener the left text only reports onLeftClick and does not go back;
        // without one it behaves like the back arrow.
        leftTextView.setOnClickListener(v -> {
            if (titleBarListener != null) {
                titleBarListener.onLeftClick();
            } else {
                onBack();
            }
        });
        left.addView(leftTextView);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, 48 * dp, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = newText(context, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // The title sits in the FrameLayout independently of the side groups, so this cap and the
        // single line are what bound its width.
        titleView.setMaxWidth(220 * dp);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView = newText(context, 15);
        rightTextView.setPadding(12 * dp, 0, 16 * dp, 0);
        rightTextView.setVisibility(GONE);
        // The right text and the right image share onRight, so a listener cannot tell which one
        // was tapped.
        rightTextView.setOnClickListener(v -> onRight());
        right.addView(rightTextView);
        rightImageView = new ImageView(context);
        rightImageView.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        rightImageView.setVisibility(GONE);
        rightImageView.setOnClickListener(v -> onRight());
        right.addView(rightImageView, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, 48 * dp, Gravity.END | Gravity.CENTER_VERTICAL));
        // Read after both right views exist, because setRightText changes the visibility of the
        // image as well as the text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence rightText = a.getText(R.styleable.TitleBar_rightText);
        a.recycle();
        if (rightText != null) {
            setRightText(rightText);
        }
    }

    public static TextView newText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setTextColor(0xFF14161A);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    public void onBack() {
        // Order matters: titleBarListener, then callback, then the Activity; the first that
        // returns true ends the chain.
        if (titleBarListener != null && titleBarListener.onBackClick()) {
            return;
        }
        if (callback != null && callback.onLeftClick()) {
            return;
        }
        // When no Activity is found, the click does nothing.
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public void onRight() {
        if (titleBarListener != null) {
            titleBarListener.onRightClick();
        } else if (callback != null) {
            callback.onRightClick();
        }
    }

    public static Activity findActivity(Context context) {
        // Unwraps base contexts until an Activity appears; a chain that ends in a context that is
        // not a ContextWrapper yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The overload is chosen by the argument's static type; a bare null needs a cast to pick one.
     */
    public void setListener(Callback callback) {
        this.callback = callback;
    }

    public void setListener(TitleBarListener listener) {
        this.titleBarListener = listener;
    }

    public void setCallback(Callback callback) {
        setListener(callback);
    }

    public void setTitleBarListener(TitleBarListener listener) {
        setListener(listener);
    }

    public void setBarListener(TitleBarListener listener) {
        setListener(listener);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setTitleText(CharSequence title) {
        setTitle(title);
    }

    public void setTitleRes(int titleRes) {
        setTitle(titleRes);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Takes a colour resource id, not a colour value; ContextCompat resolves it against the
     * current theme.
     */
    public void setTextColorRes(int colorRes) {
        titleView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The argument is a resource id too, passed on unchanged.
     */
    public void setTitleTextColor(int colorRes) {
        setTextColorRes(colorRes);
    }

    public ImageView getBackImageView() {
        return backImageView;
    }

    public void showBack(boolean show) {
        // GONE removes the arrow from layout, so a visible left text moves to the start edge.
        setLeftImageVisible(show);
    }

    public void setLeftImageVisible(boolean visible) {
        backImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftImage(int resId) {
        backImageView.setImageResource(resId);
    }

    public void setLeftIcon(int resId) {
        setLeftImage(resId);
    }

    public void setLeftText(CharSequence text) {
        leftTextView.setText(text);
    }

    /**
     * The left text starts out GONE and setLeftText does not show it, so this call is needed as
     * well.
     */
    public void setLeftTextVisible(boolean visible) {
        leftTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getRightImageView() {
        return rightImageView;
    }

    /** Shows the right text (and hides the right image). */
    public void setRightText(CharSequence text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
        rightImageView.setVisibility(GONE);
        rightImageSet = false;
    }

    public void setRightText(int textRes) {
        setRightText(getResources().getText(textRes));
    }

    /**
     * Unlike setRightText, this changes neither the image nor rightImageSet, so both right views
     * can end up visible.
     */
    public void setRightTextVisible(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the right image (and hides the right text). */
    public void setRightImage(int resId) {
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
        rightTextView.setVisibility(GONE);
        rightImageSet = true;
    }

    public void setRightIcon(int resId) {
        setRightImage(resId);
    }

    public void setRightImageResource(int resId) {
        setRightImage(resId);
    }

    public void setRightImageVisible(boolean visible) {
        rightImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows or hides whichever right button was set last (text, else image). */
    public void setRightVisible(boolean visible) {
        // The text branch runs only when text was set last and is not empty; otherwise the image
        // is toggled, even if no image was ever set. For example, setRightText("") followed by
        // setRightVisible(true) shows the image view.
        if (!rightImageSet && rightTextView.getText().length() > 0) {
            rightTextView.setVisibility(visible ? VISIBLE : GONE);
        } else {
            rightImageView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setRightButtonVisible(boolean visible) {
        setRightVisible(visible);
    }
}
