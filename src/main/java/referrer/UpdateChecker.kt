/*
 * A suspending call that opens a review dialog on an activity and returns a Boolean.
 */
package referrer

import androidx.appcompat.app.AppCompatActivity

interface UpdateChecker {
    suspend fun openReviewDialog(activity: AppCompatActivity): Boolean
}
