/*
 * Declares the suspending profile operations, each returning a ResultWrapper that carries either
 * the result or an error. Callers check that wrapper rather than a bare value. A phone change goes
 * through three calls: requestOtp, validate and commit. Only the commit step takes the code and
 * returns the updated user.
 */
package profile.data

import android.content.ContentResolver
import android.net.Uri

import ru.dravitia.mobile.core_data.ResultWrapper

import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateWorkmanRequisites

interface ProfileRepository {
    suspend fun requestOtp(): ResultWrapper<Unit>
    suspend fun fnsUnbind(): ResultWrapper<Unit>
    suspend fun validateRequisites(requisites: RUpdateWorkmanRequisites): ResultWrapper<Unit>
    suspend fun fnsBind(): ResultWrapper<Unit>
    suspend fun changePhoneRequestOtp(phoneNumber: String): ResultWrapper<Unit>
    suspend fun changePhoneValidate(phoneNumber: String): ResultWrapper<Unit>
    suspend fun changePhoneCommit(
        phoneNumber: String,
        code: String
    ): ResultWrapper<RCurrentUser>

    /**
     * The implementation sends the password to the API under the argument name code.
     */
    suspend fun deleteProfile(
        password: String
    ): ResultWrapper<Unit>

    suspend fun editRequisites(
        requisites: RUpdateWorkmanRequisites
    ): ResultWrapper<RCurrentUserWorkman>

    /**
     * The resolver and uri are needed to read the local picture so it can be uploaded before it
     * becomes the avatar.
     */
    suspend fun editAvatar(
        resolver: ContentResolver,
        uri: Uri
    ): ResultWrapper<RCurrentUser>

    /**
     * The city may be null. Only its id reaches the request, so a null city sends no city id.
     */
    suspend fun editProfile(
        name: String,
        city: RCity?,
        email: String,
        emailNotifications: Boolean,
        smsNotifications: Boolean
    ): ResultWrapper<RCurrentUser>
}
