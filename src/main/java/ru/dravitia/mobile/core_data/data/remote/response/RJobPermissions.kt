/*
 * Holds the per-job action flags decoded by kotlinx.serialization from a remote response, with one
 * Boolean for each action the job allows.
 */
package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

// Every field is required when decoding; the defaults apply only to the no-arg constructor.
@Serializable
data class RJobPermissions(
    val view: Boolean,
    val manage: Boolean,
    val update: Boolean,
    val publish: Boolean,
    val cancel: Boolean,
    val createAccountReview: Boolean,
    val createWorkmanReview: Boolean,
    val createInvite: Boolean,
    val createJobOffer: Boolean,
) {
    /**
     * This fallback constructor allows only viewing and creating a job offer, and sets every other
     * action to false.
     */
    constructor() : this(
        view = true,
        manage = false,
        update = false,
        publish = false,
        cancel = false,
        createAccountReview = false,
        createWorkmanReview = false,
        createInvite = false,
        createJobOffer = true,
    )
}
