package ru.dravitia.mobile.feature_stepper.ui.vm

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.forms.NpdBankInfo
import app.data.AdCardsSource
import ru.dravitia.mobile.feature_stepper.R

/**
 * Offers the bank/tax system choices for creating NPD, with ad cards taken from remote config.
 */
internal class NpdCreateViewModel(
    remoteConfigRepository: AdCardsSource,
) : ViewModel() {

    /**
     * Built once at construction; the remote config is read only here, so later config changes are
     * not picked up.
     */
    val taxSystems = run {
        val style = remoteConfigRepository.getStyle()
        val npdTitle = remoteConfigRepository.getTitle()
        listOf(
            NpdBankInfo(
                id = "sber",
                titleResId = R.string.npd_add_tax_system_sber,
                iconResId = R.drawable.ic_bank_sber,
                descriptionResId = R.string.npd_create_bank_sber,
                adCard = style.sber,
                helpTextResId = R.string.npd_create_help,
            ),
            NpdBankInfo(
                id = "alpha",
                titleResId = R.string.npd_add_tax_system_alpha,
                iconResId = R.drawable.ic_bank_alpha,
                descriptionResId = R.string.npd_create_bank_alpha,
                adCard = style.alpha,
                helpTextResId = R.string.npd_create_help,
            ),
            NpdBankInfo(
                id = "tinkoff",
                titleResId = R.string.npd_add_tax_system_tinkoff,
                iconResId = R.drawable.ic_bank_tinkoff,
                descriptionResId = R.string.npd_create_bank_tinkoff,
                adCard = style.tinkoff,
                helpTextResId = R.string.npd_create_help,
            ),
            NpdBankInfo(
                id = "npd",
                titleResId = R.string.npd_add_tax_system_default,
                iconResId = R.drawable.ic_bank_npd,
                descriptionResId = R.string.npd_create_bank_npd,
                adCard = npdTitle,
                helpTextResId = R.string.npd_create_help_npd,
            ),
        )
    }

    /**
     * Выбранный банк/налоговая система.
     */
    val selectedTaxSystem = mutableStateOf(taxSystems.getOrNull(0))
}
