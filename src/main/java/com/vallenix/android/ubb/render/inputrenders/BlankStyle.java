package com.vallenix.android.ubb.render.inputrenders;

/**
 * How a question's blank in a UBB text is drawn: plain, picked, or marked right or wrong after an
 * answer. Colours are ARGB; 0 keeps the text view's own colour (and no fill).
 */
public enum BlankStyle {
    IDLE(0, 0, 0),
    FOCUS(0xFF3C7CFC, 0xFFEAF1FF, 0xFF3C7CFC),
    CORRECT(0xFF1FA56A, 0xFFE6F7EF, 0xFF1FA56A),
    WRONG(0xFFE5473D, 0xFFFDECEB, 0xFFE5473D);

    public final int textColor;
    public final int backgroundColor;
    public final int borderColor;

    BlankStyle(int textColor, int backgroundColor, int borderColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
    }
}
