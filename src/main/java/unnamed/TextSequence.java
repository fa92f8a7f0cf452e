/*
 * A text holder that exposes its characters, length, sub-ranges and code-point counts.
 */
package unnamed;

public interface TextSequence {

    CharSequence getText();

    int length();

    TextSequence subSequence(int from, int to);

    int codePointCount(int start, int end);
}
