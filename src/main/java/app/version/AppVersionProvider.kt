/*
 * Produces the version name as versionName() and appProductVersion, both resolved inside
 * with(buildInfo), joined by " - ".
 */
package app.version

import app.update.AppInfo
import cn.VersionNameProvider

internal class AppVersionProvider(private val buildInfo: AppInfo) : VersionNameProvider {

    override fun versionName() = with(buildInfo) {
        "${versionName()} - $appProductVersion"
    }
}
