package app.data;

/**
 * Build constants of this module, as the Android build generates them; this is a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
