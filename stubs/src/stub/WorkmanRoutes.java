// Stand-in for the app's backend, used by tests and the start command; not the real server.
// Routes: workman stepper and profile, catalog, DaData suggestions, storage uploads and file serving.
package stub;

import com.google.gson.*;
import java.time.LocalDate;
import java.util.*;

import static stub.StubServer.*;

final class WorkmanRoutes {
    private WorkmanRoutes() {}

    static final List<String> DATE_KEYS = List.of("birthDate", "passportDate", "registrationListEndDate", "migrationCardStartDate",
            "migrationCardEndDate", "passportDueDate", "patentDueDate", "patentReceiptIssueDate", "patentReceiptDueDate",
            "fingerprintingIssueDate", "medicalExaminationIssueDate", "registrationListStartDate");
    static final List<String> DUE_KEYS = List.of("passportDueDate", "patentDueDate", "patentReceiptDueDate", "migrationCardEndDate", "registrationListEndDate");
    static final List<String> DOC_FIELDS = List.of("passportSeries", "passportNumber", "passportDate", "passportIssuerCode", "passportCode",
            "passportIssuedBy", "passportDueDate", "registrationAddress", "snils", "registrationListEndDate", "migrationCardStartDate",
            "migrationCardEndDate", "patentSeries", "patentNumber", "patentRegion", "patentProfession", "patentDueDate",
            "patentReceiptIssueDate", "patentReceiptDueDate", "fingerprintingIssueDate", "medicalExaminationIssueDate");
    static final List<String> PROFILE_FIELDS = List.of("email", "firstName", "lastName", "noMiddleName", "middleName", "agentFirstName",
            "agentLastName", "agentNoMiddleName", "agentMiddleName", "gender", "birthDate", "birthPlace");
    private static final Set<String> NOT_FLAT = Set.of("paymentDetails", "stateID", "taxpayerTypeID", "citizenshipID",
            "trustAccountIDs", "contractAccountIDs", "allowPartialTaxPayments", "verificationCode");

    static void register() {
        get("open-api/v1/workman-steps", r -> obj("currentStep", r.user.wm == null || r.user.wm.currentStep == null ? 0 : r.user.wm.currentStep));
        put("open-api/v1/workman-steps/final", WorkmanRoutes::finalStep);
        get("open-api/v1/workman-steps/{n}", WorkmanRoutes::getStep);
        put("open-api/v1/workman-steps/{n}", WorkmanRoutes::putStep);
        put("open-api/v1/workman", WorkmanRoutes::updateWorkman);
        put("open-api/v1/workman/citizenship", r -> {
            String c = str(r.json(), "citizenshipID");
            if (!Views.CITIZENSHIPS.contains(c)) throw e422("citizenshipID", "Выберите гражданство");
            ensureWorkman(r.user, true).citizenship = c;
            return Views.workman(r.user);
        });
        post("open-api/v1/workman/create-from-registry", WorkmanRoutes::createFromRegistry);
        post("open-api/v1/workman/cancel-registry", r -> {
            r.user.preRegistered = false;
            return ok();
        });
        get("open-api/v1/workman/trust-account-invites", r -> {
            List<State.Rel> rels = new ArrayList<>();
            for (int acc : r.user.inviteAccounts) rels.add(State.S.rel(r.user, acc));
            return arr(rels, x -> Views.relationship(r.user, x));
        });
        post("open-api/v1/workman/documents", WorkmanRoutes::uploadDocument);
        get("open-api/v1/workman/documents", r -> arr(r.user.documents.values(), WorkmanRoutes::document));

        get("open-api/v1/account", r -> {
            String f = r.q("filters[name]");
            List<State.Account> out = new ArrayList<>();
            for (State.Account a : State.S.accounts.values()) if (blank(f) || lc(a.name).contains(lc(f).trim())) out.add(a);
            return page(r, out, 10, Views::accountList);
        });
        get("open-api/v1/common/services-groups", r -> arr(State.S.serviceGroups.asList(), g -> {
            JsonObject o = g.getAsJsonObject();
            return obj("id", o.get("id").getAsInt(), "name", str(o, "name"), "title", str(o, "name"),
                    "services", arr(o.getAsJsonArray("services").asList(), sv -> obj("id", sv.getAsJsonObject().get("id").getAsInt(),
                            "name", str(sv.getAsJsonObject(), "name"), "title", str(sv.getAsJsonObject(), "name"))));
        }));
        get("open-api/v1/common/cities", r -> {
            String f = r.q("filters[title]");
            List<Integer> out = new ArrayList<>();
            for (Map.Entry<Integer, JsonObject> c : State.S.cities.entrySet()) {
                if (blank(f) || lc(str(c.getValue(), "name")).contains(lc(f).trim())) out.add(c.getKey());
            }
            return arr(out, Views::city);
        });

        get("open-api/v1/dadata/inn-suggestion", r -> suggest("companies", "inn", r.q("query"), 10));
        get("open-api/v1/dadata/bik-suggestion", r -> suggest("banks", "bik", r.q("query"), 10));
        get("open-api/v1/dadata/address-suggestion", r -> addresses(r.q("query")));

        post("open-api/v1/storage/file", r -> Views.media(store(r, false)));
        post("open-api/v1/storage/image", r -> Views.media(store(r, true)));
        open("GET", "files/{id}/{name}", r -> {
            State.FileRec f = State.S.files.get(r.pid("id"));
            if (f == null) throw e404("Файл не найден");
            return new Raw(200, f.mime, f.data);
        });
    }

    static String lc(String s) { return s == null ? "" : s.toLowerCase(Locale.ROOT).replace('ё', 'е'); }

    // ---------------------------------------------------------------- stepper

    static State.Workman ensureWorkman(State.User u, boolean viaSteps) {
        if (u.wm == null) {
            State.Workman w = new State.Workman();
            w.id = State.S.nextWorkman++;
            u.wm = w;
            if (viaSteps) u.stepFormType = "WORKMAN";
        }
        return u.wm;
    }

    private static int stepNo(Req r) {
        int n = r.pid("n");
        if (n < 1 || n > 6) throw e404("Шаг не найден");
        return n;
    }

    private static Object getStep(Req r) {
        int n = stepNo(r);
        State.User u = r.user;
        // Until step 6 is saved it lists the customers that invited the worker (who has not answered them yet).
        if (n == 6 && !u.steps.contains(6)) return obj("relationships", arr(u.inviteAccounts, acc -> Views.relationship(u, State.S.rel(u, acc))),
                "allowPartialTaxPayments", u.allowPartialTaxPayments);
        // Step 2 answers once the workman exists: the upload screen reads the citizenship there before step 2 is saved.
        if ((!u.steps.contains(n) && n != 2) || u.wm == null) throw e404("Шаг ещё не заполнен");
        State.Workman w = u.wm;
        JsonObject f = w.f;
        switch (n) {
            case 1:
                return obj("taxPayerType", Views.taxpayer(w.taxpayerType), "inn", str(f, "inn"));
            case 2: {
                JsonObject o = pick(f, PROFILE_FIELDS);
                o.addProperty("noMiddleName", Boolean.TRUE.equals(bool(f, "noMiddleName")));
                o.addProperty("agentNoMiddleName", Boolean.TRUE.equals(bool(f, "agentNoMiddleName")));
                o.add("citizenship", Views.citizenship(w.citizenship));
                return o;
            }
            case 3:
                return pick(f, List.of("ogrn", "kpp", "companyName", "legalAddress"));
            case 4:
                return pick(f, DOC_FIELDS);
            case 5:
                return obj("paymentDetails", Views.payment(w));
            default:
                return obj("relationships", arr(u.rels.values(), x -> Views.relationship(u, x)), "allowPartialTaxPayments", u.allowPartialTaxPayments);
        }
    }

    private static JsonObject pick(JsonObject f, List<String> keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, tree(f.get(k)));
        return o;
    }

    private static Object putStep(Req r) {
        int n = stepNo(r);
        State.User u = r.user;
        JsonObject b = r.json();
        Errors e = new Errors();
        String type = u.wm == null ? "SMZ" : u.wm.taxpayerType;
        String citizenship = str(b, "citizenshipID");
        AuthRoutes.Requisites req = null;
        switch (n) {
            case 1 -> {
                type = str(b, "taxPayerTypeID");
                if (!Views.TAXPAYERS.contains(type)) e.add("taxPayerTypeID", "Выберите тип налогоплательщика");
                else e.check("inn", innError(type, str(b, "inn")));
            }
            case 2 -> {
                profileErrors(b, List.of("SMZ", "NP").contains(type), e);
                if (citizenship != null && !Views.CITIZENSHIPS.contains(citizenship)) e.add("citizenshipID", "Выберите гражданство");
            }
            case 3 -> juristicErrors(b, type, e);
            case 4 -> documentErrors(b, u.wm == null ? "RUS" : u.wm.citizenship, e);
            case 5 -> req = AuthRoutes.requisites(digits(str(b, "cardNumber")), digits(str(b, "accountNumber")), digits(str(b, "bankBik")),
                    null, "cardNumber", "", e);
            default -> {
                accountErrors(b, "contractAccounts", e);
                accountErrors(b, "trustedAccounts", e);
            }
        }
        e.throwIf();
        State.Workman w = ensureWorkman(u, true);
        switch (n) {
            case 1 -> {
                w.taxpayerType = type;
                w.f.addProperty("inn", str(b, "inn").trim());
            }
            case 2 -> {
                copy(b, w.f, PROFILE_FIELDS);
                if (citizenship != null) w.citizenship = citizenship;
            }
            case 3 -> {
                copy(b, w.f, List.of("ogrn", "kpp", "companyName", "legalAddress"));
                if (!blank(str(b, "companyName"))) w.f.addProperty("name", str(b, "companyName"));
            }
            case 4 -> {
                copy(b, w.f, DOC_FIELDS);
                if (blank(str(w.f, "passportIssuerCode")) && !blank(str(b, "passportCode"))) w.f.addProperty("passportIssuerCode", str(b, "passportCode"));
                if (blank(str(w.f, "passportCode"))) w.f.add("passportCode", w.f.get("passportIssuerCode"));
            }
            case 5 -> req.store(w);
            default -> {
                List<Integer> contract = ints(b, "contractAccounts"), trusted = ints(b, "trustedAccounts");
                setRelations(u, contract, trusted);
                Boolean partial = bool(b, "allowPartialTaxPayments");
                if (partial != null) u.allowPartialTaxPayments = partial;
            }
        }
        u.steps.add(n);
        w.currentStep = w.currentStep == null ? n : Math.max(w.currentStep, n);
        return ok();
    }

    private static void setRelations(State.User u, List<Integer> contract, List<Integer> trusted) {
        u.rels.values().forEach(x -> {
            x.contract = false;
            x.trusted = false;
        });
        for (int id : contract) State.S.rel(u, id).contract = true;
        for (int id : trusted) State.S.rel(u, id).trusted = true;
        u.rels.values().removeIf(x -> !x.contract && !x.trusted && !u.inviteAccounts.contains(x.accountId));
    }

    private static void copy(JsonObject from, JsonObject to, List<String> keys) {
        for (String k : keys) {
            if (!from.has(k)) continue;
            JsonElement v = from.get(k);
            if (k.endsWith("NoMiddleName") || k.equals("noMiddleName")) to.add(k, tree(bool(from, k)));
            else if (DATE_KEYS.contains(k) && parseDay(str(from, k)) != null) to.addProperty(k, parseDay(str(from, k)).toString());
            else if (v.isJsonPrimitive() && v.getAsString().isBlank()) to.add(k, tree(null));
            else to.add(k, v);
        }
    }

    private static void name(JsonObject b, String key, boolean required, Errors e) {
        String v = str(b, key);
        if (blank(v)) {
            if (required) e.add(key, "Обязательное поле");
        } else if (!v.trim().matches("[\\p{L}][\\p{L} .'-]*") || v.trim().length() < 2) {
            e.add(key, "Допустимы только буквы, не менее 2");
        }
    }

    private static void dateErrors(JsonObject b, Errors e) {
        LocalDate today = LocalDate.now(ZONE);
        for (String k : DATE_KEYS) {
            String v = str(b, k);
            if (blank(v)) continue;
            LocalDate d = parseDay(v);
            if (d == null) e.add(k, "Дата должна быть в формате ГГГГ-ММ-ДД");
            else if (DUE_KEYS.contains(k) && d.isBefore(today)) e.add(k, "Срок действия истёк");
            else if (!DUE_KEYS.contains(k) && d.isAfter(today)) e.add(k, "Дата не может быть в будущем");
        }
    }

    static void profileErrors(JsonObject b, boolean birthShown, Errors e) {
        name(b, "lastName", true, e);
        name(b, "firstName", true, e);
        if (!Boolean.TRUE.equals(bool(b, "noMiddleName"))) name(b, "middleName", false, e);
        for (String k : List.of("agentLastName", "agentFirstName", "agentMiddleName")) name(b, k, false, e);
        String email = str(b, "email");
        if (!blank(email) && !validEmail(email.trim())) e.add("email", "Некорректный адрес электронной почты");
        if (birthShown && blank(str(b, "birthDate"))) e.add("birthDate", "Укажите дату рождения");
        dateErrors(b, e);
        String g = str(b, "gender");
        if (g != null && !List.of("MALE", "FEMALE", "MAN", "WOMAN").contains(g)) e.add("gender", "Укажите пол");
    }

    private static void juristicErrors(JsonObject b, String type, Errors e) {
        boolean company = List.of("OOO", "PAO", "AO").contains(type);
        String ogrn = digits(str(b, "ogrn")), kpp = digits(str(b, "kpp"));
        if (blank(ogrn)) e.add("ogrn", "Укажите ОГРН");
        else if (!ogrn.matches("\\d{13}|\\d{15}")) e.add("ogrn", "ОГРН должен состоять из 13 или 15 цифр");
        if (blank(kpp)) {
            if (company) e.add("kpp", "Укажите КПП");
        } else if (!kpp.matches("\\d{9}")) e.add("kpp", "КПП должен состоять из 9 цифр");
        if (company && blank(str(b, "companyName"))) e.add("companyName", "Укажите название организации");
    }

    static void documentErrors(JsonObject b, String citizenship, Errors e) {
        dateErrors(b, e);
        String series = digits(str(b, "passportSeries")), number = digits(str(b, "passportNumber"));
        if ("RUS".equals(citizenship)) {
            if (series == null || !series.matches("\\d{4}")) e.add("passportSeries", "Серия паспорта — 4 цифры");
            if (number == null || !number.matches("\\d{6}")) e.add("passportNumber", "Номер паспорта — 6 цифр");
            String code = str(b, "passportIssuerCode");
            if (blank(code)) code = str(b, "passportCode");
            if (code == null || !code.trim().matches("\\d{3}-?\\d{3}")) e.add("passportIssuerCode", "Код подразделения в формате 000-000");
            if (blank(str(b, "registrationAddress"))) e.add("registrationAddress", "Укажите адрес регистрации");
        } else if (blank(number)) {
            e.add("passportNumber", "Укажите номер паспорта");
        }
        if (blank(str(b, "passportDate")) && !e.has("passportDate")) e.add("passportDate", "Укажите дату выдачи паспорта");
        String snils = digits(str(b, "snils"));
        if (!blank(snils) && !snils.matches("\\d{11}")) e.add("snils", "СНИЛС должен состоять из 11 цифр");
    }

    private static void accountErrors(JsonObject b, String key, Errors e) {
        for (int id : ints(b, key)) if (!State.S.accounts.containsKey(id)) e.add(key, "Заказчик " + id + " не найден");
    }

    private static Object finalStep(Req r) {
        State.User u = r.user;
        State.Workman w = u.wm;
        if (w == null) throw e422m("Анкета исполнителя не заполнена");
        List<Integer> need = new ArrayList<>(List.of(1, 2, 5));
        if (!"RUS".equals(w.citizenship)) need.add(4);
        need.removeAll(u.steps);
        if (!need.isEmpty()) throw e422m("Не заполнены шаги анкеты: " + need);
        w.state = "MODERATION";
        w.moderationAt = State.now() + envInt("STUB_MODERATION_MS", 0);
        w.modReq = State.S.reqNo;
        return ok();
    }

    private static Object updateWorkman(Req r) {
        State.User u = r.user;
        JsonObject b = r.json();
        Errors e = new Errors();
        String type = str(b, "taxpayerTypeID");
        if (!Views.TAXPAYERS.contains(type)) e.add("taxpayerTypeID", "Выберите тип налогоплательщика");
        else e.check("inn", innError(type, str(b, "inn")));
        String state = str(b, "stateID");
        if (state != null && !List.of("DRAFT", "MODERATION").contains(state)) e.add("stateID", "Недопустимое состояние");
        if (List.of("OOO", "PAO", "AO").contains(type)) {
            if (blank(str(b, "name"))) e.add("name", "Укажите название организации");
        } else {
            name(b, "lastName", true, e);
            name(b, "firstName", true, e);
        }
        String email = str(b, "email");
        if (!blank(email) && !validEmail(email.trim())) e.add("email", "Некорректный адрес электронной почты");
        dateErrors(b, e);
        String cz = str(b, "citizenshipID");
        if (cz != null && !Views.CITIZENSHIPS.contains(cz)) e.add("citizenshipID", "Выберите гражданство");
        AuthRoutes.Requisites req = null;
        JsonObject pd = b.has("paymentDetails") && b.get("paymentDetails").isJsonObject() ? b.getAsJsonObject("paymentDetails") : null;
        if (pd != null && (!blank(str(pd, "number")) || !blank(str(pd, "accountNumber")) || !blank(str(pd, "bankBik")))) {
            req = AuthRoutes.requisites(digits(str(pd, "number")), digits(str(pd, "accountNumber")), digits(str(pd, "bankBik")), null, "number", "paymentDetails.", e);
        }
        for (String k : List.of("trustAccountIDs", "contractAccountIDs")) accountErrors(b, k, e);
        e.throwIf();
        State.Workman w = ensureWorkman(u, false);
        List<String> keys = new ArrayList<>();
        for (String k : b.keySet()) if (!NOT_FLAT.contains(k)) keys.add(k);
        copy(b, w.f, keys);
        w.taxpayerType = type;
        if (cz != null) w.citizenship = cz;
        if (req != null) req.store(w);
        if (b.has("trustAccountIDs") || b.has("contractAccountIDs")) setRelations(u, ints(b, "contractAccountIDs"), ints(b, "trustAccountIDs"));
        Boolean partial = bool(b, "allowPartialTaxPayments");
        if (partial != null) u.allowPartialTaxPayments = partial;
        if ("MODERATION".equals(state)) {
            w.state = "MODERATION";
            w.moderationAt = State.now() + envInt("STUB_MODERATION_MS", 0);
            w.modReq = State.S.reqNo;
        } else if ("DRAFT".equals(state)) {
            w.state = "DRAFT";
        }
        return Views.workman(u);
    }

    private static Object createFromRegistry(Req r) {
        State.User u = r.user;
        JsonObject ctx = u.regContextUuid == null ? null : State.S.regContexts.get(u.regContextUuid);
        if (!u.preRegistered || ctx == null) throw e422m("Нет данных для создания исполнителя из реестра");
        State.Workman w = ensureWorkman(u, false);
        w.state = "DRAFT";
        w.taxpayerType = str(ctx, "taxpayerType");
        w.currentStep = null;
        w.f.addProperty("inn", str(ctx, "inn"));
        u.stepFormType = null;
        u.preRegistered = false;
        return ok();
    }

    // ---------------------------------------------------------------- documents and storage

    /** Passports, the migration card and the patent are recognizable: they stay unrecognized until /__stub/workman/documents/check. */
    static JsonObject document(State.WDoc d) {
        return obj("id", d.id, "type", Views.en(d.kind), "isRecognizable", recognizable(d.kind),
                "isRecognized", d.recognized, "media", Views.privateMedia(State.S.files.get(d.fileId)));
    }

    static boolean recognizable(String kind) {
        return List.of("PASSPORT_MAIN", "PATENT", "MIGRATION_CARD").contains(kind);
    }

    private static Object uploadDocument(Req r) {
        Part type = r.parts().get("type");
        String kind = type == null ? null : type.text();
        if (!Views.DOC_KINDS.contains(kind)) throw e422("type", "Неизвестный тип документа");
        State.FileRec f = store(r, true);
        State.WDoc d = new State.WDoc();
        d.id = State.S.nextWDoc++;
        d.kind = kind;
        d.fileId = f.id;
        d.recognized = !recognizable(kind);
        r.user.documents.put(kind, d);
        return document(d);
    }

    /** Stores the multipart part "file"; an "image/*" type is resolved from the file name. */
    static State.FileRec store(Req r, boolean image) {
        Part p = r.parts().get("file");
        if (p == null || p.data().length == 0) throw e422("file", "Прикрепите файл");
        if (p.data().length > MAX_UPLOAD) throw e422("file", "Размер файла не должен превышать 20 МБ");
        String mime = p.type() == null ? "application/octet-stream" : p.type();
        if (mime.equals("image/*") || mime.equals("application/octet-stream")) {
            String ext = Views.ext(p.filename());
            mime = switch (ext) {
                case "png" -> "image/png";
                case "webp" -> "image/webp";
                case "gif" -> "image/gif";
                case "heic" -> "image/heic";
                case "pdf" -> "application/pdf";
                case "jpg", "jpeg" -> "image/jpeg";
                default -> mime.equals("image/*") ? "image/jpeg" : mime;
            };
        }
        if (image && !mime.startsWith("image/")) throw e422("file", "Файл должен быть изображением");
        return State.S.addFile(p.filename(), mime, p.data(), r.user.id);
    }

    // ---------------------------------------------------------------- DaData suggestions (prefix matching over data/suggest.json)

    /** Every query word must be a prefix of some word of the candidate. */
    static boolean prefixMatch(String candidate, String query) {
        String[] words = lc(candidate).split("[^\\p{L}\\p{N}]+");
        for (String q : lc(query).split("[^\\p{L}\\p{N}]+")) {
            if (q.isEmpty()) continue;
            boolean hit = false;
            for (String w : words) if (w.startsWith(q)) { hit = true; break; }
            if (!hit) return false;
        }
        return true;
    }

    private static Object suggest(String list, String key, String q, int limit) {
        List<JsonObject> out = new ArrayList<>();
        if (blank(q)) return out;
        for (JsonElement el : State.S.suggest.getAsJsonArray(list)) {
            JsonObject o = el.getAsJsonObject();
            if (out.size() < limit && prefixMatch(str(o, key) + " " + str(o, "name"), q)) out.add(obj(key, str(o, key), "value", str(o, "name")));
        }
        return out;
    }

    private static Object addresses(String q) {
        List<JsonObject> out = new ArrayList<>();
        if (blank(q)) return out;
        String house = null;
        StringBuilder words = new StringBuilder();
        for (String t : q.trim().split("[\\s,]+")) {
            if (t.matches("\\d+[\\p{L}]?(/\\d+)?")) house = t;
            else if (!lc(t).matches("д\\.?|дом")) words.append(t).append(' ');
        }
        for (JsonObject c : State.S.cities.values()) {
            for (JsonElement st : State.S.suggest.getAsJsonArray("streets")) {
                String addr = "г " + str(c, "name") + ", " + st.getAsString();
                if (out.size() < 10 && prefixMatch(addr, words.toString())) out.add(obj("value", addr + (house == null ? "" : ", д " + house)));
            }
        }
        return out;
    }
}
