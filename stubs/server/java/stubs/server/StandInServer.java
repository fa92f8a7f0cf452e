// Stand-in for the app's backend (its API hosts can't be reached here): a plain HTTP server on
// loopback that answers the app's API calls from the JSON files in stubs/server/data.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApiConfig;

/**
 * The app reaches its hosts ("api.example", ...) through this server: {@link #start()} sets the
 * app's API server setting (ApiConfig's, and the system property {@value #SERVER_PROPERTY}: plain
 * http, every call sent here with its host and path) and the JVM's http/https
 * proxy, so no call leaves the machine.
 * <p>
 * {@code data/routes.txt} maps "METHOD host/path-pattern data-file [status]" to answers: in a
 * pattern {@code *} is one host or path segment, {@code **} the rest of the path; the first
 * matching line wins. What the app POSTs or PUTs to a path is kept, and a later GET of the path
 * answers it (forms as a JSON object of their fields) in the backend's envelope
 * {"code":1,"msg":"","data":...}. Unmatched calls get 404.
 */
public final class StandInServer {

    public static final String SERVER_PROPERTY = "souti.api.server";
    /** The part of a file that a call's Range header asks for: bytes a-b, or a to the end. */
    public static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    public static StandInServer instance;

    public final Path dataDir;
    public final List<Route> routes = new ArrayList<>();
    /** Keyed by host + path. */
    public final Map<String, String> store = new ConcurrentHashMap<>();
    public final List<String> requests = new ArrayList<>();
    /** Keeps the answers sent for exercises and works out their reports. */
    public final ExerciseReports reports;
    /** Keeps the word reciting (plans, studied words, test answers) and hands it back. */
    public final ReciteWords reciteWords;
    /** Keeps the answer books collected and uncollected and hands them back in the collect lists. */
    public final CollectedAnswers collects;
    /** Keeps the timed math exercises' answers and hand-ins and hands them back in their detail. */
    public final MathExercises mathExercises;
    /** Keeps the community posts and questions created and hands them back; users and articles by id. */
    public final MomentStore moments;
    /** Answers the zhaokao positions, tags and calendar articles; keeps my positions and the résumé. */
    public final Zhaokao zhaokao = new Zhaokao(this);
    /** Keeps the community's daily sign-in, its tasks and the coins won. */
    public final SignIns signIns;
    /** Keeps the question notes created, updated and deleted and hands them back when they are read. */
    public final QuestionNotes notes = new QuestionNotes();
    /** Keeps the images uploaded to a course and serves them back. */
    public final UploadedImages images = new UploadedImages();
    /** Keeps the user's shipping addresses added, updated and deleted, and lists them. */
    public final Addresses addresses = new Addresses();
    /** Keeps the users by phone and answers a code login with the user whose phone was sent. */
    public final Users users = new Users();
    /** Keeps the chat server's conversation ids, phrases and vacations, searches the IM stand-in's messages and serves their files. */
    public final ImStore im;
    /** Does the question and answer searches and keeps the search history. */
    public final Searches searches = new Searches();
    /** Gives the course-set papers' exercises the counts of their reports. */
    public final CoursesetPapers papers;
    /** Serves each episode's media metas and media, as long as the episode; keeps the favourite episodes. */
    public final EpisodeMedia media = new EpisodeMedia(this);
    public final FavoriteEpisodes favorites = new FavoriteEpisodes(this);
    /**
     * Keeps the episode comments posted and liked, the watch reports, the lives reserved, the lotteries joined and the
     * prizes' addresses; answers the calendar's day and each replay's own room.
     */
    public final KeEpisodes keEpisodes = new KeEpisodes(this);
    /** Keeps the user's lectures pinned and hidden and lists them. */
    public final MyLectures myLectures;
    /** Keeps the classes chosen of a lecture SPU and answers the sales that follow what the app asks. */
    public final KeSales sales;
    /** Prices an order from its products and the coupon chosen. */
    public final OrderPrices prices = new OrderPrices(this);
    /** Keeps the smart pen points appended and answers each. */
    public final SmartpenPoints penPoints = new SmartpenPoints();
    public HttpServer server;

    public StandInServer(Path dataDir) {
        this.dataDir = dataDir;
        this.reports = new ExerciseReports(dataDir);
        this.reciteWords = new ReciteWords(this);
        this.collects = new CollectedAnswers(dataDir);
        this.mathExercises = new MathExercises(dataDir);
        this.moments = new MomentStore(dataDir);
        this.signIns = new SignIns(dataDir);
        this.im = new ImStore(dataDir);
        this.papers = new CoursesetPapers(dataDir, reports);
        this.myLectures = new MyLectures(dataDir);
        this.sales = new KeSales(dataDir);
    }

    /**
     * Starts the shared server once (data from {@code stubs/server/data}, or the system property
     * {@code stubs.server.data}) and points the app at it.
     */
    public static synchronized StandInServer start() {
        if (instance == null) {
            StandInServer s = new StandInServer(Paths.get(System.getProperty("stubs.server.data", "stubs/server/data")));
            try {
                s.listen();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server: " + e, e);
            }
            instance = s;
        }
        instance.pointAppHere();
        return instance;
    }

    public void listen() throws IOException {
        loadRoutes(dataDir.resolve("routes.txt"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    public void pointAppHere() {
        String port = String.valueOf(getPort());
        System.setProperty(SERVER_PROPERTY, getAddress());
        // each Robolectric sandbox has its own server and its own app classes: its app keeps to its server
        ApiConfig.setServer(getAddress());
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        server.stop(0);
    }

    public void loadRoutes(Path file) throws IOException {
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#")) {
                continue;
            }
            String[] parts = trimmed.split("\\s+");
            routes.add(new Route(parts[0], parts[1], parts[2], parts.length > 3 ? Integer.parseInt(parts[3]) : 200));
        }
    }

    /**
     * Adds a route ahead of the file's, e.g. for a test: answers with the data file.
     */
    public void addRoute(String method, String pattern, String dataFile, int status) {
        routes.add(0, new Route(method, pattern, dataFile, status));
    }

    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public void handle(HttpExchange exchange) throws IOException {
        if (media.serve(exchange)) {
            return;
        }
        try {
            String method = exchange.getRequestMethod();
            if ("CONNECT".equals(method)) {
                // https is not served: the app reaches the stand-in over plain http only.
                send(exchange, 405, "");
                return;
            }
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : hostHeader(exchange);
            String key = host + uri.getPath();
            byte[] raw = readBytes(exchange.getRequestBody());
            String body = new String(raw, StandardCharsets.UTF_8);
            synchronized (this) {
                requests.add(method + " " + key + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
            }
            byte[] image = images.image(method, uri.getPath());
            if (image != null) {
                send(exchange, 200, image, "image/jpeg");
                return;
            }
            byte[] sent = im.file(method, uri.getPath());
            if (sent != null) {
                send(exchange, 200, sent, URLConnection.guessContentTypeFromName(uri.getPath()));
                return;
            }
            String computed = images.upload(method, uri.getPath(), exchange.getRequestHeaders().getFirst("Content-Type"), raw);
            if (computed == null) {
                computed = reports.handle(method, uri.getPath(), body);
            }
            if (computed == null) {
                computed = reciteWords.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed == null) {
                computed = collects.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed == null) {
                computed = mathExercises.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed == null) {
                computed = notes.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed == null) {
                computed = addresses.handle(dataDir, method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed == null) {
                computed = users.handle(dataDir, method, uri.getPath(), uri.getRawQuery());
            }
            if (computed == null) {
                computed = im.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed == null) {
                computed = searches.handle(method, uri.getPath(), uri.getRawQuery());
            }
            if (computed == null) {
                computed = zhaokao.filter(method, uri.getPath(), body);
            }
            if (computed == null) {
                computed = papers.handle(method, uri.getPath());
            }
            if (computed == null) {
                computed = penPoints.handle(method, uri.getPath(), body);
            }
            if (computed == null) {
                computed = keEpisodes.comments(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (computed != null) {
                send(exchange, 200, computed);
                return;
            }
            if ("POST".equals(method) || "PUT".equals(method)) {
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                String json = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                        ? formToJson(body) : body;
                if (!json.isEmpty()) {
                    store.put(key, json);
                }
            } else if ("GET".equals(method) && store.containsKey(key)) {
                send(exchange, 200, envelope(store.get(key)));
                return;
            }
            String kept = moments.handle(method, uri.getPath(), uri.getRawQuery(), body);
            if (kept == null) {
                kept = prices.handle(method, key, body);
            }
            if (kept == null) {
                kept = zhaokao.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (kept == null) {
                kept = signIns.handle(method, uri.getPath(), uri.getRawQuery());
            }
            if (kept != null) {
                send(exchange, 200, kept);
                return;
            }
            for (Route route : routes) {
                if (route.matches(method, key)) {
                    Path file = dataDir.resolve(route.dataFile);
                    if (!route.dataFile.endsWith(".json") && Files.exists(file)) {
                        // media, documents and plain text go out byte for byte, or the part that a Range asks for
                        byte[] bytes = Files.readAllBytes(file);
                        send(exchange, route.status, URLConnection.guessContentTypeFromName(route.dataFile),
                                bytes.length, (out, first, last) -> out.write(bytes, (int) first, (int) (last + 1 - first)));
                        return;
                    }
                    String answer = PagedLists.page(uri.getPath(), uri.getRawQuery(), Files.exists(file)
                            ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "");
                    send(exchange, route.status, TextRecognition.read(uri.getPath(), exchange.getRequestHeaders()
                            .getFirst("Content-Type"), raw, images.place(uri.getPath(), answer)));
                    return;
                }
            }
            // kept and worked out where no route (a test's, say) answers first
            String worked = favorites.handle(method, uri.getPath(), uri.getRawQuery(), body);
            if (worked == null) {
                worked = media.metas(method, uri.getPath());
            }
            if (worked == null) {
                worked = myLectures.handle(method, uri.getPath(), uri.getRawQuery());
            }
            if (worked == null) {
                worked = sales.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (worked == null) {
                worked = keEpisodes.handle(method, uri.getPath(), uri.getRawQuery(), body);
            }
            if (worked != null) {
                send(exchange, 200, worked);
                return;
            }
            send(exchange, 404, "{\"code\":404,\"msg\":\"no stand-in route for " + method + " " + key + "\"}");
        } finally {
            exchange.close();
        }
    }

    /** The data file of the first route that answers the call, or null. */
    public String dataFile(String method, String hostAndPath) {
        return routes.stream().filter(r -> r.matches(method, hostAndPath)).map(r -> r.dataFile).findFirst().orElse(null);
    }

    /** The data (an element, or JSON text) in the backend's envelope {"code":1,"msg":"","data":...}. */
    public static String envelope(Object data) {
        return "{\"code\":1,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** A data file's JSON. */
    public static JsonElement json(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    public static String hostHeader(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            return "";
        }
        int colon = host.indexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    public static String formToJson(String form) throws IOException {
        StringBuilder json = new StringBuilder("{");
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (json.length() > 1) {
                json.append(',');
            }
            json.append(quote(name)).append(':').append(quote(value));
        }
        return json.append('}').toString();
    }

    public static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    public static void send(HttpExchange exchange, int status, byte[] bytes, String contentType) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType != null ? contentType : "application/octet-stream");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Writes the bytes first to last of a file. */
    public interface Content {
        void write(OutputStream out, long first, long last) throws IOException;
    }

    /**
     * Answers a GET with a file of the given length: whole, with the status given, or, where the call's Range
     * asks for bytes a-b (or a to the end), those bytes with 206 and their Content-Range; 416 where they start
     * past its end.
     */
    public static void send(HttpExchange exchange, int status, String type, long length, Content content) throws IOException {
        Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        long first = 0;
        long last = length - 1;
        if (status == 200 && range.matches()) {
            first = Long.parseLong(range.group(1));
            last = range.group(2).isEmpty() ? last : Math.min(Long.parseLong(range.group(2)), last);
            if (first > last) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + length);
            status = 206;
        }
        exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        exchange.sendResponseHeaders(status, last < first ? -1 : last + 1 - first);
        try (OutputStream out = exchange.getResponseBody()) {
            content.write(out, first, last);
        }
    }

    /** One line of routes.txt. */
    public static final class Route {
        public final String method;
        public final Pattern pattern;
        public final String dataFile;
        public final int status;

        public Route(String method, String pattern, String dataFile, int status) {
            this.method = method;
            this.pattern = Pattern.compile(toRegex(pattern));
            this.dataFile = dataFile;
            this.status = status;
        }

        public boolean matches(String requestMethod, String hostAndPath) {
            return (method.equals("*") || method.equalsIgnoreCase(requestMethod))
                    && pattern.matcher(hostAndPath).matches();
        }

        public static String toRegex(String pattern) {
            StringBuilder regex = new StringBuilder();
            String[] segments = pattern.split("/", -1);
            for (int i = 0; i < segments.length; i++) {
                if (i > 0) {
                    regex.append('/');
                }
                String segment = segments[i];
                if (segment.equals("**")) {
                    regex.append(".*");
                } else if (segment.equals("*")) {
                    regex.append("[^/]*");
                } else {
                    regex.append(Pattern.quote(segment));
                }
            }
            return regex.append("/?").toString();
        }
    }
}
