package unnamed;

/** A block under an English question's solution that a solution view can leave out. */
public enum SolutionSection {
    /** The solution's key points. */
    KEYPOINT,
    /** Where the question comes from. */
    SOURCE
}
