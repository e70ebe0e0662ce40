/*
 * Holds the profile edit form as Compose states, filled once from the cached user and kept
 * supplied with city suggestions. In init, a flow watches the typed city name and reloads the
 * suggestion list. The current user is then copied into the form fields. If the data source holds
 * no user, every field keeps its default.
 */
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
import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse
import ru.dravitia.mobile.core_data.data.remote.response.RCity

@OptIn(ExperimentalCoroutinesApi::class)
class ProfileEditViewModel(
    val commonRepo: RemoteDataSource,
    val profileRepo: ProfileRepository,
    val parseError: ErrorMapper
) : ViewModel() {
    val eventChannel = MutableSharedFlow<Any>()
    val events = eventChannel.asSharedFlow()
    /**
     * Null means there are no field errors to show.
     */
    val fieldErrors = mutableStateOf<ErrorResponse?>(null)
    val isSaving = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    /**
     * Holds the data source itself, not a copy of the user; init reads the user again from the
     * repository instead of through this field.
     */
    val currentUserFlow = commonRepo.getDataSource()
    val avatarUrl = mutableStateOf<String?>(null)
    val nameInitials = mutableStateOf("")
    val name = mutableStateOf("")
    val cityName = mutableStateOf("")
    val cities = mutableStateOf<List<RCity>>(emptyList())
    val city = mutableStateOf<RCity?>(
        null
    )
    val email = mutableStateOf("")
    val emailNotifications = mutableStateOf(false)
    val smsNotifications = mutableStateOf(false)

    init {
        // Reload the city suggestions whenever the typed city name changes
        snapshotFlow { cityName.value }
            .mapLatest { query -> commonRepo.getCities(query) }
            .onEach { cities.value = it }
            .launchIn(viewModelScope)

        // The user is read once, at construction; later changes to the data source do not refresh
        // the form.
        commonRepo.getDataSource().value?.let { result ->
            avatarUrl.value = result.picture?.w200
            val userName = result.name

            // A blank name leaves nameInitials empty and skips the formatter. name below
            // still takes the value as is.
            if (userName.isNotBlank()) {
                nameInitials.value = initials(userName)
            }
            city.value = result.city
            // Writing cityName also feeds the suggestion flow above, so a lookup can run for the
            // user's own city name.
            cityName.value = result.city?.name.orEmpty()
            name.value = userName
            email.value = result.email.orEmpty()
            emailNotifications.value = result.notificationsSettings.email
            smsNotifications.value = result.notificationsSettings.sms
        }
    }
}
