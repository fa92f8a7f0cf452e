package unnamed;

/** Scratch pad groups that are not an exercise's own. */
public class ScratchKeys {
    /** The one group that every submitted exercise's pads share. */
    public static final String SUBMITTED = "submitted";
}
