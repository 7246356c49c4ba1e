package app.notifications.repository

import app.notifications.model.NotificationList

/**
 * Where received notifications are read from. No push-delivery service runs in this build, so
 * nothing implements it yet.
 */
interface NotificationRepository {
    fun getNotifications(): NotificationList
}
