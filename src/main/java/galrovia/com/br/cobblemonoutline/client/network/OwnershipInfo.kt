/*
 * Client-side copy of one ownership payload's fields, cached per entity id by
 * PokemonOwnershipCache.
 */
package galrovia.com.br.cobblemonoutline.client.network

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
data class OwnershipInfo (
    val ownerUuid: String,
    val isLegendary: Boolean,
    val isMythical: Boolean,
    val isUltraBeast: Boolean,
    val labels: List<String>
)
