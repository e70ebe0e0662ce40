// Stand-in for the app's backend, used by tests and the start command; not the real server.
// Entry point, router, request/response plumbing and shared JSON/validation helpers.
package stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.regex.*;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final Gson PRETTY = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US);
    static final int MAX_UPLOAD = 20 * 1024 * 1024;

    private static HttpServer server;
    private static ExecutorService pool;
    private static volatile int port;

    public static void main(String[] args) {
        int p = envInt("STUB_PORT", 8089);
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) p = Integer.parseInt(args[++i]);
            else if (args[i].startsWith("--port=")) p = Integer.parseInt(args[i].substring(7));
        }
        start(p);
        Runtime.getRuntime().addShutdownHook(new Thread(StubServer::stop));
    }

    /** Starts the listener on 127.0.0.1 (port 0 picks a free port; see {@link #port()}). */
    public static synchronized void start(int p) {
        if (server != null) throw new IllegalStateException("stub server already running on " + port);
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), p), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        port = server.getAddress().getPort();
        synchronized (State.LOCK) {
            State.reset();
        }
        server.setExecutor(pool = Executors.newFixedThreadPool(8));
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("STUB listening on " + baseUrl());
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        System.out.println("STUB stopped");
    }

    public static int port() { return port; }
    static String baseUrl() { return "http://127.0.0.1:" + port + "/"; }

    // ---------------------------------------------------------------- configuration

    static String env(String key, String def) {
        String v = System.getProperty(key);
        if (v == null) v = System.getenv(key);
        return v == null || v.isBlank() ? def : v.trim();
    }

    static int envInt(String key, int def) {
        try {
            return Integer.parseInt(env(key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- routing

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, Pattern rx, List<String> names, boolean auth, Handler h) {}

    private static final List<Route> ROUTES = new ArrayList<>();

    static {
        AuthRoutes.register();
        WorkmanRoutes.register();
        JobRoutes.register();
        EdoRoutes.register();
        ControlRoutes.register();
    }

    static void route(String method, String pattern, boolean auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        StringBuilder rx = new StringBuilder();
        int last = 0;
        while (m.find()) {
            rx.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        rx.append(Pattern.quote(pattern.substring(last)));
        ROUTES.add(new Route(method, Pattern.compile(rx.toString()), names, auth, h));
    }

    static void get(String p, Handler h) { route("GET", p, true, h); }
    static void post(String p, Handler h) { route("POST", p, true, h); }
    static void put(String p, Handler h) { route("PUT", p, true, h); }
    static void del(String p, Handler h) { route("DELETE", p, true, h); }
    static void open(String method, String p, Handler h) { route(method, p, false, h); }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 500;
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String raw = ex.getRequestURI().getRawPath();
        try (ex) {
            Object out;
            try {
                out = dispatch(new Req(ex));
            } catch (ApiError e) {
                out = e;
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                     | NumberFormatException | ClassCastException e) {
                out = new ApiError(400, msg("Некорректный запрос: " + e.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                out = new ApiError(500, msg(String.valueOf(e)));
            }
            status = write(ex, out);
        } finally {
            System.out.println("STUB " + method + " " + raw + " -> " + status);
        }
    }

    private static Object dispatch(Req r) throws Exception {
        for (Route rt : ROUTES) {
            if (!rt.method.equals(r.method)) continue;
            Matcher m = rt.rx.matcher(r.path);
            if (!m.matches()) continue;
            for (int i = 0; i < rt.names.size(); i++) r.params.put(rt.names.get(i), m.group(i + 1));
            synchronized (State.LOCK) {
                State s = State.S;
                s.reqNo++;
                if (rt.auth) {
                    r.user = s.authenticate(r.header("Authorization"));
                    if (r.user == null) throw new ApiError(401, null);
                    s.lastUserId = r.user.id;
                    s.tick(r.user);
                }
                return rt.h.handle(r);
            }
        }
        throw new ApiError(404, msg("Not found: " + r.method + " /" + r.path));
    }

    private static int write(HttpExchange ex, Object out) throws IOException {
        int status = out instanceof ApiError e ? e.status : out instanceof Raw raw ? raw.status : 200;
        byte[] body = out instanceof ApiError e ? (e.body == null ? null : GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8))
                : out instanceof Raw raw ? raw.body : GSON.toJson(out == null ? new JsonObject() : tree(out)).getBytes(StandardCharsets.UTF_8);
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return status;
        }
        ex.getResponseHeaders().set("Content-Type", out instanceof Raw raw ? raw.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        return status;
    }

    // ---------------------------------------------------------------- request

    record Part(String name, String filename, String type, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8).trim(); }
    }

    static final class Req {
        final String method, path;
        final Headers headers;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        State.User user;
        private JsonObject json;
        private Map<String, Part> parts;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String p = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8);
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = p;
            headers = ex.getRequestHeaders();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            body = ex.getRequestBody().readAllBytes();
            String ct = header("Content-Type");
            if (ct != null && ct.contains("x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), query);
        }

        private static void parseForm(String q, Map<String, List<String>> into) {
            if (q == null) return;
            for (String kv : q.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String header(String k) { return headers.getFirst(k); }

        /** First value of a query key, or null. */
        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of an array query key, sent as {@code k[]} or {@code k}. */
        List<String> qs(String k) {
            List<String> out = new ArrayList<>(query.getOrDefault(k + "[]", List.of()));
            out.addAll(query.getOrDefault(k, List.of()));
            out.removeIf(String::isBlank);
            return out;
        }

        Integer qInt(String k) { return blank(q(k)) ? null : Integer.valueOf(q(k).trim()); }
        Double qNum(String k) { return blank(q(k)) ? null : Double.valueOf(q(k).trim()); }

        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement el = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
                if (!el.isJsonObject()) throw new ApiError(400, msg("Ожидается JSON-объект"));
                json = el.getAsJsonObject();
            }
            return json;
        }

        /** A control-call argument from the query or from a JSON body. */
        String arg(String k) { return q(k) != null ? q(k) : hasJson() ? str(json(), k) : null; }

        boolean hasJson() {
            String ct = header("Content-Type");
            return body.length > 0 && (ct == null || ct.contains("json"));
        }

        int pid(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw e404("Не найдено");
            }
        }

        Map<String, Part> parts() {
            if (parts == null) parts = parseMultipart(body, header("Content-Type"));
            return parts;
        }
    }

    private static Map<String, Part> parseMultipart(byte[] body, String ctype) {
        String boundary = null;
        for (String s : (ctype == null ? "" : ctype).split(";")) {
            s = s.trim();
            if (s.regionMatches(true, 0, "boundary=", 0, 9)) boundary = s.substring(9).replace("\"", "");
        }
        if (boundary == null) throw e422m("Ожидается multipart/form-data");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int hdrEnd = indexOf(body, sep, start);
            if (next < 0 || hdrEnd < 0 || hdrEnd > next) break;
            String hdrs = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            String name = null, filename = null, type = null;
            for (String line : hdrs.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(line);
        if (m.find()) return m.group(1);
        m = Pattern.compile("(?i)[; ]" + key + "=([^;\"]+)").matcher(line);
        return m.find() ? m.group(1).trim() : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- responses and errors

    record Raw(int status, String type, byte[] body) {}

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonElement body;

        ApiError(int status, JsonElement body) {
            super("HTTP " + status, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    static JsonObject msg(String m) { return obj("message", m); }
    static JsonObject ok() { return new JsonObject(); }
    static ApiError e404(String m) { return new ApiError(404, msg(m)); }
    static ApiError e409(String m) { return new ApiError(409, obj("error", m)); }

    static ApiError e422(String field, String m) {
        Errors e = new Errors();
        e.add(field, m);
        return e.error();
    }

    static ApiError e422m(String m) { return new ApiError(422, obj("message", m, "errors", new JsonObject())); }
    static ApiError denied() { return e422m("Действие недоступно"); }

    /** Collects field errors for one 422 answer {message, errors:{field:[msg]}}. */
    static final class Errors {
        final Map<String, List<String>> map = new LinkedHashMap<>();

        void add(String field, String m) { map.computeIfAbsent(field, k -> new ArrayList<>()).add(m); }
        void check(String field, String mOrNull) { if (mOrNull != null) add(field, mOrNull); }
        boolean has(String field) { return map.containsKey(field); }

        ApiError error() {
            JsonObject errs = new JsonObject();
            map.forEach((k, v) -> errs.add(k, tree(v)));
            String first = map.values().iterator().next().get(0);
            return new ApiError(422, obj("message", first, "errors", errs));
        }

        void throwIf() { if (!map.isEmpty()) throw error(); }
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object o : c) a.add(tree(o));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static <T> JsonArray arr(Collection<T> items, Function<T, ?> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(tree(f.apply(t)));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Double num(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.isBlank()) return null;
        try {
            return Double.valueOf(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static Integer integer(JsonObject o, String k) {
        Double d = num(o, k);
        return d == null || d.isNaN() ? null : (int) Math.round(d);
    }

    /** Booleans may come as true/false or as 0/1 (BooleanIntSerializer). */
    static Boolean bool(JsonObject o, String k) { return parseBool(str(o, k)); }

    static Boolean parseBool(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim().toLowerCase(Locale.ROOT);
        if (s.equals("true")) return true;
        if (s.equals("false")) return false;
        try {
            return Double.parseDouble(s) > 0;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<Integer> ints(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
        return out;
    }

    static boolean blank(String s) { return s == null || s.isBlank(); }
    static String digits(String s) { return s == null ? null : s.replaceAll("[\\s-]", ""); }
    static double round2(double v) { return Math.round(v * 100.0) / 100.0; }

    /** A paged list {meta:{total,currentPage,lastPage,perPage}, items}; pages are 1-based. */
    static <T> JsonObject page(Req r, List<T> all, int defPer, Function<T, ?> view) {
        Integer pg = r.qInt("page"), pp = r.qInt("perPage");
        int page = pg == null || pg < 1 ? 1 : pg;
        int per = pp == null || pp < 1 ? defPer : Math.min(pp, 500);
        int total = all.size();
        int last = Math.max(1, (total + per - 1) / per);
        int from = Math.min(total, (page - 1) * per), to = Math.min(total, from + per);
        return obj("meta", obj("total", total, "currentPage", page, "lastPage", last, "perPage", per),
                "items", arr(all.subList(from, to), view));
    }

    // ---------------------------------------------------------------- dates and validation

    static String dt(Long ms) { return ms == null ? null : DT.format(Instant.ofEpochMilli(ms).atZone(ZONE)); }
    static String day(long ms) { return DAY.format(Instant.ofEpochMilli(ms).atZone(ZONE)); }

    static LocalDate parseDay(String s) {
        if (s == null) return null;
        try {
            return LocalDate.parse(s.trim().length() > 10 ? s.trim().substring(0, 10) : s.trim(), DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static String normPhone(String raw) {
        String d = raw == null ? "" : raw.replaceAll("\\D", "");
        if (!d.matches("7\\d{10}")) throw e422("phoneNumber", "Номер телефона должен состоять из 11 цифр и начинаться с 7");
        return d;
    }

    static boolean validEmail(String s) { return s.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$"); }

    static boolean luhn(String card) {
        if (card == null || !card.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1 && (d *= 2) > 9) d -= 9;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String innError(String type, String inn) {
        if (blank(inn)) return "Укажите ИНН";
        int len = "OOO".equals(type) || "PAO".equals(type) || "AO".equals(type) ? 10 : 12;
        if (!inn.trim().matches("\\d{" + len + "}")) return "ИНН должен состоять из " + len + " цифр";
        return innChecksumOk(inn.trim()) ? null : "Неверное контрольное число ИНН";
    }

    /** The FNS check digits: the tenth digit of a 10-digit INN, the last two of a 12-digit one. */
    static boolean innChecksumOk(String inn) {
        int[] w = {3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8};
        for (int pos = inn.length() == 10 ? 9 : 10; pos < inn.length(); pos++) {
            int sum = 0;
            for (int i = 0; i < pos; i++) sum += (inn.charAt(i) - '0') * w[w.length - pos + i];
            if (sum % 11 % 10 != inn.charAt(pos) - '0') return false;
        }
        return true;
    }

    private StubServer() {}
}
