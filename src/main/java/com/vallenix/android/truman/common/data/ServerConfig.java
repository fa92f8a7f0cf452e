/*
 * Groups the server endpoints a client connects to: media servers with RTP and RTCP ports, a
 * backup media list, one room server reached over TCP, and audio quality thresholds. The nested
 * classes are plain holders with getters and setters. version, mediaServerList and roomServer have
 * accessors, while switchThreshold, backupMediaServerList and multiAudioThreshold are reached only
 * as public fields.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

public class ServerConfig {
    public int version;
    public List<MediaServer> mediaServerList;
    public RoomServer roomServer;

    public int switchThreshold;

    /**
     * Kept apart from mediaServerList; nothing in this class merges or orders the two lists.
     */
    public List<MediaServer> backupMediaServerList;

    public MultiAudioThreshold multiAudioThreshold;

    public List<MediaServer> getMediaServerList() {
        return mediaServerList;
    }

    public RoomServer getRoomServer() {
        return roomServer;
    }

    public int getVersion() {
        return version;
    }

    public void setMediaServerList(List<MediaServer> mediaServerList) {
        this.mediaServerList = mediaServerList;
    }

    public void setRoomServer(RoomServer roomServer) {
        this.roomServer = roomServer;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public static class MediaServer {
        public String host;
        public int rtpPort;
        public int rtcpPort;
        /**
         * Stored as given; the class checks neither the protocol name nor the port numbers.
         */
        public String protoType;

        public String getHost() {
            return host;
        }

        public String getProtoType() {
            return protoType;
        }

        public int getRtcpPort() {
            return rtcpPort;
        }

        public int getRtpPort() {
            return rtpPort;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setProtoType(String protoType) {
            this.protoType = protoType;
        }

        public void setRtcpPort(int rtcpPort) {
            this.rtcpPort = rtcpPort;
        }

        public void setRtpPort(int rtpPort) {
            this.rtpPort = rtpPort;
        }
    }

    public static class RoomServer {
        public String host;
        public int tcpPort;

        public String getHost() {
            return host;
        }

        public int getTcpPort() {
            return tcpPort;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setTcpPort(int tcpPort) {
            this.tcpPort = tcpPort;
        }
    }

    /**
     * jitter is an int and lossrate a float; no unit or range is enforced here.
     */
    public static class MultiAudioThreshold {
        public int jitter;
        public float lossrate;

        public int getJitter() {
            return jitter;
        }

        public float getLossrate() {
            return lossrate;
        }

        public void setJitter(int jitter) {
            this.jitter = jitter;
        }

        public void setLossrate(float lossrate) {
            this.lossrate = lossrate;
        }
    }

}
