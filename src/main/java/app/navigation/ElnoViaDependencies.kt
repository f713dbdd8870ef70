/*
 * Groups an AppInfo config provider and a LocationProvider session store into one holder.
 */
package app.navigation

import app.location5.LocationProvider
import app.update.AppInfo

class ElnoViaDependencies(
    val configProvider: AppInfo,
    val sessionStore: LocationProvider
)
