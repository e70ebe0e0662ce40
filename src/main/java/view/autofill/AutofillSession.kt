/*
 * Holds a view's autofill manager and binds the view for autofill as soon as the session is
 * created.
 */
package view.autofill

import android.os.Build
import android.view.View
import android.view.autofill.AutofillManager
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
internal class AutofillSession(
    val view: View,
    val callback: AutofillTagRegistry,
) : AutofillListener {

    /**
     * Construction throws IllegalStateException when the context returns no AutofillManager.
     */
    val autofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: error("Autofill service could not be located.")

    init {
        AutofillViewBinder.bind(view)
    }

}
