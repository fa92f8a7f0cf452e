package com.vallenix.android.truman.engine;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vallenix.android.truman.common.data.MediaInfo;
import com.vallenix.android.truman.common.data.ReplayPageToPoint;
import com.vallenix.android.truman.common.data.Ticket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native side of the replay room engine (the room SDK's C++ offline player, which
 * can't load on a JVM): what ReplayEngine's native methods do. Opening a ticket fetches the
 * recorded room from the ticket's media host (http://{host}/replay/{id}/room: its room info, its
 * duration, its keynote page points and its chat messages with their times in ms) and reports the
 * room and its media to the engine's callback handler; playing advances the clock by the speed and
 * hands over each message whose time has come. No audio, video or keynote is decoded. A downloaded
 * replay is opened without a ticket: its recorded room is then its first cmd chunk, asked of the
 * engine's storage (which fetches a chunk it lacks) until the storage has it.
 */
public class ReplayEngineNative {
    private final Gson gson = new Gson();
    private CallbackHandler handler;
    private StorageCallback storage;
    private JsonArray messages = new JsonArray();
    private int nextMessage;
    private boolean playing;
    private float speed = 1f;
    /** Playback position in ms, as of playStartedAt when playing. */
    private long positionMs;
    private long playStartedAt;

    public void registerCallback(CallbackHandler handler) {
        this.handler = handler;
    }

    public void registerStorageCallback(StorageCallback storage) {
        this.storage = storage;
    }

    /** Returns 0 at once; the room is reported from a background thread once it is fetched. */
    public int openMedia(String ticketJson) {
        Ticket ticket = gson.fromJson(ticketJson, Ticket.class);
        boolean stored = ticket == null || ticket.host == null;
        if (stored && storage == null) {
            return -1;
        }
        Thread thread = new Thread(() -> {
            try {
                String recorded = stored ? readStored() : get("http://" + ticket.host + "/replay/" + ticket.id + "/room");
                JsonObject room = gson.fromJson(recorded, JsonObject.class);
                synchronized (this) {
                    messages = room.has("messages") ? room.getAsJsonArray("messages") : new JsonArray();
                }
                List<ReplayPageToPoint> points = new ArrayList<>();
                if (room.has("pageToPoints")) {
                    for (JsonElement point : room.getAsJsonArray("pageToPoints")) {
                        points.add(gson.fromJson(point, ReplayPageToPoint.class));
                    }
                }
                handler.onRoomInfo(room.getAsJsonObject("roomInfo").toString().getBytes(StandardCharsets.UTF_8));
                handler.onMediaInfo(new MediaInfo(stored ? 0 : ticket.id, room.get("duration").getAsLong(), points));
                handler.onMediaDataReady(0);
            } catch (IOException | RuntimeException | InterruptedException e) {
                handler.onError(-1, String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
            }
        }, "replay-engine-stand-in");
        thread.start();
        return 0;
    }

    public synchronized int play() {
        if (!playing) {
            playing = true;
            playStartedAt = System.currentTimeMillis();
        }
        deliverMessages();
        return 0;
    }

    public synchronized int pause() {
        positionMs = currentMs();
        playing = false;
        return 0;
    }

    /** Seeks to a second; the messages before it count as shown. */
    public synchronized int seek(int seconds) {
        positionMs = seconds * 1000L;
        playStartedAt = System.currentTimeMillis();
        nextMessage = 0;
        while (nextMessage < messages.size() && timeOf(nextMessage) < positionMs) {
            nextMessage++;
        }
        return 0;
    }

    public synchronized int setSpeed(float speed) {
        positionMs = currentMs();
        playStartedAt = System.currentTimeMillis();
        this.speed = speed;
        return 0;
    }

    /** The position in seconds; the messages due by then are handed over first. */
    public synchronized int getPlayProgress() {
        deliverMessages();
        return (int) (currentMs() / 1000);
    }

    private long currentMs() {
        return playing ? positionMs + (long) ((System.currentTimeMillis() - playStartedAt) * speed) : positionMs;
    }

    private long timeOf(int index) {
        return messages.get(index).getAsJsonObject().get("timestamp").getAsLong();
    }

    private void deliverMessages() {
        long now = currentMs();
        while (nextMessage < messages.size() && timeOf(nextMessage) <= now) {
            handler.onChatMessageReceived(messages.get(nextMessage).toString().getBytes(StandardCharsets.UTF_8));
            nextMessage++;
        }
    }

    /** The first cmd chunk's file (a cmd key's id is not read), asked for every 100 ms for up to 10 s. */
    private String readStored() throws IOException, InterruptedException {
        for (int i = 0; i < 100; i++) {
            String path = storage.get("replay_cmd:0:0");
            if ("overlap".equals(path)) {
                break;
            }
            if (!path.isEmpty()) {
                return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
            }
            Thread.sleep(100);
        }
        throw new IOException("the replay's cmd chunk 0 is not stored");
    }

    static byte[] read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static String get(String url) throws IOException {
        return new String(read(url), StandardCharsets.UTF_8);
    }
}
