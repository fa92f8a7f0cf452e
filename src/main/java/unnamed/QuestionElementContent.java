package unnamed;

import com.vallenix.android.ubb.render.inputrenders.BlankStyle;

/**
 * A question's blank in a UBB material: the question it stands for (by its show index), the
 * answer text shown in it and the colours it is drawn in.
 */
public class QuestionElementContent extends BaseTagElement {
    public final BlankInfo blankInfo = new BlankInfo();
    public String text;

    public void setText(String text) {
        this.text = text;
    }

    public BlankInfo getBlankInfo() {
        return blankInfo;
    }

    /** Draws the blank in the style's colours. */
    public void setStyle(BlankStyle style) {
        blankInfo.setTextColor(style.textColor);
        blankInfo.setBackgroundColor(style.backgroundColor);
        blankInfo.setBorderColor(style.borderColor);
    }

    /** The blank's question and how it is drawn. */
    public static class BlankInfo {
        public int index;
        // The kind of input the blank takes; 2 is a typed-in answer.
        public int inputType;
        public int textColor;
        public int backgroundColor;
        public int borderColor;
        public int textStyle;

        public int getIndex() {
            return index;
        }

        public int getInputType() {
            return inputType;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBorderColor(int borderColor) {
            this.borderColor = borderColor;
        }

        public void setTextStyle(int textStyle) {
            this.textStyle = textStyle;
        }
    }
}
