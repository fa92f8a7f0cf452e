/*
 * Wraps an OkHttp Cookie, which is not Serializable, so it can be stored with Java serialization.
 * writeObject stores six cookie attributes, and readObject rebuilds a Cookie from them into
 * clientCookie. getCookie hides which of the two fields holds the value.
 */
package com.vallenix.android.network.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/*
    序列化Cookie
    Cookie不可序列化, 使用可序列化类封装
 */
public class SerializableCookie implements Serializable {
    public static final long serialVersionUID = 6374381828722046732L;

    /**
     * Being transient and final, cookie is null in a deserialized instance; that is why getCookie
     * checks clientCookie first.
     */
    public transient final Cookie cookie;
    public transient Cookie clientCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        // 反序列化得到的 clientCookie 优先
        return clientCookie != null ? clientCookie : cookie;
    }

    //read
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Reads must follow writeObject's order exactly: name, value, expiresAt, domain, path,
        // secure. Attributes that are not stored, such as httpOnly, come back at the builder
        // defaults.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expiresAt)
                .domain(domain)
                .path(path);
        clientCookie = (secure ? builder.secure() : builder).build();
    }

    //write
    private void writeObject(ObjectOutputStream out) throws IOException {
        Cookie cookie = getCookie();
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
    }
}
