/*
 * Wraps FlowLauncher.goToLogin as a Function2, passing the Boolean and navigation params through
 * unchanged.
 */
package app.config

import appexit.FlowLauncher
import com.belronex.core.domain.model.DomainNavigationParams

class GoToLoginFunction(private val flowLauncher: FlowLauncher) : Function2<Boolean, DomainNavigationParams, Unit> {
    override fun invoke(p1: Boolean, p2: DomainNavigationParams) {
        flowLauncher.goToLogin(p1, p2)
    }
}
