package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * Where the app's API calls go: the URL scheme put before every API host, and the app's main API
 * host. Production hosts are reached over https. When a local backend is set (system property
 * {@value #SERVER_PROPERTY}, or {@link #setServer}), every API call is sent to it over plain
 * http, with the original host and path kept, so no call leaves the machine.
 */
public final class ApiConfig {

    public static final String SERVER_PROPERTY = "souti.api.server";

    public static String server;

    public static void setServer(String hostAndPort) {
        server = hostAndPort;
    }

    /**
     * The local backend as "host:port", or null for the real hosts.
     */
    public static String getServer() {
        return server != null ? server : System.getProperty(SERVER_PROPERTY);
    }

    /**
     * The route to the local backend when one is set, else null (direct connections).
     */
    public static Proxy getServerProxy() {
        String address = getServer();
        if (StringUtils.isEmpty(address)) {
            return null;
        }
        int colon = address.lastIndexOf(':');
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(address.substring(0, colon),
                Integer.parseInt(address.substring(colon + 1))));
    }

    public static String getScheme() {
        return StringUtils.isEmpty(getServer()) ? "https://" : "http://";
    }

    public static String getUrlPrefix() {
        return getScheme();
    }

    /**
     * The main API host with its scheme, e.g. "https://api.example", without a trailing slash.
     */
    public static String getBaseUrl() {
        return getScheme() + "api.example";
    }

    /**
     * The main API host as a Retrofit base URL, ending with a slash.
     */
    public static String getHost() {
        return getBaseUrl() + "/";
    }
}
