package app.customfields.data

import app.network.NetworkClient

/**
 * Holds a network client typed by CustomFieldsApi and declares no calls.
 */
class CustomFieldsNetworkDataSource(
    val networkClient: NetworkClient<CustomFieldsApi>,
)
