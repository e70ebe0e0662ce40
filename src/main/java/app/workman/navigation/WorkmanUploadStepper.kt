/*
 * Chooses the next stepper screen after a workman type is known: the optional upload step when any
 * document type applies to this workman, otherwise the profile step. Both routes carry the
 * auto-skip flag and tax type.
 */
package app.workman.navigation

import androidx.navigation.NavController
import app.config.WorkmanType
import app.screens.SingleTopOptions
import app.screens.navigateToProfileStep
import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanDocumentType

class WorkmanUploadStepper(private val navController: NavController) : (Boolean, WorkmanType) -> Unit {
    override operator fun invoke(isAutomatic: Boolean, workmanType: WorkmanType) {
        // Opens the optional upload step for the first document type the workman needs
        loop@ for (documentType in RWorkmanDocumentType.Type.entries) {
            when (documentType) {
                RWorkmanDocumentType.Type.TAXPAYER_OLD, RWorkmanDocumentType.Type.TAXPAYER_CURRENT -> {
                    // Both old and current taxpayer types depend on the same flag; document types
                    // not named in this when are skipped.
                    if (!workmanType.isAlwaysFalseFirst) continue@loop
                }
                RWorkmanDocumentType.Type.TAXPAYER_NEW -> {
                    if (!workmanType.isAlwaysFalseSecond) continue@loop
                }
                RWorkmanDocumentType.Type.CERT_189 -> {
                    if (!workmanType.isNpMigrant) continue@loop
                }
                else -> continue@loop
            }

            // Entries are visited in declaration order, and the route does not depend on which
            // type matched.
            navController.navigate(
                "stepper/workman/upload/optional?autoSkip=$isAutomatic&taxType=${workmanType.taxType}&citizenship=${workmanType.citizenship}",
                SingleTopOptions
            )
            // Returning here means the profile step below runs only when no entry qualifies.
            return
        }

        navController.navigateToProfileStep(isAutomatic, workmanType)
    }
}
