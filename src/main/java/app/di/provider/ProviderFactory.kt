package app.di.provider

import app.di2.AppComponent
import javax.inject.Provider

/** Unscoped provider of the binding with the given id: a new instance on each [Provider.get]. */
object ProviderFactory {
    @JvmStatic
    fun create(component: AppComponent, id: Int): Provider<Any> = AppComponent.SwitchingProvider(component, id)
}
