package ru.dravitia.mobile.feature_notification.ui.viewmodel

import E6.S_2
import L.o1_2
import S1.g_2
import T0.B_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import c9.f_2
import k8.J_2
import notification.NotificationRepository
import app.data.RemoteDataSource

class NotificationListViewModel(
    private val commonRepository: RemoteDataSource,
    private val notificationRepository: NotificationRepository,
) : ViewModel() {
    /**
     * Backing stream for one-off events; only eventFlow is exposed outside.
     */
    private val _eventFlow = S_2.b(0, 0, null, 7)
    val eventFlow = B_2.c(_eventFlow)

    /**
     * Only this view model changes the loading state; the UI reads it.
     */
    var isLoading by J_2.n(false, o1_2.a)
        private set

    val currentUser = commonRepository.getDataSource()

    /**
     * The notification stream is bound to this view model's scope rather than collected by the UI
     * directly.
     */
    val notifications = g_2.a(notificationRepository.notificationsFlow(), f_2.h(this))
}
