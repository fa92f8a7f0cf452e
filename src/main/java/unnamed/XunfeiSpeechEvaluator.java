/*
 * Streams audio to a speech evaluation service over the inherited web socket, one JSON text frame
 * per send. sendFirstFrame sends the session parameters from config and then the first audio
 * chunk, sendAudio sends each following chunk, and sendLastFrame sends an empty chunk that ends
 * the stream, so calls must come in that order. Frames are told apart by business.aus and
 * data.status. Nothing is sent when the socket is null, and the audio methods also return early on
 * null data.
 */
package unnamed;

import android.util.Base64;

import com.vallenix.android.speech.xunfei.XunfeiWebRecognizer;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class XunfeiSpeechEvaluator extends XunfeiWebRecognizer {

    public XunfeiSpeechEvaluator(RecognizerConfig config) {
        super(config);
    }

    @Override
    public void sendAudio(byte[] data) {
        if (this.webSocket == null || data == null)
            return;

        JsonObject param = new JsonObject();
        JsonObject business = new JsonObject();
        JsonObject audioData = new JsonObject();

        business.addProperty("cmd", "auw");
        business.addProperty("aus", 2);

        // DEFAULT flags in Android's Base64 insert line breaks into long output; aus 2 and status
        // 1 are the values used for chunks after the first.
        String audioStr = Base64.encodeToString(Arrays.copyOf(data, data.length), Base64.DEFAULT);
        audioData.addProperty("data", audioStr);
        audioData.addProperty("status", 1);
        param.add("business", business);
        param.add("data", audioData);
        this.webSocket.send(param.toString());
    }

    @Override
    public void sendFirstFrame(byte[] data) {
        if (this.webSocket == null || data == null)
            return;

        JsonObject param = new JsonObject();
        JsonObject business = new JsonObject();
        JsonObject common = new JsonObject();
        JsonObject audioData = new JsonObject();

        // app_id is sent only in this opening frame; the text field is config.language with a
        // U+FEFF byte order mark in front.
        common.addProperty("app_id", this.config.appId);
        business.addProperty("aue", "raw");
        business.addProperty("auf", "audio/L16;rate=16000");
        business.addProperty("category", this.config.domain);
        business.addProperty("cmd", "ssb");
        business.addProperty("ent", "cn_vip");
        business.addProperty("sub", "ise");
        business.addProperty("text", '\uFEFF' + this.config.language);
        business.addProperty("tte", "utf-8");
        business.addProperty("rstcd", "utf8");
        business.addProperty("ttp_skip", true);
        business.addProperty("rst", this.config.token);
        // status 0 with no data field: this frame carries parameters only.
        audioData.addProperty("status", 0);
        param.add("common", common);
        param.add("business", business);
        param.add("data", audioData);
        this.webSocket.send(param.toString());

        // 第一帧也有可能携带音频数据，这里一起给进去
        JsonObject dataParam = new JsonObject();
        JsonObject dataBusiness = new JsonObject();
        JsonObject dataObj = new JsonObject();

        // aus 1 here, where sendAudio uses 2 and sendLastFrame uses 4.
        dataBusiness.addProperty("cmd", "auw");
        dataBusiness.addProperty("aus", 1);

        String audioStr = Base64.encodeToString(Arrays.copyOf(data, data.length), Base64.DEFAULT);
        dataObj.addProperty("data", audioStr);
        dataObj.addProperty("status", 1);
        dataParam.add("business", dataBusiness);
        dataParam.add("data", dataObj);
        this.webSocket.send(dataParam.toString());

    }

    @Override

    public void sendLastFrame() {
        if (this.webSocket == null)
            return;

        JsonObject param = new JsonObject();
        JsonObject business = new JsonObject();
        JsonObject audioData = new JsonObject();

        business.addProperty("cmd", "auw");
        business.addProperty("aus", 4);
        // An empty data string with status 2 ends the stream, so this method takes no audio and
        // needs no data check.
        audioData.addProperty("data", "");
        audioData.addProperty("status", 2);
        param.add("business", business);
        param.add("data", audioData);
        this.webSocket.send(param.toString());
    }

}
