/*
 * Saves the popped destinations' state so a later navigation can restore it.
 */
package app.di

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
  override fun invoke(builder: PopUpToBuilder) {
    builder.saveState = true
  }
}
