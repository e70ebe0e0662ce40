/*
 * Three-way bottom bar setting. ScreenScaffold stores its name as a string argument, so renaming a
 * constant changes the stored value.
 */
package app.navigation

/**
 * What a destination does with the bottom navigation bar: show it, hide it, or leave it as the
 * previous destination had it (flag null). A destination carries its mode by name in its
 * show_bottom_nav argument.
 */
enum class DisplayMode(val flag: Boolean?) {
    Show(true),
    Hide(false),
    Ignore(null),
}
