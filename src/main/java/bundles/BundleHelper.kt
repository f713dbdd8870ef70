package bundles

import android.os.Bundle

/** Reads the navigation arguments of the generated *Args classes (argsutil.BundleHelper under the name the tip's args use). */
object BundleHelper {

    /** Whether [bundle] holds [key], after setting the args class's class loader on it (as the generated code does). */
    fun hasKey(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean =
        argsutil.BundleHelper.hasRequiredArgument(bundle, name, argsClass, key)
}
