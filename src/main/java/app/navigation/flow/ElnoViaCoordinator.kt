/*
 * Gathers the dependencies that the code built around ElnoVia reaches for, as public read-only
 * properties. These cover the current booking, departments, fare, fleets and custom fields
 * repositories; the ETA, driver-contact and device-registration use cases; the system,
 * notification, network, battery, location and Play-services checks; the maps, phone and
 * external-app launchers; and the pairing and place-booking coordinators. It keeps no state beyond
 * these references, so any behaviour lives in the code that receives it.
 */
package app.navigation.flow

import app.booking.driver.DriverContactUseCase
import app.booking.eta.BookingEtaUseCase
import app.common.current.CurrentValueRepository
import app.customfields.current.CurrentCustomFieldsRepository
import app.device.register.RegisterDeviceUseCase
import app.eta.ObserveEtaUseCase
import app.fleet.current.CurrentFleetsRepository
import app.navigation.PhoneDialer
import app.system.battery.BatteryOptimizationCheck
import app.system.network.ConnectivityChecker
import app.system.network.NetworkStatus
import app.system.settings.NotificationSettings
import app.system.settings.PlayServicesChecker
import app.system.settings.SystemSettings
import lifecycle.ActivityContextProvider
import payment2.PaymentGateway
import repository.CurrentBookingRepository

/**
 * Two parameters share the type CurrentValueRepository, so a caller that swaps them still
 * compiles; named arguments keep them apart.
 */
class ElnoViaCoordinator(
    val currentDepartmentsRepository: CurrentValueRepository,
    val currentCaltaRixSeenRepository: CurrentValueRepository,
    val currentBookingRepository: CurrentBookingRepository,
    val currentCustomFieldsRepository: CurrentCustomFieldsRepository,
    val currentFareRepository: PaymentGateway,
    val currentFleetsRepository: CurrentFleetsRepository,
    val observeEtaUseCase: ObserveEtaUseCase,
    val registerDeviceUseCase: RegisterDeviceUseCase,
    val driverContactUseCase: DriverContactUseCase,
    val bookingEtaUseCase: BookingEtaUseCase,
    val notificationSettings: NotificationSettings,
    val mapsLauncher: MapsLauncher,
    val systemSettings: SystemSettings,
    val pairingCoordinator: PairingCoordinator,
    val phoneDialer: PhoneDialer,
    val placeBookingCoordinator: PlaceBookingCoordinator,
    val playServicesChecker: PlayServicesChecker,
    val networkStatus: NetworkStatus,
    val connectivityChecker: ConnectivityChecker,
    val batteryOptimizationCheck: BatteryOptimizationCheck,
    val contextProvider: ActivityContextProvider,
    val externalAppLauncher: ExternalAppLauncher,
    val locationSettingsChecker: LocationSettingsChecker,
)
