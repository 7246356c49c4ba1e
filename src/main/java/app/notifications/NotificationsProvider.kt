/*
 * Gives injected callers the notification list by passing getNotifications straight through to
 * NotificationRepository, with no caching or changes of its own.
 */
package app.notifications

import app.notifications.model.NotificationList
import app.notifications.repository.NotificationRepository
import javax.inject.Inject

class NotificationsProvider @Inject constructor(
    private val notificationRepository: NotificationRepository,
) {
    fun getNotifications(): NotificationList {
        return notificationRepository.getNotifications()
    }
}
