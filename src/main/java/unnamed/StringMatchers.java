package unnamed;

/** Base of the string matching helpers (see CaseInsensitiveChars). */
public class StringMatchers {
}
