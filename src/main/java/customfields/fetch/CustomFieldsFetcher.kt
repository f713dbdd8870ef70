package customfields.fetch

import result.Result

/** Fetches the custom fields */
interface CustomFieldsFetcher {
	
	suspend fun fetchCustomFields():Result
	
}
