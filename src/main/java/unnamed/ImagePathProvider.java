package unnamed;

public final class ImagePathProvider {

    public static ImageService getService() {
        return ApiFactory.getDefault().create(
            getBasePath(),
            ImageService.class
        );
    }

    /**
     * Appends "/" to the API root on every call.
     */
    public static String getBasePath() {
        return AppContexts.getApiRoot() + "/";
    }

}
