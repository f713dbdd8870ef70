package app.addresssearch

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The chosen address as the stop [street] names it ([PrebookingViaViewModel.addressName], the stop's id): it takes that id,
 * by which address.PlacedViaAddressSaver finds the stop to replace (as the confirmation's stop search's copy(viaQuery)).
 */
fun DomainAddress.copy(street: String): DomainAddress = copy(id = street)
