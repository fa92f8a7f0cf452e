// Part of the stand-in for the app's backend: the episodes' media. An episode's media metas
// ({course}/v3/episodes/{id}/mediafile/meta, in the formats of ke-media-metas.json) name its own files
// (media.example/{course}/episodes/{id}/sd.mp4, hd.mp4) with the episode's length; each file is plain
// silence as long as the episode, in the format of the clip ke-episode-media.wav, written as it is sent
// (on a thread of its own, so that the player's slow reading holds up no other call). No media is fetched.
// A file is sent whole or, where the call's Range asks for a part (a download that resumes), that part
// (StandInServer.send).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EpisodeMedia {

    public static final Pattern METAS = Pattern.compile(".*/android/([^/]+)/v3/episodes/(\\d+)/mediafile/meta/?");
    public static final Pattern MEDIA = Pattern.compile("media\\.example/([^/]+)/episodes/(\\d+)/[^/]+");

    public final StandInServer server;

    public EpisodeMedia(StandInServer server) {
        this.server = server;
    }

    /** The episode's data as the routes answer GET {course}/v3/episodes/{id}; null where no route has it. */
    public JsonObject episode(String course, String id) throws IOException {
        String file = server.dataFile("GET", "api.example/android/" + course + "/v3/episodes/" + id);
        if (file == null || !Files.exists(server.dataDir.resolve(file))) {
            return null;
        }
        JsonElement data = read(server.dataDir.resolve(file)).get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
    }

    /** The episode's length in seconds: its own, else that of the metas' data file. */
    public int seconds(String course, String id) throws IOException {
        JsonObject episode = episode(course, id);
        if (episode != null && episode.has("duration")) {
            return episode.get("duration").getAsInt();
        }
        return read(server.dataDir.resolve("ke-media-metas.json")).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("duration").getAsInt();
    }

    /** The media metas of the episode that a GET asks for, or null for other calls. */
    public String metas(String method, String path) throws IOException {
        Matcher m = METAS.matcher(path);
        if (!"GET".equals(method) || !m.matches()) {
            return null;
        }
        int seconds = seconds(m.group(1), m.group(2));
        JsonObject rsp = read(server.dataDir.resolve("ke-media-metas.json"));
        for (JsonElement meta : rsp.getAsJsonArray("data")) {
            JsonObject item = meta.getAsJsonObject();
            String url = item.get("url").getAsString();
            item.addProperty("url", "http://media.example/" + m.group(1) + "/episodes/" + m.group(2)
                    + url.substring(url.lastIndexOf('/')));
            item.addProperty("duration", seconds);
            item.addProperty("realSize", header(seconds).length + dataSize(seconds));
        }
        return rsp.toString();
    }

    /**
     * Sends the media file that a GET asks for on a thread of its own, which closes the exchange
     * when it is written or the player hangs up; false for other calls.
     */
    public boolean serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getHost() != null ? exchange.getRequestURI().getHost()
                : StandInServer.hostHeader(exchange);
        Matcher m = MEDIA.matcher(host + exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || !m.matches()) {
            return false;
        }
        synchronized (server) {
            server.requests.add("GET " + host + exchange.getRequestURI().getPath());
        }
        int seconds = seconds(m.group(1), m.group(2));
        byte[] header = header(seconds);
        long dataSize = dataSize(seconds);
        Thread writer = new Thread(() -> {
            try {
                StandInServer.send(exchange, 200, "audio/x-wav", header.length + dataSize, (out, first, last) -> {
                    if (first < header.length) {
                        out.write(header, (int) first, (int) Math.min(header.length - first, last + 1 - first));
                    }
                    byte[] silence = new byte[8192];
                    Arrays.fill(silence, bitsPerSample() == 8 ? (byte) 0x80 : 0);
                    for (long left = last + 1 - Math.max(first, header.length); left > 0; left -= silence.length) {
                        out.write(silence, 0, (int) Math.min(left, silence.length));
                    }
                });
            } catch (IOException hungUp) {
                // the player has what it wanted
            } finally {
                exchange.close();
            }
        }, "stand-in media");
        writer.setDaemon(true);
        writer.start();
        return true;
    }

    /** The clip's format chunk (PCM: channels, sample rate, byte rate, block align, bits per sample). */
    public byte[] format() throws IOException {
        byte[] clip = Files.readAllBytes(server.dataDir.resolve("ke-episode-media.wav"));
        ByteBuffer wav = ByteBuffer.wrap(clip).order(ByteOrder.LITTLE_ENDIAN);
        for (int at = 12; at + 8 <= clip.length; at += 8 + wav.getInt(at + 4) + (wav.getInt(at + 4) & 1)) {
            if ("fmt ".equals(new String(clip, at, 4, StandardCharsets.US_ASCII))) {
                return Arrays.copyOfRange(clip, at + 8, at + 8 + 16);
            }
        }
        throw new IOException("ke-episode-media.wav has no format chunk");
    }

    public int bitsPerSample() throws IOException {
        return ByteBuffer.wrap(format()).order(ByteOrder.LITTLE_ENDIAN).getShort(14);
    }

    /** The bytes of the given seconds of sound in the clip's format. */
    public long dataSize(int seconds) throws IOException {
        return (long) seconds * ByteBuffer.wrap(format()).order(ByteOrder.LITTLE_ENDIAN).getInt(8);
    }

    /** A WAV header for the given seconds of sound in the clip's format. */
    public byte[] header(int seconds) throws IOException {
        long dataSize = dataSize(seconds);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataSize))
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).put(format())
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataSize);
        return header.array();
    }

    public static JsonObject read(Path file) throws IOException {
        return StandInServer.json(file).getAsJsonObject();
    }
}
