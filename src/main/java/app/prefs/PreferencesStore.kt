/*
 * Implements the key-value store on Android SharedPreferences and leaves the choice of file to
 * subclasses through resolvePrefsName. Every read and write first resolves the file name from the
 * user id, then opens that file in private mode and acts on it. Writes use apply, so they are
 * committed asynchronously. Reads wrap the value in a SuccessOutcome and give ErrorOutcome(null)
 * when no value comes back.
 */
package app.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import preferences.KeyValueStore
import result.Outcome

abstract class PreferencesStore(
    application: Application,
    applicationId: String
) : KeyValueStore {
    
    private val context: Context = application
    /**
     * Base file name, "<applicationId>.prefs", which subclasses return as is or extend.
     */
    protected val prefsName = "$applicationId.prefs"
    
    // Allow subclass to determine the appropriate preferences name
    protected abstract fun resolvePrefsName(userId: String?): String?
    
    private fun getPreferences(userId: String?): SharedPreferences? {
        val name = resolvePrefsName(userId)
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun putString(key: String, value: String, userId: String?) {
        getPreferences(userId)?.edit()?.putString(key, value)?.apply()
    }

    override fun putStringSet(userId: String, value: Set<String>) {
        getPreferences(userId)?.edit()?.putStringSet("LOGGED_IN_ACCOUNT_IDS", value)?.apply()
    }

    override fun getBoolean(key: String, userId: String?): Outcome<Boolean> {
        // A missing key reads as false, so an absent key and a stored false look the same;
        // getBooleanFlag tells them apart.
        return getPreferences(userId)?.getBoolean(key, false)?.let { Outcome.SuccessOutcome(it) } ?: Outcome.ErrorOutcome(null)
    }

    override fun getStringSet(userId: String): Outcome<MutableSet<String>> {
        // The set is always kept under LOGGED_IN_ACCOUNT_IDS, and the userId only picks the file.
        return getPreferences(userId)?.getStringSet("LOGGED_IN_ACCOUNT_IDS", emptySet())?.let { Outcome.SuccessOutcome(it) }
            ?: Outcome.ErrorOutcome(null)
    }

    override fun remove(key: String, userId: String?) {
        getPreferences(userId)?.edit()?.remove(key)?.apply()
    }

    override fun getBooleanFlag(key: String, userId: String?): Outcome<Boolean> {
        // Reports whether the key exists at all, not the value stored under it.
        return getPreferences(userId)?.contains(key)?.let { Outcome.SuccessOutcome(it) } ?: Outcome.ErrorOutcome(null)
    }

    override fun putBoolean(key: String, value: Boolean, userId: String?) {
        getPreferences(userId)?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun getString(key: String, userId: String?): Outcome<String> {
        // A missing key yields null here and so ends as an ErrorOutcome.
        return getPreferences(userId)?.getString(key, null)?.let { Outcome.SuccessOutcome(it) } ?: Outcome.ErrorOutcome(null)
    }
}
