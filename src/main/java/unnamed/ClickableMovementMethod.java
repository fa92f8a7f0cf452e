package unnamed;

import android.text.method.LinkMovementMethod;

/**
 * Lets the clickable spans of a chat text (links, mentions) take taps, as links do.
 */
public class ClickableMovementMethod extends LinkMovementMethod {

    public static final ClickableMovementMethod INSTANCE = new ClickableMovementMethod();
}
