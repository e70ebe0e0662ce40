package ru.dravitia.mobile.feature_profile.ui.edit

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contract.ErrorMapper
import app.data.RemoteDataSource
import app.util.initials
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import profile.data.ProfileRepository
import ru.dravitia.mobile.core_data.data.remote.response.RCity

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileEditViewModel(
    val commonRepo: RemoteDataSource,
    val profileRepo: ProfileRepository,
    val parseError: ErrorMapper
) : ViewModel() {
    /**
     * No replay is configured, so events emitted while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()
    val birthDate = mutableStateOf<String?>(null)
    val isSaving = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val currentUserFlow = commonRepo.getDataSource()
    val avatarUrl = mutableStateOf<String?>(null)
    val phoneFormatted = mutableStateOf("")
    val phoneRaw = mutableStateOf("")
    val cityName = mutableStateOf("")
    val cities = mutableStateOf<List<RCity>>(emptyList())
    val city = mutableStateOf<RCity?>(
        null
    )
    val address = mutableStateOf("")
    val pushEnabled = mutableStateOf(false)
    val emailEnabled = mutableStateOf(false)

    init {
        // Reload the city suggestions whenever the typed city name changes
        snapshotFlow { cityName.value }
            .mapLatest { query -> commonRepo.getCities(query) }
            .onEach { cities.value = it }
            .launchIn(viewModelScope)

        // Fields are filled once from the user snapshot at construction time. Later changes to the
        // data source do not reach this form. If there is no user yet, every field keeps its
        // default.
        commonRepo.getDataSource().value?.let { result ->
            avatarUrl.value = result.picture?.w200
            val phone = result.name

            // A blank phone leaves phoneFormatted empty and skips the formatter. phoneRaw below
            // still takes the value as is.
            if (phone.isNotBlank()) {
                phoneFormatted.value = initials(phone)
            }
            city.value = result.city
            // Setting cityName here also drives the suggestion flow above, so the initial
            // suggestions come from the saved city's name. mapLatest cancels any lookup still
            // running for an earlier value.
            cityName.value = result.city?.name.orEmpty()
            phoneRaw.value = phone
            address.value = result.email.orEmpty()
            pushEnabled.value = result.notificationsSettings.email
            emailEnabled.value = result.notificationsSettings.sms
        }
    }
}
