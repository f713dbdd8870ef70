/*
 * Holds the app info and location provider, with no logic of its own.
 */
package app.navigation.flow

import app.location5.LocationProvider
import app.update.AppInfo

class LocationSettingsChecker(
    val applicationInfoRepository: AppInfo,
    val locationRepository: LocationProvider,
)
