package unnamed;

/**
 * The chat backend's service ({@link ChatApi}) on the im host.
 */
public final class ChatApiFactory {

    public static ChatApi getApi() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/im/android/", ChatApi.class);
    }
}
