/*
 * Gives every Context the same lazily created preferences DataStore named token_ds.
 */
package auth.tokens

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.tokenDataStore by preferencesDataStore(name = "token_ds")
