/*
 * Wraps a free-text answer string: the constructor stamps the rich-text type code, isDone treats
 * blank text as unanswered, and equality and hashing both depend on the text alone.
 */
package com.vallenix.android.business.question.data.answer;

/** A free-text answer (type 203), as subjective questions take it. */
public class RichTextAnswer extends Answer {
    public String answer;

    public RichTextAnswer() {
        this.type = RICH_TEXT_TYPE;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    @Override
    public boolean isDone() {
        // Trims before checking, so "   " counts as not done while " a " counts as done.
        return answer != null && !answer.trim().isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RichTextAnswer)) {
            return false;
        }
        String other = ((RichTextAnswer) obj).answer;
        // Two null answers are equal; the type field is not compared.
        return answer == null ? other == null : answer.equals(other);
    }

    @Override
    public int hashCode() {
        return answer != null ? answer.hashCode() : 0;
    }
}
