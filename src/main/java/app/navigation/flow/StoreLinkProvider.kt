/*
 * Holds the app info repository and nothing else; it has no methods.
 */
package app.navigation.flow

import app.update.AppInfo

class StoreLinkProvider(
    val applicationInfoRepository: AppInfo,
)
