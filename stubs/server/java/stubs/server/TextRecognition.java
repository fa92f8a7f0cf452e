// Part of the stand-in for the app's backend: the text recognition of a photo (the camera input's
// /android/ocr/images/recognize), a service that can't be had here. Its plain rule: the text names
// the picture's size and the colour nearest to the average of its pixels, e.g. "照片 240×320，蓝色";
// a picture that can't be read comes back without data.
package stubs.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class TextRecognition {

    public static final Pattern RECOGNIZE = Pattern.compile(".*/ocr/images/recognize/?");
    public static final String[] COLOUR_NAMES = {"白色", "黑色", "灰色", "红色", "绿色", "蓝色", "黄色"};
    public static final int[][] COLOURS = {{255, 255, 255}, {0, 0, 0}, {128, 128, 128}, {220, 40, 40},
            {40, 170, 70}, {50, 110, 220}, {240, 210, 40}};

    /** The route's answer to a recognition, with the text read from the photo sent; other answers as they are. */
    public static String read(String path, String contentType, byte[] body, String answer) throws IOException {
        if (!RECOGNIZE.matcher(path).matches() || !answer.contains("\"text\"") || contentType == null
                || !contentType.contains("boundary=")) {
            return answer;
        }
        BufferedImage picture = null;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // bytes as chars one to one, so that the photo's bytes are read as they were sent
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0 && part.substring(0, headersEnd).contains("filename=")) {
                picture = ImageIO.read(new ByteArrayInputStream(
                        part.substring(headersEnd + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        JsonObject rsp = JsonParser.parseString(answer).getAsJsonObject();
        if (picture == null) {
            rsp.add("data", JsonNull.INSTANCE);
            rsp.addProperty("msg", "图片无法识别");
            return rsp.toString();
        }
        long[] sum = new long[3];
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                sum[0] += rgb >> 16 & 0xff;
                sum[1] += rgb >> 8 & 0xff;
                sum[2] += rgb & 0xff;
            }
        }
        long pixels = (long) picture.getWidth() * picture.getHeight();
        int nearest = 0;
        long nearestDistance = Long.MAX_VALUE;
        for (int i = 0; i < COLOURS.length; i++) {
            long distance = 0;
            for (int c = 0; c < 3; c++) {
                long d = sum[c] / pixels - COLOURS[i][c];
                distance += d * d;
            }
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        rsp.getAsJsonObject("data").addProperty("text",
                String.format("照片 %d×%d，%s", picture.getWidth(), picture.getHeight(), COLOUR_NAMES[nearest]));
        return rsp.toString();
    }
}
