/*
 * Decides where the app should go at launch and returns that choice as a StartupAction. invoke
 * first asks the update source to fetch its info, then processes the stored access. With no access
 * payload it routes to auth; otherwise it loads the current user. A network error or a 5xx
 * response becomes an error message, and any other failure is logged, optionally reported, and
 * routed to auth. With a loaded user, an ordered series of checks picks the pin, registration,
 * stepper or home screen.
 */
package startup

import android.content.Context
import app.data.AdCardsSource
import app.data.Analytics
import app.data.CardSource
import app.data.FlagStore
import app.data.RemoteDataSource
import model.AccountType
import app.photo.clearPhotoCache
import ru.dravitia.mobile.core_data.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import app.logging.Logger
import referrer.UpdateSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanState
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType
import startup.model.StartupAction
import startup.model.StartupDestination

class StartupUseCase(
    private val context: Context,
    private val commonRepository: RemoteDataSource,
    private val accessRepository: CardSource,
    private val pinRepository: FlagStore,
    private val remoteConfigRepository: AdCardsSource,
    private val installReferrerService: UpdateSource,
) {

    /**
     * The update fetch always runs before access is processed, and the user is loaded only when
     * the payload is non-null.
     */
    suspend operator fun invoke(): StartupAction {
        Logger.log("StartupUseCase.invoke()")
        installReferrerService.fetchUpdateInfo()
        val accessPayload = accessRepository.process()
        return if (accessPayload == null) {
            StartupAction.Navigate(StartupDestination.LaunchAuth)
        } else {
            getActionFromMe()
        }
    }

    private suspend fun getActionFromMe(): StartupAction {
        val currentUser = when (val currentUserResult = commonRepository.getCurrentUser()) {
            is ResultWrapper.Success -> currentUserResult.data
            is ResultWrapper.Error -> {
                val error = currentUserResult.throwable
                if (error is IOException) {
                    return StartupAction.ShowError(R.string.error_no_internet)
                }
                // Only codes of 500 and above show the server error; a 401, for example, falls
                // through to analytics and auth.
                if (error is HttpException && error.code() >= 500) {
                    return StartupAction.ShowError(R.string.error_internal_server)
                }
                Analytics.logEvent("startup_error", mapOf("error" to (error.message ?: "No error message")))
                // Report the failure only when the remote config flag allows it
                if (remoteConfigRepository.isEnabled()) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable("Auth token problem at the very start of application", error)
                    )
                }
                // Every other failure, such as a 401 or a non-HTTP exception, sends the user back
                // to auth.
                return StartupAction.Navigate(StartupDestination.LaunchAuth)
            }
        }

        // Branches are checked top to bottom and the first match wins, so the pin check comes
        // before every user-state check.
        return when {
            !pinRepository.isFlagOne() -> StartupAction.Navigate(StartupDestination.LaunchPin)

            currentUser.isWorkmanPreRegistered -> StartupAction.Navigate(StartupDestination.LaunchRegistryWorkman)

            // All three must hold; a null workman makes the state and step checks false.
            listOf(
                currentUser.stepFormType == AccountType.WORKMAN,
                currentUser.workman?.state?.id == RWorkmanState.Id.DRAFT,
                currentUser.workman?.currentStep != null,
            ).all { it } -> {
                StartupAction.Navigate(StartupDestination.ContinueStepperWorkman)
            }

            // Reached only after the branch above fails.
            currentUser.workman == null -> {
                StartupAction.Navigate(StartupDestination.LaunchStepper)
            }

            // Matches a draft SMZ workman with no step form type and no saved step.
            listOf(
                currentUser.stepFormType == null,
                currentUser.workman?.state?.id == RWorkmanState.Id.DRAFT,
                currentUser.workman?.taxpayerType?.id == RWorkmanTaxpayerType.Id.SMZ,
                currentUser.workman?.currentStep == null,
            ).all { it } -> {
                StartupAction.Navigate(StartupDestination.ContinueRegistryWorkman)
            }

            else -> {
                // The cache is cleared on the IO dispatcher, and home is returned only after
                // clearing finishes.
                withContext(Dispatchers.IO) { context.clearPhotoCache() }
                StartupAction.Navigate(StartupDestination.LaunchHome)
            }
        }
    }
}
