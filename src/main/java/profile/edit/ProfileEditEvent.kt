/*
 * Models one-off profile edit events: an error carrying its response, or a return back.
 */
package profile.edit

import ru.dravitia.mobile.core_data.data.remote.response.ErrorResponse

sealed class ProfileEditEvent {
    data class Error(val error: ErrorResponse) : ProfileEditEvent()
    data object ReturnBack : ProfileEditEvent()
}
