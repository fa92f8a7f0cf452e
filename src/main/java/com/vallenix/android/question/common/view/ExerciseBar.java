/*
 * Builds the exercise top bar entirely in code. The back view, timer, pause button and item row
 * each sit in their own container, with a weighted centre between back and items. setMenu inflates
 * a menu resource into a throwaway Menu and turns each item into an image or text view carrying
 * the item's id. The setters then find those views by id, so ids must come from the current menu.
 * The timer and pause views start hidden and are shown only by explicit calls.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.vallenix.android.question.common.R;

/**
 * The top bar of the exercise and solution screens: a back view on the left, a timer (with an
 * optional pause button) in the middle, and menu items on the right. The items come from a menu
 * resource, each shown as a view under its item id, so screens find, hide, enable and click them
 * by those ids.
 */
public class ExerciseBar extends LinearLayout {

    public final FrameLayout backContainer;
    public final TextView timerView;
    public final ImageView pauseView;
    public final LinearLayout itemContainer;

    public ExerciseBar(Context context) {
        this(context, null);
    }

    public ExerciseBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The bar is at least 48dp tall even when every child is hidden.
        setMinimumHeight(dp(48));

        backContainer = new FrameLayout(context);
        ImageView backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_media_previous);
        backView.setContentDescription("返回");
        backView.setPadding(dp(12), dp(12), dp(12), dp(12));
        // The back click walks the context chain to the hosting activity, because a view's context
        // may be a wrapper such as a themed context rather than the activity itself.
        backView.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        backContainer.addView(backView);
        addView(backContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout center = new LinearLayout(context);
        center.setGravity(Gravity.CENTER);
        timerView = new TextView(context);
        timerView.setTextColor(Color.parseColor("#FF3C464F"));
        timerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        timerView.setVisibility(GONE);
        center.addView(timerView);
        pauseView = new ImageView(context);
        pauseView.setImageResource(R.drawable.question_pause_icon);
        pauseView.setContentDescription("暂停");
        pauseView.setVisibility(GONE);
        center.addView(pauseView, new LayoutParams(dp(20), dp(20)));
        // Zero width with weight 1 gives the centre all the space left by the back view and the
        // items, so the timer stays between them.
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        itemContainer = new LinearLayout(context);
        itemContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(itemContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The default items are set here, so a bar is usable without any setMenu call.
        setMenu(R.menu.question_exercise_bar);
    }

    /** Puts the default items back. */
    public void initItems() {
        setMenu(R.menu.question_exercise_bar);
    }

    /** Replaces the items with those of the menu resource, in its order. */
    public void setMenu(int menuRes) {
        itemContainer.removeAllViews();
        // The PopupMenu is created only to obtain an empty Menu that MenuInflater can fill; it is
        // never shown.
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View view;
            // Items with an icon become image views described by their title; items without one
            // show their title as text.
            if (item.getIcon() != null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(item.getIcon());
                imageView.setContentDescription(item.getTitle());
                imageView.setPadding(dp(10), dp(10), dp(10), dp(10));
                view = imageView;
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(item.getTitle());
                textView.setTextColor(Color.parseColor("#FF3C464F"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setPadding(dp(10), dp(10), dp(10), dp(10));
                view = textView;
            }
            // The item id is the key setItemVisible, setItemEnabled and setItemClickListener use
            // later; if the menu repeats an id, findViewById returns the first matching view.
            view.setId(item.getItemId());
            view.setVisibility(item.isVisible() ? VISIBLE : GONE);
            itemContainer.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(44)));
        }
    }

    /** Hands the back view's container to the caller, which may replace what it shows. */
    public void customizeBackView(Consumer<FrameLayout> customizer) {
        customizer.accept(backContainer);
    }

    public void setItemVisible(int id, boolean visible) {
        // Ids not in the current menu are ignored, so callers may target items that another menu
        // resource left out.
        View item = itemContainer.findViewById(id);
        if (item != null) {
            item.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setMenuItemVisible(int id, boolean visible) {
        setItemVisible(id, visible);
    }

    public void setItemEnabled(int id, boolean enabled) {
        View item = itemContainer.findViewById(id);
        if (item != null) {
            item.setEnabled(enabled);
            // A disabled item is also drawn at 0.4 alpha, so it looks inactive regardless of
            // whether its view has a disabled appearance.
            item.setAlpha(enabled ? 1f : 0.4f);
        }
    }

    public void setItemClickListener(int id, OnClickListener listener) {
        View item = itemContainer.findViewById(id);
        if (item != null) {
            item.setOnClickListener(listener);
        }
    }

    public void setMenuItemClickListener(int id, OnClickListener listener) {
        setItemClickListener(id, listener);
    }

    public void setTimerVisible(boolean visible) {
        timerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void showTimer() {
        setTimerVisible(true);
    }

    public void setTimerText(String text) {
        timerView.setText(text);
    }

    public void setTime(String text) {
        setTimerText(text);
    }

    public void setTimerEnabled(boolean enabled) {
        // Enabling or disabling the timer applies to the pause view as well.
        timerView.setEnabled(enabled);
        pauseView.setEnabled(enabled);
    }

    public void setTimerClickListener(OnClickListener listener) {
        timerView.setOnClickListener(listener);
    }

    public void setOnTimerClickListener(OnClickListener listener) {
        setTimerClickListener(listener);
    }

    public void setPauseVisible(boolean visible) {
        pauseView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnPauseClickListener(OnClickListener listener) {
        pauseView.setOnClickListener(listener);
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density and rounds; for example, 48 at density
        // 2.75 gives 132.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context context) {
        // Stops at the first Activity. The loop returns null once it reaches a context that is not
        // a wrapper, and the back click then does nothing.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
