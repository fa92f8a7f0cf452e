// Part of the stand-in for the app's backend: keeps the images that the app uploads to a course
// (POST {course}/images, multipart, one "images[]" part per image) under new ids, answers those ids,
// and serves each image's bytes at {course}/images/{id}, where the app shows an uploaded image from;
// gives each answer photo its own place ({course}/users/uploadData: the data file's, under a new file
// name), keeps the photo that the app PUTs there and serves it at its download address; keeps the
// avatar that the user uploads (userinfo/images/upload), serves it, and answers the user's avatar
// (users/avatar, and the avatarUrl of v3/users/get_visible_info) with it.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public final class UploadedImages {

    public static final Pattern UPLOAD = Pattern.compile(".*/android/[^/]+/images/?");
    public static final Pattern IMAGE = Pattern.compile(".*/android/[^/]+/images/(uploaded-image-\\d+)/?");
    public static final Pattern PHOTO_PLACE = Pattern.compile(".*/android/[^/]+/users/uploadData/?");
    public static final Pattern PHOTO_PUT = Pattern.compile("/upload/(answer/photo-\\d+\\.jpg)");
    public static final Pattern PHOTO = Pattern.compile("/((answer|avatar)/photo-\\d+\\.jpg)");
    public static final Pattern AVATAR_UPLOAD = Pattern.compile(".*/android/userinfo/images/upload/?");
    public static final Pattern AVATAR_READ = Pattern.compile(".*/android/(users/avatar|v3/users/get_visible_info)/?");

    /** Id (an answer photo's: its path) to the image's bytes. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    public final AtomicInteger nextId = new AtomicInteger(1);
    /** The address of the avatar that the user uploaded last; null before one is. */
    public volatile String avatar;

    /**
     * The ids of the images of an upload, as a JSON array, each image kept; an answer photo PUT to its
     * place is kept and answered with nothing; an avatar is kept as the user's; null for other calls.
     */
    public String upload(String method, String path, String contentType, byte[] body) {
        java.util.regex.Matcher photo = PHOTO_PUT.matcher(path);
        if ("PUT".equals(method) && photo.matches()) {
            images.put(photo.group(1), body);
            return "";
        }
        boolean isAvatar = AVATAR_UPLOAD.matcher(path).matches();
        if (!"POST".equals(method) || !(isAvatar || UPLOAD.matcher(path).matches()) || contentType == null
                || !contentType.contains("boundary=")) {
            return null;
        }
        // bytes as chars one to one, so that an image's bytes come back as they were sent
        String text = new String(body, StandardCharsets.ISO_8859_1);
        if (!isAvatar && !text.contains("name=\"images[]\"")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        StringBuilder ids = new StringBuilder("[");
        for (String part : text.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !part.substring(0, headersEnd).contains("filename=")) {
                continue;
            }
            String id = isAvatar ? "avatar/photo-" + nextId.getAndIncrement() + ".jpg" : "uploaded-image-" + nextId.getAndIncrement();
            images.put(id, part.substring(headersEnd + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1));
            ids.append(ids.length() > 1 ? "," : "").append('"').append(id).append('"');
            if (isAvatar) {
                avatar = "http://images.example/" + id;
            }
        }
        return isAvatar ? StandInServer.envelope("{}") : ids.append(']').toString();
    }

    /** The bytes of a kept image that a GET asks for, or null. */
    public byte[] image(String method, String path) {
        java.util.regex.Matcher m = IMAGE.matcher(path);
        if (!m.matches()) {
            m = PHOTO.matcher(path);
        }
        return "GET".equals(method) && m.matches() ? images.get(m.group(1)) : null;
    }

    /**
     * An answer photo's place as its route answers it, with a file name of its own; the user's avatar
     * as the one uploaded last, where there is one; other answers as they are.
     */
    public String place(String path, String answer) {
        if (avatar != null && AVATAR_READ.matcher(path).matches()) {
            JsonObject rsp = JsonParser.parseString(answer).getAsJsonObject();
            if (rsp.get("data").isJsonObject()) {
                rsp.getAsJsonObject("data").addProperty("avatarUrl", avatar);
            } else {
                rsp.addProperty("data", avatar);
            }
            return rsp.toString();
        }
        if (!PHOTO_PLACE.matcher(path).matches() || !answer.contains("\"uploadUrl\"")) {
            return answer;
        }
        JsonObject rsp = JsonParser.parseString(answer).getAsJsonObject();
        JsonObject data = rsp.getAsJsonObject("data");
        String given = data.get("path").getAsString();
        String own = given.substring(0, given.lastIndexOf('/') + 1) + "photo-" + nextId.getAndIncrement() + ".jpg";
        for (String name : new String[]{"path", "downloadUrl", "uploadUrl"}) {
            data.addProperty(name, data.get(name).getAsString().replace(given, own));
        }
        return rsp.toString();
    }
}
