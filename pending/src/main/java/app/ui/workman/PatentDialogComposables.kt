/*
 * Provides the title and confirm-button slots of the patent dialog, each wrapped once as a
 * ComposableLambda. The title is rendered as a TopAppBar carrying the resource string, and the
 * confirm button as uppercased Text inside the button's RowScope.
 */
package app.ui.workman

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.chart.TopAppBar
import java.util.Locale
import androidx.compose.ui.res.stringResource

object PatentDialogComposables {

    /**
     * Both fields are created once, when the object is first used, and are then shared by every
     * caller.
     */
    val titleLambda: ComposableLambda = composableLambdaInstance(-436046986, false, PatentDialogTitle)
    val confirmButtonLambda: ComposableLambda = composableLambdaInstance(-1187913390, false, PatentDialogConfirmButton)

    object PatentDialogTitle : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // When no input changed and skipping is allowed, the title bar is not recomposed and
            // its last output stays.
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val title = stringResource(R.string.workman_documents_patent_dialog_title, composer)
                TopAppBar(title, null, null, false, null, 0, composer, 199680, 22)
            }
        }
    }

    object PatentDialogConfirmButton : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Uppercased with Locale.ROOT so the label is identical under every device
                // language.
                val confirm = stringResource(R.string.workman_documents_patent_dialog_confirm, composer)
                    .uppercase(Locale.ROOT)
                Text(confirm, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    }
}
