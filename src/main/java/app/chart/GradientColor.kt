/*
 * Names the three colour sets a gradient button can take.
 */
package app.chart

/**
 * Colour set of a GradientButton; each picks the start, end and content colours of the same name
 * from the theme's extended colours.
 */
enum class GradientColor {
    Green,
    Red,
    Orange,
}
