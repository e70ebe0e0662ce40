// Stand-in for the app's backend, used by tests and the start command; not the real server.
// In-memory state: the model, seed data from stubs/data, codes, tokens and the offer state machine.
package stub;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;

import static stub.StubServer.*;

final class State {
    static final Object LOCK = new Object();
    static State S;
    private static final SecureRandom RND = new SecureRandom();
    private static JsonObject seedData, suggestData;

    // ---------------------------------------------------------------- model

    static final class User {
        int id;
        String phone, name, email, stepFormType, regContextUuid, edoUuid = UUID.randomUUID().toString();
        Integer cityId, pictureFileId;
        boolean emailNotif = true, smsNotif = true, preRegistered, edoSeeded, allowPartialTaxPayments = true;
        Workman wm;
        double withdrawn;
        long createdAt;
        final List<Card> cards = new ArrayList<>();
        final List<Notif> notifs = new ArrayList<>();
        final Set<Integer> steps = new TreeSet<>();
        final Map<String, WDoc> documents = new LinkedHashMap<>();
        final Map<Integer, Rel> rels = new LinkedHashMap<>();
        final Set<Integer> inviteAccounts = new LinkedHashSet<>();
    }

    static final class Workman {
        int id;
        String state = "DRAFT", taxpayerType = "SMZ", citizenship = "RUS", smzStatus = "NOACCESS";
        Integer currentStep;
        JsonObject f = new JsonObject();
        String payType, cardNumber, accountNumber, bankBik;
        long moderationAt, modReq, smzReq;
    }

    static final class Rel { int accountId; boolean trusted, contract; }
    static final class Card { int id; String pan; }
    static final class WDoc { int id, fileId; String kind; boolean recognized; }
    static final class Account { int id; String name, type, inn; boolean actRequired, payroll, allowCardPayments; }

    static final class Job {
        int id, accountId, serviceId;
        Integer cityId;
        String title, description, address, state = "PUBLISHED";
        double budget, lat, lon;
        long createdAt, start, end;
        List<Integer> files = new ArrayList<>();
    }

    static final class Offer {
        int id, jobId, userId;
        String state = "PUBLISHED", content, cancelComment, receiptState, reverseReason, arbReason;
        double price, paid;
        Double arbAmount;
        Integer actDocId, receiptFileId;
        List<Integer> files = new ArrayList<>();
        long createdAt, updatedAt, completedAt, receiptAt, changedReq;
    }

    static final class JobDoc { int id, offerId, fileId; long signedByAccountAt; Long signedByWorkmanAt; }
    static final class Invite { int id, jobId, userId; String state = "PENDING", description; long createdAt; }
    static final class Msg { int id, offerId; boolean fromWorkman; String text; long createdAt; }
    /** A live event for the Echo client stand-in: {channel, event, data}. */
    static final class EchoEvent { int id; String channel, event; JsonObject data; }
    static final class FileRec { int id, size; String name, mime; Integer ownerUserId; long createdAt; transient byte[] data; }
    static final class EdoDoc { String uuid, title, number, senderName, senderInn, status; int userId, accountId; long createdAt; }
    static final class Notif { String id, type, resourceClass; JsonObject resource; long createdAt; Long readAt; }
    static final class Code { String code, purpose; long expires; }
    static final class Token { int userId; long exp; String refresh; }

    // ---------------------------------------------------------------- state

    long reqNo;
    Integer lastUserId;
    int nextUser = 1, nextWorkman = 101, nextFile = 1, nextOffer = 1, nextInvite = 1, nextMsg = 1, nextJobDoc = 1,
            nextCard = 1, nextJob = 1, nextWDoc = 1, nextEdo = 1;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Code> otps = new HashMap<>();
    final Map<Integer, Code> verifs = new HashMap<>();
    final Map<String, Token> access = new HashMap<>();
    final Map<String, Integer> refresh = new HashMap<>();
    final Map<String, Integer> inviteKeys = new LinkedHashMap<>();
    final Set<String> usedInviteKeys = new HashSet<>();
    final Map<String, JsonObject> regContexts = new LinkedHashMap<>();
    final Map<String, Integer> bindTokens = new HashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Job> jobs = new LinkedHashMap<>();
    final Map<Integer, Offer> offers = new LinkedHashMap<>();
    final Map<Integer, JobDoc> jobDocs = new LinkedHashMap<>();
    final Map<Integer, Invite> invites = new LinkedHashMap<>();
    final Map<Integer, List<Msg>> messages = new LinkedHashMap<>();
    final List<EchoEvent> echoEvents = new ArrayList<>();
    final Map<Integer, FileRec> files = new LinkedHashMap<>();
    final Map<String, EdoDoc> edo = new LinkedHashMap<>();
    transient Map<Integer, JsonObject> cities = new LinkedHashMap<>();
    transient Map<Integer, JsonObject> services = new LinkedHashMap<>();
    transient JsonArray serviceGroups;
    transient JsonObject suggest;

    static void reset() {
        if (seedData == null) seedData = loadData("seed.json", FALLBACK_SEED);
        if (suggestData == null) suggestData = loadData("suggest.json", "{\"companies\":[],\"banks\":[],\"streets\":[]}");
        S = new State(seedData, suggestData);
    }

    private State(JsonObject seed, JsonObject sug) {
        suggest = sug;
        for (JsonElement e : seed.getAsJsonArray("cities")) cities.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        serviceGroups = seed.getAsJsonArray("serviceGroups");
        for (JsonElement g : serviceGroups) {
            for (JsonElement sv : g.getAsJsonObject().getAsJsonArray("services")) {
                JsonObject o = sv.getAsJsonObject().deepCopy();
                o.add("group", g.getAsJsonObject());
                services.put(o.get("id").getAsInt(), o);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = GSON.fromJson(e, Account.class);
            accounts.put(a.id, a);
        }
        if (seed.has("inviteKeys")) seed.getAsJsonObject("inviteKeys").entrySet().forEach(en -> inviteKeys.put(en.getKey(), en.getValue().getAsInt()));
        List<Integer> accIds = new ArrayList<>(accounts.keySet()), cityIds = new ArrayList<>(cities.keySet());
        JsonArray streets = sug.getAsJsonArray("streets");
        long now = now();
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            JsonArray t = e.getAsJsonArray();
            Job j = new Job();
            j.id = nextJob++;
            j.title = t.get(0).getAsString();
            j.serviceId = t.get(1).getAsInt();
            j.budget = t.get(2).getAsDouble();
            j.accountId = accIds.get(i % accIds.size());
            j.cityId = cityIds.get(i % cityIds.size());
            j.description = t.size() > 3 ? t.get(3).getAsString() : j.title + ". Подробности обсудим в чате.";
            j.address = streets != null && streets.size() > 0 ? streets.get(i % streets.size()).getAsString() + ", д. " + (i % 40 + 1) : null;
            JsonObject c = cities.get(j.cityId);
            j.lat = c.has("lat") ? c.get("lat").getAsDouble() + (i % 7) * 0.004 : 55.75;
            j.lon = c.has("lon") ? c.get("lon").getAsDouble() - (i % 5) * 0.004 : 37.62;
            j.createdAt = (now - (i + 1) * 3_600_000L) / 1000 * 1000;
            j.start = (now + (i % 10 + 1) * 86_400_000L) / 60_000 * 60_000;
            j.end = j.start + (i % 3 + 1) * 86_400_000L;
            jobs.put(j.id, j);
            i++;
        }
    }

    static long now() { return System.currentTimeMillis(); }

    // ---------------------------------------------------------------- data files

    static JsonObject loadData(String name, String fallback) {
        List<Path> candidates = new ArrayList<>();
        candidates.add(Paths.get(System.getProperty("stub.data", "stubs/data"), name));
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            candidates.add(d.resolve("stubs").resolve("data").resolve(name));
            candidates.add(d.resolve("data").resolve(name));
        }
        try {
            for (Path p : candidates) if (Files.isRegularFile(p)) return JsonParser.parseString(Files.readString(p)).getAsJsonObject();
            for (String res : List.of("/stub/data/" + name, "/data/" + name, "/" + name)) {
                try (InputStream in = State.class.getResourceAsStream(res)) {
                    if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("STUB WARN cannot read " + name + ": " + e);
        }
        System.out.println("STUB WARN data file " + name + " not found (set -Dstub.data=DIR); using a minimal built-in set");
        return JsonParser.parseString(fallback).getAsJsonObject();
    }

    private static final String FALLBACK_SEED = "{\"cities\":[{\"id\":1,\"name\":\"Москва\",\"lat\":55.75,\"lon\":37.62}],"
            + "\"serviceGroups\":[{\"id\":1,\"name\":\"Разное\",\"services\":[{\"id\":1,\"name\":\"Разнорабочий\"}]}],"
            + "\"accounts\":[{\"id\":1,\"name\":\"Заказчик\",\"type\":\"OOO\",\"inn\":\"7700000001\",\"actRequired\":true}],"
            + "\"jobs\":[[\"Погрузка и разгрузка\",1,2000]],\"inviteKeys\":{\"INVITE1\":1}}";

    // ---------------------------------------------------------------- users, codes, tokens

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User byWorkmanId(int id) {
        for (User u : users.values()) if (u.wm != null && u.wm.id == id) return u;
        return null;
    }

    static String newCode() {
        String fixed = env("STUB_FIXED_CODE", null);
        return fixed != null ? fixed : String.valueOf(1000 + RND.nextInt(9000));
    }

    private static Code code(String phone, String purpose) {
        Code c = new Code();
        c.code = newCode();
        c.purpose = purpose;
        c.expires = now() + 600_000L;
        System.out.println("STUB OTP phone=" + phone + " purpose=" + purpose + " code=" + c.code);
        return c;
    }

    void issueOtp(String phone, String purpose) { otps.put(phone, code(phone, purpose)); }
    void issueVerif(User u, String purpose) { verifs.put(u.id, code(u.phone, purpose)); }

    private static boolean matches(Code c, String given) {
        return c != null && given != null && c.expires > now() && c.code.equals(given.trim());
    }

    /** Checks and consumes the OTP sent to a phone; a wrong or expired code is a 422 under {@code field}. */
    void useOtp(String phone, String given, String field) {
        if (!matches(otps.get(phone), given)) throw e422(field, "Неверный код");
        otps.remove(phone);
    }

    void useVerif(User u, String given, String field) {
        if (!matches(verifs.get(u.id), given)) throw e422(field, "Неверный код");
        verifs.remove(u.id);
    }

    private static String token(String prefix) {
        byte[] b = new byte[24];
        RND.nextBytes(b);
        StringBuilder sb = new StringBuilder(prefix);
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    JsonObject issueTokens(User u) {
        int ttl = Math.max(1, envInt("STUB_ACCESS_TTL", 3600));
        Token t = new Token();
        t.userId = u.id;
        t.exp = now() + ttl * 1000L;
        t.refresh = token("r.");
        String a = token("a.");
        access.put(a, t);
        refresh.put(t.refresh, u.id);
        lastUserId = u.id;
        return obj("accessToken", a, "tokenType", "bearer", "expiresIn", ttl, "refreshToken", t.refresh);
    }

    User authenticate(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Token t = access.get(header.substring(7).trim());
        if (t == null || t.exp < now()) return null;
        return users.get(t.userId);
    }

    void revoke(int userId) {
        access.values().removeIf(t -> t.userId == userId);
        refresh.values().removeIf(id -> id == userId);
    }

    // ---------------------------------------------------------------- lookups

    Offer offerFor(int jobId, User u) {
        Offer best = null;
        if (u == null) return null;
        for (Offer o : offers.values()) if (o.jobId == jobId && o.userId == u.id && (best == null || o.id > best.id)) best = o;
        return best;
    }

    static boolean active(Offer o) { return o != null && !List.of("CANCELED", "DECLINED", "REJECTED").contains(o.state); }

    List<Offer> offersOf(User u) {
        List<Offer> out = new ArrayList<>();
        for (Offer o : offers.values()) if (o.userId == u.id) out.add(o);
        out.sort(Comparator.comparingLong((Offer o) -> o.updatedAt).reversed());
        return out;
    }

    Rel rel(User u, int accountId) {
        return u.rels.computeIfAbsent(accountId, k -> {
            Rel r = new Rel();
            r.accountId = k;
            return r;
        });
    }

    FileRec addFile(String name, String mime, byte[] data, Integer owner) {
        FileRec f = new FileRec();
        f.id = nextFile++;
        f.name = blank(name) ? "file-" + f.id : name.replaceAll("[/\\\\]", "_");
        f.mime = blank(mime) ? "application/octet-stream" : mime;
        f.data = data;
        f.size = data.length;
        f.ownerUserId = owner;
        f.createdAt = now();
        files.put(f.id, f);
        return f;
    }

    double balance(User u) {
        double sum = 0;
        for (Offer o : offers.values()) if (o.userId == u.id && "COMPLETED".equals(o.state)) sum += o.paid;
        return round2(sum - u.withdrawn);
    }

    int unread(User u) {
        int n = 0;
        for (Notif x : u.notifs) if (x.readAt == null) n++;
        return n;
    }

    // ---------------------------------------------------------------- notifications

    void notify(User u, String type, String resourceClass, JsonObject resource) {
        if (u == null) return;
        Notif n = new Notif();
        n.id = UUID.randomUUID().toString();
        n.type = type.contains("\\") ? type : "App\\Notifications\\" + type;
        n.resourceClass = resourceClass.contains("\\") ? resourceClass : "App\\Models\\" + resourceClass;
        n.resource = resource;
        n.createdAt = now();
        u.notifs.add(0, n);
    }

    void notifyOffer(Offer o, String type) { notify(users.get(o.userId), type, "JobOffer", Views.rnOffer(o)); }

    // ---------------------------------------------------------------- time-driven transitions

    /** Runs before each authenticated request: moves states that wait for "the next read". */
    void tick(User u) {
        Workman w = u.wm;
        if (w != null) {
            if ("MODERATION".equals(w.state) && w.modReq < reqNo && now() >= w.moderationAt) approve(u);
            if ("CHECKING".equals(w.smzStatus) && w.smzReq < reqNo) w.smzStatus = "OK";
        }
        boolean auto = "1".equals(env("STUB_AUTO_CUSTOMER", "0"));
        for (Offer o : new ArrayList<>(offers.values())) {
            if (o.userId != u.id || o.changedReq >= reqNo) continue;
            switch (o.state) {
                case "ACT_SIGNED" -> move(o, "PAYMENT_WAITING");
                case "PAYMENT_WAITING" -> complete(o, o.paid > 0 ? o.paid : o.price);
                case "PUBLISHED" -> { if (auto) customerAccept(o); }
                case "ACCEPTANCE" -> { if (auto) customerAcceptResult(o); }
                default -> { }
            }
        }
    }

    void approve(User u) {
        if (u.wm == null) throw e422m("У пользователя нет анкеты исполнителя");
        u.wm.state = "ACTIVE";
        notify(u, "NOWorkmanAccept", "Workman", Views.rnWorkman(u));
    }

    // ---------------------------------------------------------------- offer state machine

    void move(Offer o, String to) {
        o.state = to;
        o.updatedAt = now();
        o.changedReq = reqNo;
    }

    /** Moves the offer when it is in one of {@code from}, else 422 "Действие недоступно". */
    void require(Offer o, String to, String... from) {
        if (!List.of(from).contains(o.state)) throw denied();
        move(o, to);
    }

    Offer newOffer(Job j, User u, double price, String content, List<Integer> fileIds, String state) {
        Offer o = new Offer();
        o.id = nextOffer++;
        o.jobId = j.id;
        o.userId = u.id;
        o.price = price;
        o.content = content;
        o.files = new ArrayList<>(fileIds);
        o.createdAt = now();
        offers.put(o.id, o);
        move(o, state);
        return o;
    }

    void customerAccept(Offer o) {
        require(o, "ACCEPTED", "PUBLISHED");
        notifyOffer(o, "NOJobOfferAccept");
    }

    void customerDecline(Offer o) {
        require(o, "DECLINED", "PUBLISHED", "ACCEPTED");
        notifyOffer(o, "NOJobOfferDecline");
    }

    void customerAcceptResult(Offer o) {
        Account a = accounts.get(jobs.get(o.jobId).accountId);
        if (a != null && a.actRequired) {
            require(o, "ACT_REQUIRED", "ACCEPTANCE");
            JobDoc d = new JobDoc();
            d.id = nextJobDoc++;
            d.offerId = o.id;
            d.signedByAccountAt = now();
            d.fileId = addFile("act-" + d.id + ".pdf", "application/pdf",
                    EdoRoutes.pdf("Act of acceptance No. " + d.id, "Job offer No. " + o.id, "Amount: " + o.price), null).id;
            jobDocs.put(d.id, d);
            o.actDocId = d.id;
            notifyOffer(o, "NOJobOfferResultAccept");
            notify(users.get(o.userId), "NOJobOfferActRequired", "JobOffer", Views.rnOffer(o));
        } else {
            require(o, "PAYMENT_WAITING", "ACCEPTANCE");
            notifyOffer(o, "NOJobOfferResultAccept");
        }
    }

    void customerDeclineResult(Offer o, Double amount, String reason) {
        double amt = amount == null ? round2(o.price / 2) : amount;
        if (amt < 0 || amt > o.price) throw e422("amount", "Сумма должна быть от 0 до " + o.price);
        require(o, "ARBITRATION", "ACCEPTANCE");
        o.arbAmount = amt;
        o.arbReason = blank(reason) ? "Работа выполнена не полностью" : reason;
        notifyOffer(o, "NOJobOfferResultDecline");
    }

    void signAct(JobDoc d) {
        Offer o = offers.get(d.offerId);
        if (o == null || !"ACT_REQUIRED".equals(o.state) || d.signedByWorkmanAt != null) throw denied();
        d.signedByWorkmanAt = now();
        move(o, "ACT_SIGNED");
    }

    void complete(Offer o, double amount) {
        move(o, "COMPLETED");
        o.paid = round2(amount);
        o.completedAt = now();
        o.receiptState = "CREATED";
        o.receiptAt = now();
        o.receiptFileId = addFile("receipt-" + o.id + ".pdf", "application/pdf",
                EdoRoutes.pdf("Receipt for job offer No. " + o.id, "Amount: " + o.paid, "Date: " + dt(o.completedAt)), null).id;
        notifyOffer(o, "NTJobOfferComplete");
    }
}
