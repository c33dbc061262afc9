/*
 * Builds and posts the app's notifications, all on one channel. The constructor registers that
 * channel on Oreo or later, before any notification is built. newBuilder supplies the shared icon,
 * colour and channel. showStatusEvent and createBackgroundNotification add the title, the text and
 * a tap intent that opens MainActivity. showStatusEvent posts under the provider's notificationId,
 * so a new event from the same provider replaces its earlier notification rather than adding
 * another.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.event2.NewStatusEvent
import app.util.AndroidUtils
import com.zendelin.statussaver.R
import com.zendelin.statussaver.ui.main.MainActivity

class NotificationHelper(private val context: Context) {
    companion object {
        // channel id
        const val WA_CHANNEL = "wastatus.notification.NotificationHelper.WA_CHANNEL"
    }

    private val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Channels exist only from Oreo on, and the channel must be registered before anything is
        // posted to WA_CHANNEL there.
        if (AndroidUtils.isOreoOrLater()) {
            manager.createNotificationChannel(createChannel())
        }
    }

    fun createContentIntent(): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        // Together these flags clear any existing task, so a tap starts MainActivity fresh in a
        // new task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        return PendingIntent.getActivity(context, 0, intent, 0)
    }

    fun showStatusEvent(statusEvent: NewStatusEvent) {
        val notification = this.newBuilder().apply {
            setContentTitle(context.getString(R.string.fg_notification_title))
            setContentText(context.getString(R.string.new_status_notif_text))
            // Priority matters only before Oreo; from Oreo on, the channel's importance decides.
            priority = Notification.PRIORITY_DEFAULT
            setContentIntent(createContentIntent())
        }.build()
        this.showNotification(statusEvent.provider.notificationId, notification)
    }

    fun showNotification(id: Int, notification: Notification) =
        manager.notify(id, notification)

    /**
     * Returns the notification without posting it, so the caller picks its id and how it is shown.
     */
    fun createBackgroundNotification() = this.newBuilder().apply {
        setContentTitle(context.getString(R.string.fg_notification_title))
        setContentText(context.getString(R.string.bg_notification_content))
        priority = Notification.PRIORITY_DEFAULT
        setContentIntent(createContentIntent())
    }.build()

    /**
     * Called only from init behind the Oreo check, because NotificationChannel needs API 26.
     */
    fun createChannel() =
        NotificationChannel(
            WA_CHANNEL,
            context.getString(R.string.notification_channel_title),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.notification_channel_desc)
        }

    /**
     * Every notification starts here, so icon, accent colour and channel stay the same everywhere.
     */
    fun newBuilder(): NotificationCompat.Builder {
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, WA_CHANNEL).apply {
                setSmallIcon(R.drawable.notification_icon)
                color = AndroidUtils.getColor(context, R.color.colorPrimary)
            }

        return builder
    }
}
