/*
 * Shows, sets up and clears the app's ride tracking notifications, and fetches a push messaging
 * registration token. All notifications use one channel id, which createNotificationChannel
 * registers on Android O and above; on those versions a notification posted before its channel
 * exists is not shown. Each notification opens the app's launch activity, with the notification
 * link as data when one is given, and is tagged with the notification id. fetchToken suspends
 * until the messaging task finishes and TokenCompletionListener resumes it. Every notifier method
 * returns Result.Loading rather than a completion result.
 */
package messaging.notification

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import com.google.firebase.FirebaseApp as AppRegistry
import app.notification.DomainNotification
import com.google.firebase.messaging.FirebaseMessaging
import com.belronex.fleetcars.R
import kotlin.coroutines.suspendCoroutine
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigTextStyle
import androidx.core.app.NotificationManagerCompat
import result.Outcome
import result.Result

class ElnoViaNotifier(
    private val context: Application
) : RideNotifier, PushTokenProvider {

    /**
     * Suppresses the lint warning that notify needs the notification permission; this method does
     * not check that permission itself.
     */
    @SuppressLint("MissingPermission")
    override fun showNotification(notification: DomainNotification): Result.Loading {
        with(NotificationManagerCompat.from(context)) {
            val notificationBuilder =
                NotificationCompat.Builder(context, RIDE_TRACKING_NOTIFICATION_CHANNEL_ID).apply {
                    setContentTitle(notification.title)
                    setContentText(notification.body)
                    setStyle(
                        BigTextStyle().bigText(
                            notification.body
                        )
                    )
                    setSmallIcon(R.drawable.ic_notification)
                    val launchIntent = context.packageManager.getLaunchIntentForPackage(
                        context.packageName
                    )
                    // A fresh main launcher intent is built for the launch component instead of
                    // reusing the launch intent, and the link, when present, becomes its data URI.
                    val intent = Intent.makeMainActivity(launchIntent?.component).apply {
                        notification.link?.let {
                            setData(Uri.parse(it))
                        }
                    }
                    // Android 12 and later require a mutability flag on each PendingIntent;
                    // FLAG_UPDATE_CURRENT refreshes a matching existing PendingIntent instead of
                    // making a new one.
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            RIDE_REQUEST_INTENT_CODE,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                        )
                    )
                    // high priority
                    setPriority(1)
                    // The priority above only matters before Android O, where channels decide
                    // importance instead; auto-cancel dismisses the notification when it is
                    // tapped.
                    setAutoCancel(true)
                    notification.hexColor?.let {
                        // parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; for example
                        // "#FF0000" gives opaque red.
                        setColor(Color.parseColor(it))
                    }
                    notification.timeout?.let {
                        // The timeout is read as milliseconds, after which the system removes the
                        // notification; 30000 removes it after 30 seconds. It takes effect only on
                        // Android O and later.
                        setTimeoutAfter(it.toLong())
                    }
                }

            val build = notificationBuilder.build()
            // NotificationManagerCompat hands it to a side-channel service where the system asks for one
            val pushNotificationTag = notification.id
            // Tag and the fixed id 1 together identify the notification, so a new one with the
            // same tag replaces the shown one while different tags show side by side.
            notify(pushNotificationTag, 1, build)
        }
        // Loading is returned right after posting; no success or failure of the post is reported.
        return Result.Loading
    }

    /**
     * Notification channels exist only from Android O; on older versions nothing is created.
     */
    override fun createNotificationChannel(): Result.Loading {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName =
                context.resources.getString(R.string.push_notif_ride_tracking_android_category)
            val channelDescription =
                context.resources.getString(R.string.notification_channel_description)
            with(context) {
                // Once a channel exists its importance can only be changed by the user, so
                // IMPORTANCE_HIGH holds only for the first creation.
                val notificationChannel = NotificationChannel(
                    RIDE_TRACKING_NOTIFICATION_CHANNEL_ID,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = channelDescription
                }

                val notifManager = NotificationManagerCompat.from(this)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel with an existing id only updates its name and
                    // description, so repeated calls keep a single channel.
                    notifManager.createNotificationChannel(notificationChannel)
                }
            }
        }
        return Result.Loading
    }

    override fun cancelNotifications(): Result.Loading {
        with(NotificationManagerCompat.from(context)) {
            // Removes every notification this app has posted, not only ride tracking ones.
            cancelAll()
        }
        return Result.Loading
    }

    /**
     * Looks up messaging from the named app instance, not the default one, so that instance must
     * be initialized first or getInstance throws; suspendCoroutine is not cancellable, so the
     * caller waits until the task completes.
     */
    override suspend fun fetchToken(): Outcome<String> = suspendCoroutine { cont ->
        val messaging = AppRegistry.getInstance(FIREBASE_CLIENT_INSTANCE_NAME)
            .get(FirebaseMessaging::class.java) as FirebaseMessaging
        messaging.token.addOnCompleteListener(TokenCompletionListener(cont))
    }

    private companion object {
        const val RIDE_TRACKING_NOTIFICATION_CHANNEL_ID = "RIDE_TRACKING_NOTIFICATION_CHANNEL_ID"
        /**
         * Shared by every content PendingIntent built in showNotification.
         */
        const val RIDE_REQUEST_INTENT_CODE = 888
        const val FIREBASE_CLIENT_INSTANCE_NAME = "FIREBASE_CLIENT_INSTANCE_NAME"
    }
}
