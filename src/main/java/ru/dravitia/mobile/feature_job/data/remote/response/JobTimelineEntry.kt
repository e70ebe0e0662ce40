/*
 * Three names for one model, so a change to JobOfferMessageModel changes all three.
 */
package ru.dravitia.mobile.feature_job.data.remote.response

/** A chat message as the chat screen lists it. */
typealias JobTimelineEntry = JobOfferMessageModel
typealias JobOfferMessage = JobOfferMessageModel
typealias JobPreview = JobOfferMessageModel
