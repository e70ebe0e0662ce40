// Stand-in for the app's backend, used by tests and the start command; not the real server.
// JSON views: every response shape is computed here from the in-memory state.
package stub;

import com.google.gson.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static java.util.Map.entry;
import static stub.StubServer.*;

final class Views {
    private Views() {}

    static final List<String> TAXPAYERS = List.of("SMZ", "NP", "IP", "OOO", "PAO", "AO");
    static final List<String> CITIZENSHIPS = List.of("RUS", "BLR", "KAZ", "KGZ", "ARM", "TJK", "UZB", "AZE", "MDA", "UKR", "LNR", "DNR");
    static final List<String> DOC_KINDS = List.of("PASSPORT_MAIN", "PASSPORT_REGISTRATION", "PASSPORT_TRANSLATE", "MIGRATION_CARD",
            "REGISTRATION_LIST", "REGISTRATION_LIST_BACK_SIDE", "PATENT", "PATENT_RECEIPT", "SNILS", "MEDICAL_EXAMINATION",
            "FINGERPRINTING", "INN", "DMS", "LIC", "LHI", "GRA", "RES", "PAS", "PPS", "FIO");
    /** Flat workman keys that RCurrentUserWorkman carries and the app reads (null when unset). */
    static final List<String> WORKMAN_KEYS = List.of("lastName", "firstName", "middleName", "email", "inn", "agentLastName",
            "agentFirstName", "agentMiddleName", "birthDate", "birthPlace", "passportSeries", "passportNumber", "passportDate",
            "registrationAddress", "gender", "passportIssuerCode", "passportIssuedBy", "registrationListEndDate",
            "migrationCardStartDate", "migrationCardEndDate", "snils", "passportDueDate", "patentDueDate", "patentReceiptIssueDate",
            "patentReceiptDueDate", "fingerprintingIssueDate", "medicalExaminationIssueDate", "patentSeries", "patentNumber",
            "patentRegion", "patentProfession", "kpp", "ogrn", "companyName", "legalAddress");

    static final Map<String, String> TITLES = Map.ofEntries(
            entry("SMZ", "Самозанятый"), entry("NP", "Плательщик НПД"), entry("IP", "Индивидуальный предприниматель"),
            entry("OOO", "Общество с ограниченной ответственностью"), entry("PAO", "Публичное акционерное общество"),
            entry("AO", "Акционерное общество"), entry("UNKNOWN", "Неизвестно"),
            entry("RUS", "Россия"), entry("BLR", "Беларусь"), entry("KAZ", "Казахстан"), entry("KGZ", "Киргизия"),
            entry("ARM", "Армения"), entry("TJK", "Таджикистан"), entry("UZB", "Узбекистан"), entry("AZE", "Азербайджан"),
            entry("MDA", "Молдова"), entry("UKR", "Украина"), entry("LNR", "ЛНР"), entry("DNR", "ДНР"),
            entry("DRAFT", "Черновик"), entry("MODERATION", "На модерации"), entry("REJECTED", "Отклонено"),
            entry("ACTIVE", "Активен"), entry("INACTIVE", "Неактивен"), entry("ARCHIVED", "В архиве"),
            entry("PUBLISHED", "Опубликовано"), entry("ACCEPTED", "Принято"), entry("DECLINED", "Отклонено"),
            entry("CANCELED", "Отменено"), entry("INPROGRESS", "В работе"), entry("FINISHED", "Завершено"),
            entry("ACCEPTANCE", "Приёмка результата"), entry("ARBITRATION", "Арбитраж"), entry("ACT_REQUIRED", "Нужно подписать акт"),
            entry("ACT_SIGNED", "Акт подписан"), entry("PAYMENT_WAITING", "Ожидает оплаты"), entry("COMPLETED", "Выполнено"),
            entry("PENDING", "Ожидает ответа"), entry("CREATED", "Чек сформирован"), entry("REVERSED", "Чек аннулирован"),
            entry("PASSPORT_MAIN", "Паспорт: разворот с фото"), entry("PASSPORT_REGISTRATION", "Паспорт: регистрация"),
            entry("PASSPORT_TRANSLATE", "Нотариальный перевод паспорта"), entry("MIGRATION_CARD", "Миграционная карта"),
            entry("REGISTRATION_LIST", "Уведомление о прибытии"), entry("REGISTRATION_LIST_BACK_SIDE", "Уведомление о прибытии: оборот"),
            entry("PATENT", "Патент"), entry("PATENT_RECEIPT", "Чек об оплате патента"), entry("SNILS", "СНИЛС"),
            entry("MEDICAL_EXAMINATION", "Медицинское заключение"), entry("FINGERPRINTING", "Дактилоскопия"), entry("INN", "ИНН"),
            entry("MESSAGE", "Сообщение"));
    private static final Map<String, String> SHORT = Map.of("SMZ", "СЗ", "NP", "НПД", "IP", "ИП", "OOO", "ООО", "PAO", "ПАО", "AO", "АО");

    static State s() { return State.S; }

    /** Enum-like object; the app's missing enum classes read id/status/kind, so all carry the same value. */
    static JsonObject en(String id) {
        if (id == null) return null;
        String t = TITLES.getOrDefault(id, id);
        return obj("id", id, "status", id, "kind", id, "state", id, "title", t, "name", t);
    }

    static JsonObject taxpayer(String id) {
        if (id == null) return null;
        JsonObject o = en(id);
        o.addProperty("fullName", TITLES.getOrDefault(id, id));
        o.addProperty("shortName", SHORT.getOrDefault(id, ""));
        return o;
    }

    static JsonObject accTaxpayer(String id) {
        return obj("id", id, "fullName", TITLES.getOrDefault(id, id), "shortName", SHORT.getOrDefault(id, ""));
    }

    static String fileUrl(State.FileRec f) {
        return baseUrl() + "files/" + f.id + "/" + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    static String ext(String name) {
        int i = name == null ? -1 : name.lastIndexOf('.');
        return i < 0 ? "" : name.substring(i + 1).toLowerCase(Locale.ROOT);
    }

    static JsonObject media(State.FileRec f) {
        if (f == null) return null;
        return obj("id", f.id, "origin", fileUrl(f), "name", f.name, "fileName", f.name, "size", f.size,
                "mimeType", f.mime, "extension", ext(f.name));
    }

    static JsonObject picture(Integer fileId) {
        State.FileRec f = fileId == null ? null : s().files.get(fileId);
        JsonObject o = media(f);
        if (o != null) for (String w : List.of("w40", "w80", "w100", "w200")) o.addProperty(w, fileUrl(f));
        return o;
    }

    static JsonObject privateMedia(State.FileRec f) {
        return f == null ? null : obj("id", f.id, "fileName", f.name, "size", f.size, "mimeType", f.mime, "extension", ext(f.name));
    }

    static JsonArray mediaList(List<Integer> ids) {
        List<State.FileRec> fs = new ArrayList<>();
        for (Integer id : ids) if (s().files.containsKey(id)) fs.add(s().files.get(id));
        return arr(fs, Views::media);
    }

    static JsonObject user(State.User u) { return obj("id", u.id, "name", u.name, "picture", picture(u.pictureFileId)); }

    static JsonObject city(Integer id) {
        JsonObject c = id == null ? null : s().cities.get(id);
        return c == null ? null : obj("id", c.get("id").getAsInt(), "name", str(c, "name"), "title", str(c, "name"));
    }

    static JsonObject account(State.Account a, State.User u) {
        if (a == null) return null;
        State.Rel r = u == null ? null : u.rels.get(a.id);
        return obj("id", a.id, "taxpayerType", accTaxpayer(a.type), "name", a.name, "picture", null, "isTrusted", r != null && r.trusted,
                "actRequired", a.actRequired, "payroll", a.payroll, "allowCardPayments", a.allowCardPayments, "inn", a.inn);
    }

    static JsonObject accountList(State.Account a) {
        return obj("id", a.id, "taxpayerType", accTaxpayer(a.type), "name", a.name, "picture", null);
    }

    static JsonObject service(int id) {
        JsonObject sv = s().services.get(id);
        if (sv == null) return obj("id", id, "name", "Услуга " + id, "title", "Услуга " + id, "serviceGroup", null);
        JsonObject g = sv.getAsJsonObject("group");
        return obj("id", id, "name", str(sv, "name"), "title", str(sv, "name"),
                "serviceGroup", obj("id", g.get("id").getAsInt(), "name", str(g, "name"), "title", str(g, "name")));
    }

    static JsonObject relationship(State.User u, State.Rel r) {
        return obj("id", r.accountId, "account", account(s().accounts.get(r.accountId), u), "trusted", r.trusted, "generateContract", r.contract);
    }

    // ---------------------------------------------------------------- user and workman

    static String displayName(State.User u) {
        State.Workman w = u.wm;
        if (w == null) return u.name;
        String company = str(w.f, "name");
        if (blank(company)) company = str(w.f, "companyName");
        if (!blank(company) && List.of("IP", "OOO", "PAO", "AO").contains(w.taxpayerType)) return company;
        String full = String.join(" ", nz(str(w.f, "lastName")), nz(str(w.f, "firstName")), nz(str(w.f, "middleName"))).trim().replaceAll("\\s+", " ");
        return full.isEmpty() ? u.name : full;
    }

    private static String nz(String s) { return s == null ? "" : s; }

    static JsonObject workmanShort(State.User u) {
        State.Workman w = u.wm;
        return obj("id", w == null ? 0 : w.id, "taxpayerType", taxpayer(w == null ? "UNKNOWN" : w.taxpayerType),
                "name", displayName(u), "inn", w == null ? null : str(w.f, "inn"), "user", user(u));
    }

    static JsonObject payment(State.Workman w) {
        if (w == null) return obj("type", null, "cardNumber", null, "accountNumber", null, "bankBik", null);
        String bank = w.bankBik == null ? null : bankName(w.bankBik);
        return obj("id", w.payType, "type", w.payType, "cardNumber", w.cardNumber, "number", w.cardNumber,
                "accountNumber", w.accountNumber, "account", w.accountNumber, "bankBik", w.bankBik, "bik", w.bankBik,
                "bikNumber", w.bankBik, "bankName", bank);
    }

    static String bankName(String bik) {
        for (JsonElement b : s().suggest.getAsJsonArray("banks")) {
            if (bik.equals(str(b.getAsJsonObject(), "bik"))) return str(b.getAsJsonObject(), "name");
        }
        return "Банк (БИК " + bik + ")";
    }

    static JsonObject citizenship(String id) { return id == null ? null : en(id); }

    static JsonObject workman(State.User u) {
        State.Workman w = u.wm;
        if (w == null) return null;
        JsonObject o = w.f.deepCopy();
        for (String k : WORKMAN_KEYS) if (!o.has(k)) o.add(k, JsonNull.INSTANCE);
        for (String k : List.of("noMiddleName", "agentNoMiddleName")) o.addProperty(k, Boolean.TRUE.equals(bool(w.f, k)));
        List<Integer> trusted = new ArrayList<>(), contract = new ArrayList<>();
        u.rels.values().forEach(r -> {
            if (r.trusted) trusted.add(r.accountId);
            if (r.contract) contract.add(r.accountId);
        });
        o.addProperty("id", w.id);
        o.addProperty("name", displayName(u));
        o.add("user", user(u));
        o.add("state", en(w.state));
        o.add("smzState", obj("status", w.smzStatus, "state", w.smzStatus, "restricted", false));
        o.add("taxpayerType", taxpayer(w.taxpayerType));
        o.add("citizenship", citizenship(w.citizenship));
        o.add("paymentDetails", payment(w));
        o.add("agent", obj("lastName", str(w.f, "agentLastName"), "firstName", str(w.f, "agentFirstName"),
                "middleName", str(w.f, "agentMiddleName"), "noMiddleName", Boolean.TRUE.equals(bool(w.f, "agentNoMiddleName"))));
        o.add("currentStep", tree(w.currentStep));
        o.add("position", JsonNull.INSTANCE);
        o.add("trustAccountIDs", tree(trusted));
        o.add("contractAccountIDs", tree(contract));
        o.addProperty("allowPartialTaxPayments", u.allowPartialTaxPayments);
        return o;
    }

    static JsonObject currentUser(State.User u) {
        return obj("id", u.id, "name", u.name, "email", u.email, "phoneNumber", u.phone, "account", null,
                "workman", workman(u), "isWorkmanPreRegistered", u.preRegistered, "stepFormType", u.stepFormType,
                "permissions", obj("createAccount", false, "createWorkman", u.wm == null),
                "notificationsSettings", obj("email", u.emailNotif, "sms", u.smsNotif),
                "countOfUnreadNotifications", s().unread(u), "city", city(u.cityId), "picture", picture(u.pictureFileId));
    }

    // ---------------------------------------------------------------- jobs and offers

    static JsonObject job(State.Job j, State.User u) {
        State.Offer o = s().offerFor(j.id, u);
        boolean open = "PUBLISHED".equals(j.state) && !State.active(o);
        return obj("id", j.id, "title", j.title, "description", j.description, "createdAt", dt(j.createdAt),
                "schedule", obj("start", dt(j.start), "end", dt(j.end)), "city", city(j.cityId), "address", j.address,
                "coordinates", obj("latitude", j.lat, "longitude", j.lon), "account", account(s().accounts.get(j.accountId), u),
                "jobOffer", o == null ? null : offer(o, u), "ownerJobOffer", null,
                "permissions", obj("view", true, "manage", false, "update", false, "publish", false, "cancel", false,
                        "createAccountReview", false, "createWorkmanReview", false, "createInvite", false, "createJobOffer", open),
                "service", service(j.serviceId), "state", en(j.state), "budget", j.budget, "files", obj("items", mediaList(j.files)));
    }

    static JsonObject offerPermissions(State.Offer o) {
        String st = o.state;
        boolean chat = !List.of("CANCELED", "DECLINED", "REJECTED").contains(st);
        return obj("view", true, "update", st.equals("PUBLISHED"), "cancel", List.of("PUBLISHED", "ACCEPTED").contains(st),
                "accept", false, "startExecution", st.equals("ACCEPTED"), "finishExecution", st.equals("INPROGRESS"),
                "resultAccept", false, "arbitration", false, "arbitrationAccept", st.equals("ARBITRATION"),
                "arbitrationDecline", false, "decline", false, "createChatMessage", chat,
                "reverseReceipt", st.equals("COMPLETED") && "CREATED".equals(o.receiptState));
    }

    static JsonObject jobDoc(State.JobDoc d) {
        if (d == null) return null;
        State.Offer o = s().offers.get(d.offerId);
        boolean sign = o != null && "ACT_REQUIRED".equals(o.state) && d.signedByWorkmanAt == null;
        return obj("id", d.id, "media", media(s().files.get(d.fileId)), "signedByWorkmanAt", dt(d.signedByWorkmanAt),
                "signedByAccountAt", dt(d.signedByAccountAt), "permissions", obj("sign", sign));
    }

    static JsonObject offer(State.Offer o, State.User viewer) {
        State.User u = s().users.get(o.userId);
        State.JobDoc act = o.actDocId == null ? null : s().jobDocs.get(o.actDocId);
        State.FileRec rf = o.receiptFileId == null ? null : s().files.get(o.receiptFileId);
        JsonObject receipt = o.receiptState == null ? null : obj("url", rf == null ? null : fileUrl(rf), "link", rf == null ? null : fileUrl(rf),
                "createdAt", dt(o.receiptAt), "state", en(o.receiptState), "reason", o.reverseReason);
        return obj("id", o.id, "jobId", o.jobId, "state", en(o.state), "offerPrice", o.price, "content", o.content,
                "files", obj("items", mediaList(o.files)), "workman", u == null ? null : workmanShort(u),
                "permissions", offerPermissions(o), "document", jobDoc(act), "act", jobDoc(act), "receipt", receipt,
                "arbitration", o.arbAmount == null ? null : obj("amount", o.arbAmount, "reason", o.arbReason),
                "cancelComment", o.cancelComment, "paidAmount", o.paid, "createdAt", dt(o.createdAt), "updatedAt", dt(o.updatedAt));
    }

    static JsonObject invite(State.Invite i) {
        State.User u = s().users.get(i.userId);
        boolean pending = "PENDING".equals(i.state);
        return obj("id", i.id, "job", job(s().jobs.get(i.jobId), u), "workman", workmanShort(u), "state", en(i.state),
                "description", i.description, "createdAt", dt(i.createdAt),
                "permissions", obj("accept", pending, "decline", pending, "cancel", false,
                        "canAccept", pending, "canDecline", pending, "canCancel", false));
    }

    static JsonObject message(State.Msg m) {
        State.Offer o = s().offers.get(m.offerId);
        State.User u = s().users.get(o.userId);
        State.Account a = s().accounts.get(s().jobs.get(o.jobId).accountId);
        JsonObject sender = m.fromWorkman
                ? obj("user", user(u), "account", null, "workman", workmanShort(u))
                : obj("user", obj("id", 100000 + a.id, "name", a.name, "picture", null), "account", account(a, u), "workman", null);
        return obj("id", m.id, "type", obj("id", "MESSAGE", "name", TITLES.get("MESSAGE"), "title", TITLES.get("MESSAGE")),
                "sender", sender, "message", m.text, "createdAt", dt(m.createdAt), "pricePropose", null);
    }

    // ---------------------------------------------------------------- notification resources

    static JsonObject rnJob(State.Job j) {
        return obj("id", j.id, "jobId", j.id, "title", j.title, "state", en(j.state), "budgetMaxPrice", j.budget);
    }

    static JsonObject rnAccount(State.Account a) {
        return a == null ? null : obj("id", a.id, "companyDetailsName", a.name, "taxpayerTypeID", accTaxpayer(a.type), "state", en("ACTIVE"));
    }

    static JsonObject rnWorkman(State.User u) {
        return obj("id", u.wm == null ? 0 : u.wm.id, "name", displayName(u), "taxpayerTypeID", taxpayer(u.wm == null ? "UNKNOWN" : u.wm.taxpayerType));
    }

    static JsonObject rnOffer(State.Offer o) {
        State.Job j = s().jobs.get(o.jobId);
        JsonObject r = obj("id", o.id, "job", rnJob(j), "state", en(o.state), "offerPrice", o.price, "content", o.content,
                "account", rnAccount(s().accounts.get(j.accountId)), "workman", rnWorkman(s().users.get(o.userId)));
        if (o.arbAmount != null) {
            r.addProperty("resultDeclineNewPrice", o.arbAmount);
            r.addProperty("resultDeclineComment", o.arbReason);
            r.add("resultDeclineReason", obj("id", "OTHER", "title", o.arbReason));
            r.addProperty("resultDeclineDate", dt(o.updatedAt));
        }
        return r;
    }

    static JsonObject rnInvite(State.Invite i) {
        State.Job j = s().jobs.get(i.jobId);
        return obj("id", i.id, "job", rnJob(j), "workman", rnWorkman(s().users.get(i.userId)),
                "account", rnAccount(s().accounts.get(j.accountId)), "description", i.description);
    }

    static JsonObject notif(State.Notif n) {
        return obj("id", n.id, "type", n.type, "isRead", n.readAt != null, "createDate", dt(n.createdAt), "readDate", dt(n.readAt),
                "resourceClass", n.resourceClass, "resource", n.resource);
    }
}
