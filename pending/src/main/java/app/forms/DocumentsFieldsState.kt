package app.forms

import L.k0_2
import L.o1_2
import app.auth.regcontext.J_2
import java.util.Date

/**
 * Editable state of the documents form. Text fields start as "" and dates as null.
 * passportIssuerCodeClean is held apart from passportIssuerCode and has no matching error field.
 */
data class DocumentsFieldsState(
//   Документы: паспорт, СНИЛС, патент, мигрант, временная регистрация
    val snils: k0_2<String> = J_2.n("", o1_2.a),
    val passportSeries: k0_2<String> = J_2.n("", o1_2.a),
    val passportNumber: k0_2<String> = J_2.n("", o1_2.a),
    val passportIssuedBy: k0_2<String> = J_2.n("", o1_2.a),
    val passportIssueDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val passportDueDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val passportIssuerCode: k0_2<String> = J_2.n("", o1_2.a),
    val passportIssuerCodeClean: k0_2<String> = J_2.n("", o1_2.a),

    val migrationCardStartDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val migrationCardEndDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val regListEndDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val regAddress: k0_2<String> = J_2.n("", o1_2.a),
    val fingerprintingDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val medExamDate: k0_2<Date?> = J_2.n(null, o1_2.a),

    val patentSeries: k0_2<String> = J_2.n("", o1_2.a),
    val patentNumber: k0_2<String> = J_2.n("", o1_2.a),
    val patentDueDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val patentRegion: k0_2<String> = J_2.n("", o1_2.a),
    val patentProfession: k0_2<String> = J_2.n("", o1_2.a),
    val patentReceiptIssueDate: k0_2<Date?> = J_2.n(null, o1_2.a),
    val patentReceiptDueDate: k0_2<Date?> = J_2.n(null, o1_2.a),
)
