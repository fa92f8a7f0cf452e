package unnamed;

public class ServiceFacade {
    /**
     * All getters delegate to one shared factory, created when the class loads.
     */
    public static final ServiceFactory factory = new ServiceFactory();

    public static PrimaryService getPrimary() {
        return factory.getPrimary();
    }

    public static SecondaryService getSecondary() {
        return factory.getSecondary();
    }

    public static TertiaryService getTertiary() {
        return factory.getTertiary();
    }

    public static QuaternaryService getQuaternary() {
        return factory.getQuaternary();
    }
}
