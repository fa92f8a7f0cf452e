package unnamed;

/** The answer summary's wording on the solution screen: the accuracy is the whole site's. */
public final class HeaderSettingsFactory {

    public static DependencyProvider<SolutionHeader.Settings> create() {
        return () -> new SolutionHeader.Settings("全站正确率");
    }
}
