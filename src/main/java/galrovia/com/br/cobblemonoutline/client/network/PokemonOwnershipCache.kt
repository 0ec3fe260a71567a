package galrovia.com.br.cobblemonoutline.client.network

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object PokemonOwnershipCache {
    /**
     * Keyed by entity id. A later packet for the same id replaces the entry; clear() empties the
     * map when the client leaves a server, as ids are only valid there.
     */
    private val ownershipMap: MutableMap<Int, OwnershipInfo> = java.util.LinkedHashMap()

    fun setOwnershipInfo(entityId: Int, info: OwnershipInfo) {
        ownershipMap[entityId] = info
    }

    fun clear() {
        ownershipMap.clear()
    }

    /**
     * Returns null until a packet for this id has arrived.
     */
    fun getOwnershipInfo(entityId: Int): OwnershipInfo? {
        return ownershipMap[entityId]
    }
}
