/*
 * Holds the editable Compose state of the document fields, so a composable that reads a field
 * recomposes when that field changes. Text fields start as an empty string and date fields start
 * as null, which means no date has been chosen yet. passportIssuerCodeClean and regListStartDate
 * have no matching entry in DocumentsFieldsError.
 */
package app.forms

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Date

/**
 * Because this is a data class, copy() is shallow: a copy shares the same MutableState holders, so
 * an edit made through the copy also shows in the original.
 */
data class DocumentsFieldsState(
//   Документы: паспорт, СНИЛС, патент, мигрант, временная регистрация
    val snils: MutableState<String> = mutableStateOf(""),
    val passportSeries: MutableState<String> = mutableStateOf(""),
    val passportNumber: MutableState<String> = mutableStateOf(""),
    val passportIssuedBy: MutableState<String> = mutableStateOf(""),
    val passportIssueDate: MutableState<Date?> = mutableStateOf(null),
    val passportDueDate: MutableState<Date?> = mutableStateOf(null),
    val passportIssuerCode: MutableState<String> = mutableStateOf(""),
    val passportIssuerCodeClean: MutableState<String> = mutableStateOf(""),

    val migrationCardStartDate: MutableState<Date?> = mutableStateOf(null),
    val migrationCardEndDate: MutableState<Date?> = mutableStateOf(null),
    val regListEndDate: MutableState<Date?> = mutableStateOf(null),
    val regAddress: MutableState<String> = mutableStateOf(""),
    val fingerprintingDate: MutableState<Date?> = mutableStateOf(null),
    val medExamDate: MutableState<Date?> = mutableStateOf(null),

    val patentSeries: MutableState<String> = mutableStateOf(""),
    val patentNumber: MutableState<String> = mutableStateOf(""),
    val patentDueDate: MutableState<Date?> = mutableStateOf(null),
    val patentRegion: MutableState<String> = mutableStateOf(""),
    val patentProfession: MutableState<String> = mutableStateOf(""),
    val patentReceiptIssueDate: MutableState<Date?> = mutableStateOf(null),
    val patentReceiptDueDate: MutableState<Date?> = mutableStateOf(null),
    val regListStartDate: MutableState<Date?> = mutableStateOf(null),
)
