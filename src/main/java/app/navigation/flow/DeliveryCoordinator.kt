/*
 * Bundles the app info, current booking repository, booking sharing, phone dialer, activity
 * provider, external app launcher and store link provider as public read-only properties, with no
 * logic of its own.
 */
package app.navigation.flow

import app.booking.share.ShareBookingUseCase
import app.navigation.PhoneDialer
import app.update.AppInfo
import lifecycle.ActivityContextProvider
import repository.CurrentBookingRepository

class DeliveryCoordinator(
    val applicationInfoRepository: AppInfo,
    val currentBookingRepository: CurrentBookingRepository,
    val shareBookingUseCase: ShareBookingUseCase,
    val phoneDialer: PhoneDialer,
    val contextProvider: ActivityContextProvider,
    val externalAppLauncher: ExternalAppLauncher,
    val storeLinkProvider: StoreLinkProvider,
)
