/*
 * Draws a vertical strip of the letters A to Z and # and turns touches on it into letter
 * selections. dispatchTouchEvent maps the touch height to an index. Whenever the index changes, it
 * tells the registered listener and shows the letter in an optional label view. Lifting the finger
 * clears the highlight, resets the index and hides the label.
 */
package com.vallenix.android.im.group.memberlist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.im.R;

public class SideBar extends View
{
    // 触摸事件
    public OnTouchingLetterChangedListener listener;
    // 26个字母及#
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Index of the last reported letter, -1 when no touch is active; it suppresses repeat
     * callbacks while the finger stays on one letter.
     */
    public int currentIndex = -1;
    public Paint paint = new Paint();
    public TextView textView;

    public SideBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SideBar(Context context)
    {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Splits the height minus half a slot into 27 slots. For a height of 540, (540 - 10) / 27
        // is about 19.6 pixels, and letter i's baseline sits at the bottom of slot i.
        float singleHeight = (height * 1f - height * 1f / LETTERS.length / 2) / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++)
        {
            paint.setColor(getResources().getColor(R.color.text_gray));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.h4));
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = i * singleHeight + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // The paint is reset after each letter, which is why colour, typeface, anti-aliasing
            // and size are set again at the top of every pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = currentIndex;
        final OnTouchingLetterChangedListener listener = SideBar.this.listener;
        // Index from the touch height over the full view height: y = 100 on a 540-pixel view gives
        // 100 / 540 * 27 = 5, the letter F. Indexes outside 0 to 26 are ignored below.
        final int c = (int) (y / getHeight() * LETTERS.length);
        switch (action)
        {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                if (textView != null)
                {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            // Every action other than ACTION_UP, including the first touch and each move, tints
            // the strip and may select a new letter.
            default:
                setBackgroundDrawable(new ColorDrawable(0x13161316));
                if (oldChoose != c)
                {
                    if (c >= 0 && c < LETTERS.length)
                    {
                        if (listener != null)
                        {
                            listener.onTouchingLetterChanged(LETTERS[c]);
                        }
                        if (textView != null)
                        {
                            textView.setText(LETTERS[c]);
                            textView.setVisibility(View.VISIBLE);
                        }
                        currentIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Returning true keeps the whole gesture for this view.
        return true;
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener)
    {
        this.listener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView textView)
    {
        this.textView = textView;
    }

    public interface OnTouchingLetterChangedListener
    {
        void onTouchingLetterChanged(String s);
    }

}
