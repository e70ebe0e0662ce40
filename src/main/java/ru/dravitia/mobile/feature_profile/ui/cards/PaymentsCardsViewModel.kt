/*
 * ViewModel taking a payments repository and an error mapper; its init block builds one shared
 * flow and five Compose state holders, three holding booleans and two holding nullable values.
 */
package ru.dravitia.mobile.feature_profile.ui.cards

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.contract.ErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import profile.data.PaymentsRepository

class PaymentsCardsViewModel(
    private val paymentsRepo: PaymentsRepository,
    parseError: ErrorMapper,
) : ViewModel() {
    init {
        // Screen state holders; the created instances are not kept.
        MutableSharedFlow<Any>()
        mutableStateOf(false)
        mutableStateOf(false)
        mutableStateOf<Any?>(null)
        mutableStateOf<Any?>(null)
        mutableStateOf(false)
    }
}
