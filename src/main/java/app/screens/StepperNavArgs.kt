/*
 * Defines the stepper route's autoSkip, citizenship and taxType navigation arguments, and reads
 * them back from a SavedStateHandle. The fallback values used when reading match the argument
 * defaults: true, "RUS" and "SMZ".
 */
package app.screens

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.config.WorkmanType
import ru.dravitia.mobile.core_data.data.remote.response.RCitizenship
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * A missing autoSkip value counts as true.
 */
internal fun SavedStateHandle.readAutoSkip(): Boolean = this.get<Boolean>("autoSkip") ?: true

internal fun SavedStateHandle.readWorkmanTaxInfo(): WorkmanType {
    // valueOf throws IllegalArgumentException when the stored string is not an enum constant name,
    // and only an absent key falls back to SMZ.
    val type = (this.get<String>("taxType")?.let { RWorkmanTaxpayerType.Id.valueOf(it) }
        ?: RWorkmanTaxpayerType.Id.SMZ)
    val citizenship =
        this.get<String>("citizenship")?.let { RCitizenship.Id.valueOf(it) }
            ?: RCitizenship.Id.RUS
    return WorkmanType(type, citizenship)
}

/**
 * Each access through a getter builds a new argument definition.
 */
internal val autoSkipArg
    get() = navArgument("autoSkip") {
        type = NavType.BoolType; defaultValue = true
    }
internal val citizenshipArg
    get() = navArgument("citizenship") {
        type = NavType.StringType; defaultValue = "RUS"
    }
internal val taxTypeArg
    get() = navArgument("taxType") {
        type = NavType.StringType; defaultValue = "SMZ"
    }
