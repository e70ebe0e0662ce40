// Stand-in for the app's backend, used by tests and the start command; not the real server.
// Routes: auth, current user and profile, payment details, balance, cards/withdraw, notifications.
package stub;

import com.google.gson.JsonObject;

import java.util.UUID;

import static stub.StubServer.*;

final class AuthRoutes {
    private AuthRoutes() {}

    static void register() {
        open("POST", "open-api/v1/auth/send-otp", AuthRoutes::sendOtp);
        open("POST", "open-api/v1/auth/login", AuthRoutes::login);
        open("POST", "open-api/v1/auth/register", AuthRoutes::register);
        open("POST", "open-api/v1/auth/registration-context", AuthRoutes::regContext);
        open("POST", "open-api/v1/auth/refresh-jwt", AuthRoutes::refresh);
        open("POST", "open-api/v1/workman-invite-links/{key}/verify", r -> {
            String key = r.params.get("key");
            State s = State.S;
            if (!s.inviteKeys.containsKey(key) || s.usedInviteKeys.contains(key)) throw e409("Ссылка недействительна");
            return ok();
        });

        get("open-api/v1/me", r -> Views.currentUser(r.user));
        put("open-api/v1/me", AuthRoutes::updateMe);
        del("open-api/v1/me", AuthRoutes::deleteMe);
        put("open-api/v1/me/avatar", AuthRoutes::avatar);
        post("open-api/v1/me/change-phone/validate", r -> {
            newPhone(r.user, str(r.json(), "phoneNumber"));
            return ok();
        });
        post("open-api/v1/me/change-phone", AuthRoutes::commitPhone);
        post("open-api/v1/me/send-verification-code", r -> {
            State.S.issueVerif(r.user, "verification");
            return ok();
        });

        post("open-api/v1/workman/fns/bind", r -> {
            State.Workman w = needWorkman(r.user);
            w.smzStatus = "CHECKING";
            w.smzReq = State.S.reqNo;
            return ok();
        });
        post("open-api/v1/workman/fns/un-bind", r -> {
            needWorkman(r.user).smzStatus = "NOACCESS";
            return ok();
        });
        put("open-api/v1/workman/payment-details/validate", r -> {
            requisites(r.json(), new Errors()).throwIfAny();
            return ok();
        });
        put("open-api/v1/workman/payment-details", AuthRoutes::paymentDetails);
        get("open-api/v1/workman/balance", r -> obj("current", State.S.balance(r.user)));

        get("open-api/v1/workman/cards", r -> obj("items", arr(r.user.cards, c -> obj("pan", c.pan, "cardId", c.id))));
        post("open-api/v1/workman/cards/bind", r -> {
            String token = UUID.randomUUID().toString();
            State.S.bindTokens.put(token, r.user.id);
            return obj("bindUrl", baseUrl() + "__stub/bind-card?token=" + token);
        });
        del("open-api/v1/workman/cards/{id}", r -> {
            int id = r.pid("id");
            if (!r.user.cards.removeIf(c -> c.id == id)) throw e404("Карта не найдена");
            return ok();
        });
        post("open-api/v1/workman/withdraw", AuthRoutes::withdraw);

        get("open-api/v1/notifications", r -> page(r, r.user.notifs, 25, Views::notif));
        post("open-api/v1/notifications/read-all", r -> {
            r.user.notifs.forEach(n -> { if (n.readAt == null) n.readAt = State.now(); });
            return ok();
        });
        post("open-api/v1/notifications/{id}/read", r -> {
            String id = r.params.get("id");
            State.Notif n = r.user.notifs.stream().filter(x -> x.id.equals(id)).findFirst().orElseThrow(() -> e404("Уведомление не найдено"));
            if (n.readAt == null) n.readAt = State.now();
            return ok();
        });
    }

    // ---------------------------------------------------------------- auth

    private static Object sendOtp(Req r) {
        JsonObject b = r.json();
        State s = State.S;
        String phone = normPhone(str(b, "phoneNumber"));
        Boolean ex = bool(b, "exists");
        if (ex == null) ex = bool(b, "isLogin");
        boolean exists = Boolean.TRUE.equals(ex);
        State.User known = s.byPhone(phone);
        String purpose;
        if (exists) {
            if (known == null) throw e422("phoneNumber", "Пользователь с таким номером не найден");
            purpose = "login";
        } else {
            if (known != null) throw e422("phoneNumber", "Этот номер уже зарегистрирован");
            purpose = s.authenticate(r.header("Authorization")) != null ? "changePhone" : "register";
        }
        checkInviteAndContext(s, str(b, "inviteKey"), str(b, "contextUuid"));
        s.issueOtp(phone, purpose);
        return ok();
    }

    private static void checkInviteAndContext(State s, String key, String ctx) {
        if (key != null && (!s.inviteKeys.containsKey(key) || s.usedInviteKeys.contains(key))) {
            throw e422("inviteKey", "Ссылка-приглашение недействительна");
        }
        if (ctx != null && !s.regContexts.containsKey(ctx)) throw e422("contextUuid", "Контекст регистрации не найден");
    }

    private static String code(JsonObject b) {
        String c = str(b, "code");
        return c != null ? c : str(b, "otp");
    }

    private static Object login(Req r) {
        JsonObject b = r.json();
        State s = State.S;
        String phone = normPhone(str(b, "phoneNumber"));
        State.User u = s.byPhone(phone);
        if (u == null) throw e422("phoneNumber", "Пользователь с таким номером не найден");
        s.useOtp(phone, code(b), "code");
        return s.issueTokens(u);
    }

    private static Object register(Req r) {
        JsonObject b = r.json();
        State s = State.S;
        Errors e = new Errors();
        String name = str(b, "name");
        if (name == null || name.trim().length() < 2) e.add("name", "Имя должно содержать не менее 2 символов");
        String phone = normPhone(str(b, "phoneNumber"));
        if (s.byPhone(phone) != null) e.add("phoneNumber", "Этот номер уже зарегистрирован");
        e.throwIf();
        String key = str(b, "inviteKey"), ctx = str(b, "contextUuid");
        checkInviteAndContext(s, key, ctx);
        s.useOtp(phone, code(b), "code");
        State.User u = new State.User();
        u.id = s.nextUser++;
        u.phone = phone;
        u.name = name.trim();
        u.createdAt = State.now();
        String source = str(b, "registrationSource");
        System.out.println("STUB registered user id=" + u.id + " phone=" + phone + " source=" + (source == null ? "ANDROID" : source));
        if (ctx != null) {
            u.preRegistered = true;
            u.regContextUuid = ctx;
        }
        if (key != null) {
            s.usedInviteKeys.add(key);
            int acc = s.inviteKeys.get(key);
            State.Rel rel = s.rel(u, acc);
            rel.trusted = true;
            rel.contract = true;
            u.inviteAccounts.add(acc);
        }
        s.users.put(u.id, u);
        return s.issueTokens(u);
    }

    private static Object regContext(Req r) {
        JsonObject b = r.json();
        Errors e = new Errors();
        String type = str(b, "type");
        if (type == null) type = "WORKMAN";
        if (!type.equals("WORKMAN")) e.add("type", "Поддерживается только тип WORKMAN");
        String tp = str(b, "taxPayerType");
        if (tp == null) tp = str(b, "taxpayerType");
        if (!Views.TAXPAYERS.contains(tp)) e.add("taxPayerType", "Выберите тип налогоплательщика");
        else e.check("inn", innError(tp, str(b, "inn")));
        e.throwIf();
        JsonObject ctx = obj("uuid", UUID.randomUUID().toString(), "type", type, "taxpayerType", tp, "inn", str(b, "inn").trim());
        State.S.regContexts.put(ctx.get("uuid").getAsString(), ctx);
        return ctx;
    }

    private static Object refresh(Req r) {
        State s = State.S;
        String rt = str(r.json(), "refreshToken");
        Integer uid = rt == null ? null : s.refresh.remove(rt);
        if (uid == null || !s.users.containsKey(uid)) throw new ApiError(401, null);
        s.access.values().removeIf(t -> rt.equals(t.refresh));
        return s.issueTokens(s.users.get(uid));
    }

    // ---------------------------------------------------------------- me

    private static Object updateMe(Req r) {
        JsonObject b = r.json();
        State.User u = r.user;
        Errors e = new Errors();
        String name = str(b, "name");
        if (name == null || name.trim().length() < 2) e.add("name", "Имя должно содержать не менее 2 символов");
        String email = str(b, "email");
        if (!blank(email) && !validEmail(email.trim())) e.add("email", "Некорректный адрес электронной почты");
        Integer city = integer(b, "cityId");
        if (city != null && !State.S.cities.containsKey(city)) e.add("cityId", "Город не найден");
        e.throwIf();
        u.name = name.trim();
        u.email = blank(email) ? null : email.trim();
        u.cityId = city;
        Boolean en = bool(b, "emailNotifications"), sms = bool(b, "smsNotifications");
        if (en != null) u.emailNotif = en;
        if (sms != null) u.smsNotif = sms;
        return Views.currentUser(u);
    }

    private static Object avatar(Req r) {
        Integer id = integer(r.json(), "storageImageID");
        State.FileRec f = id == null ? null : State.S.files.get(id);
        if (f == null || (f.ownerUserId != null && f.ownerUserId != r.user.id)) throw e422("storageImageID", "Файл не найден");
        if (!f.mime.startsWith("image/")) throw e422("storageImageID", "Файл должен быть изображением");
        r.user.pictureFileId = f.id;
        return Views.currentUser(r.user);
    }

    private static String newPhone(State.User u, String raw) {
        String phone = normPhone(raw);
        if (phone.equals(u.phone)) throw e422("phoneNumber", "Это ваш текущий номер");
        if (State.S.byPhone(phone) != null) throw e422("phoneNumber", "Этот номер уже используется");
        return phone;
    }

    private static Object commitPhone(Req r) {
        JsonObject b = r.json();
        String phone = newPhone(r.user, str(b, "phoneNumber"));
        State.S.useOtp(phone, code(b), "code");
        r.user.phone = phone;
        return Views.currentUser(r.user);
    }

    private static Object deleteMe(Req r) {
        State s = State.S;
        State.User u = r.user;
        s.useVerif(u, r.q("verificationCode"), "verificationCode");
        s.users.remove(u.id);
        s.revoke(u.id);
        s.offers.values().removeIf(o -> o.userId == u.id);
        s.invites.values().removeIf(i -> i.userId == u.id);
        s.edo.values().removeIf(d -> d.userId == u.id);
        if (s.lastUserId != null && s.lastUserId == u.id) s.lastUserId = null;
        return ok();
    }

    // ---------------------------------------------------------------- payment details, balance, withdraw

    static State.Workman needWorkman(State.User u) {
        if (u.wm == null) throw e422m("Сначала заполните анкету исполнителя");
        return u.wm;
    }

    /** Validated requisites: type CARD or ACCOUNT plus the normalized fields. */
    record Requisites(String type, String card, String account, String bik, Errors errors) {
        void throwIfAny() { errors.throwIf(); }

        void store(State.Workman w) {
            w.payType = type;
            w.cardNumber = type.equals("CARD") ? card : null;
            w.accountNumber = type.equals("ACCOUNT") ? account : null;
            w.bankBik = type.equals("ACCOUNT") ? bik : null;
        }
    }

    static Requisites requisites(JsonObject b, Errors e) {
        return requisites(digits(str(b, "number")), digits(str(b, "accountNumber")), digits(str(b, "bankBik")), str(b, "type"), "number", "", e);
    }

    /** Card by Luhn, or a 20-digit account with a 9-digit BIK; errors go under prefix + key. */
    static Requisites requisites(String card, String acc, String bik, String type, String cardKey, String prefix, Errors e) {
        boolean wantCard = type != null && type.toUpperCase().contains("CARD")
                || (type == null || !type.toUpperCase().contains("ACCOUNT")) && (!blank(card) || blank(acc) && blank(bik));
        if (wantCard) {
            if (blank(card)) e.add(prefix + cardKey, "Укажите номер карты или реквизиты счёта");
            else if (!luhn(card)) e.add(prefix + cardKey, "Некорректный номер карты");
            return new Requisites("CARD", card, null, null, e);
        }
        if (acc == null || !acc.matches("\\d{20}")) e.add(prefix + "accountNumber", "Номер счёта должен состоять из 20 цифр");
        if (bik == null || !bik.matches("\\d{9}")) e.add(prefix + "bankBik", "БИК должен состоять из 9 цифр");
        return new Requisites("ACCOUNT", null, acc, bik, e);
    }

    private static Object paymentDetails(Req r) {
        JsonObject b = r.json();
        State.Workman w = needWorkman(r.user);
        Requisites q = requisites(b, new Errors());
        q.throwIfAny();
        State.S.useVerif(r.user, str(b, "verificationCode"), "verificationCode");
        q.store(w);
        return Views.workman(r.user);
    }

    private static Object withdraw(Req r) {
        JsonObject b = r.json();
        State.User u = r.user;
        Errors e = new Errors();
        Integer card = integer(b, "cardID");
        if (card == null || u.cards.stream().noneMatch(c -> c.id == card)) e.add("cardID", "Карта не найдена");
        Double amount = num(b, "amount");
        double bal = State.S.balance(u);
        if (amount == null || amount.isNaN() || amount <= 0) e.add("amount", "Укажите сумму больше нуля");
        else if (amount > bal + 1e-9) e.add("amount", "Недостаточно средств: доступно " + bal);
        e.throwIf();
        u.withdrawn = round2(u.withdrawn + amount);
        return ok();
    }
}
