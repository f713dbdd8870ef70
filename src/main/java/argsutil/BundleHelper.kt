package argsutil

import android.os.Bundle

/** Reads the navigation arguments of the generated *Args classes. */
object BundleHelper {

    /** Whether [bundle] holds [key], after setting the args class's class loader on it (as the generated code does). */
    fun hasRequiredArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
