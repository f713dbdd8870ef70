package customfields.fetch

import repository.ElreVioRepository
import result.Result

/**
 * - Loads custom fields via repository.
 */
class CustomFieldsFetcherImpl(
	private val repository: ElreVioRepository,
) : CustomFieldsFetcher {

	/**
	 * Fetches the custom fields from the repository.
	 * @return The [Result] returned by the repository.
	 */
	override suspend fun fetchCustomFields(): Result {
		return repository.fetchCachedFields()
	}
}
