/*
 * On the server, reacts to each loaded Cobblemon entity by storing the original trainer's UUID and
 * name in the Pokémon's persistent data and sending an ownership payload to every player in the
 * server's list. sendOwnershipPacket() builds that payload from the entity id and the species
 * data, and it can also be called on its own for a single player.
 */
package galrovia.com.br.cobblemonoutline.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking
import net.minecraft.class_1297
import net.minecraft.class_3218
import net.minecraft.class_3222

object PokemonOwnershipAttacher {
    fun init() {
        // Ao carregar um PokemonEntity, salva UUID e nome do dono e envia info para os clientes
        ServerEntityEvents.ENTITY_LOAD.register(ServerEntityEvents.Load { entity: class_1297, world: class_3218 ->
            if (entity is PokemonEntity) {
                val pokemon = entity.pokemon
                // A Pokémon with no original trainer gets the empty string, both in storage and in
                // the payload.
                val ownerUuid = pokemon.originalTrainer ?: ""
                val ownerName = pokemon.originalTrainerName ?: ""
                pokemon.persistentData.method_10582("CobblemonOutlineOwnerUuid", ownerUuid)
                pokemon.persistentData.method_10582("CobblemonOutlineOwnerName", ownerName)

                // Envia os dados para todos os jogadores do servidor
                world.method_8503().method_3760().method_14571()
                    .forEach { player ->
                        sendOwnershipPacket(
                            player,
                            entity
                        )
                    }
            }
        })
    }

    fun sendOwnershipPacket(player: class_3222, entity: PokemonEntity) {
        val pokemon = entity.pokemon
        // The client cache is keyed by this runtime entity id, not by a UUID, so the id only
        // matches entities on the server that sent it.
        val entityId = entity.method_5628()
        val ownerUuid = pokemon.originalTrainer ?: ""
        val payload =
            CobblemonOutlineNetwork.PokemonOwnershipPayload(
                entityId,
                ownerUuid,
                pokemon.isLegendary(),
                pokemon.isMythical(),
                pokemon.isUltraBeast(),
                pokemon.species.labels.toList()
            )

        ServerPlayNetworking.send(player, payload)
    }
}
