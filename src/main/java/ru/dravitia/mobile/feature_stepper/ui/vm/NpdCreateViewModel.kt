/*
 * Builds, once per view model, a fixed list of four tax-system entries, each pairing string and
 * drawable resources with a link taken from the AdCardsSource. It also tracks which entry is
 * chosen, starting with the first.
 */
package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.forms.NpdBankInfo
import app.data.AdCardsSource
import ru.dravitia.mobile.feature_stepper.R

internal class NpdCreateViewModel(
    remoteConfigRepository: AdCardsSource,
) : ViewModel() {

    val taxSystems = run {
        // Read once, so later changes in the source show up only in a new view model.
        val style = remoteConfigRepository.getStyle()
        // The title value becomes the last entry's link, and that entry also gets its own button
        // text.
        val npdTitle = remoteConfigRepository.getTitle()
        // Order matters: the selection starts at index 0. getOrNull returns null only for an empty
        // list, which this four-entry literal never is.
        listOf(
            NpdBankInfo(
                debugName = "sber",
                nameRes = R.string.npd_add_tax_system_sber,
                imgRes = R.drawable.ic_bank_sber,
                howtoInfo = R.string.npd_create_bank_sber,
                url = style.sber,
                button = R.string.npd_create_help,
            ),
            NpdBankInfo(
                debugName = "alpha",
                nameRes = R.string.npd_add_tax_system_alpha,
                imgRes = R.drawable.ic_bank_alpha,
                howtoInfo = R.string.npd_create_bank_alpha,
                url = style.alpha,
                button = R.string.npd_create_help,
            ),
            NpdBankInfo(
                debugName = "tinkoff",
                nameRes = R.string.npd_add_tax_system_tinkoff,
                imgRes = R.drawable.ic_bank_tinkoff,
                howtoInfo = R.string.npd_create_bank_tinkoff,
                url = style.tinkoff,
                button = R.string.npd_create_help,
            ),
            NpdBankInfo(
                debugName = "npd",
                nameRes = R.string.npd_add_tax_system_default,
                imgRes = R.drawable.ic_bank_npd,
                howtoInfo = R.string.npd_create_bank_npd,
                url = npdTitle,
                button = R.string.npd_create_help_npd,
            ),
        )
    }

    /**
     * Выбранный банк/налоговая система.
     */
    val selectedTaxSystem = mutableStateOf(taxSystems.getOrNull(0))
}
