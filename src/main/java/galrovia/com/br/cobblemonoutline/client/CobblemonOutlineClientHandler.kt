package galrovia.com.br.cobblemonoutline.client

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity

import galrovia.com.br.cobblemonoutline.client.config.OutlineColorConfig
import galrovia.com.br.cobblemonoutline.client.keybind.KeybindHandler
import galrovia.com.br.cobblemonoutline.client.network.PokemonOwnershipCache

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_1657
import net.minecraft.class_239
import net.minecraft.class_310
import net.minecraft.class_3959

/**
 * Handler para gerenciar o outline de Pokémon no cliente.
 */
@Environment(EnvType.CLIENT)
object CobblemonOutlineClientHandler {

    /** Lista de Pokémon atualmente outlinados */
    var outlinedPokemons: List<PokemonEntity> = emptyList()
        private set

    // Valor gravado diretamente pelo tick, sem o log de depuração do setter
    private var currentOutlinedPokemon: PokemonEntity? = null

    /** Último Pokémon outlinado, usado para definir a cor */
    var lastOutlinedPokemon: PokemonEntity?
        get() = currentOutlinedPokemon
        set(value) {
            println("[DEBUG] setLastOutlinedPokemon: $value")
            currentOutlinedPokemon = value
        }

    fun getOutlineColorForCurrent(): IntArray? {
        // Usa o último Pokémon outlinado para definir a cor
        currentOutlinedPokemon?.let {
            return getOutlineColorForPokemon(it)
        }
        // Opaque white when nothing is outlined, so this never actually returns null.
        return intArrayOf(255, 255, 255, 255)
    }

    fun getOutlineColorForPokemon(pokemon: PokemonEntity): IntArray {
        val client = class_310.method_1551()
        val playerUuid = client.field_1724?.method_5667()?.toString() ?: ""
        val entityId = pokemon.method_5628()

        // Usa o cache de detecção do PokemonOwnershipCache
        val ownershipInfo = PokemonOwnershipCache.getOwnershipInfo(entityId)
        // A Pokémon with no cache entry counts as unowned and not legendary, mythical or ultra
        // beast, so only shiny or the default colour can apply.
        val ownerUuid: String = ownershipInfo?.ownerUuid ?: ""
        val isLegendary = ownershipInfo?.isLegendary ?: false
        val isMythical = ownershipInfo?.isMythical ?: false
        val isUltraBeast = ownershipInfo?.isUltraBeast ?: false
        
        val isShiny = pokemon.pokemon.shiny

        // Obtém as cores configuráveis
        val colors = OutlineColorConfig.colorData

        // Ordem de prioridade: Próprio > Shiny > Lendário > Mítico > Ultra Beast > Outros > Padrão
        return when {
            // The isNotEmpty check matters: with no player and no cache entry both UUIDs fall back
            // to "", and without it an unknown Pokémon would get the owner colour.
            ownerUuid.isNotEmpty() && ownerUuid == playerUuid -> colors.colorOwner
            isShiny -> colors.colorShiny
            isLegendary -> colors.colorLegendary
            isMythical -> colors.colorMythical
            isUltraBeast -> colors.colorUltraBeast
            ownerUuid.isNotEmpty() -> colors.colorOwnedByOther
            else -> colors.colorDefault
        }
    }

    /**
     * Inicializa o sistema de outline baseado na configuração do KeybindHandler.
     */
    fun init() {
        ClientTickEvents.END_CLIENT_TICK.register ( ClientTickEvents.EndTick { client: class_310 ->
            val player = client.field_1724 ?: return@EndTick
            when (KeybindHandler.outlineMode) {
                // Only modes 0, 1 and 2 are handled; any other value leaves the previous tick's
                // outline state unchanged.
                1 -> {
                    // Olhar: único Pokémon visível
                    val pokemon = raycastPokemon(player)
                    currentOutlinedPokemon = pokemon
                    outlinedPokemons = if (pokemon != null) listOf(pokemon) else emptyList()
                }
                2 -> {
                    // Todos: todos os Pokémon num raio de 32 blocos, mas não atravessando blocos
                    val pokemons = getPokemonsAround(player, 32.0)
                    outlinedPokemons = pokemons
                    // With several Pokémon outlined, only the first in the list drives
                    // getOutlineColorForCurrent.
                    currentOutlinedPokemon = pokemons.firstOrNull() // Atualiza naturalmente o último outlinado
                }
                0 -> {
                    outlinedPokemons = emptyList()
                    currentOutlinedPokemon = null
                }
            }
        })
    }

    /**
     * Obtém todos os Pokémon em um raio ao redor do jogador, mas não atravessando blocos sólidos.
     */
    private fun getPokemonsAround(player: class_1657, radius: Double): List<PokemonEntity> {
        val world = player.method_37908()
        val playerPos = player.method_33571()
        val box = player.method_5829().method_1014(radius)
        // The predicate admits only PokemonEntity, so the cast below cannot fail.
        val entitiesInBox = world.method_8333(player, box) { it is PokemonEntity }
        val pokemons = entitiesInBox.map { it as PokemonEntity }

        // Filtra: só inclui Pokémon que não estejam atrás de um bloco sólido
        return pokemons.filter { pokemon ->
            val aabb = pokemon.method_5829().method_1014(0.3)
            val pokePos = aabb.method_1005()
            val rayContext = class_3959(
                playerPos,
                pokePos,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
            )
            val rayResult = world.method_17742(rayContext)
            val blockDist = playerPos.method_1022(rayResult.method_17784())
            val pokeDist = playerPos.method_1022(pokePos)
            // Outline só se não houver bloco entre o player e o Pokémon
            rayResult.method_17783() == class_239.class_240.field_1333 || blockDist >= pokeDist - 0.3
        }
    }

    /**
     * Raycast para obter apenas o Pokémon que não está atrás de blocos.
     */
    private fun raycastPokemon(player: class_1657): PokemonEntity? {
        val reach = 10.0
        val cameraPos = player.method_33571()
        val lookVec = player.method_5828(1.0F)
        val endPos = cameraPos.method_1031(lookVec.field_1352 * reach, lookVec.field_1351 * reach, lookVec.field_1350 * reach)
        val world = player.method_37908()
        // The search box is the player's box stretched 10 blocks along the look direction and
        // grown by 1, so entities near the ray are candidates.
        val aabb = player.method_5829()
            .method_1012(lookVec.field_1352 * reach, lookVec.field_1351 * reach, lookVec.field_1350 * reach)
            .method_1014(1.0)
        val entities = world.method_8333(player, aabb) { it is PokemonEntity }
        var closest: PokemonEntity? = null
        // Starting at reach drops hits beyond 10 blocks, and the strict "<" keeps the earlier
        // entity on a tie.
        var closestDist = reach
        for (entity in entities) {
            val pokemon = entity as? PokemonEntity ?: continue
            val box = pokemon.method_5829().method_1014(0.3)
            val hit = box.method_992(cameraPos, endPos)
            if (hit.isPresent) {
                val distToPokemon = cameraPos.method_1022(hit.get())
                if (distToPokemon < closestDist) {
                    val rayContext = class_3959(
                        cameraPos,
                        box.method_1005(),
                        class_3959.class_3960.field_17558,
                        class_3959.class_242.field_1348,
                        player
                    )
                    val rayResult = world.method_17742(rayContext)
                    val blockDist = cameraPos.method_1022(rayResult.method_17784())
                    // Same 0.3 tolerance as getPokemonsAround, so both modes agree on what counts
                    // as hidden.
                    if (rayResult.method_17783() != class_239.class_240.field_1333 && blockDist < distToPokemon - 0.3) continue
                    // Garante que está alinhado com a mira
                    val toPoke = box.method_1005().method_1020(cameraPos).method_1029()
                    val dot = lookVec.method_1026(toPoke)
                    // If lookVec is unit length, dot > 0.98 keeps targets within about 11.5
                    // degrees of the crosshair (acos 0.98 ≈ 11.5°).
                    if (dot > 0.98) {
                        closest = pokemon
                        closestDist = distToPokemon
                    }
                }
            }
        }
        return closest
    }
}
