// A small working replacement of the app's server, written from the app's calls, for local runs and tests.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.*;

/** In-memory server for the survey app: accounts, tokens, studies and questionnaires from a JSON data file,
 *  answer batches, comment media, answer reports, question media and the store page, all under one base URL. */
public class RateServer {
    /** One uploaded comment file. */
    public record Media(String filename, String contentType, byte[] bytes) {}

    public static final String DEFAULT_DATA = "stubs/server/data/server-data.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String M = "api/v1/mobile/";
    private static final Set<String> QUESTION_TYPES = Set.of("single_choice", "multiple_choice", "ordered", "yes_no",
            "open_ended_question", "rating_matrix", "rating", "rating_smileys", "feedback_template", "introduction",
            "text_message", "video_stimuli", "numeric_slider", "semantic_slider", "rating_shapes", "image_stimuli");
    /** A minimal MP4 header (ftyp box) served as the "video". */
    private static final byte[] VIDEO = "\0\0\0\u0018ftypisom\0\0\u0002\0isommp41".getBytes(ISO_8859_1);

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<JsonObject> studies = new ArrayList<>();
    private final Map<Integer, JsonObject> studyById = new HashMap<>(), questionnaires = new HashMap<>(),
            questions = new HashMap<>();
    // Users, passwords, push tokens by lower-case e-mail; tokens: access token -> e-mail; answerOwners: batch -> e-mail.
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>(), tokens = new ConcurrentHashMap<>(),
            pushTokens = new ConcurrentHashMap<>(), answerOwners = new ConcurrentHashMap<>();
    private final Set<String> unconfirmed = ConcurrentHashMap.newKeySet();
    private final Map<String, JsonObject> answers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Media> media = new ConcurrentHashMap<>();           // "batchId/commentId" -> file
    private volatile String storeVersion;

    /** Data file from the system property stubserver.data, else {@link #DEFAULT_DATA}. */
    public RateServer(int port) {
        this(port, Paths.get(System.getProperty("stubserver.data", DEFAULT_DATA)));
    }

    public RateServer(int port, Path dataFile) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            load(JsonParser.parseString(Files.readString(dataFile, UTF_8)).getAsJsonObject());
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public void start() { http.start(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }
    public void setStoreVersion(String version) { storeVersion = version; }
    public String storeVersion() { return storeVersion; }

    // Read views for tests. Users, passwords, tokens and push tokens are keyed by lower-case e-mail.
    public Map<String, JsonObject> users() { return Collections.unmodifiableMap(users); }           // User JSON
    public Map<String, String> accessTokens() { return Collections.unmodifiableMap(tokens); }       // token -> e-mail
    public Map<String, String> pushTokens() { return Collections.unmodifiableMap(pushTokens); }
    public Map<String, JsonObject> answers() { return Collections.unmodifiableMap(answers); }       // batch id -> JSON
    public List<JsonObject> answerList() { synchronized (answers) { return new ArrayList<>(answers.values()); } }
    public Map<String, Media> media() { return Collections.unmodifiableMap(media); }                // "batch/comment"

    /** Registers a user directly (for tests); returns false if the e-mail is taken. */
    public boolean addUser(String email, String password) {
        String key = key(email);
        JsonObject u = obj("email", email.trim(), "sex", null, "birth_date", null, "zip_code", null, "country", null);
        if (users.putIfAbsent(key, u) != null) return false;
        passwords.put(key, password);
        return true;
    }

    /** Marks an e-mail as (un)confirmed; logins of unconfirmed users fail with the "e-mail" error field. */
    public void setEmailConfirmed(String email, boolean confirmed) {
        if (confirmed) unconfirmed.remove(key(email)); else unconfirmed.add(key(email));
    }

    public static void main(String[] args) {
        RateServer server = new RateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println(server.baseUrl());
    }

    private void load(JsonObject root) {
        storeVersion = root.has("storeVersion") ? root.get("storeVersion").getAsString() : "2.4.1";
        for (JsonElement se : root.getAsJsonArray("studies")) {
            JsonObject s = se.getAsJsonObject();
            int sid = s.get("id").getAsInt();
            if (studyById.put(sid, s) != null) throw new IllegalStateException("duplicate study " + sid);
            studies.add(s);
            for (JsonElement qe : s.getAsJsonArray("questionnaires")) {
                JsonObject q = qe.getAsJsonObject();
                int qid = q.get("id").getAsInt();
                if (questionnaires.put(qid, q) != null) throw new IllegalStateException("duplicate questionnaire " + qid);
                q.addProperty("studyId", sid);
                requirePair(q, "isAllowedNumberOfAnswersPerParticipant", "allowedNumberOfAnswersPerParticipant");
                requirePair(q, "isTimeDelayHours", "timeDelayInHours");
                for (JsonElement x : q.getAsJsonArray("questions")) {
                    JsonObject question = x.getAsJsonObject();
                    int id = question.get("id").getAsInt();
                    if (!QUESTION_TYPES.contains(question.get("questionType").getAsString()))
                        throw new IllegalStateException("question " + id + ": unknown questionType");
                    if (questions.put(id, question) != null) throw new IllegalStateException("duplicate question " + id);
                }
            }
        }
    }

    private static void requirePair(JsonObject q, String flag, String value) {
        if (bool(q, flag) && (!q.has(value) || q.get(value).isJsonNull()))
            throw new IllegalStateException("questionnaire " + q.get("id") + ": " + flag + " needs " + value);
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            Req r = new Req(ex);
            try {
                route(r);
            } catch (HttpError e) {
                r.json(e.status, e.body);
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException
                     | ClassCastException e) {
                r.json(400, error(400, "Bad Request", "Malformed request: " + e.getMessage()).body);
            } catch (RuntimeException e) {
                e.printStackTrace();
                r.json(500, error(500, "Server Error", String.valueOf(e)).body);
            }
        } catch (IOException e) {
            e.printStackTrace(); // client went away
        }
    }

    private void route(Req r) throws IOException {
        if (r.is("POST", "connect/token")) token(r);
        else if (r.is("GET", "store/apps/details")) r.send(200, "text/html; charset=UTF-8", storePage().getBytes(UTF_8));
        else if (r.is("POST", M + "user")) register(r);
        else if (r.is("POST", M + "user/forgotpassword")) {
            if (!users.containsKey(key(r.query.get("email"))))
                throw error(404, "Unknown e-mail", "No account is registered for this e-mail address.");
            r.empty(200);
        } else if (r.is("GET", M + "user")) r.json(200, users.get(r.user()));
        else if (r.is("PATCH|PUT", M + "user")) {
            String u = r.user();
            JsonObject body = r.jsonBody(), user = users.get(u);
            for (String k : List.of("sex", "birth_date", "zip_code", "country"))
                if (body.has(k)) user.add(k, body.get(k).deepCopy());
            r.json(200, user);
        } else if (r.is("DELETE", M + "user")) {
            String u = r.user();
            users.remove(u); passwords.remove(u); pushTokens.remove(u); unconfirmed.remove(u);
            tokens.values().removeIf(u::equals);
            r.empty(200);
        } else if (r.is("POST", M + "user/logout")) { r.user(); tokens.remove(r.bearer()); r.empty(200); }
        else if (r.is("PATCH|PUT", M + "user/token")) {
            String u = r.user(), t = r.query.get("token");
            if (t == null || t.isEmpty()) pushTokens.remove(u); else pushTokens.put(u, t);
            r.empty(200);
        } else if (r.is("GET", M + "studies")) studies(r);
        else if (r.is("GET", M + "studies/(\\d+)")) {
            String u = r.user();
            JsonObject s = studyById.get(r.i(1));
            if (s == null) throw error(404, "Study not found", "Study " + r.g[1] + " does not exist.");
            r.json(200, entity(s, u));
        } else if (r.is("GET", M + "questionnaires/(\\d+)")) {
            r.user();
            JsonObject q = questionnaires.get(r.i(1));
            if (q == null) throw error(404, "Questionnaire not found", "Questionnaire " + r.g[1] + " does not exist.");
            r.json(200, obj("questions", q.get("questions")));
        } else if (r.is("POST", M + "answers")) uploadAnswers(r);
        else if (r.is("POST", M + "answers/([^/]+)/uploadmedia/([^/]+)")) uploadMedia(r);
        else if (r.is("GET", M + "question/(\\d+)/mediaurl")) {
            r.user();
            question(r.i(1));
            r.json(200, obj("url", r.base() + M + "question/" + r.g[1] + "/video.mp4"));
        } else if (r.is("GET", M + "question/(\\d+)/video\\.mp4")) { question(r.i(1)); r.send(200, "video/mp4", VIDEO); }
        else if (r.is("GET", M + "question/(\\d+)/media")) r.send(200, "image/png", png(question(r.i(1))));
        else if (r.is("GET", M + "reports/questionnaire/(\\d+)/answers")) reports(r);
        else if (r.pathSeen) throw error(405, "Method Not Allowed", r.method + " is not supported on /" + r.path);
        else throw error(404, "Not Found", "No resource at /" + r.path);
    }

    private void token(Req r) throws IOException {
        Map<String, String> f = form(r.text());
        if (!"password".equals(f.get("grant_type")))
            throw loginError("unsupported_grant_type", "Only grant_type=password is supported.", null);
        String u = key(f.get("username")), pw = f.get("password");
        if (u == null || pw == null || !pw.equals(passwords.get(u)))
            throw loginError("invalid_grant", "Invalid username or password.", null);
        if (unconfirmed.contains(u))
            throw loginError("invalid_grant", "The e-mail address is not confirmed.", users.get(u).get("email").getAsString());
        String t = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        r.json(200, obj("access_token", t, "token_type", "Bearer"));
    }

    private void register(Req r) throws IOException {
        JsonObject b = r.jsonBody();
        String email = str(b, "email"), pw = str(b, "password");
        if (email == null || !email.contains("@") || pw == null || pw.isEmpty())
            throw error(400, "Registration failed", "A valid e-mail address and a password are required.");
        if (!addUser(email, pw)) throw error(400, "Registration failed", "This e-mail address is already registered.");
        r.json(200, users.get(key(email)));
    }

    private void studies(Req r) throws IOException {
        String u = r.user(), ids = r.query.get("ids");
        // The studies everyone takes part in, plus the ones the app added by id.
        JsonArray data = new JsonArray();
        Set<Integer> seen = new LinkedHashSet<>();
        for (JsonObject s : studies) if (bool(s, "public")) seen.add(s.get("id").getAsInt());
        if (ids != null) for (String id : ids.split(",")) if (id.trim().matches("\\d{1,9}")) seen.add(Integer.parseInt(id.trim()));
        for (int id : seen) if (studyById.containsKey(id)) data.add(entity(studyById.get(id), u));
        r.json(200, obj("data", data));
    }

    /** StudyEntity JSON: the study without "public", its questionnaires without questions plus per-user counts. */
    private JsonObject entity(JsonObject study, String user) {
        JsonObject s = study.deepCopy();
        s.remove("public");
        s.addProperty("isManuallyInserted", false);
        JsonArray qs = new JsonArray();
        for (JsonElement qe : study.getAsJsonArray("questionnaires")) {
            JsonObject q = qe.getAsJsonObject().deepCopy();
            q.addProperty("questionCount", q.remove("questions").getAsJsonArray().size());
            for (String k : List.of("isRead", "isTimeDelayHours", "isAllowedNumberOfAnswersPerParticipant", "isManuallyDeleted"))
                if (!q.has(k)) q.addProperty(k, false);
            if (!q.has("lastSeenQuestionIndex")) q.addProperty("lastSeenQuestionIndex", 0);
            int n = 0;
            long last = 0;
            for (var e : batchesOf(user, q.get("id").getAsInt())) { n++; last = Math.max(last, answerDate(e.getValue())); }
            q.addProperty("nrOfAnswers", n);
            q.addProperty("lastAnswerDate", last);
            q.addProperty("receivedDate", System.currentTimeMillis());
            qs.add(q);
        }
        s.add("questionnaires", qs);
        return s;
    }

    private void uploadAnswers(Req r) throws IOException {
        String u = r.user();
        JsonObject a = r.jsonBody();
        String batch = UUID.randomUUID().toString();
        a.addProperty("batch_id", batch); // the app's AnswersToUpload wire name is not settled: send both spellings
        a.addProperty("batchID", batch);
        for (JsonElement ae : arr(a, "answers"))
            for (JsonElement ce : arr(ae.getAsJsonObject(), "comments")) {
                JsonObject c = ce.getAsJsonObject();
                c.addProperty("mediaUploaded", !(bool(c, "has_media") || bool(c, "hasMedia")));
            }
        answers.put(batch, a);
        answerOwners.put(batch, u);
        r.json(200, a);
    }

    private void uploadMedia(Req r) throws IOException {
        r.user();
        String batch = r.g[1], comment = r.g[2];
        JsonObject a = answers.get(batch);
        if (a == null) throw error(404, "Batch not found", "Answer batch " + batch + " does not exist.");
        Media file = filePart(r.ex.getRequestHeaders().getFirst("Content-Type"), r.body);
        if (file == null) throw error(400, "Upload failed", "A multipart part named \"file\" is required.");
        media.put(batch + "/" + comment, file);
        synchronized (answers) {
            for (JsonElement ae : arr(a, "answers"))
                for (JsonElement ce : arr(ae.getAsJsonObject(), "comments"))
                    if (comment.equals(str(ce.getAsJsonObject(), "id"))) ce.getAsJsonObject().addProperty("mediaUploaded", true);
        }
        r.empty(200);
    }

    private void reports(Req r) throws IOException {
        String u = r.user();
        JsonArray data = new JsonArray();
        for (var e : batchesOf(u, r.i(1)))
            data.add(obj("batch_id", e.getKey(), "gps", e.getValue().get("gps"), "date", answerDate(e.getValue())));
        r.json(200, obj("data", data));
    }

    /** 404 unless the data file has a question with this id. */
    private int question(int id) {
        if (!questions.containsKey(id)) throw error(404, "Question not found", "Question " + id + " does not exist.");
        return id;
    }

    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((seed % 12) / 12f, 0.6f, 0.9f);
        for (int y = 0; y < 48; y++)
            for (int x = 0; x < 64; x++) img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : (rgb >> 1) & 0x7f7f7f);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String storePage() {
        String v = storeVersion.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String[][] rows = {{"Updated", "March 1, 2024"}, {"Size", "Varies with device"}, {"Installs", "1,000+"},
                {"Requires Android", "5.0 and up"}, {"Content Rating", "Everyone"}, {"Permissions", "View details"},
                {"Current Version", v}, {"Offered By", "Survey Stub"}};
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><title>Rate</title></head><body>\n");
        for (String[] row : rows)
            sb.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(row[0])
              .append("</div><div class=\"htlgb\">").append(row[1]).append("</div></div>\n");
        return sb.append("</body></html>\n").toString();
    }

    /** The user's stored batches (batch id -> JSON) for one questionnaire, in upload order. */
    private List<Map.Entry<String, JsonObject>> batchesOf(String user, int questionnaireId) {
        synchronized (answers) {
            return answers.entrySet().stream().filter(e -> user.equals(answerOwners.get(e.getKey()))
                    && questionnaireId(e.getValue()) == questionnaireId).map(e -> Map.entry(e.getKey(), e.getValue())).toList();
        }
    }

    private static int questionnaireId(JsonObject a) {
        JsonElement e = first(a, "questionnaire_id", "questionnaireID", "questionnaireId");
        return e != null ? e.getAsInt() : -1;
    }

    /** answer_date/answersDate, else the latest answer's date (seconds). */
    private static long answerDate(JsonObject a) {
        JsonElement e = first(a, "answer_date", "answersDate", "answerDate");
        if (e != null) return e.getAsLong();
        long max = 0;
        for (JsonElement ae : arr(a, "answers"))
            if (ae.getAsJsonObject().get("date") instanceof JsonPrimitive d) max = Math.max(max, d.getAsLong());
        return max;
    }

    /** A JSON object from key/value pairs (values: JSON elements, strings, numbers, booleans, lists or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonElement first(JsonObject o, String... keys) {
        for (String k : keys) if (o.get(k) instanceof JsonPrimitive p) return p;
        return null;
    }

    private static JsonArray arr(JsonObject o, String k) { return o.get(k) instanceof JsonArray x ? x : new JsonArray(); }
    private static boolean bool(JsonObject o, String k) { return o.get(k) instanceof JsonPrimitive p && p.getAsBoolean(); }
    private static String str(JsonObject o, String k) { return o.get(k) instanceof JsonPrimitive p ? p.getAsString() : null; }
    private static String key(String email) { return email == null ? null : email.trim().toLowerCase(Locale.ROOT); }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.putIfAbsent(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    /** The part named "file" of a multipart/form-data body, binary-safe (bytes map 1:1 to ISO-8859-1 chars). */
    static Media filePart(String contentType, byte[] body) {
        Matcher bm = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(contentType == null ? "" : contentType);
        if (!bm.find()) return null;
        String boundary = "--" + (bm.group(1) != null ? bm.group(1) : bm.group(2)), s = new String(body, ISO_8859_1);
        int pos = s.indexOf(boundary);
        while (pos >= 0 && !s.startsWith("--", pos + boundary.length())) {
            int headEnd = s.indexOf("\r\n\r\n", pos), next = headEnd < 0 ? -1 : s.indexOf("\r\n" + boundary, headEnd + 4);
            if (next < 0) return null;
            String head = new String(s.substring(pos + boundary.length(), headEnd).getBytes(ISO_8859_1), UTF_8);
            if (Pattern.compile("(?i)content-disposition:[^\r\n]*;\\s*name=\"?file\"?(;|\\s|$)").matcher(head).find()) {
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                return new Media(fn.find() ? fn.group(1) : null, ct.find() ? ct.group(1).trim() : null,
                        s.substring(headEnd + 4, next).getBytes(ISO_8859_1));
            }
            pos = next + 2;
        }
        return null;
    }

    /** ErrorModel {title, messages, status}. */
    private static HttpError error(int status, String title, String message) {
        return new HttpError(status, obj("title", title, "messages", List.of(message), "status", status));
    }

    /** LoginErrorModel; "e-mail" is only set for an unconfirmed address. */
    private static HttpError loginError(String error, String description, String email) {
        JsonObject b = obj("error", error, "error_description", description);
        if (email != null) b.addProperty("e-mail", email);
        return new HttpError(400, b);
    }

    private static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;
        HttpError(int status, JsonObject body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    /** One request: method, path without the leading slash, query, body and the groups of the matched route. */
    private final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        String[] g;
        boolean pathSeen;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            query = form(ex.getRequestURI().getRawQuery());
            body = ex.getRequestBody().readAllBytes();
        }

        boolean is(String methods, String regex) {
            Matcher m = Pattern.compile(regex).matcher(path);
            if (!m.matches()) return false;
            pathSeen = true;
            if (!method.matches(methods)) return false;
            g = new String[m.groupCount() + 1];
            for (int i = 0; i < g.length; i++) g[i] = m.group(i);
            return true;
        }

        int i(int group) { return Integer.parseInt(g[group]); }
        String text() { return new String(body, UTF_8); }
        JsonObject jsonBody() { return JsonParser.parseString(text()).getAsJsonObject(); }

        String bearer() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            return h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : null;
        }

        /** The e-mail key of the caller's access token; 401 without a valid one. */
        String user() {
            String t = bearer(), u = t == null ? null : tokens.get(t);
            if (u == null || !users.containsKey(u)) throw error(401, "Unauthorized", "A valid access token is required.");
            return u;
        }

        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return host == null || host.isBlank() ? baseUrl() : "http://" + host + "/";
        }

        void json(int status, JsonElement e) throws IOException {
            send(status, "application/json; charset=UTF-8", GSON.toJson(e).getBytes(UTF_8));
        }

        void empty(int status) throws IOException { ex.sendResponseHeaders(status, -1); }

        void send(int status, String contentType, byte[] bytes) throws IOException {
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
        }
    }
}
