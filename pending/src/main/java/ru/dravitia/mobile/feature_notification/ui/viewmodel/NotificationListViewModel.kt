package ru.dravitia.mobile.feature_notification.ui.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data.RemoteDataSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import notification.viewmodel.UiEvent
import notifications.NotificationRepository
import ru.dravitia.mobile.core_data.ResultWrapper
import ru.dravitia.mobile.feature_notification.data.remote.response.item.RNotification

class NotificationListViewModel(
    private val commonRepository: RemoteDataSource,
    private val notificationRepository: NotificationRepository,
) : ViewModel() {
    /**
     * Backing stream for one-off events; only eventFlow is exposed outside.
     */
    private val _eventFlow = MutableSharedFlow<UiEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * Only this view model changes the loading state; the UI reads it.
     */
    val isLoading = mutableStateOf(false)

    val currentUser = commonRepository.getDataSource()

    /**
     * The notification stream is bound to this view model's scope rather than collected by the UI
     * directly.
     */
    val notifications = notificationRepository.notificationsFlow().cachedIn(viewModelScope)

    /**
     * Marks one notification read; on success the unread count and the list are loaded again.
     */
    fun markNotificationAsRead(notification: RNotification) {
        viewModelScope.launch {
            if (notificationRepository.markAsRead(notification.id) is ResultWrapper.Success) {
                commonRepository.getCurrentUser()
                _eventFlow.emit(UiEvent.ShowNotification)
            }
        }
    }

    /**
     * Pull to refresh: loads the unread count and the list again.
     */
    fun refreshNotifications() {
        viewModelScope.launch {
            commonRepository.getCurrentUser()
            _eventFlow.emit(UiEvent.ShowNotification)
        }
    }

    /**
     * "Read all": marks every notification read while showing the loading state, then loads the
     * unread count and the list again.
     */
    fun reloadNotifications() {
        viewModelScope.launch {
            isLoading.value = true
            notificationRepository.markAllAsRead()
            commonRepository.getCurrentUser()
            _eventFlow.emit(UiEvent.ShowNotification)
            isLoading.value = false
        }
    }
}
