/*
 * Gathers the section visibility rules of the worker details under screen-facing names. Each rule
 * reads one property or check of WorkmanType, so the rules live in one place.
 */
package app.workman.details

import app.config.WorkmanType
import app.ui.workman.needsFingerprinting
import app.ui.workman.needsMedicalExamination
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanAgent

/**
 * Which sections of the worker details apply, from the workman's tax type and citizenship; the
 * same rules pick the fields of the registration steps.
 */
internal val RCurrentUserWorkman.validator: WorkmanType get() = workmanType

internal fun WorkmanType.isPersonalDataShow() = isSmzNpOrIp
internal fun WorkmanType.isSnilsShow() = isNp
/**
 * Shown for Russian citizens and for non-CIS residents; every other citizenship gets no series
 * field.
 */
internal fun WorkmanType.isPassportSeriesShow() = citizenship == RCitizenship.Id.RUS || isNonCisResident
/**
 * Unlike the others, this is a Lazy that already holds its value, so callers read .value.
 */
internal val WorkmanType.passportIssuerShow get() = lazyOf(citizenship == RCitizenship.Id.RUS)
internal fun WorkmanType.isMigrationShow() = isNonRusNonBlr
internal fun WorkmanType.isRegListShow() = isNonRussian
internal fun WorkmanType.isFingerShow() = needsFingerprinting()
internal fun WorkmanType.isMedExamShow() = needsMedicalExamination()
internal fun WorkmanType.isPatentShow() = isNpMigrant
internal fun WorkmanType.isJuristicShow() = isBusinessEntity
/**
 * This and isIndividual both answer isIp.
 */
internal fun WorkmanType.isJuristicIndividual() = isIp
internal fun WorkmanType.isIndividual() = isIp
/**
 * Negated: true when the type is neither OOO nor PAO, which hides the field.
 */
internal fun WorkmanType.isKppHidden() = !isOooOrPao
/**
 * Read straight from the agent's noMiddleName flag.
 */
internal val RWorkmanAgent.isNoMiddleName get() = noMiddleName
