/*
 * Builds a workman update from the registry form, sends it through the repository, and turns the
 * outcome into one of two results. Success gives a refreshed cached user, cleared field errors and
 * a success event. Error gives per-section field errors and an error event. isLoading brackets the
 * whole call. RegistryOnSaveClickContinuation wraps the call as a suspend function of a
 * CoroutineScope so it can be launched as a job.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import app.forms.DocumentsFieldsError
import app.forms.FullFormFieldsError
import app.forms.JuristicFieldsError
import app.forms.PaymentsFieldsError
import app.forms.ProfileFieldsError
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState
import ru.dravitia.mobile.feature_stepper.data.remote.request.RPaymentDetailsRequest
import ru.dravitia.mobile.feature_stepper.data.remote.request.RUpdateWorkman
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RegistryFormViewModel.registryOnSaveClick(){
    // Set before the request so progress shows for the whole save, and cleared only at the end,
    // after both result branches.
    isLoading = true

    // Every request argument below is evaluated from these locals before setWorkman suspends, so
    // edits made while the request is pending are not sent.
    val data = form
    // The flags on type pick the optional fields. Each takeIf yields the form value when its flag
    // is true and null otherwise. For example, with isIp false both erlFNS dates are null.
    val type = workmanState
    val draftState = RWorkmanState.Id.DRAFT
    // Each field is sent only for the workman types that need it.
    val response = stepperRepo.setWorkman(
        workman = RUpdateWorkman(
            id = type.taxType,
            lastNameTro = data.profile.lastName.value.takeIf { type.isSmzNpOrIp },
            firstNameTro = data.profile.firstName.value.takeIf { type.isSmzNpOrIp },
            middleNameTro = data.profile.middleName.value.takeIf { type.isSmzNpOrIp && !data.profile.noMiddleName.value },
            noMiddleNameTro = data.profile.noMiddleName.value.takeIf { type.isSmzNpOrIp },
            email = data.profile.email.value,
            inn = data.inn.value,
            paymentDetails = RPaymentDetailsRequest(
                cardNumber = data.payments.cardNumber.value,
                bankBik = data.payments.bikNumber.value,
                accountNumber = data.payments.accountNumber.value.takeIf { type.isSmzOrNpAlt() },
            ),
            lastNameRus = data.profile.lastName.value.takeIf { !type.isSmzNpOrIp },
            firstNameRus = data.profile.firstName.value.takeIf { !type.isSmzNpOrIp },
            middleNameRus = data.profile.middleName.value.takeIf { !type.isSmzNpOrIp && !data.profile.noMiddleName.value },
            noMiddleNameRus = data.profile.noMiddleName.value.takeIf { !type.isSmzNpOrIp },
            birthDate = data.profile.birthDate.value.takeIf { type.isSmzOrNpAlt() },
            birthPlace = data.profile.birthPlace.value.takeIf { type.isSmzOrNpAlt() },
            passportSeries = data.documents.passportSeries.value.takeIf { type.isNonRussian },
            passportNumber = data.documents.passportNumber.value.takeIf { type.isSmzOrNpAlt() },
            passportIssueDate = data.documents.passportIssueDate.value.takeIf { type.isSmzOrNpAlt() },
            registrationAddress = if (type.isSmzOrNpAlt()) {
                // This branch is checked first, so the documents address is sent when
                // isSmzOrNpAlt() is true, even if isBusinessEntity is also true.
                data.documents.regAddress.value
            } else if (type.isBusinessEntity) {
                // Reached only when isSmzOrNpAlt() is false. In that case business entities send
                // the juristic legal address.
                data.juristic.legalAddress.value
            } else {
                // Any other type sends no registration address.
                null
            },
            citizenship = type.citizenship.takeIf { type.isSmzOrNpAlt() },
            gender = data.profile.gender.value,
            passportIssuerCode = data.documents.passportIssuerCode.value.takeIf { type.isRussianSelfEmployed },
            passportIssuedBy = data.documents.passportIssuedBy.value.takeIf { type.isSmzOrNpAlt() },
            erlFNSDateStart = data.documents.regListStartDate.value.takeIf { type.isIp },
            migrationCardStartDate = data.documents.migrationCardStartDate.value.takeIf { type.isNonCisResident },
            migrationCardEndDate = data.documents.migrationCardEndDate.value.takeIf { type.isNonCisResident },
            erlFNSDateStop = data.documents.regListEndDate.value.takeIf { type.isIp },
            ogrn = data.juristic.ogrn.value.takeIf { type.isBusinessEntity},
            kpp = data.juristic.kpp.value.takeIf { type.isOooOrPao },
            patentSeries = data.documents.patentSeries.value.takeIf { type.isNpMigrant },
            patentNumber = data.documents.patentNumber.value.takeIf { type.isNpMigrant },
            patentDueDate = data.documents.patentDueDate.value.takeIf { type.isNpMigrant },
            patentRegion = data.documents.patentRegion.value.takeIf { type.isNpMigrant },
            patentProfession = data.documents.patentProfession.value.takeIf { type.isNpMigrant },
            patentPaymentReceiptIssueDate = data.documents.patentReceiptIssueDate.value.takeIf { type.isNpMigrant },
            patentPaymentReceiptDueDate = data.documents.patentReceiptDueDate.value.takeIf { type.isNpMigrant },
            fingerprintingDate = data.documents.fingerprintingDate.value.takeIf { type.isAlwaysFalseFirst },
            medExam = data.documents.medExamDate.value.takeIf { type.isAlwaysFalseSecond },
            companyNameForeign = data.juristic.companyName.value.takeIf { type.isBusinessEntity },
            employer = data.invites.contract,
            participant = data.invites.trusted,
            snils = data.documents.snils.value.takeIf { type.isNonRusNonBlr },
            allowPartialTaxPayments = data.invites.allowPartialTaxPayments.value.takeIf { type.isSmz }
        )
    )

    // A result that is neither Success nor Error changes no state and emits nothing. Only
    // isLoading is reset.
    if (response is ResultWrapper.Success) {
        val currentUser = commonRepo.getDataSource()
        // The workman returned by the server replaces the one in the cached user. If the cached
        // user is null, it stays null.
        currentUser.value = currentUser.value?.copy(
            workman = response.data
        )
        // A FullFormFieldsError built with its defaults replaces any errors left from an earlier
        // failed save.
        stepState.value = FullFormFieldsError()
        // Emitted after the cache and step state are updated, so collectors already see the
        // refreshed user.
        _eventFlow.emit(RegistryFormEvent.LaunchSuccess)
    }

    if (response is ResultWrapper.Error) {
        val errorResult = parseError.toErrorResponse(response)
        // workmanState is read again rather than reusing type, so the profile errors are mapped
        // with its value after the request.
        val errorType = workmanState
        // Server errors are looked up by request field path. inn is at the top level, and payment
        // fields are under paymentDetails.
        val inn = errorResult.getErrorsFor("inn")
        val profileError = ProfileFieldsError(workmanType = errorType, response = errorResult)
        val documentError = DocumentsFieldsError(response = errorResult)
        val juristicError = JuristicFieldsError(errorResponse = errorResult)
        val payment = PaymentsFieldsError(
            cardNumber = errorResult.getErrorsFor("paymentDetails.number"),
            bikNumber = errorResult.getErrorsFor("paymentDetails.bankBik"),
            accountNumber = errorResult.getErrorsFor("paymentDetails.accountNumber")

        )
        // All sections are set in one assignment, so observers of stepState get a single combined
        // update.
        stepState.value = FullFormFieldsError(
            inn = inn,
            profile = profileError,
            documents = documentError,
            juristic = juristicError,
            payments = payment
        )
        // The full parsed response is emitted after the field errors are already in stepState.
        _eventFlow.emit(RegistryFormEvent.Error(errorResult))
    }

    // Reached only if setWorkman and the emits return normally.
    isLoading = false
}

/**
 * The save job as [app.screens.SaveClickHandler] launches it in the view model's scope.
 */
class RegistryOnSaveClickContinuation(
    private val viewModel: RegistryFormViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The save runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.registryOnSaveClick()
}
