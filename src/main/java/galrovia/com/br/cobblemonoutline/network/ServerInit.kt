/*
 * Registers a join listener that, when a player connects, sends that player an ownership packet
 * for each PokemonEntity found near them, using PokemonOwnershipAttacher.
 */
package galrovia.com.br.cobblemonoutline.network

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents

object ServerInit {
    fun registerEvents() {
        ServerPlayConnectionEvents.JOIN.register { handler, sender, server ->
            val player = handler.field_14140
            val world = player.method_37908()

            // Sincroniza todos os Pokémon próximos ao novo jogador
            val radius = 32.0
            val nearbyEntities = world.method_8333(player, player.method_5829().method_1014(radius)) {
                it is PokemonEntity
            }

            for (entity in nearbyEntities) {
                // The filter above already keeps only PokemonEntity, but this check lets Kotlin
                // smart-cast the entity for the call.
                if (entity is PokemonEntity) {
                    PokemonOwnershipAttacher.sendOwnershipPacket(player, entity)
                }
            }
        }
    }
}
