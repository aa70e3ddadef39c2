/*
 * Posts a notification built from a Firebase RemoteMessage. Tapping it opens the given activity,
 * with the message data as string extras. createPushNotification makes sure the channel exists
 * before notifying. It uses one uptime-derived number as both the PendingIntent request code and
 * the notification id, and returns that number, or 0 when notifications are blocked.
 * createNotificationChannel can also be called on its own and does nothing below Android O.
 */
package com.ralvinia.home.helpers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.SystemClock

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.ralvinia.home.R

class NotificationHandler {
    fun createPushNotification(
        context: Context,
        notification: RemoteMessage.Notification,
        data: Map<String, String>?,
        destinationActivity: Class<*>,
        channelID: String = "0",
        channelName: String = "",
        largeIconResID: Int?,
        shouldClearActivityStack: Boolean = true
    ): Int {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android N the manager reports whether the user disabled notifications; if so,
        // nothing is posted. Below N this check is skipped and posting is always attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && !notificationManager.areNotificationsEnabled()
        ) {
            return 0
        }

        val destinationIntent = Intent(context, destinationActivity)
        if(shouldClearActivityStack) {
            destinationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        data?.let {
            val bundle = Bundle()
            for ((key, value) in it) {
                bundle.putString(key, value)
            }
            // The flag is added only when data is non-null, so a message without a data map opens
            // the activity without it.
            bundle.putBoolean("KEY_APP_STARTED_FROM_NOTIFICATION", true)
            destinationIntent.putExtras(bundle)
        }
        // Uptime milliseconds truncated to Int differ between calls made at different
        // milliseconds. Each notification then gets its own id and PendingIntent instead of
        // replacing the previous one, while two calls in the same millisecond share both.
        val requestCode = SystemClock.uptimeMillis().toInt()
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                destinationIntent,
                PendingIntent.FLAG_IMMUTABLE
                    .or(PendingIntent.FLAG_ONE_SHOT)
            )
        val notificationBuilder =
            NotificationCompat.Builder(context, channelID)
                .setSmallIcon(R.drawable.ic_android_foreground_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
        if (largeIconResID != null) {
            notificationBuilder.setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    largeIconResID
                )
            )
        }
        // Runs on every post so the channel exists before notify. Creating an existing channel id
        // again does not add a second channel.
        createNotificationChannel(context, channelID, channelName)
        notificationManager.notify(requestCode, notificationBuilder.build())
        return requestCode
    }

    fun createNotificationChannel(context: Context, channelID: String, channelName: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    channelID,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
