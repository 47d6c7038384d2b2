/*
 * Posts a low-priority notification with an indeterminate progress bar. On Android O and later it
 * first registers the notification's low-importance channel without vibration, because a
 * notification there needs a registered channel to appear.
 */
package app.upload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.solvonix.rate.R

/**
 * The notification shown while an upload worker runs: id 1 in the channel "UploadNotification",
 * which the workers cancel and delete when they end.
 */
object UploadNotifier {
    fun showUploadNotification(context: Context) {
        // Notification channels exist only from API 26; on older versions the builder's channel id
        // has no effect and the priority set below applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("UploadNotification",
                context.getString(R.string.upload_notification_channel_name), NotificationManager.IMPORTANCE_LOW)
            channel.enableVibration(false)
            // Creating a channel whose id already exists is allowed, so this can run on every
            // call.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(context, "UploadNotification")
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(context.getString(R.string.upload_notification_content_title))
            .setProgress(100, 0, true)
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setLocalOnly(true)
            .build()
        // Posting again with id 1 replaces the earlier notification instead of adding a second
        // one.
        NotificationManagerCompat.from(context).notify(1, notification)
    }
}
