// Stand-in for the app's backend, used by tests and the start command; not the real server.
// Control calls under /__stub/* (no auth): reset, code look-up, the customer side, state dump.
package stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static stub.StubServer.*;

final class ControlRoutes {
    private ControlRoutes() {}

    static void register() {
        open("POST", "__stub/reset", r -> {
            State.reset();
            return obj("reset", true);
        });
        open("GET", "__stub/otp", r -> {
            String phone = normPhone(r.q("phone"));
            State.Code c = State.S.otps.get(phone);
            if (c == null) throw e404("Код для " + phone + " не выдавался");
            return obj("phone", phone, "code", c.code, "purpose", c.purpose, "expiresAt", dt(c.expires));
        });
        open("GET", "__stub/verification", r -> {
            State.User u = user(r);
            State.Code c = State.S.verifs.get(u.id);
            if (c == null) throw e404("Код подтверждения для пользователя " + u.id + " не выдавался");
            return obj("userId", u.id, "phone", u.phone, "code", c.code, "purpose", c.purpose, "expiresAt", dt(c.expires));
        });
        open("GET", "__stub/state", r -> new Raw(200, "application/json; charset=utf-8", PRETTY.toJson(State.S).getBytes(StandardCharsets.UTF_8)));
        open("POST", "__stub/workman/approve", r -> {
            State.User u = user(r);
            State.S.approve(u);
            return Views.workman(u);
        });
        // The back office checks the worker's uploaded documents: each one becomes recognized.
        open("POST", "__stub/workman/documents/check", r -> {
            State.User u = user(r);
            for (State.WDoc d : u.documents.values()) d.recognized = true;
            return arr(u.documents.values(), WorkmanRoutes::document);
        });
        open("POST", "__stub/invite-links", r -> {
            int acc = account(r.arg("accountId"));
            String key = "INVITE-" + java.util.UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            State.S.inviteKeys.put(key, acc);
            return obj("key", key, "accountId", acc);
        });
        open("POST", "__stub/jobs", ControlRoutes::postJob);
        open("POST", "__stub/invites", r -> {
            State s = State.S;
            State.User u = user(r);
            State.Job j = JobRoutes.job(Integer.parseInt(req(r, "jobId")));
            State.Invite i = new State.Invite();
            i.id = s.nextInvite++;
            i.jobId = j.id;
            i.userId = u.id;
            i.description = r.arg("description");
            i.createdAt = State.now();
            s.invites.put(i.id, i);
            s.notify(u, "NTJobInviteCreate", "JobInvite", Views.rnInvite(i));
            return Views.invite(i);
        });
        open("POST", "__stub/customer/offers/{id}/{action}", ControlRoutes::customer);
        open("POST", "__stub/edo/documents", r -> {
            State.User u = EdoRoutes.seeded(user(r));
            String id = r.arg("accountId");
            State.Account a = State.S.accounts.get(id == null ? State.S.accounts.keySet().iterator().next() : account(id));
            String title = r.arg("title");
            return EdoRoutes.view(EdoRoutes.add(u, a, blank(title) ? "Договор на подпись" : title));
        });
        open("POST", "__stub/notifications", ControlRoutes::postNotification);
        // The Echo client stand-in polls here: the channel's events after the id it saw last;
        // without after= only a marker of the latest id (event "") that it starts from.
        open("GET", "__stub/echo", r -> {
            String channel = r.q("channel");
            Integer after = r.qInt("after");
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            if (after == null) out.add(obj("id", State.S.echoEvents.size() - 1, "event", "", "data", obj()));
            for (State.EchoEvent e : State.S.echoEvents) {
                if (after != null && e.channel.equals(channel) && e.id > after) {
                    out.add(obj("id", e.id, "event", e.event, "data", e.data));
                }
            }
            return out;
        });
        open("GET", "__stub/bind-card", r -> {
            Integer uid = State.S.bindTokens.remove(r.q("token"));
            State.User u = uid == null ? null : State.S.users.get(uid);
            if (u == null) throw e404("Ссылка привязки недействительна");
            State.Card c = new State.Card();
            c.id = State.S.nextCard++;
            String pan = r.q("pan");
            c.pan = blank(pan) ? String.format("4276********%04d", 1000 + c.id) : pan;
            u.cards.add(c);
            return new Raw(200, "text/html; charset=utf-8",
                    ("<html><body><p>Карта " + c.pan + " привязана</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    private static String req(Req r, String k) {
        String v = r.arg(k);
        if (blank(v)) throw e422(k, "Обязательный параметр");
        return v.trim();
    }

    private static int account(String id) {
        if (blank(id) || !State.S.accounts.containsKey(Integer.parseInt(id.trim()))) throw e422("accountId", "Заказчик не найден");
        return Integer.parseInt(id.trim());
    }

    /** The user named by phone= or userId=, else the last one who logged in or called the API. */
    static State.User user(Req r) {
        State s = State.S;
        String phone = r.arg("phone"), id = r.arg("userId");
        State.User u = !blank(phone) ? s.byPhone(normPhone(phone)) : !blank(id) ? s.users.get(Integer.parseInt(id.trim()))
                : s.lastUserId == null ? null : s.users.get(s.lastUserId);
        if (u == null) throw e404("Пользователь не найден");
        return u;
    }

    private static Object postJob(Req r) {
        State s = State.S;
        State.Job j = new State.Job();
        j.id = s.nextJob++;
        j.title = req(r, "title");
        String acc = r.arg("accountId"), svc = r.arg("serviceId"), city = r.arg("cityId"), budget = r.arg("budget");
        j.accountId = acc == null ? s.accounts.keySet().iterator().next() : account(acc);
        j.serviceId = svc == null ? s.services.keySet().iterator().next() : Integer.parseInt(svc.trim());
        if (!s.services.containsKey(j.serviceId)) throw e422("serviceId", "Услуга не найдена");
        j.cityId = city == null ? s.cities.keySet().iterator().next() : Integer.valueOf(city.trim());
        if (!s.cities.containsKey(j.cityId)) throw e422("cityId", "Город не найден");
        j.budget = budget == null ? 1000 : Double.parseDouble(budget.trim());
        j.description = r.arg("description");
        j.address = r.arg("address");
        JsonObject c = s.cities.get(j.cityId);
        j.lat = c.has("lat") ? c.get("lat").getAsDouble() : 0;
        j.lon = c.has("lon") ? c.get("lon").getAsDouble() : 0;
        j.createdAt = State.now() / 1000 * 1000;
        j.start = j.createdAt + 86_400_000L;
        j.end = j.start + 86_400_000L;
        s.jobs.put(j.id, j);
        return Views.job(j, s.lastUserId == null ? null : s.users.get(s.lastUserId));
    }

    private static Object customer(Req r) {
        State s = State.S;
        State.Offer o = s.offers.get(r.pid("id"));
        if (o == null) throw e404("Предложение не найдено");
        String amount = r.arg("amount");
        switch (r.params.get("action")) {
            case "accept" -> s.customerAccept(o);
            case "decline" -> s.customerDecline(o);
            case "accept-result" -> s.customerAcceptResult(o);
            case "decline-result" -> s.customerDeclineResult(o, blank(amount) ? null : Double.valueOf(amount.trim()), r.arg("reason"));
            case "pay" -> {
                if (!java.util.List.of("ACT_SIGNED", "PAYMENT_WAITING").contains(o.state)) throw denied();
                s.complete(o, o.price);
                java.time.LocalDate day = parseDay(r.arg("date"));
                if (day != null) o.completedAt = day.atStartOfDay(ZONE).toInstant().toEpochMilli();
            }
            case "message" -> JobRoutes.addMessage(o, false, req(r, "text"));
            default -> throw e404("Неизвестное действие");
        }
        return Views.offer(o, s.users.get(o.userId));
    }

    /** Adds a notification {type, resourceClass?, resource?}; without a resource it is built from the latest offer or job. */
    private static Object postNotification(Req r) {
        State s = State.S;
        State.User u = user(r);
        String type = req(r, "type"), cls = r.arg("resourceClass");
        JsonObject res = r.hasJson() && r.json().has("resource") && r.json().get("resource").isJsonObject() ? r.json().getAsJsonObject("resource") : null;
        State.Offer o = s.offersOf(u).stream().findFirst().orElse(null);
        if (res == null && type.contains("JobOffer") && o != null) res = Views.rnOffer(o);
        else if (res == null && (type.contains("Workman") || s.jobs.isEmpty())) res = Views.rnWorkman(u);
        else if (res == null) res = Views.rnJob(o != null ? s.jobs.get(o.jobId) : s.jobs.values().iterator().next());
        if (cls == null) cls = type.contains("JobOffer") ? "JobOffer" : type.contains("Workman") ? "Workman" : type.contains("Job") ? "Job" : "Model";
        s.notify(u, type, cls, res);
        return Views.notif(u.notifs.get(0));
    }
}
