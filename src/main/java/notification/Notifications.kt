/*
 * Posts, updates and cancels notifications on a single channel. Both functions default to id 101,
 * so dismissNotification() with no argument removes what showNotification posted with its default
 * id.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

private const val CHANNEL_ID = "downloads"

/** Shows, or updates, notification [id]; a progress value adds a determinate bar. */
fun Context.showNotification(title: String, text: String? = null, id: Int = 101, progress: Int? = null) {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Channels exist only from Android O; the channel takes this call's title as its name.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW))
    }
    val builder = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(title)
        .setContentText(text)
        .setOnlyAlertOnce(true)
    // The maximum is 100, so progress is a percentage: a value of 40 draws the bar 40% full.
    progress?.let { builder.setProgress(100, it, false) }
    manager.notify(id, builder.build())
}

fun Context.dismissNotification(id: Int = 101) {
    (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(id)
}
