/*
 * Client entry point: it loads the outline colour config from its file, then registers the
 * keybinds, keybind handler, outline tick handler and ownership network handler, and finally hooks
 * the client-side outline commands into command registration.
 */
package galrovia.com.br.cobblemonoutline.client

import galrovia.com.br.cobblemonoutline.client.command.CobblemonOutlineClientCommands
import galrovia.com.br.cobblemonoutline.client.config.OutlineColorConfig
import galrovia.com.br.cobblemonoutline.client.keybind.KeybindHandler
import galrovia.com.br.cobblemonoutline.client.keybind.Keybinds
import galrovia.com.br.cobblemonoutline.client.network.PokemonOwnershipNetworkHandler

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback

@Environment(EnvType.CLIENT)
class CobblemonoutlineClient : ClientModInitializer {
    /**
     * Runs the mod initializer on the client environment.
     */
    override fun onInitializeClient() {
        // Carrega configurações primeiro
        OutlineColorConfig.loadFromFile(OutlineColorConfig.OUTLINE_CONFIG_PATH)
        
        Keybinds.register()
        KeybindHandler.init()
        // This registers an end-of-tick listener that refreshes outlinedPokemons from
        // KeybindHandler.outlineMode. Mode 0 clears the list, mode 1 raycasts 10 blocks for the
        // aimed Pokémon, and mode 2 gathers unobstructed Pokémon within 32 blocks.
        CobblemonOutlineClientHandler.init()
        PokemonOwnershipNetworkHandler.register()
        
        // Registra os comandos client-side de outline de Pokémon
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            CobblemonOutlineClientCommands.register(dispatcher)
        }
    }
}
