/*
 * Provides a Tiramisu check that also accepts preview builds, behind an initializer that queries
 * several SDK extension versions through SdkExtensionProvider.
 */
package app.sdk

import android.os.Build

object VersionCheck {

    // Queries the extension versions once, when the object is first used.
    init {
        val sdkInt = Build.VERSION.SDK_INT
        val extensions = SdkExtensionProvider.instance
        // SdkExtensions exists only from API 30 (R), so each query is gated on R.
        if (sdkInt >= Build.VERSION_CODES.R) {
            extensions.extensionVersion(Build.VERSION_CODES.R)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            extensions.extensionVersion(Build.VERSION_CODES.S)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            extensions.extensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (sdkInt >= Build.VERSION_CODES.R) {
            extensions.extensionVersion(1000000)
        }
    }

    /**
     * For example, SDK_INT 32 with codename Tiramisu passes, because both sides are TIRAMISU after
     * uppercasing, while codename REL at 32 fails.
     */
    @JvmStatic
    fun isAtLeastTiramisu() =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU - 1 &&
                        (Build.VERSION.CODENAME != "REL" &&
                                Build.VERSION.CODENAME.uppercase() >= "Tiramisu".uppercase()))
}
