/*
 * Stand-in for the lyrics server behind ApiInterface (and for the video search the lyric screen
 * uses): a small HTTP server on loopback. Every answer is computed from lyrics-data.json and the
 * request; submitted forms and registered devices are kept in memory. Run: LyricsServer <port>.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class LyricsServer {

    /** Required fields of each form; "a|b" asks for at least one of a and b. */
    static final Map<String, String[]> FORMS = Map.of(
            "api/Devices", new String[]{"regId"},
            "api/Lyrics/Submit", new String[]{"artistName", "lyricName", "bodyDari|bodyEnglish"},
            "api/Lyrics/Correction", new String[]{"bodyDari|bodyEnglish"},
            "api/Biographies/Correction", new String[]{"bodyDari|bodyEnglish"},
            "api/Enquiries", new String[]{"name", "email", "message"});

    private static final Pattern LYRIC = Pattern.compile("api/Lyrics/(\\d+)");
    private static final Pattern ARTIST = Pattern.compile("api/Artists/(\\d+)/(Biography|Lyrics)");

    private final JsonObject data;
    /** All lyrics, newest first, each with its artist's names. */
    private final List<JsonObject> lyrics = new ArrayList<>();
    private final Map<String, List<JsonObject>> submissions = new ConcurrentHashMap<>();
    private final HttpServer http;

    /** Starts serving on the loopback port (0 picks a free one). */
    public LyricsServer(int port) throws IOException {
        this(port, null);
    }

    /** Serves the given data, shaped as lyrics-data.json, in place of the file (null: the file). */
    public LyricsServer(int port, JsonObject given) throws IOException {
        if (given != null) {
            data = given;
        } else try (Reader in = new InputStreamReader(LyricsServer.class.getResourceAsStream("lyrics-data.json"), UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement artist : data.getAsJsonArray("artists")) {
            for (JsonElement l : artist.getAsJsonObject().getAsJsonArray("lyrics")) {
                JsonObject lyric = l.getAsJsonObject().deepCopy();
                lyric.addProperty("artistNameDari", str(artist, "nameDari"));
                lyric.addProperty("artistNameEnglish", str(artist, "nameEnglish"));
                lyrics.add(lyric);
            }
        }
        lyrics.sort(Comparator.comparing((JsonObject l) -> str(l, "createdDate")).reversed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to give ApiClient. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The bodies posted to a form path (e.g. "api/Lyrics/Submit") that were accepted. */
    public List<JsonObject> submissions(String path) {
        return new ArrayList<>(submissions.getOrDefault(path, List.of()));
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        Matcher m;
        byte[] png;
        try {
            if (ex.getRequestMethod().equals("POST") && FORMS.containsKey(path)) {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), UTF_8));
                text(ex, submit(path, body.isJsonObject() ? body.getAsJsonObject() : null));
            } else if (!ex.getRequestMethod().equals("GET")) {
                send(ex, 404, "text/plain", "Not found");
            } else if (path.equals("api/Lyrics")) {
                json(ex, page(lyrics, Integer.parseInt(q.get("pageSize")), Integer.parseInt(q.get("offset"))));
            } else if (path.equals("api/Lyrics/AutoComplete")) {
                json(ex, autoComplete(q.getOrDefault("text", "")));
            } else if ((m = LYRIC.matcher(path)).matches()) {
                int id = Integer.parseInt(m.group(1));
                json(ex, lyrics.stream().filter(l -> l.get("id").getAsInt() == id).findFirst().orElse(null));
            } else if (path.equals("api/Artists")) {
                JsonArray artists = new JsonArray();
                for (JsonElement a : data.getAsJsonArray("artists")) {
                    JsonObject artist = new JsonObject();
                    for (String key : new String[]{"id", "nameDari", "nameEnglish"}) {
                        artist.add(key, a.getAsJsonObject().get(key));
                    }
                    artist.addProperty("numOfLyrics", a.getAsJsonObject().getAsJsonArray("lyrics").size());
                    artists.add(artist);
                }
                json(ex, artists);
            } else if ((m = ARTIST.matcher(path)).matches()) {
                json(ex, artist(Integer.parseInt(m.group(1)), m.group(2)));
            } else if (path.equals("api/Adverts")) {
                json(ex, adverts(ex.getRequestHeaders().getFirst("Host")));
            } else if (path.equals("youtube/v3/search")) {
                // Only q is read here, and each reply item carries just id.videoId and
                // snippet.title. The YouTube Data API's search also needs an API key and a part
                // parameter, and its items carry more fields, such as id.kind and the snippet's
                // thumbnails.
                json(ex, videoSearch(q.getOrDefault("q", "")));
            } else if (path.startsWith("images/") && (png = image("/" + path)) != null) {
                send(ex, 200, "image/png", png);
            } else {
                send(ex, 404, "text/plain", "Not found");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "text/plain", "Bad request: " + e);
        }
    }

    /**
     * Keeps a complete form and answers "OK", otherwise names the missing field. The app shows a
     * 200 answer other than "OK" as the error, so the error text also comes with 200.
     */
    private String submit(String path, JsonObject body) {
        if (body == null) {
            return "Invalid request body";
        }
        for (String rule : FORMS.get(path)) {
            boolean present = false;
            for (String field : rule.split("\\|")) {
                JsonElement v = body.get(field);
                present |= v != null && v.isJsonPrimitive() && !v.getAsString().trim().isEmpty();
            }
            if (!present) {
                return "Missing field: " + rule.replace("|", " or ");
            }
        }
        submissions.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
        return "OK";
    }

    /** Page number offset of pageSize lyrics, as a PaginatedLyric. */
    private static JsonObject page(List<JsonObject> all, int pageSize, int offset) {
        if (pageSize <= 0 || offset < 0) {
            throw new IllegalArgumentException("pageSize " + pageSize + ", offset " + offset);
        }
        int from = (int) Math.min((long) offset * pageSize, all.size());
        int to = Math.min(from + pageSize, all.size());
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        JsonObject page = new JsonObject();
        page.addProperty("isLastBatch", to >= all.size());
        page.addProperty("countOfLyrics", all.size());
        page.add("lyrics", list);
        return page;
    }

    /** Lyrics whose Dari or English name contains the text, ignoring case. */
    private JsonArray autoComplete(String text) {
        String t = text.trim().toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonObject l : lyrics) {
            if (!t.isEmpty() && (str(l, "nameDari").toLowerCase(Locale.ROOT).contains(t)
                    || str(l, "nameEnglish").toLowerCase(Locale.ROOT).contains(t))) {
                found.add(l);
            }
        }
        return found;
    }

    /** The artist's biography or all its lyrics; null for an unknown artist. */
    private JsonElement artist(int id, String what) {
        for (JsonElement a : data.getAsJsonArray("artists")) {
            if (a.getAsJsonObject().get("id").getAsInt() != id) {
                continue;
            }
            if (what.equals("Biography")) {
                JsonObject bio = a.getAsJsonObject().getAsJsonObject("biography").deepCopy();
                bio.addProperty("id", id);
                return bio;
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject l : lyrics) {
                if (str(l, "artistNameEnglish").equals(str(a, "nameEnglish"))) {
                    own.add(l);
                }
            }
            return page(own, Math.max(own.size(), 1), 0);
        }
        return null;
    }

    /** The adverts with their image paths made absolute on this server. */
    private JsonObject adverts(String host) {
        JsonObject adverts = data.getAsJsonObject("adverts").deepCopy();
        for (String kind : adverts.keySet()) {
            for (JsonElement e : adverts.getAsJsonArray(kind)) {
                e.getAsJsonObject().addProperty("imageUrl", "http://" + (host != null ? host : "127.0.0.1:" + port()) + str(e, "imageUrl"));
            }
        }
        return adverts;
    }

    /** A plain PNG for an advert's image path: 320x50 for a banner, 300x250 otherwise. */
    private byte[] image(String path) {
        for (String kind : data.getAsJsonObject("adverts").keySet()) {
            for (JsonElement e : data.getAsJsonObject("adverts").getAsJsonArray(kind)) {
                if (path.equals(str(e, "imageUrl"))) {
                    boolean banner = kind.equals("banner");
                    BufferedImage img = new BufferedImage(banner ? 320 : 300, banner ? 50 : 250, BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics g = img.getGraphics();
                    g.setColor(new Color(path.hashCode() & 0xffffff));
                    g.fillRect(0, 0, img.getWidth(), img.getHeight());
                    g.dispose();
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    try {
                        ImageIO.write(img, "png", png);
                    } catch (IOException ex) {
                        throw new IllegalStateException(ex);
                    }
                    return png.toByteArray();
                }
            }
        }
        return null;
    }

    /** Videos whose title holds every word of the query, in the video search's reply shape. */
    private JsonObject videoSearch(String query) {
        JsonArray items = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("videos")) {
            String title = str(v, "title").toLowerCase(Locale.ROOT);
            boolean all = !query.isBlank();
            for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) {
                all &= title.contains(word);
            }
            if (all) {
                JsonObject id = new JsonObject();
                id.addProperty("videoId", str(v, "videoId"));
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", str(v, "title"));
                JsonObject item = new JsonObject();
                item.add("id", id);
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        return reply;
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return q;
    }

    private void json(HttpExchange ex, JsonElement body) throws IOException {
        if (body == null) {
            send(ex, 404, "text/plain", "Not found");
        } else {
            send(ex, 200, "application/json; charset=utf-8", body.toString());
        }
    }

    private void text(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "text/plain; charset=utf-8", body);
    }

    private void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(UTF_8));
    }

    private void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        LyricsServer server = new LyricsServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Lyrics server on " + server.url());
    }
}
