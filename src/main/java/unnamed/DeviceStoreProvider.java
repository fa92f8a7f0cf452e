package unnamed;

/**
 * Hands out the one DeviceStore of the app.
 */
public class DeviceStoreProvider {

    public static final DeviceStoreProvider INSTANCE = new DeviceStoreProvider();

    public final DeviceStore store = new DeviceStore();

    public static DeviceStoreProvider getInstance() {
        return INSTANCE;
    }

    public DeviceStore getStore() {
        return store;
    }
}
