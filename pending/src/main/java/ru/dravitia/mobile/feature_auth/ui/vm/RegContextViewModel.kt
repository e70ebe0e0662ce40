package ru.dravitia.mobile.feature_auth.ui.vm

import E6.ChannelFactory
import E6.EventChannel
import E6.SharedFlowHolder
import L.MutableStateCell
import L.SnapshotPolicies
import app.contract.ErrorMapper
import T0.asSharedFlow
import androidx.lifecycle.ViewModel
import auth.data.AuthRepository
import app.auth.regcontext.createMutableState
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

/**
 * Holds registration context screen state; loading and error start empty and the taxpayer type
 * starts as SMZ.
 */
class RegContextViewModel(
    val authRepository: AuthRepository,
    val parseError: ErrorMapper,
) : ViewModel() {

    val events: EventChannel<Any> = ChannelFactory.create()
    val eventFlow: SharedFlowHolder<Any> = events.asSharedFlow()

    val error: MutableStateCell<String?> = createMutableState(
        null,
        SnapshotPolicies,
    )

    val loading: MutableStateCell<Boolean> = createMutableState(
        false,
        SnapshotPolicies,
    )

    /**
     * Read once at construction; later changes in the repository are not reflected here.
     */
    val isAuthorized: Boolean = authRepository.isInProgress()

    val taxpayerType: MutableStateCell<RWorkmanTaxpayerType.Id> = createMutableState(
        RWorkmanTaxpayerType.Id.SMZ,
        SnapshotPolicies,
    )

    /**
     * Free text entered on the screen, starting empty.
     */
    val input: MutableStateCell<String> = createMutableState(
        "",
        SnapshotPolicies,
    )
}
