/*
 * Supplies the rememberSaveable initializer for the camera photo Uri: a MutableState that starts
 * at null and uses structural equality.
 */
package app.screens

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal object UploadStateInitializer : () -> MutableState<Uri?> {
    override fun invoke(): MutableState<Uri?> {
        return mutableStateOf(null, structuralEqualityPolicy())
    }
}
