/*
 * Handles push messages and token changes. Each incoming message logs its data values and
 * broadcasts the study-list refresh action. Each new token is passed to the notification
 * repository.
 */
package de.solvonix.rate.ui.notifications

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.rate.repository.NotificationRepository
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import timber.log.Timber

class OpiriaMessagingService : FirebaseMessagingService() {
  val notificationRepo by inject<NotificationRepository>()

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Timber.d("%s", remoteMessage.data.values.toTypedArray().contentToString())

    applicationContext.sendBroadcast(
        Intent().apply { action = "refreshStudyList" }
    )

  }

  override fun onNewToken(token: String) {
    Timber.d("new token received")

    // Subscribed on the IO scheduler without callbacks, so neither the result nor any error is
    // observed.
    notificationRepo.updateNotification(token)
        .subscribeOn(Schedulers.io())
        .subscribe()
  }
}
