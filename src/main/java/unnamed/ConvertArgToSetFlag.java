package unnamed;

/**
 * Holds the value of the kotlin.collections.convert_arg_to_set_in_removeAll system property.
 */
public final class ConvertArgToSetFlag {

    /**
     * True when the system property is set to "true"; false when it is missing or any other value.
     */
    public static final boolean CONVERT_ARG_TO_SET_IN_REMOVE_ALL;

    static {
        String propertyName = "kotlin.collections.convert_arg_to_set_in_removeAll";
        String propertyValue = System.getProperty(propertyName);
        // The property is read once at class initialization, so later changes have no effect.
        // parseBoolean ignores case, so "TRUE" also counts.
        CONVERT_ARG_TO_SET_IN_REMOVE_ALL = propertyValue == null ? false : Boolean.parseBoolean(propertyValue);
    }
}
