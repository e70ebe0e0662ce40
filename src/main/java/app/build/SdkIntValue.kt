package app.build

// Build.VERSION.SDK_INT read by reflection; null when it can't be read or isn't positive.
object SdkIntValue {

    @JvmField
    val sdkInt: Int? = (
            runCatching {
                // Reflection keeps this readable off-device; any failure, including a missing
                // class, turns into null.
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
                    .let { it as? Int }
            }.getOrNull()
                ?.takeIf { it > 0 }
            )
}
