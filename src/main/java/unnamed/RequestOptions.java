package unnamed;

/** How a request may use the HTTP cache: its Cache-Control header (null: the server's rules). */
public class RequestOptions {
    public static final RequestOptions DEFAULT = new RequestOptions(null);

    public final String cacheControl;

    public RequestOptions(String cacheControl) {
        this.cacheControl = cacheControl;
    }
}
