/*
 * Holds an Application instance as a single read-only public property.
 */
package app.init

import android.app.Application

public class AppContextHolder(public val application: Application)
