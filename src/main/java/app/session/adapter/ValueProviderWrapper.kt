/*
 * Adapts a DeepLinkHandler to ValueProvider, returning its initialize() result on each getValue
 * call.
 */
package app.session.adapter

import deeplink2.DeepLinkHandler
import result.Result

internal class ValueProviderWrapper(private val source: DeepLinkHandler) : ValueProvider {
    override fun getValue(): Result = source.initialize()
}
