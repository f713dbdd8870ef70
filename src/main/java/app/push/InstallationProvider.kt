/*
 * Declares one non-suspending call that makes sure a push installation exists and reports a
 * Result.
 */
package app.push

import result.Result

interface InstallationProvider {
    fun ensureInstallation(): Result
}
