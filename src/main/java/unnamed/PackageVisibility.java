package unnamed;

/** Package-private */
public final class PackageVisibility extends AbstractVisibility {
    public static final PackageVisibility INSTANCE;
    
    public PackageVisibility() {
        super("package", false);
    }
    
    @Override
    public Integer compareVisibility(AbstractVisibility visibility) {
        // The same instance gives 0, a private visibility gives 1, and any other visibility gives
        // -1.
        return (this == visibility) ? 0 : (Visibilities.INSTANCE.isPrivate(visibility) ? 1 : -1);
    }
    
    @Override
    public AbstractVisibility getEffectiveVisibility() {
        return Visibilities.Protected.INSTANCE;
    }
    
    @Override
    public String getDisplayName() {
        return "public/*package*/";
    }
    
    static {
        INSTANCE = new PackageVisibility();
    }
}
