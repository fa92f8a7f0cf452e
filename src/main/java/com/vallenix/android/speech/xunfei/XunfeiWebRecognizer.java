/*
 * Wraps a WebSocket speech-recognition session that streams 16 kHz, 16-bit raw audio as JSON
 * frames and hands each text reply to a listener. The caller sets a listener, calls connect, then
 * sends one first frame carrying the app id and recognition parameters, any number of audio
 * frames, and one closing frame. OkHttp drives the WebSocketListener callbacks, which keep the
 * connected flag current and forward events to the listener. The nested Gson-mapped classes let a
 * caller turn a reply into text through parseRsp and RecognizeData.parseResult.
 */
package com.vallenix.android.speech.xunfei;

import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import unnamed.CollectionUtils2;

public class XunfeiWebRecognizer extends WebSocketListener
{
    public static final Gson gson = new Gson();

    public static class RecognizeWord implements Serializable
    {
        public String w;
    }
    public static class RecognizeWords implements Serializable
    {
        public List<RecognizeWord> cw;
    }
    public static class RecognizeResult implements Serializable
    {
        public List<RecognizeWords> ws;
    }
    public static class RecognizeData implements Serializable
    {
        public static final int STATUS_FINISH = 2;
        public int status;
        public String data;
        public RecognizeResult result;

        public int getStatus() {
            return status;
        }

        /**
         * Builds the text from the word lists when present, else decodes the Base64 final payload;
         * any exception is swallowed and the text built so far is returned.
         */
        public String parseResult()
        {
            StringBuilder sb = new StringBuilder();
            try {
                if (result != null && result.ws != null) {
                    // Only the first candidate of each segment is kept, so
                    // ws=[{cw:[{w:"he"},{w:"ha"}]},{cw:[{w:"llo"}]}] yields "hello".
                    for (RecognizeWords w : result.ws) {
                        if (w != null && !CollectionUtils2.isEmpty(w.cw)) {
                            //取第一个
                            RecognizeWord word = w.cw.get(0);
                            if (word != null) {
                                sb.append(word.w);
                            }
                        }
                    }
                } else if (status == STATUS_FINISH && data != null) {
                    //一句话结束，解析最终结果
                    String result = new String(Base64.decode(data, Base64.DEFAULT));
                    sb.append(result);
                }
            }
            catch (Throwable e) {

            }
            return sb.toString();
        }
    }
    public static class RecognizeRsp implements Serializable
    {
        public int code;
        public String message;
        public String sid;
        public RecognizeData data;

        public int getCode() {
            return code;
        }

        public RecognizeData getData() {
            return data;
        }

        public String getMessage() {
            return message;
        }

        public String getSid() {
            return sid;
        }
    }

    /**
     * Gson fills the fields by matching JSON keys to field names, so reply keys must be code,
     * message, sid and data.
     */
    public static RecognizeRsp parseRsp(String s)
    {
        return gson.fromJson(s, RecognizeRsp.class);
    }

    /**
     * 构造方法
     * @param config
     */
    public XunfeiWebRecognizer(RecognizerConfig config)
    {
        this.config=config;
    }

    /**
     * 语音识别配置参数
     */
    public static class RecognizerConfig
    {
        /**
         * Not read anywhere in this class; callers check it through isEnabled.
         */
        public boolean enabled;
        //语音识别地址
        public String host;
        //token
        public String token;
        //应用appId
        public String appId;
        //应用appKey
        public String appKey;

        public String language;

        //vad_eos：4000(可选)
        public int vadEos=4000;

        //PTT模式：1(可选)
        public boolean ptt=true;

        //数字转换：0(可选)
        public boolean nunum=false;

        /**
         * The static accessors feed sendFirstFrame, which turns the flags into 1/0 numbers for the
         * business block.
         */
        public static int getVadEos(RecognizerConfig config)
        {
            return config.vadEos;
        }

        public static boolean isPtt(RecognizerConfig config)
        {
            return config.ptt;
        }

        public static boolean isNunum(RecognizerConfig config)
        {
            return config.nunum;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public String getHost() {
            return host;
        }

        public static RecognizerConfig create()
        {
            return new RecognizerConfig();
        }

        public RecognizerConfig setAppId(String appId)
        {
            this.appId=appId;
            return this;
        }
    }

    public interface RecognizerListener
    {
        /**
         * Receives every text message unparsed; parseRsp can decode it.
         */
        void onResult2(String resultString);
        /**
         * OkHttp may pass a null response when the failure happened before any HTTP reply.
         */
        void onError2(Throwable t, Response response);
        void onConnected(Response response);
    }

    /**
     * Read into a local in each callback so a concurrent release setting it to null cannot cause a
     * null call between check and use.
     */
    public RecognizerListener listener;
    public WebSocket webSocket;
    /**
     * Set only by onOpen and cleared by onFailure, onClosed and release, so it is false from
     * connect until the handshake completes.
     */
    public boolean connected;
    public final RecognizerConfig config;

    /**
     * 释放
     */
    public void release()
    {
        // Clearing the listener first means callbacks arriving during or after close reach no one.
        // The connected flag is reset here as well.
        listener=null;
        connected=false;
        if (webSocket != null) {
            // Code 1000 is the normal-closure status; clearing the reference afterwards makes
            // later send calls no-ops.
            webSocket.close(1000, "");
            webSocket=null;
        }
    }

    /**
     * 连接ws
     * @param authUrl
     */
    public void connect(String authUrl)
    {
        // A new client is built on every connect call.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();

        // Lets callers pass an http or https signed URL; only the first matching scheme text in
        // the string matters in practice.
        authUrl = authUrl.replace("http://", "ws://").replace("https://", "wss://");
        Request request = new Request.Builder().url(authUrl).build();
        // Opens asynchronously; this object receives the callbacks, and onOpen sets connected
        // later.
        webSocket = client.newWebSocket(request, this);
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * 发送音频
     * @param buffer
     */
    public void sendAudio(byte[] buffer)
    {
        // Frames are silently dropped before connect, after release, or for a null buffer.
        if(webSocket !=null && buffer!=null) {
            JsonObject frame=new JsonObject();
            JsonObject data=new JsonObject();
            //音频数据，采样率16k，采样位数16位
            data.addProperty("status", 1);
            data.addProperty("format", "audio/L16;rate=16000");
            data.addProperty("encoding", "raw");
            // The entire array is encoded, so the caller must pass a buffer sized exactly to the
            // captured bytes.
            data.addProperty("audio", Base64.encodeToString(Arrays.copyOf(buffer, buffer.length), Base64.DEFAULT));
            frame.add("data",data);
            String s=frame.toString();
            webSocket.send(s);
        }
    }

    /**
     * 发送第一帧，包括识别参数
     * @param buffer
     */
    public void sendFirstFrame(byte[] buffer)
    {
        // Must be the first frame after connect; status 0 marks the start and only this frame
        // carries common and business.
        if(webSocket !=null && buffer!=null) {
            JsonObject frame = new JsonObject();
            JsonObject business = new JsonObject();
            JsonObject common = new JsonObject();
            JsonObject data = new JsonObject();
            //公共参数
            common.addProperty("app_id", config.appId);
            //业务参数
            business.addProperty("language", config.language != null ? config.language : "zh_cn");
            business.addProperty("domain", "iat");
            business.addProperty("vad_eos", RecognizerConfig.getVadEos(config));
            business.addProperty("ptt", RecognizerConfig.isPtt(config) ? 1 : 0);
            business.addProperty("nunum", RecognizerConfig.isNunum(config) ? 1 : 0);
            //音频数据，采样率16k，采样位数16位
            data.addProperty("status", 0);
            data.addProperty("encoding", "raw");
            data.addProperty("format", "audio/L16;rate=16000");
            data.addProperty("audio", Base64.encodeToString(Arrays.copyOf(buffer, buffer.length), Base64.DEFAULT));
            //拼最终
            frame.add("common", common);
            frame.add("business", business);
            frame.add("data", data);

            String s = frame.toString();
            webSocket.send(s);
        }
    }

    /**
     * 最后一帧
     */
    public void sendLastFrame()
    {
        if(webSocket ==null)
        {
            return;
        }
        JsonObject frame = new JsonObject();
        JsonObject data = new JsonObject();
        //发送数据，最后一帧音频，发送结束 数据为空
        data.addProperty("status", 2);
        data.addProperty("format", "audio/L16;rate=16000");
        data.addProperty("encoding", "raw");
        // Status 2 tells the server audio has ended; the final result then arrives through
        // onMessage.
        data.addProperty("audio", "");
        frame.add("data",data);
        String s=frame.toString();
        webSocket.send(s);
    }

    /**
     * 设置监听器
     * @param listener
     */
    public void setListener(RecognizerListener listener) {
        this.listener=listener;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // Failure does not clear webSocket, so a later release still calls close on it.
        super.onFailure(webSocket, t, response);
        connected=false;
        RecognizerListener listener = this.listener;
        if(listener!=null) {
            listener.onError2(t,response);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // Only resets the flag; the listener is not told about a normal close.
        super.onClosed(webSocket, code, reason);
        connected=false;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        RecognizerListener listener = this.listener;
        if(listener!=null) {
            listener.onResult2(text);
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        // Set before notifying, so the listener can send frames immediately from onConnected.
        connected=true;
        RecognizerListener listener = this.listener;
        if(listener!=null) {
            listener.onConnected(response);
        }
    }
}
