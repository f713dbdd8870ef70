package app.zenvozo

import domain.configuration.ConfigurationRepository

/** Whether the standard delivery chip is offered: the configuration's remote setting. */
suspend fun ConfigurationRepository.isStandardDeliveryEnabled(): Boolean = getRemoteSetting()
