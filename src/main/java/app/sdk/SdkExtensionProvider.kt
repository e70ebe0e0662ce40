/*
 * Exposes SdkExtensions.getExtensionVersion through one shared instance, which VersionCheck uses
 * while it initializes.
 */
package app.sdk

import android.os.ext.SdkExtensions

class SdkExtensionProvider {
    companion object {
        @JvmField
        val instance = SdkExtensionProvider()
    }

    fun extensionVersion(extension: Int) = SdkExtensions.getExtensionVersion(extension)
}
