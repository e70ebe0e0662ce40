/*
 * Navigate reuses StartupDestination, so any destination that StartupAction.Navigate can carry can
 * also be sent here.
 */
package ru.dravitia.mobile.feature_startup.ui

import startup.model.StartupDestination

/**
 * One-off events of the startup screen: go to the first destination, or close the app when a
 * required update was refused.
 */
sealed interface StartupEvent {
    data class Navigate(val destination: StartupDestination) : StartupEvent
    /**
     * Carries no data.
     */
    data object Exit : StartupEvent
}
