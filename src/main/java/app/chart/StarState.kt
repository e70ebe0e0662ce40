/*
 * Lists the four ways a single rating star can be drawn.
 */
package app.chart

/**
 * Look of one star in StarRatingBar: an outline, or a filled star in the colour of the rating.
 */
enum class StarState {
    Outlined,
    Red,
    Yellow,
    Green,
}
