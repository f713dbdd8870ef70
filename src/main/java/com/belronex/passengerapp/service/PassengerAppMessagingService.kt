/*
 * Receives Firebase Cloud Messaging events, with its dependencies injected by Hilt. Each incoming
 * message is turned into a DomainNotification, or null, and passed to SendNotificationUseCase. A
 * token refresh triggers UpdateDeviceUseCase.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import app.notification.DomainNotification
import app.service.HiltMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.belronex.fleetcars.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import sendnotification.SendNotificationUseCase
import updatedevice.UpdateDeviceUseCase

@AndroidEntryPoint
class PassengerAppMessagingService : HiltMessagingService() {

	@SuppressLint("ResourceType")
	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		val data: Map<String, String> = remoteMessage.data

		// The collapse key becomes the notification id; when a message has no collapse key, the
		// use case receives null instead of a notification.
		val tag = remoteMessage.collapseKey
		// getString on a colour resource returns the colour value as text, and that text fills
		// hexColor; the ResourceType lint suppression covers this call.
		val defaultColor = getString(R.color.colorPrimary)

		val message: DomainNotification? = if (tag != null) {
			DomainNotification(
				id = tag,
				title = null,
				body = data["message"],
				data = data,
				hexColor = defaultColor,
				timeout = 3600000L,
				link = data["link"]
			)
		} else {
			null
		}

		sendNotificationUseCase.invoke(message)
	}

	override fun onNewToken(token: String) {
		// The service thread blocks until the device update finishes on the IO dispatcher; the new
		// token itself is not passed on.
		runBlocking(Dispatchers.IO) {
			updateDeviceUseCase.invoke()
		}
	}

	@Inject
	lateinit var updateDeviceUseCase: UpdateDeviceUseCase

	@Inject
	lateinit var sendNotificationUseCase: SendNotificationUseCase
}
