/*
 * Turns exceptions into an ErrorInfo that holds an ey code and optional text, with one method each
 * for connection, bind, channel and GSLB failures. Each method takes the same path: reject null,
 * replace a gg exception with its a() result when that is non-null, take a message, get an integer
 * from fx.a, and choose a code from that integer. Only the catch-all codes get a description,
 * built as the exception's simple class name, a colon and the message. For the specific codes the
 * description stays null.
 */
package unnamed;

import com.xiaomi.push.ey;

import java.net.UnknownHostException;

public final class ErrorParser {
    /**
     * code is assigned by every parse method; description is left null unless the code is one of
     * that method's catch-all values.
     */
    public static class ErrorInfo {
        public ey code;
        public String description;
    }

    /**
     * throw null raises a NullPointerException, so each parse method fails before touching null
     * input.
     */
    public static void checkNotNull(Exception connectionException) {
        if (connectionException == null) {
            throw null;
        }
    }

    public static ErrorInfo parseConnectionError(Exception connectionException) {
        checkNotNull(connectionException);
        Throwable exp = connectionException;
        // Classification uses the exception returned by a() when present, so a wrapper's own type
        // and message are ignored.
        if (connectionException instanceof com.xiaomi.push.gg) {
            com.xiaomi.push.gg xmppException = (com.xiaomi.push.gg) connectionException;
            if (xmppException.a() != null) {
                exp = xmppException.a();
            }
        }
        ErrorInfo errInfo = new ErrorInfo();
        String description = exp.getMessage();
        // The cause's message takes precedence when a cause exists, even if that message is null.
        if (exp.getCause() != null) {
            description = exp.getCause().getMessage();
        }
        int errorCode = com.xiaomi.push.fx.a(exp);
        // For example, an IOException with message "reset" gives "IOException:reset".
        String descriptionWithClassName = exp.getClass().getSimpleName() + ":" + description;
        if (errorCode != 0) {
            // A non-zero integer is added to CONN_SUCCESS's a() value and the sum is passed to
            // ey.a. Zero skips this and falls through to CONN_XMPP_ERR.
            errInfo.code = ey.a(ey.CONN_SUCCESS.a() + errorCode);
            if (errInfo.code == ey.CONN_BOSH_ERR) {
                Throwable throwable = exp.getCause();
                // A BOSH error caused by an unresolved host is reported with the more specific
                // unknown-host code.
                if (throwable != null && throwable instanceof UnknownHostException) {
                    errInfo.code = ey.CONN_BOSH_UNKNOWNHOST;
                }
            }
        } else {
            errInfo.code = ey.CONN_XMPP_ERR;
        }
        // Only the three catch-all codes keep the text; specific codes already identify the
        // failure.
        if ((errInfo.code == ey.CONN_TCP_ERR_OTHER) || (errInfo.code == ey.CONN_XMPP_ERR) || (errInfo.code == ey.CONN_BOSH_ERR)) {
            errInfo.description = descriptionWithClassName;
        }
        return errInfo;
    }

    public static ErrorInfo parseBindError(Exception bindException) {
        checkNotNull(bindException);
        Throwable exp = bindException;
        if (bindException instanceof com.xiaomi.push.gg) {
            com.xiaomi.push.gg xmppException = (com.xiaomi.push.gg) bindException;
            if (xmppException.a() != null) {
                exp = xmppException.a();
            }
        }
        ErrorInfo errInfo = new ErrorInfo();
        String description = exp.getMessage();
        if (exp.getCause() != null) {
            description = exp.getCause().getMessage();
        }
        int errorCode = com.xiaomi.push.fx.a(exp);
        String descriptionWithClassName = exp.getClass().getSimpleName() + ":" + description;
        // Only 105, 199, 499, 109 and 110 have their own bind codes; any other value, zero
        // included, becomes BIND_XMPP_ERR.
        switch (errorCode) {
            case 105:
                errInfo.code = ey.BIND_TCP_READ_TIMEOUT;
                break;
            case 199:
                errInfo.code = ey.BIND_TCP_ERR;
                break;
            case 499:
                errInfo.code = ey.BIND_BOSH_ERR;
                // A 499 whose message starts with the item-not-found binding condition is narrowed
                // to its own code.
                if (description.startsWith("Terminal binding condition encountered: item-not-found")) {
                    errInfo.code = ey.BIND_BOSH_ITEM_NOT_FOUND;
                }
                break;
            case 109:
                errInfo.code = ey.BIND_TCP_CONNRESET;
                break;
            case 110:
                errInfo.code = ey.BIND_TCP_BROKEN_PIPE;
                break;
            default:
                errInfo.code = ey.BIND_XMPP_ERR;
                break;
        }
        if ((errInfo.code == ey.BIND_TCP_ERR) || (errInfo.code == ey.BIND_XMPP_ERR) || (errInfo.code == ey.BIND_BOSH_ERR)) {
            errInfo.description = descriptionWithClassName;
        }
        return errInfo;
    }

    public static ErrorInfo parseChannelError(Exception channelException) {
        checkNotNull(channelException);
        Throwable exp = channelException;
        if (channelException instanceof com.xiaomi.push.gg) {
            com.xiaomi.push.gg xmppException = (com.xiaomi.push.gg) channelException;
            if (xmppException.a() != null) {
                exp = xmppException.a();
            }
        }
        ErrorInfo errInfo = new ErrorInfo();
        // Unlike the other three methods, this one keeps the exception's own message and never
        // looks at its cause.
        String description = exp.getMessage();
        int errorCode = com.xiaomi.push.fx.a(exp);
        String descriptionWithClassName = exp.getClass().getSimpleName() + ":" + description;
        switch (errorCode) {
            case 105:
                errInfo.code = ey.CHANNEL_TCP_READTIMEOUT;
                break;
            case 199:
                errInfo.code = ey.CHANNEL_TCP_ERR;
                break;
            case 499:
                errInfo.code = ey.CHANNEL_BOSH_EXCEPTION;
                if (description.startsWith("Terminal binding condition encountered: item-not-found")) {
                    errInfo.code = ey.CHANNEL_BOSH_ITEMNOTFIND;
                }
                break;
            case 109:
                errInfo.code = ey.CHANNEL_TCP_CONNRESET;
                break;
            case 110:
                errInfo.code = ey.CHANNEL_TCP_BROKEN_PIPE;
                break;
            default:
                errInfo.code = ey.CHANNEL_XMPPEXCEPTION;
                break;
        }
        if ((errInfo.code == ey.CHANNEL_TCP_ERR) || (errInfo.code == ey.CHANNEL_XMPPEXCEPTION) || (errInfo.code == ey.CHANNEL_BOSH_EXCEPTION)) {
            errInfo.description = descriptionWithClassName;
        }
        return errInfo;
    }

    public static ErrorInfo parseGslbError(Exception gslbException) {
        checkNotNull(gslbException);
        Throwable exp = gslbException;
        if (gslbException instanceof com.xiaomi.push.gg) {
            com.xiaomi.push.gg xmppException = (com.xiaomi.push.gg) gslbException;
            if (xmppException.a() != null) {
                exp = xmppException.a();
            }
        }
        ErrorInfo errInfo = new ErrorInfo();
        String description = exp.getMessage();
        if (exp.getCause() != null) {
            description = exp.getCause().getMessage();
        }
        String descriptionWithClassName = exp.getClass().getSimpleName() + ":" + description;
        int errorCode = com.xiaomi.push.fx.a(exp);
        if (errorCode != 0) {
            // Same offset scheme as connection errors, but based on GSLB_REQUEST_SUCCESS.
            errInfo.code = ey.a(ey.GSLB_REQUEST_SUCCESS.a() + errorCode);
        }
        // Covers both a zero integer and an offset that produced no code.
        if (errInfo.code == null) {
            errInfo.code = ey.GSLB_TCP_ERR_OTHER;
        }
        if (errInfo.code == ey.GSLB_TCP_ERR_OTHER) {
            errInfo.description = descriptionWithClassName;
        }
        return errInfo;
    }
}
