/*
 * Turns a taxpayer type and a citizenship into the boolean flags and document-format regexes that
 * other code branches on. Both inputs have defaults, SMZ and RUS, so an instance built with no
 * arguments describes a Russian SMZ. Every flag and pattern is a lazy property, worked out once on
 * first read and then cached, which holds because both constructor values are immutable.
 */
package app.config

import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

data class WorkmanType(
    val taxType: RWorkmanTaxpayerType.Id = RWorkmanTaxpayerType.Id.SMZ,
    val citizenship: RCitizenship.Id = RCitizenship.Id.RUS,
){
    /** SMZ and NP are paid to a card; the other types to a bank account. */
    val isCardPayment by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP ).contains(taxType) }
    val isBusinessEntity by lazy { listOf(RWorkmanTaxpayerType.Id.IP, RWorkmanTaxpayerType.Id.PAO, RWorkmanTaxpayerType.Id.OOO ).contains(taxType) }
    val isSmzOrNp by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP ).contains(taxType) }
    val isIp by lazy { taxType == RWorkmanTaxpayerType.Id.IP }
    val isSmzNpOrIp by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP, RWorkmanTaxpayerType.Id.IP ).contains(taxType) }
    val isNp by lazy { taxType == RWorkmanTaxpayerType.Id.NP }
    /**
     * True only for SMZ or NP whose citizenship is none of KAZ, TJK and AZE; for example NP with
     * RUS gives true and SMZ with KAZ gives false.
     */
    val isNonCisResident by lazy { isSmzOrNp && listOf(RCitizenship.Id.KAZ, RCitizenship.Id.TJK, RCitizenship.Id.AZE).none { it == citizenship } }
    /**
     * Like the other citizenship flags here, it is gated by isSmzOrNp, so IP, OOO and PAO always
     * get false whatever their citizenship.
     */
    val isRussianSelfEmployed by lazy { isSmzOrNp && citizenship == RCitizenship.Id.RUS }
    val isNonRusNonBlr by lazy { isSmzOrNp && citizenship !in listOf(RCitizenship.Id.RUS, RCitizenship.Id.BLR) }
    val isNonRussian by lazy { isSmzOrNp && citizenship != RCitizenship.Id.RUS }

    /**
     * Series format chosen by citizenship: RUS takes 1 to 4 digits, LNR and DNR also take one or
     * two Cyrillic letters, AZE exactly one Latin letter, and any other citizenship one or two
     * Latin letters.
     */
    val seriesPattern by lazy {
        when (citizenship) {
            RCitizenship.Id.RUS -> Regex("\\d{1,4}")
            RCitizenship.Id.LNR, RCitizenship.Id.DNR -> Regex("[А-Яа-яЁё]{1,2}|\\d{1,4}")
            RCitizenship.Id.AZE -> Regex("[a-zA-Z]")
            else -> Regex("[a-zA-Z]{1,2}")
        }
    }
    /**
     * Yields "N" only when the citizenship is KAZ.
     */
    val kazakhPrefix by lazy {
        if (citizenship == RCitizenship.Id.KAZ) {
            "N"
        } else ""
    }
    /**
     * Number format by citizenship; the AZE and KAZ patterns are one optional group, so a full
     * match also succeeds on empty input, and "A12345678" fits AZE.
     */
    val numberPattern by lazy {
        when (citizenship) {
            RCitizenship.Id.RUS, RCitizenship.Id.LNR, RCitizenship.Id.DNR, RCitizenship.Id.UKR -> Regex("\\d{1,6}")
            RCitizenship.Id.AZE -> Regex("([a-zA-Z]\\d{0,8})?")
            RCitizenship.Id.KAZ -> Regex("([a-zA-Z]\\d{0,9})?")
            RCitizenship.Id.TJK -> Regex("\\d{1,9}")
            else -> Regex("\\d{1,7}")
        }
    }
    val isAlwaysFalseFirst by lazy { false }
    val isAlwaysFalseSecond by lazy { false }
    val isSmz by lazy { taxType == RWorkmanTaxpayerType.Id.SMZ }
    /** Only SMZ and NP have the work-readiness setting. */
    val hasWorkSettings by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP).contains(taxType) }
    val isOooOrPao by lazy { listOf(RWorkmanTaxpayerType.Id.OOO, RWorkmanTaxpayerType.Id.PAO).contains(taxType) }
    /**
     * True only for NP with AZE, MDA, TJK or UZB citizenship; SMZ with the same citizenship gives
     * false.
     */
    val isNpMigrant by lazy { taxType == RWorkmanTaxpayerType.Id.NP && listOf(RCitizenship.Id.AZE, RCitizenship.Id.MDA, RCitizenship.Id.TJK, RCitizenship.Id.UZB).contains(citizenship) }
    private val isNpTaxpayer by lazy { taxType == RWorkmanTaxpayerType.Id.NP }
    /** The stepper's call form of [isSmzOrNp]: SMZ and NP fill birth details and skip step 3. */
    fun isSmzOrNpAlt() = isSmzOrNp
}
