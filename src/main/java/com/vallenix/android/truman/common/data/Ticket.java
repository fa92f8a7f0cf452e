/*
 * Holds session credentials (id, user id, signature, sess) and server endpoints, plus this
 * client's app type and version. The constructor takes only appVersion, and appType defaults to
 * ANDROID_APP_TYPE. Endpoints appear twice, as flat host and port fields and inside the nested
 * ServerConfig.
 */
package com.vallenix.android.truman.common.data;

/**
 * 登陆以后的票信息
 */
public class Ticket {
    public static final int ANDROID_APP_TYPE = 3;
    /**
     * Candidate values for type; the class does not check type against them.
     */
    public static final int TICKET_TYPE_LIVE = 1;
    public static final int TICKET_TYPE_OFFLINE = 2;
    public static final int TICKET_TYPE_TEST = 7;
    public int id;
    public int userId;
    public String signature;
    public String sess;
    public String host;
    public int tcpPort;
    public int type;
    public String nickname;
    public int userType;
    //rtp
    public int rtpPort;
    //rtcp
    public int rtcpPort;

    /**
     * Independent of the host, tcpPort, rtpPort and rtcpPort fields above; setting one does not
     * update the other.
     */
    public ServerConfig server;

    /**
     * Holds ANDROID_APP_TYPE (3) from construction unless setAppType changes it.
     */
    public int appType = ANDROID_APP_TYPE;
    public String appVersion;

    public Ticket(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppType() {
        return appType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getHost() {
        return host;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRtcpPort() {
        return rtcpPort;
    }

    public int getRtpPort() {
        return rtpPort;
    }

    public ServerConfig getServer() {
        return server;
    }

    public String getSess() {
        return sess;
    }

    public String getSignature() {
        return signature;
    }

    public int getTcpPort() {
        return tcpPort;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    //setter
    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRtcpPort(int rtcpPort) {
        this.rtcpPort = rtcpPort;
    }

    public void setRtpPort(int rtpPort) {
        this.rtpPort = rtpPort;
    }

    public void setServer(ServerConfig server) {
        this.server = server;
    }

    public void setSess(String sess) {
        // Null becomes the empty string, so getSess cannot return null after this setter runs; the
        // other setters store values as given.
        this.sess = sess != null ? sess : "";
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTcpPort(int tcpPort) {
        this.tcpPort = tcpPort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
