/*
 * Loads the workman's current balance once, at construction, into balance. If the load fails, it
 * emits an Error event with the message from ErrorMapper instead. Events go out through a shared
 * flow that the view must collect. The balance is Compose state, so the view recomposes when it
 * arrives.
 */
package ru.dravitia.mobile.feature_profile.ui.withdraw

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import profile.data.PaymentsRepository
import app.data.RemoteDataSource
import ru.dravitia.mobile.core_data.ResultWrapper

class PaymentsWithdrawViewModel(
    private val commonRepo: RemoteDataSource,
    private val paymentsRepo: PaymentsRepository,
    private val parseError: ErrorMapper
) : ViewModel() {

    /**
     * Created with no replay or buffer, so an error emitted while nothing collects is dropped, not
     * queued.
     */
    val events = MutableSharedFlow<PaymentsWithdrawEvent>()

    private val amount = mutableStateOf<Float?>(null)
    private val onSubmit = mutableStateOf(false)
    private val fee = mutableStateOf<Float?>(null)
    private val comment = mutableStateOf("")

    /**
     * Null until the balance load succeeds, and stays null if it fails.
     */
    val balance = mutableStateOf<Float?>(null)

    init {
        viewModelScope.launch {
            val result = commonRepo.getWorkmanBalance()
            // Results other than Success or Error leave both balance and events untouched.
            when (result) {
                is ResultWrapper.Success -> {
                    balance.value = result.data.current
                }
                is ResultWrapper.Error -> {
                    events.emit(
                        PaymentsWithdrawEvent.Error(parseError.toErrorMessage(result))
                    )
                }
                else -> {}
            }
        }
    }

}
