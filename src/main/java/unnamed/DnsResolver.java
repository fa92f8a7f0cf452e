package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * The HTTP DNS resolver that HttpDns asks first. No HTTP DNS service is set up for this app, so it
 * knows no host and HttpDns goes on to the system DNS.
 */
public class DnsResolver implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return new ArrayList<>();
    }
}
