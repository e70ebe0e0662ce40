/*
 * Defines the outcome type of the feedback flow; Done is its one case, and any two Done references
 * compare equal and print as Done.
 */
package app.feature.feedback

sealed class FeedbackResult {
    object Done : FeedbackResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Done) {
                return false
            }
            return true
        }

        override fun hashCode(): Int = 854290409

        override fun toString(): String = "Done"
    }
}
