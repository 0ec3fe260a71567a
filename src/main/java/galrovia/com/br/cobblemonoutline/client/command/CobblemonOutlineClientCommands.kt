/*
 * Registers the client-side command "cobblemonoutline reload", which calls
 * OutlineColorConfig.reloadConfig. Any read or parse error is reported inside reloadConfig, so the
 * command itself never fails.
 */
package galrovia.com.br.cobblemonoutline.client.command

import com.mojang.brigadier.CommandDispatcher
import galrovia.com.br.cobblemonoutline.client.config.OutlineColorConfig
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource

@Environment(EnvType.CLIENT)
object CobblemonOutlineClientCommands {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>) {
        dispatcher.register(
            ClientCommandManager.literal("cobblemonoutline")
                .then(
                    ClientCommandManager.literal("reload")
                        .executes { ctx ->
                            OutlineColorConfig.reloadConfig()
                            // Brigadier treats this as the success count. It is 1 even when the
                            // reload reported an error.
                            1
                        }
                )
        )
    }
}
