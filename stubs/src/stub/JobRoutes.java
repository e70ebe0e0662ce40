// Stand-in for the app's backend, used by tests and the start command; not the real server.
// Routes: jobs, offers and their state machine, acts, invites, offer chat, workman home and finances.
package stub;

import com.google.gson.JsonObject;
import java.time.*;
import java.util.*;
import java.util.function.Predicate;

import static stub.StubServer.*;

final class JobRoutes {
    private JobRoutes() {}

    static void register() {
        get("open-api/v1/jobs", JobRoutes::listJobs);
        get("open-api/v1/jobs/{id}", r -> Views.job(job(r.pid("id")), r.user));
        post("open-api/v1/jobs/{id}/offers", JobRoutes::createOffer);
        put("open-api/v1/job-offers/{id}", JobRoutes::editOffer);
        post("open-api/v1/job-offers/{id}/cancel", r -> {
            State.Offer o = myOffer(r);
            String comment = str(r.json(), "cancelComment");
            State.S.require(o, "CANCELED", "PUBLISHED", "ACCEPTED");
            o.cancelComment = comment;
            return Views.offer(o, r.user);
        });
        post("open-api/v1/job-offers/{id}/start-execution", r -> transition(r, "INPROGRESS", "NTJobOfferStartExecution", "ACCEPTED"));
        post("open-api/v1/job-offers/{id}/finish-execution", r -> transition(r, "ACCEPTANCE", "NTJobOfferFinishExecution", "INPROGRESS"));
        post("open-api/v1/job-offers/{id}/arbitration-accept", r -> {
            State.Offer o = myOffer(r);
            if (!"ARBITRATION".equals(o.state)) throw denied();
            State.S.notifyOffer(o, "NTJobOfferArbitrationAccept");
            State.S.complete(o, o.arbAmount);
            return Views.offer(o, r.user);
        });
        post("open-api/v1/job-offers/{id}/reverse-receipt", JobRoutes::reverseReceipt);
        get("open-api/v1/job-offers/{id}/messages", r -> {
            State.Offer o = myOffer(r);
            // Newest first: page 1 holds the latest messages, later pages the older ones.
            List<State.Msg> all = new ArrayList<>(State.S.messages.getOrDefault(o.id, List.of()));
            java.util.Collections.reverse(all);
            return page(r, all, 25, Views::message);
        });
        post("open-api/v1/job-offers/{id}/messages", r -> {
            State.Offer o = myOffer(r);
            String text = str(r.json(), "message");
            if (blank(text)) throw e422("message", "Введите сообщение");
            if (!State.active(o)) throw denied();
            return Views.message(addMessage(o, true, text.trim()));
        });

        post("open-api/v1/job-documents/mass-sign", JobRoutes::massSign);
        post("open-api/v1/job-documents/{id}/sign", r -> {
            State.JobDoc d = State.S.jobDocs.get(r.pid("id"));
            State.Offer o = d == null ? null : State.S.offers.get(d.offerId);
            if (o == null || o.userId != r.user.id) throw e404("Документ не найден");
            State.S.signAct(d);
            return ok();
        });

        get("open-api/v1/job-invites", JobRoutes::listInvites);
        post("open-api/v1/job-invites/{id}/accept", JobRoutes::acceptInvite);
        post("open-api/v1/job-invites/{id}/decline", r -> {
            State.Invite i = myInvite(r);
            if (!"PENDING".equals(i.state)) throw denied();
            i.state = "DECLINED";
            State.S.notify(r.user, "NOJobInviteDecline", "JobInvite", Views.rnInvite(i));
            return Views.invite(i);
        });

        get("open-api/v1/workman/home", JobRoutes::home);
        get("open-api/v1/workman/taxpayer-account-info", r -> {
            // 6 % of each month's payments; a month's tax is debt once its due date (the 28th of the next
            // month) has passed, the rest is unpaid.
            LocalDate today = LocalDate.now(ZONE);
            double due = income(r.user, o -> YearMonth.from(date(o.completedAt)).plusMonths(1).atDay(28).isBefore(today));
            double rest = income(r.user, o -> !YearMonth.from(date(o.completedAt)).plusMonths(1).atDay(28).isBefore(today));
            return obj("bonusAmount", 0.0, "unpaidAmount", round2(rest * 0.06), "debtAmount", round2(due * 0.06));
        });
        get("open-api/v1/workman/reports/finances/yearly", JobRoutes::yearly);
        get("open-api/v1/accounts/{id}/download-example-of-yearly-contract", r -> {
            State.Account a = State.S.accounts.get(r.pid("id"));
            if (a == null) throw e404("Заказчик не найден");
            return new Raw(200, "application/pdf", EdoRoutes.pdf("Sample yearly contract", "Customer account No. " + a.id,
                    "Contractor user No. " + r.user.id, "Generated " + dt(State.now())));
        });
    }

    // ---------------------------------------------------------------- lookups

    static State.Job job(int id) {
        State.Job j = State.S.jobs.get(id);
        if (j == null) throw e404("Задание не найдено");
        return j;
    }

    static State.Offer myOffer(Req r) {
        State.Offer o = State.S.offers.get(r.pid("id"));
        if (o == null || o.userId != r.user.id) throw e404("Предложение не найдено");
        return o;
    }

    static State.Invite myInvite(Req r) {
        State.Invite i = State.S.invites.get(r.pid("id"));
        if (i == null || i.userId != r.user.id) throw e404("Приглашение не найдено");
        return i;
    }

    static State.Msg addMessage(State.Offer o, boolean fromWorkman, String text) {
        State.Msg m = new State.Msg();
        m.id = State.S.nextMsg++;
        m.offerId = o.id;
        m.fromWorkman = fromWorkman;
        m.text = text;
        m.createdAt = State.now();
        State.S.messages.computeIfAbsent(o.id, k -> new ArrayList<>()).add(m);
        if (!fromWorkman) {
            // The customer's message goes live to the offer's chat channel.
            State.EchoEvent e = new State.EchoEvent();
            e.id = State.S.echoEvents.size();
            e.channel = "JobOfferChat." + o.id;
            e.event = "EJobOfferMessageCreated";
            e.data = obj("message", Views.message(m));
            State.S.echoEvents.add(e);
        }
        return m;
    }

    // ---------------------------------------------------------------- jobs

    private static Object listJobs(Req r) {
        State s = State.S;
        State.User u = r.user;
        String st = r.q("filters[stateID]"), title = r.q("filters[title]");
        Integer acc = r.qInt("filters[accountID]"), wid = r.qInt("filters[workmanID]");
        List<Integer> svc = new ArrayList<>(), grp = new ArrayList<>();
        r.qs("filters[serviceIDs]").forEach(x -> svc.add(Integer.valueOf(x.trim())));
        r.qs("filters[serviceGroupIDs]").forEach(x -> grp.add(Integer.valueOf(x.trim())));
        Double from = r.qNum("filters[budget][from]"), to = r.qNum("filters[budget][to]");
        List<String> offerStates = r.qs("filters[jobOfferStateIDs]");
        State.User owner = wid == null ? u : s.byWorkmanId(wid);
        boolean byOffer = wid != null || !offerStates.isEmpty();
        List<State.Job> out = new ArrayList<>();
        for (State.Job j : s.jobs.values()) {
            State.Offer o = owner == null ? null : s.offerFor(j.id, owner);
            if (st != null && !st.equals(j.state)) continue;
            if ("PUBLISHED".equals(st) && State.active(o) && !"PUBLISHED".equals(o.state)) continue;
            if (!blank(title) && !WorkmanRoutes.lc(j.title).contains(WorkmanRoutes.lc(title).trim())) continue;
            if (acc != null && j.accountId != acc) continue;
            if (!svc.isEmpty() && !svc.contains(j.serviceId)) continue;
            JsonObject sv = s.services.get(j.serviceId);
            if (!grp.isEmpty() && (sv == null || !grp.contains(sv.getAsJsonObject("group").get("id").getAsInt()))) continue;
            if (from != null && j.budget < from || to != null && j.budget > to) continue;
            if (byOffer && (o == null || !offerStates.isEmpty() && !offerStates.contains(o.state))) continue;
            out.add(j);
        }
        Comparator<State.Job> order = byOffer && owner != null
                ? Comparator.comparingLong((State.Job j) -> s.offerFor(j.id, owner).updatedAt).reversed()
                : Comparator.comparingLong((State.Job j) -> j.createdAt).reversed();
        out.sort(order.thenComparing(j -> -j.id));
        return page(r, out, 25, j -> Views.job(j, u));
    }

    // ---------------------------------------------------------------- offers

    private static List<Integer> fileIds(JsonObject b, String key, Errors e) {
        List<Integer> ids = ints(b, key);
        for (int id : ids) if (!State.S.files.containsKey(id)) e.add(key, "Файл " + id + " не найден");
        return ids;
    }

    private static double price(JsonObject b, Errors e) {
        Double p = num(b, "offerPrice");
        if (p == null || p.isNaN() || p <= 0) {
            e.add("offerPrice", "Укажите цену больше нуля");
            return 0;
        }
        return round2(p);
    }

    private static Object createOffer(Req r) {
        State s = State.S;
        State.Job j = job(r.pid("id"));
        if (!"PUBLISHED".equals(j.state)) throw denied();
        if (State.active(s.offerFor(j.id, r.user))) throw e409("Вы уже откликнулись на это задание");
        JsonObject b = r.json();
        Errors e = new Errors();
        double price = price(b, e);
        List<Integer> files = fileIds(b, "storageFileIDs", e);
        e.throwIf();
        State.Offer o = s.newOffer(j, r.user, price, str(b, "content"), files, "PUBLISHED");
        s.notifyOffer(o, "NTJobOfferCreate");
        return Views.offer(o, r.user);
    }

    private static Object editOffer(Req r) {
        State.Offer o = myOffer(r);
        if (!"PUBLISHED".equals(o.state)) throw denied();
        JsonObject b = r.json();
        Errors e = new Errors();
        double price = price(b, e);
        List<Integer> keep = ints(b, "mediaFileIDs"), add = fileIds(b, "storageFileIDs", e);
        e.throwIf();
        List<Integer> files = new ArrayList<>();
        for (int id : o.files) if (keep.contains(id)) files.add(id);
        for (int id : add) if (!files.contains(id)) files.add(id);
        o.price = price;
        o.content = str(b, "content");
        o.files = files;
        State.S.move(o, o.state);
        return Views.offer(o, r.user);
    }

    private static Object transition(Req r, String to, String notification, String... from) {
        State.Offer o = myOffer(r);
        State.S.require(o, to, from);
        State.S.notifyOffer(o, notification);
        return Views.offer(o, r.user);
    }

    private static Object reverseReceipt(Req r) {
        State.Offer o = myOffer(r);
        if (!"COMPLETED".equals(o.state) || !"CREATED".equals(o.receiptState)) throw denied();
        JsonObject b = r.json();
        JsonObject data = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        String reason = str(data, "reason");
        if (reason == null) reason = "REFUND";
        if (!List.of("REFUND", "REGISTRATION_MISTAKE").contains(reason)) throw e422("data.reason", "Выберите причину аннулирования");
        o.receiptState = "REVERSED";
        o.reverseReason = reason;
        State.S.move(o, o.state);
        State.Job j = State.S.jobs.get(o.jobId);
        State.S.notify(r.user, "NOJobReceiptReversed", "Job", obj("id", j.id, "title", j.title));
        return Views.offer(o, r.user);
    }

    private static Object massSign(Req r) {
        JsonObject b = r.json();
        String type = str(b, "type");
        if (type != null && !type.equals("ACT")) throw e422("type", "Поддерживается только подписание актов");
        List<Integer> ids = ints(b, "documentIDs");
        if (ids.isEmpty()) throw e422("documentIDs", "Выберите документы");
        List<State.JobDoc> docs = new ArrayList<>();
        for (int id : ids) {
            State.JobDoc d = State.S.jobDocs.get(id);
            State.Offer o = d == null ? null : State.S.offers.get(d.offerId);
            if (o == null || o.userId != r.user.id || !"ACT_REQUIRED".equals(o.state) || d.signedByWorkmanAt != null) {
                throw e422("documentIDs", "Документ " + id + " нельзя подписать");
            }
            docs.add(d);
        }
        docs.forEach(State.S::signAct);
        return ok();
    }

    // ---------------------------------------------------------------- invites

    private static Object listInvites(Req r) {
        String st = r.q("filters[stateID]");
        Integer jobId = r.qInt("filters[jobId]");
        List<State.Invite> out = new ArrayList<>();
        for (State.Invite i : State.S.invites.values()) {
            if (i.userId != r.user.id || st != null && !st.equals(i.state) || jobId != null && i.jobId != jobId) continue;
            out.add(0, i);
        }
        return page(r, out, 25, Views::invite);
    }

    private static Object acceptInvite(Req r) {
        State s = State.S;
        State.Invite i = myInvite(r);
        if (!"PENDING".equals(i.state)) throw denied();
        State.Job j = s.jobs.get(i.jobId);
        i.state = "ACCEPTED";
        State.Offer cur = s.offerFor(j.id, r.user);
        if (!State.active(cur)) s.newOffer(j, r.user, j.budget, null, List.of(), "ACCEPTED");
        else if ("PUBLISHED".equals(cur.state)) s.move(cur, "ACCEPTED");
        if (Boolean.TRUE.equals(parseBool(r.q("isTrusted")))) s.rel(r.user, j.accountId).trusted = true;
        s.notify(r.user, "NOJobInviteAccept", "JobInvite", Views.rnInvite(i));
        return Views.invite(i);
    }

    // ---------------------------------------------------------------- home and finances

    static LocalDate date(long ms) { return java.time.Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate(); }

    private static double income(State.User u, Predicate<State.Offer> when) {
        double sum = 0;
        for (State.Offer o : State.S.offersOf(u)) {
            if ("COMPLETED".equals(o.state) && !"REVERSED".equals(o.receiptState) && when.test(o)) sum += o.paid;
        }
        return round2(sum);
    }

    private static final Map<String, List<String>> CATEGORIES = Map.of("total", List.of("PUBLISHED", "ACCEPTED", "INPROGRESS",
            "ARBITRATION", "ACT_REQUIRED", "ACCEPTANCE", "ACT_SIGNED", "PAYMENT_WAITING", "COMPLETED", "CANCELED", "DECLINED", "REJECTED"),
            "inWork", List.of("INPROGRESS"), "inArbitration", List.of("ARBITRATION"), "awaitingActSign", List.of("ACT_REQUIRED"),
            "awaitingResultAccept", List.of("ACCEPTANCE"), "done", List.of("ACT_SIGNED", "PAYMENT_WAITING", "COMPLETED"),
            "archive", List.of("CANCELED", "DECLINED", "REJECTED"));

    /** {count, sum} per home category from the offer states (month == null: all time); invites are the PENDING ones. */
    private static JsonObject counts(State.User u, YearMonth month) {
        JsonObject out = new JsonObject();
        CATEGORIES.forEach((name, states) -> {
            int n = 0;
            double sum = 0;
            for (State.Offer o : State.S.offersOf(u)) {
                if (!states.contains(o.state) || month != null && !YearMonth.from(date(o.updatedAt)).equals(month)) continue;
                n++;
                sum += "COMPLETED".equals(o.state) ? o.paid : o.price;
            }
            out.add(name, obj("count", n, "sum", round2(sum)));
        });
        int n = 0;
        double sum = 0;
        for (State.Invite i : State.S.invites.values()) {
            if (i.userId != u.id || !"PENDING".equals(i.state) || month != null && !YearMonth.from(date(i.createdAt)).equals(month)) continue;
            n++;
            sum += State.S.jobs.get(i.jobId).budget;
        }
        out.add("invites", obj("count", n, "sum", round2(sum)));
        return out;
    }

    /** One finance report item for [start, end] of completed, not reversed offers. */
    private static JsonObject item(State.User u, LocalDate start, LocalDate end, double divisor) {
        double ip = 0, jur = 0;
        for (State.Offer o : State.S.offersOf(u)) {
            if (!"COMPLETED".equals(o.state) || "REVERSED".equals(o.receiptState)) continue;
            LocalDate d = date(o.completedAt);
            if (d.isBefore(start) || d.isAfter(end)) continue;
            State.Account a = State.S.accounts.get(State.S.jobs.get(o.jobId).accountId);
            if (a != null && "IP".equals(a.type)) ip += o.paid;
            else jur += o.paid;
        }
        ip /= divisor;
        jur /= divisor;
        return obj("periodStart", dt(start.atStartOfDay(ZONE).toInstant().toEpochMilli()),
                "periodEnd", dt(end.atTime(23, 59, 59).atZone(ZONE).toInstant().toEpochMilli()),
                "earnedFromIP", round2(ip), "earnedFromJuristic", round2(jur), "earnedTotal", round2(ip + jur));
    }

    private static Object home(Req r) {
        State.User u = r.user;
        YearMonth now = YearMonth.now(ZONE);
        // The first payment's day; with none yet, today.
        long first = Long.MAX_VALUE;
        for (State.Offer o : State.S.offersOf(u)) if ("COMPLETED".equals(o.state)) first = Math.min(first, o.completedAt);
        if (first == Long.MAX_VALUE) first = State.now();
        return obj("workman", Views.workman(u), "jobCountTotal", counts(u, null), "jobCountTotalThisMonth", counts(u, now),
                "countOfUnreadNotifications", State.S.unread(u), "firstFinanceOperationDate", dt(first),
                "finances", item(u, now.atDay(1), now.atEndOfMonth(), 1));
    }

    private static Object yearly(Req r) {
        LocalDate period = parseDay(r.q("period"));
        if (period == null) throw e422("period", "Укажите период в формате ГГГГ-ММ-ДД");
        int year = period.getYear();
        List<JsonObject> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            YearMonth ym = YearMonth.of(year, m);
            months.add(item(r.user, ym.atDay(1), ym.atEndOfMonth(), 1));
        }
        LocalDate start = LocalDate.of(year, 1, 1), end = LocalDate.of(year, 12, 31);
        JsonObject total = item(r.user, start, end, 1);
        return obj("periodStart", total.get("periodStart"), "periodEnd", total.get("periodEnd"), "total", total,
                "monthlyAverage", item(r.user, start, end, 12), "months", months, "year", String.format(Locale.ROOT, "%d", year));
    }
}
