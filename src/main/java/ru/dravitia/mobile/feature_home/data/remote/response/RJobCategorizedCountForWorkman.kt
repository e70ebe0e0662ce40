/*
 * Serializable response that splits job tallies into categories, each one a nested RJobCount.
 */
package ru.dravitia.mobile.feature_home.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Every category defaults to a zero RJobCount, so a missing JSON key decodes as zero count and
 * sum.
 */
@Serializable
data class RJobCategorizedCountForWorkman(
    val total: RJobCount = RJobCount(0),
    val invites: RJobCount = RJobCount(0),
    val inWork: RJobCount = RJobCount(0),
    val inArbitration: RJobCount = RJobCount(0),
    val awaitingActSign: RJobCount = RJobCount(0),
    val awaitingResultAccept: RJobCount = RJobCount(0),
    val done: RJobCount = RJobCount(0),
    val archive: RJobCount = RJobCount(0),
)
