/*
 * Holds one AppInfo, exposed as the public repository property.
 */
package app.navigation

import app.update.AppInfo

class ParamsHolder(val repository: AppInfo)
