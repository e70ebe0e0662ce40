package app.config

import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Both defaults give an SMZ taxpayer with RUS citizenship. Every flag below is lazy, so it is
 * computed once per instance from the constructor values.
 */
data class WorkmanType(
    val taxType: RWorkmanTaxpayerType.Id = RWorkmanTaxpayerType.Id.SMZ,
    val citizenship: RCitizenship.CitizenshipId = RCitizenship.CitizenshipId.RUS,
){
    val isSmzOrNpTax by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP ).contains(taxType) }
    val isBusinessEntity by lazy { listOf(RWorkmanTaxpayerType.Id.IP, RWorkmanTaxpayerType.Id.PAO, RWorkmanTaxpayerType.Id.OOO ).contains(taxType) }
    val isSmzOrNp by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP ).contains(taxType) }
    val isIp by lazy { taxType == RWorkmanTaxpayerType.Id.IP }
    val isSmzNpOrIp by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP, RWorkmanTaxpayerType.Id.IP ).contains(taxType) }
    val isNp by lazy { taxType == RWorkmanTaxpayerType.Id.NP }
    /**
     * This is true only for SMZ or NP whose citizenship is not KAZ, TJK or AZE. IP, OOO and PAO
     * always give false.
     */
    val isNonCisResident by lazy { isSmzOrNp && listOf(RCitizenship.CitizenshipId.KAZ, RCitizenship.CitizenshipId.TJK, RCitizenship.CitizenshipId.AZE).none { it == citizenship } }
    val isRussianSelfEmployed by lazy { isSmzOrNp && citizenship == RCitizenship.CitizenshipId.RUS }
    val isNonRusNonBlr by lazy { isSmzOrNp && citizenship !in listOf(RCitizenship.CitizenshipId.RUS, RCitizenship.CitizenshipId.BLR) }
    val isNonRussian by lazy { isSmzOrNp && citizenship != RCitizenship.CitizenshipId.RUS }

    val seriesPattern by lazy {
        when (citizenship) {
            RCitizenship.CitizenshipId.RUS -> Regex("\\d{1,4}")
            // The series may be one or two Cyrillic letters, or 1 to 4 digits. For example "АБ"
            // and "1234" match.
            RCitizenship.CitizenshipId.LNR, RCitizenship.CitizenshipId.DNR -> Regex("[А-Яа-яЁё]{1,2}|\\d{1,4}")
            // An AZE series is exactly one Latin letter.
            RCitizenship.CitizenshipId.AZE -> Regex("[a-zA-Z]")
            else -> Regex("[a-zA-Z]{1,2}")
        }
    }
    /**
     * The prefix is "N" only for KAZ and is empty for every other citizenship.
     */
    val kazakhPrefix by lazy {
        if (citizenship == RCitizenship.CitizenshipId.KAZ) {
            "N"
        } else ""
    }
    val numberPattern by lazy {
        when (citizenship) {
            RCitizenship.CitizenshipId.RUS, RCitizenship.CitizenshipId.LNR, RCitizenship.CitizenshipId.DNR, RCitizenship.CitizenshipId.UKR -> Regex("\\d{1,6}")
            // The group is optional, so an empty number also matches for AZE and KAZ. For example
            // "A12345678" matches AZE (one letter and 8 digits).
            RCitizenship.CitizenshipId.AZE -> Regex("([a-zA-Z]\\d{0,8})?")
            RCitizenship.CitizenshipId.KAZ -> Regex("([a-zA-Z]\\d{0,9})?")
            RCitizenship.CitizenshipId.TJK -> Regex("\\d{1,9}")
            else -> Regex("\\d{1,7}")
        }
    }
    val isAlwaysFalseFirst by lazy { false }
    val isAlwaysFalseSecond by lazy { false }
    val isSmz by lazy { taxType == RWorkmanTaxpayerType.Id.SMZ }
    val isSmzOrNpWorkman by lazy { listOf(RWorkmanTaxpayerType.Id.SMZ, RWorkmanTaxpayerType.Id.NP).contains(taxType) }
    val isOooOrPao by lazy { listOf(RWorkmanTaxpayerType.Id.OOO, RWorkmanTaxpayerType.Id.PAO).contains(taxType) }
    /**
     * This is true only for NP, never SMZ, and only for these four citizenships.
     */
    val isNpMigrant by lazy { taxType == RWorkmanTaxpayerType.Id.NP && listOf(RCitizenship.CitizenshipId.AZE, RCitizenship.CitizenshipId.MDA, RCitizenship.CitizenshipId.TJK, RCitizenship.CitizenshipId.UZB).contains(citizenship) }
    private val isNpTaxpayer by lazy { taxType == RWorkmanTaxpayerType.Id.NP }
}
