/*
 * Fills the documents form with random sample values for the current worker type and citizenship,
 * writing each field's value in place. It reads the form state and worker type from the view
 * model, then sets the SNILS only for the isNp type and picks passport series and number formats
 * by citizenship. Russian citizens get an issuer code, and everyone else gets migration dates,
 * with the migration card and patent fields gated by two further worker flags.
 */
package app.screens

import app.config.WorkmanType
import app.dates.randomDate
import app.forms.DocumentsFieldsState
import app.inn.CharGenerationSegment
import app.inn.generateNumber
import app.inn.randomDigitString
import app.inn.randomString
import app.inn.weightedChecksum
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel
import kotlin.random.Random

class PopulateDocumentsState(
    private val viewModel: DocumentsViewModel,
) : Function0<Unit> {
    /**
     * Both casts throw if the view model holds a different form state type or a saved value that
     * is not a WorkmanType, so call this only once the documents form is loaded.
     */
    override fun invoke() {
        val formState = viewModel.formState.value as DocumentsFieldsState
        val workmanType = viewModel.isSaved.value as WorkmanType

        with(formState) {
            if (workmanType.isNp) {
                // Generate SNILS: 9 digits plus a two-digit weighted checksum
                val digits = generateNumber(9, true)
                val numbers = (1..9).toList().reversed()
                val checksum = weightedChecksum(digits, numbers, 101, 100)
                val c = digits.joinToString("")
                val d = String.format("%02d", checksum)
                snils.value = c + d
            }

            val citizenship = workmanType.citizenship
            // Series format is chosen by the position of the citizenship in RCitizenship.Id
            passportSeries.value = when (citizenship.ordinal) {
                0 -> randomDigitString(4)
                4, 10 -> ""
                6, 7 -> if (Random.nextFloat() < 0.5f) {
                    // The range holds 32 characters, and inserting one more at index 6 gives a
                    // 33-character alphabet, from which two characters are drawn in the branch
                    // chosen with probability one half.
                    val abcdefg = ('\u0410'..'\u042F').toMutableList().apply {
                        add(6, 0x401.toChar())
                    }.toList() //адаптируем под рус кир
                    randomString(CharGenerationSegment(abcdefg, 2))
                } else {
                    randomDigitString(4)
                }
                8 -> ""
                else -> randomString(CharGenerationSegment(('A'..'Z').toList(), 2))
            }
            // Number length follows citizenship. The four listed ids get 6 digits, AZE gets an A–Z
            // segment of 1 and a digit segment of 8, KAZ gets "N" plus 9 digits (10 characters),
            // TJK gets 9 digits, and any other gets 7.
            passportNumber.value = when {
                listOf(
                    RCitizenship.Id.RUS, RCitizenship.Id.LNR,
                    RCitizenship.Id.DNR, RCitizenship.Id.UKR
                ).contains(citizenship) -> randomDigitString(6)
                citizenship == RCitizenship.Id.AZE -> randomString(
                    CharGenerationSegment(('A'..'Z').toList(), 1),
                    CharGenerationSegment(('0'..'9').toList(), 8)
                )
                citizenship == RCitizenship.Id.KAZ -> "N" + randomDigitString(9)
                citizenship == RCitizenship.Id.TJK -> randomDigitString(9)
                else -> randomDigitString(7)
            }
            passportIssuedBy.value = "Отдельным отделом"
            passportIssueDate.value = randomDate(-1.0, .0)

            regAddress.value = listOf(
                "г Санкт-Петербург, поселок Шушары, ул Валдайская, д 11",
                "г Великий Новгород, ул Германа, д 2",
                "г Тула, Крестовоздвиженская пл, д 1",
                "Вологодская обл, г Череповец, ул Сталеваров, д 34А",
                "г Мурманск, пр-кт Ленина, д 82"
            ).random()

            // For RUS two 3-digit groups, such as "123" and "456", become the clean code "123456"
            // and the display code "123-456".
            if (citizenship == RCitizenship.Id.RUS) {
                List(2) {
                    randomDigitString(3)
                }.apply {
                    passportIssuerCodeClean.value = joinToString("")
                    passportIssuerCode.value = joinToString("-")
                }
            } else {
                // Non-Russian citizens always get fingerprinting, registration, medical exam and
                // certificate dates. The migration card and patent blocks are filled only when
                // their respective worker flags are set.
                fingerprintingDate.value = randomDate(.0, 1.0)

                if (workmanType.isNonRusNonBlr) {
                    migrationCardStartDate.value = randomDate(-1.0, .0)
                    migrationCardEndDate.value = randomDate(.0, 1.0)
                }

                regListEndDate.value = randomDate(.0, 1.0)
                medExamDate.value = randomDate(-1.0, .0)
                medCertificateDate.value = randomDate(-1.0, .0)

                if (workmanType.isNpMigrant) {
                    patentSeries.value = randomDigitString(3)
                    patentNumber.value = randomDigitString(10)
                    patentDueDate.value = randomDate(.0, 1.0)
                    patentRegion.value = listOf(
                        "Москва",
                        "Санкт-Петербург",
                        "Новосибирск",
                        "Екатеринбург",
                        "Казань"
                    )
                        .random()
                    patentProfession.value = listOf(
                        "Программист",
                        "Слесарь",
                        "Столяр",
                        "Дизайнер",
                        "Разнорабочий"
                    )
                        .random()
                    patentReceiptIssueDate.value = randomDate(-1.0, .0)
                    patentReceiptDueDate.value = randomDate(.0, 1.0)
                }
                //end patent
            }
        }
    }
}
