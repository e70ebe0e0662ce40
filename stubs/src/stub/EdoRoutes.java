// Stand-in for the app's backend, used by tests and the start command; not the real server.
// Routes: EDO documents (api/...), their signing with a verification code, and small generated PDFs.
package stub;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static stub.StubServer.*;

final class EdoRoutes {
    private EdoRoutes() {}

    static final List<String> SIGNABLE = List.of("SUBMITTED", "RECEIVED");
    private static final String[] SEED_TITLES = {"Договор оказания услуг", "Акт выполненных работ", "Соглашение о конфиденциальности", "Дополнительное соглашение"};
    private static final String[] SEED_STATUSES = {"SUBMITTED", "SUBMITTED", "SIGNED_BY_RECIPIENT", "REJECTED_BY_RECIPIENT"};

    static void register() {
        get("api/me", r -> {
            State.User u = seeded(r.user);
            Map<String, Integer> n = new HashMap<>();
            for (State.EdoDoc d : docs(u)) n.merge(d.status, 1, Integer::sum);
            return obj("uuid", u.edoUuid, "documentRecipientStats", obj("incoming", n.getOrDefault("SUBMITTED", 0),
                    "received", n.getOrDefault("RECEIVED", 0), "signed", n.getOrDefault("SIGNED_BY_RECIPIENT", 0),
                    "canceled", n.getOrDefault("CANCELED", 0), "rejected", n.getOrDefault("REJECTED_BY_RECIPIENT", 0)));
        });
        get("api/documents", r -> {
            List<String> statuses = r.qs("filters[statuses]");
            String subject = r.q("filters[subject]");
            List<State.EdoDoc> out = new ArrayList<>();
            for (State.EdoDoc d : docs(seeded(r.user))) {
                if ((statuses.isEmpty() || statuses.contains(d.status)) && (subject == null || subject.equals("RECIPIENT"))) out.add(d);
            }
            return page(r, out, 25, EdoRoutes::view);
        });
        post("api/documents/mass-sign-by-recipient", r -> {
            List<String> uuids = r.qs("uuids");
            if (uuids.isEmpty()) throw e422("uuids", "Выберите документы");
            List<State.EdoDoc> list = new ArrayList<>();
            for (String id : uuids) {
                State.EdoDoc d = doc(r.user, id);
                if (!SIGNABLE.contains(d.status)) throw e422("uuids", "Документ " + d.number + " нельзя подписать");
                list.add(d);
            }
            State.S.useVerif(r.user, r.q("verificationCode"), "verificationCode");
            list.forEach(d -> d.status = "SIGNED_BY_RECIPIENT");
            return arr(list, EdoRoutes::view);
        });
        get("api/documents/{uuid}", r -> {
            State.EdoDoc d = doc(seeded(r.user), r.params.get("uuid"));
            if ("SUBMITTED".equals(d.status)) d.status = "RECEIVED";
            return view(d);
        });
        post("api/documents/{uuid}/sign-by-recipient", r -> {
            State.EdoDoc d = doc(r.user, r.params.get("uuid"));
            if (!SIGNABLE.contains(d.status)) throw denied();
            State.S.useVerif(r.user, r.q("verificationCode"), "verificationCode");
            d.status = "SIGNED_BY_RECIPIENT";
            return view(d);
        });
        post("api/documents/{uuid}/reject-by-recipient", r -> {
            State.EdoDoc d = doc(r.user, r.params.get("uuid"));
            if (!SIGNABLE.contains(d.status)) throw denied();
            d.status = "REJECTED_BY_RECIPIENT";
            return view(d);
        });
        post("api/verification/submit-code", r -> {
            State.S.issueVerif(r.user, "edo");
            return ok();
        });
        get("api/documents/{uuid}/download/document", r -> new Raw(200, "application/pdf", pdf(doc(r.user, r.params.get("uuid")))));
    }

    static List<State.EdoDoc> docs(State.User u) {
        List<State.EdoDoc> out = new ArrayList<>();
        for (State.EdoDoc d : State.S.edo.values()) if (d.userId == u.id) out.add(0, d);
        return out;
    }

    static State.EdoDoc doc(State.User u, String uuid) {
        State.EdoDoc d = State.S.edo.get(uuid);
        if (d == null || d.userId != u.id) throw e404("Документ не найден");
        return d;
    }

    /** Seeds a few documents for a user the first time the EDO side is used. */
    static State.User seeded(State.User u) {
        if (u.edoSeeded) return u;
        u.edoSeeded = true;
        List<State.Account> accs = new ArrayList<>(State.S.accounts.values());
        for (int i = 0; i < SEED_TITLES.length; i++) {
            State.EdoDoc d = add(u, accs.get(i % accs.size()), SEED_TITLES[i]);
            d.status = SEED_STATUSES[i];
            d.createdAt -= (SEED_TITLES.length - i) * 86_400_000L;
        }
        return u;
    }

    static State.EdoDoc add(State.User u, State.Account a, String title) {
        State.EdoDoc d = new State.EdoDoc();
        d.uuid = java.util.UUID.randomUUID().toString();
        d.userId = u.id;
        d.accountId = a.id;
        d.title = title;
        d.number = "ЭД-" + (State.S.nextEdo++);
        d.senderName = a.name;
        d.senderInn = a.inn == null ? "" : a.inn;
        d.status = "SUBMITTED";
        d.createdAt = State.now() / 1000 * 1000;
        State.S.edo.put(d.uuid, d);
        return d;
    }

    static JsonObject view(State.EdoDoc d) {
        State.User u = State.S.users.get(d.userId);
        String inn = u.wm == null ? null : str(u.wm.f, "inn");
        JsonObject media = obj("name", d.title, "fileName", "document-" + d.number.replaceAll("\\D", "") + ".pdf",
                "mimeType", "application/pdf", "size", pdf(d).length, "createdAt", day(d.createdAt), "ext", "pdf");
        return obj("uuid", d.uuid, "id", d.uuid, "subject", "RECIPIENT", "title", d.title, "name", d.title,
                "sender", obj("uuid", "acc-" + d.accountId, "name", d.senderName, "inn", d.senderInn, "legalForm", "UNKNOWN"),
                "recipient", obj("uuid", u.edoUuid, "name", Views.displayName(u), "phone", u.phone, "inn", inn == null ? "" : inn, "legalForm", "UNKNOWN"),
                "template", obj("name", d.title, "createdAt", dt(d.createdAt), "media", media),
                "status", d.status, "files", obj("document", media), "createdAt", dt(d.createdAt), "number", d.number, "date", day(d.createdAt));
    }

    static byte[] pdf(State.EdoDoc d) {
        return pdf("EDO document " + d.number.replaceAll("\\D", ""), "UUID: " + d.uuid, "Sender INN: " + d.senderInn, "Created: " + dt(d.createdAt));
    }

    /** A minimal one-page PDF (Helvetica, ASCII text) with a correct xref table. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL\n");
        for (String l : lines) {
            String safe = l.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append('(').append(safe).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) sb.append(String.format("%010d 00000 n \n", off));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
