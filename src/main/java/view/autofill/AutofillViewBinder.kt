/*
 * Opts a single view into autofill.
 */
package view.autofill

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

/**
 * Marks a view as one the autofill service should look at.
 */
internal object AutofillViewBinder {
    /**
     * importantForAutofill exists only from API 26, hence the annotation; callers check the SDK
     * level first.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun bind(view: View) {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
