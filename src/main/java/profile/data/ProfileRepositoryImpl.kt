/*
 * Implements ProfileRepository by forwarding each call to ProfileApi inside ApiCall.execute, so
 * each result comes back as a ResultWrapper. Strings and flags are first wrapped into the matching
 * request objects. Changing the avatar takes two steps: the picture is uploaded through
 * MediaUploader, and its file id is sent to the API only if the upload succeeds. Otherwise the
 * upload's error is returned unchanged.
 */
package profile.data

import android.content.ContentResolver
import android.net.Uri

import app.data.MediaUploader

import profile.api.ProfileApi

import ru.dravitia.mobile.core_data.ApiCall
import ru.dravitia.mobile.core_data.ResultWrapper

import ru.dravitia.mobile.core_data.data.remote.response.RCity
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUser
import ru.dravitia.mobile.core_data.data.remote.response.RCurrentUserWorkman
import ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneCommit
import ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneOtp
import ru.dravitia.mobile.feature_profile.data.remote.request.RChangePhoneValidate
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateAvatar
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateCurrentUser
import ru.dravitia.mobile.feature_profile.data.remote.request.RUpdateWorkmanRequisites

/**
 * filesRepo is used only by editAvatar, to upload the picture before the avatar update.
 */
class ProfileRepositoryImpl(
    private val profileApi: ProfileApi,
    private val filesRepo: MediaUploader
) : ProfileRepository {
    override suspend fun requestOtp(): ResultWrapper<Unit> {
        return ApiCall.execute { profileApi.sendVerificationCode() }
    }

    override suspend fun fnsUnbind(): ResultWrapper<Unit> {
        return ApiCall.execute { profileApi.unbindFns() }
    }

    override suspend fun validateRequisites(requisites: RUpdateWorkmanRequisites): ResultWrapper<Unit> {
        return ApiCall.execute { profileApi.validatePaymentDetails(requisites) }
    }

    override suspend fun fnsBind(): ResultWrapper<Unit> {
        return ApiCall.execute { profileApi.bindFns() }
    }

    /**
     * Each step of the phone change wraps the same number in its own request type, so the caller
     * passes the number again at every step.
     */
    override suspend fun changePhoneRequestOtp(phoneNumber: String): ResultWrapper<Unit> {
        return ApiCall.execute { profileApi.sendChangePhoneOtp(RChangePhoneOtp(phoneNumber)) }
    }

    override suspend fun changePhoneValidate(phoneNumber: String): ResultWrapper<Unit> {
        return ApiCall.execute { profileApi.validatePhoneChange(RChangePhoneValidate(phoneNumber)) }
    }

    override suspend fun changePhoneCommit(
        phoneNumber: String,
        code: String
    ): ResultWrapper<RCurrentUser> {
        // The commit is the step that carries the code, and it returns the user with the new
        // phone.
        return ApiCall.execute { profileApi.commitPhoneChange(RChangePhoneCommit(phoneNumber, code)) }
    }

    override suspend fun deleteProfile(password: String): ResultWrapper<Unit> {
        // The password goes into the API's code argument. It is not sent as a field named
        // password.
        return ApiCall.execute { profileApi.deleteCurrentUser(code = password) }
    }

    override suspend fun editRequisites(requisites: RUpdateWorkmanRequisites): ResultWrapper<RCurrentUserWorkman> {
        return ApiCall.execute { profileApi.updatePaymentDetails(requisites) }
    }

    override suspend fun editAvatar(resolver: ContentResolver, uri: Uri): ResultWrapper<RCurrentUser> {
        // Upload the picture first, then set the uploaded file as the avatar
        val file = filesRepo.uploadFile(resolver, uri)
        // The smart cast to Success is what makes file.data.id, the uploaded file's id, reachable
        // in the next line.
        if (file is ResultWrapper.Success) {
            return ApiCall.execute { profileApi.updateAvatar(RUpdateAvatar(file.data.id)) }
        } else {
            // Any result that is not a success ends the method here, so updateAvatar is never
            // called for a failed upload.
            return file as ResultWrapper.Error
        }
    }

    override suspend fun editProfile(
        name: String,
        city: RCity?,
        email: String,
        emailNotifications: Boolean,
        smsNotifications: Boolean
    ): ResultWrapper<RCurrentUser> {
        // ApiCall.execute turns the call's outcome into the ResultWrapper returned to the caller.
        return ApiCall.execute {
            profileApi.updateCurrentUser(
                RUpdateCurrentUser(
                    name,
                    city?.id,
                    email,
                    emailNotifications,
                    smsNotifications
                )
            )
        }
    }
}
