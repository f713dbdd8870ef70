package app.config

import inappupdate.UpdateManager
import lifecycle.ActivityContextProvider

/**
 * Builds the update manager from the context provider's application, whatever AppModule is passed.
 */
object UpdateManagerProvision {
    @JvmStatic
    fun create(module: AppModule, contextProvider: ActivityContextProvider): UpdateManager =
        UpdateManager(contextProvider.application)
}
