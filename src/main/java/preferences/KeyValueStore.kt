/*
 * Declares key-value storage of booleans, strings and string sets, with reads wrapped in Outcome;
 * most calls take a nullable file argument, but the string-set calls take none.
 */
package preferences

import result.Outcome

interface KeyValueStore {
	// Setters
	fun putBoolean(key: String, value: Boolean, file : String?)
	fun putString(key: String, value: String, file : String?)
	fun putStringSet(key: String, value: Set<String>)

	// Getters
	fun getBoolean(key: String, file : String?): Outcome<Boolean>
	fun getBooleanFlag(key: String, file : String?): Outcome<Boolean>
	fun getString(key: String, file : String?): Outcome<String>
	fun getStringSet(key: String): Outcome<Set<String>?>

	// Helpers
	fun remove(key: String, file : String?)
}
