/*
 * Decoding is by the id's constant name; an absent id becomes UNKNOWN and an absent title becomes
 * empty. getTypes builds the registration choices from fixed labels.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import android.content.res.Resources
import kotlinx.serialization.Serializable

/**
 * Tax status of a workman; id selects the registration rules, title is the server's label.
 */
@Serializable
data class RWorkmanTaxpayerType(
    val id: Id = Id.UNKNOWN,
    val title: String = "",
) {
    @Serializable
    enum class Id { SMZ, NP, IP, OOO, PAO, AO, UNKNOWN }

    /**
     * The list holds six types, from SMZ to AO; UNKNOWN is left out, so it is never offered as a
     * choice.
     */
    companion object {
        /** The types a workman can register as, in display order, with their labels. */
        fun getTypes(resources: Resources): List<RWorkmanTaxpayerType> = listOf(
            RWorkmanTaxpayerType(Id.SMZ, "Самозанятый"),
            RWorkmanTaxpayerType(Id.NP, "Физическое лицо"),
            RWorkmanTaxpayerType(Id.IP, "Индивидуальный предприниматель"),
            RWorkmanTaxpayerType(Id.OOO, "ООО"),
            RWorkmanTaxpayerType(Id.PAO, "ПАО"),
            RWorkmanTaxpayerType(Id.AO, "АО"),
        )
    }
}
