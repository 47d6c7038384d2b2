package app.upload

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import de.solvonix.rate.R

/**
 * The upload workers' notification: id 1 on channel "UploadNotification", which the workers cancel
 * and delete when they end.
 */
object UploadNotifier {
    fun showUploadNotification(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("UploadNotification",
                context.getString(R.string.upload_notification_channel_name), NotificationManager.IMPORTANCE_LOW)
            context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
        }
        val notification = NotificationCompat.Builder(context, "UploadNotification")
            .setContentTitle(context.getString(R.string.upload_notification_content_title))
            .setSmallIcon(R.drawable.ic_notification_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(100, 0, true)
            .build()
        NotificationManagerCompat.from(context).notify(1, notification)
    }
}
