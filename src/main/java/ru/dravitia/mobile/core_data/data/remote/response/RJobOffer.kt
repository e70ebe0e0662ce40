package ru.dravitia.mobile.core_data.data.remote.response

import kotlinx.serialization.Serializable

/**
 * The workman's offer on a job with its documents: the contract document, the act to sign, the
 * tax receipt after payment and the arbitration terms when the customer disputes the result.
 */
@Serializable
data class RJobOffer(
    val id: Int,
    val state: RJobOfferState,
    val offerPrice: Float,
    val content: String? = null,
    val files: RMediaFileCollection = RMediaFileCollection(),
    val workman: RWorkman,
    val permissions: RJobOfferPermissions = RJobOfferPermissions(),
    val document: RJobDocument? = null,
    val act: RJobDocument? = null,
    val receipt: RJobReceipt? = null,
    val arbitration: RJobArbitration? = null,
    val cancelComment: String? = null,
)
