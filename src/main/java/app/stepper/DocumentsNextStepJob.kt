/*
 * Builds a documents request from the current form and the saved profile flags, submits it through
 * stepperRepo, and reports the outcome. The loading flag is set before the request and cleared
 * after it. On success, the field errors are cleared and a manual next-step event is sent. On
 * error, the parsed response fills the field errors and is also sent as an error event. A result
 * that is neither Success nor Error changes only the loading flag.
 */
package app.stepper

import ru.dravitia.mobile.core_data.ResultWrapper
import app.forms.DocumentsFieldsError
import app.forms.NextStepResult
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.feature_stepper.data.remote.response.RWorkmanStepDocuments
import ru.dravitia.mobile.feature_stepper.ui.vm.DocumentsViewModel

/**
 * The form is read once into fields before the suspending save call, so edits made while the
 * request runs are not sent in this request.
 */
suspend fun DocumentsViewModel.documentsNextStepJob() {
    /* Сообщаем, что процесс загрузки начался */
    loading = true

    /* Получаем текущее значение состояния формы */
    val fields = formState.value

    /* Собираем данные о документах в зависимости от гражданства */
    val requestData = when (isSaved.value.citizenship) {
        // Russian citizens send only passport data, the registration address and, when isNp is
        // set, SNILS. Every other citizenship value takes the else branch.
        RCitizenship.Id.RUS -> {
            RWorkmanStepDocuments(
                /* Паспорт гражданина */
                passportSeries = fields.passportSeries.value,
                passportNumber = fields.passportNumber.value,
                passportDate = fields.passportIssueDate.value,
                passportCode = fields.passportIssuerCode.value,
                passportIssuedBy = fields.passportIssuedBy.value,

                /* Адрес регистрации */
                registrationAddress = fields.regAddress.value,

                /* СНИЛС (только для НП) */
                snils = fields.snils.value.takeIf { isSaved.value.isNp },
            )
        }

        else -> {
            // Each optional group is gated by its own isSaved flag, and takeIf yields null when
            // that flag is false. For example, with isNpMigrant false, all seven patent fields
            // become null, while the registration address, the passport number and the other
            // ungated fields are still sent.
            RWorkmanStepDocuments(
                /* Адрес регистрации */
                registrationAddress = fields.regAddress.value,

                /* Данные миграционной карты */
                migrationCardStartDate = fields.migrationCardStartDate.value
                    .takeIf { isSaved.value.isNonRusNonBlr },
                migrationCardEndDate = fields.migrationCardEndDate.value
                    .takeIf { isSaved.value.isNonRusNonBlr },

                /* Дата постановки на учет */
                registrationListEndDate = fields.regListEndDate.value,

                /* Паспорт иностранца */
                passportSeries = fields.passportSeries.value
                    .takeIf { isSaved.value.isNonCisResident },
                passportNumber = fields.passportNumber.value,
                passportDate = fields.passportIssueDate.value,
                passportDueDate = fields.passportDueDate.value,
                passportIssuedBy = fields.passportIssuedBy.value,

                /* Дактилоскопия и медосмотр */
                fingerprintingIssueDate = fields.fingerprintingDate.value
                    .takeIf { isSaved.value.isAlwaysFalseFirst },
                medicalExaminationIssueDate = fields.medExamDate.value
                    .takeIf { isSaved.value.isAlwaysFalseSecond },

                /* СНИЛС (только для НП) */
                snils = fields.snils.value.takeIf { isSaved.value.isNp },

                /* Патент на работу */
                patentSeries = fields.patentSeries.value.takeIf { isSaved.value.isNpMigrant },
                patentNumber = fields.patentNumber.value.takeIf { isSaved.value.isNpMigrant },
                patentRegion = fields.patentRegion.value.takeIf { isSaved.value.isNpMigrant },
                patentProfession = fields.patentProfession.value
                    .takeIf { isSaved.value.isNpMigrant },
                patentDueDate = fields.patentDueDate.value.takeIf { isSaved.value.isNpMigrant },
                patentReceiptIssueDate = fields.patentReceiptIssueDate.value
                    .takeIf { isSaved.value.isNpMigrant },
                patentReceiptDueDate = fields.patentReceiptDueDate.value
                    .takeIf { isSaved.value.isNpMigrant },
            )
        }   /* endCondition */
    }   /* endWhen */

    /* Пробуем сохранить обновленные данные о документах */
    val result = stepperRepo.setWorkmanStepDocuments(documents = requestData)

    /* Если получилось обновить данные - переходим к следующему шагу */
    if (result is ResultWrapper.Success) {
        // A DocumentsFieldsError built without a response replaces any field errors left from an
        // earlier failed attempt.
        suggestionState.value = DocumentsFieldsError()
        eventChannel.send(NextStepResult.NextStepManual)
    }   /* endif */

    /* Если не получилось обновить данные - отображаем ошибку пользователю */
    if (result is ResultWrapper.Error) {
        // The error is parsed once, and the same response drives both the per-field errors and the
        // error event.
        val response = parseError.toErrorResponse(result)
        suggestionState.value = DocumentsFieldsError(response)
        eventChannel.send(NextStepResult.ErrorResult(response))
    }   /* endif */

    /* Сообщаем, что процесс загрузки закончился */
    loading = false
}
