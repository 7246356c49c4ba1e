package app.notifications.model

/**
 * The notifications the partner has received, newest first.
 */
data class NotificationList(val notifications: List<NotificationModel>)

data class NotificationModel(val title: String, val text: String)
