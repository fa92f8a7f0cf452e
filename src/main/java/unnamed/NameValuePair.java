package unnamed;

/**
 * A form parameter: name and value.
 */
public interface NameValuePair extends NameValue {
}
