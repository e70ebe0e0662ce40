/*
 * Builds a WorkmanType from the current workman's taxpayer type and citizenship, filling a default
 * when either is missing.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import app.config.WorkmanType

internal class WorkmanTaxpayerCitizenshipSupplier(val workman: RCurrentUserWorkman) : () -> WorkmanType {

    override fun invoke(): WorkmanType {
        // A missing taxpayer type or id falls back to SMZ; citizenship falls back to RUS.
        val taxpayerType = workman.taxpayerType?.id ?: RWorkmanTaxpayerType.Id.SMZ
        val citizenship = workman.citizenship?.id ?: RCitizenship.Id.RUS
        return WorkmanType(taxpayerType, citizenship)
    }
}
