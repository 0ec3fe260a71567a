/*
 * Defines the single server-to-client payload, which carries an entity's owner, its rarity flags
 * and its species labels, with a codec that writes and reads the fields in one fixed order.
 * registerPacketType() attaches the codec to the play-phase S2C registry and must run before any
 * payload is sent or any receiver is registered.
 */
package galrovia.com.br.cobblemonoutline.network

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

object CobblemonOutlineNetwork {
    val PACKET_ID = class_2960.method_60655("cobblemonoutline", "pokemon_ownership")

    val PACKET_TYPE: class_8710.class_9154<PokemonOwnershipPayload> =
        class_8710.class_9154<PokemonOwnershipPayload>(PACKET_ID)

    /**
     * The encoder and decoder must mirror each other field for field: int id, owner string, three
     * booleans, then an int count followed by that many strings. For labels [a, b] the tail is 2,
     * "a", "b".
     */
    val CODEC: class_9139<class_9129, PokemonOwnershipPayload> =
        class_9139.method_56437(
            { buf: class_9129, payload: PokemonOwnershipPayload ->
                buf.method_53002(payload.entityId)
                buf.method_10814(payload.ownerUuid)
                buf.method_52964(payload.isLegendary)
                buf.method_52964(payload.isMythical)
                buf.method_52964(payload.isUltraBeast)
                buf.method_53002(payload.labels.size)
                for (label in payload.labels) {
                    buf.method_10814(label)
                }
            },
            { buf: class_9129 ->
                val entityId = buf.readInt()
                val ownerUuid = buf.method_19772()
                val isLegendary = buf.readBoolean()
                val isMythical = buf.readBoolean()
                val isUltraBeast = buf.readBoolean()
                // The count read here sets how many strings follow. A count of 0 or a negative
                // count gives an empty range and an empty list.
                val labels = (0..<buf.readInt())
                    .map { _: Int ->
                        buf.method_19772()
                    }
                PokemonOwnershipPayload(
                    entityId,
                    ownerUuid,
                    isLegendary,
                    isMythical,
                    isUltraBeast,
                    labels
                )
            }
        )


    fun registerPacketType() {
        PayloadTypeRegistry.playS2C().register(PACKET_TYPE, CODEC)
    }

    data class PokemonOwnershipPayload (
        val entityId: Int,
        val ownerUuid: String,
        val isLegendary: Boolean = false,
        val isMythical: Boolean = false,
        val isUltraBeast: Boolean = false,
        val labels: List<String> = emptyList<String>()
    ) : class_8710 {
        override fun method_56479(): class_8710.class_9154<PokemonOwnershipPayload> {
            return PACKET_TYPE
        }
    }
}
