package galrovia.com.br.cobblemonoutline

import galrovia.com.br.cobblemonoutline.network.CobblemonOutlineNetwork
import galrovia.com.br.cobblemonoutline.network.PokemonOwnershipAttacher
import galrovia.com.br.cobblemonoutline.network.ServerInit

import net.fabricmc.api.ModInitializer

class Cobblemonoutline : ModInitializer {
    override fun onInitialize() {
        // Registra o pacote customizado no Fabric
        CobblemonOutlineNetwork.registerPacketType()
        // Registra os eventos do servidor
        ServerInit.registerEvents()
        // Runs after the packet type is registered above, so anything it sends can use that type.
        PokemonOwnershipAttacher.init()
    }
}
