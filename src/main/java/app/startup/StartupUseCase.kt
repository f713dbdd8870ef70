package app.startup

import app.session.usecase.IsLoggedInUseCase
import app.user2.UserNetworkDataSource
import messaging.notification.RideNotifier
import preferences.KeyValueStore

class StartupUseCase(
    val notificationChannels: RideNotifier,
    val appPreferences: KeyValueStore,
    val userProfileNetworkDataSource: UserNetworkDataSource,
    val isLoggedInUseCase: IsLoggedInUseCase,
)
