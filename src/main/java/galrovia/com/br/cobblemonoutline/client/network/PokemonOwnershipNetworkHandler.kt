/*
 * Wires up the client side of the ownership sync: each received payload becomes an OwnershipInfo
 * entry in PokemonOwnershipCache, and the cache is emptied on disconnect. The payload type must
 * already be registered through CobblemonOutlineNetwork.registerPacketType() before this receiver
 * is registered. Null payloads are ignored.
 */
package galrovia.com.br.cobblemonoutline.client.network

import galrovia.com.br.cobblemonoutline.network.CobblemonOutlineNetwork

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking

@Environment(EnvType.CLIENT)
object PokemonOwnershipNetworkHandler {
    fun register() {
        // Another server reuses entity ids, so what was cached for this one goes when it is left.
        ClientPlayConnectionEvents.DISCONNECT.register(ClientPlayConnectionEvents.Disconnect { _, _ ->
            PokemonOwnershipCache.clear()
        })
        ClientPlayNetworking.registerGlobalReceiver(CobblemonOutlineNetwork.PACKET_TYPE, ClientPlayNetworking.PlayPayloadHandler { payload: CobblemonOutlineNetwork.PokemonOwnershipPayload?, context: ClientPlayNetworking.Context? ->
            if (payload != null) {
                // The write is queued on the client's executor, so it runs on the client's own
                // thread and not inside this callback.
                context!!.client().execute(Runnable {
                    // Atualiza o cache
                    PokemonOwnershipCache.setOwnershipInfo(
                        payload.entityId, OwnershipInfo(
                            payload.ownerUuid,
                            payload.isLegendary,
                            payload.isMythical,
                            payload.isUltraBeast,
                            payload.labels
                        )
                    )
                })
            }
        })
    }
}
