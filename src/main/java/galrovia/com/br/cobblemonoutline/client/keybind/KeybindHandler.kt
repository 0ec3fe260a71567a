/*
 * Cycles a three-valued outline mode each time the toggle key from Keybinds fires, checking at the
 * end of every client tick, and reports the new mode's name to the player in chat.
 */
package galrovia.com.br.cobblemonoutline.client.keybind

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_2561
import net.minecraft.class_310

@Environment(EnvType.CLIENT)
object KeybindHandler {
    // 0 = desligado, 1 = somente mirado, 2 = todos ao redor
    @JvmField
    var outlineMode: Int = 1

    fun init() {
        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { client: class_310 ->
            while (Keybinds.toggleOutlineKey.method_1436()) {
                // Adding one modulo 3 wraps mode 2 back to 0, so presses cycle off, aimed-only,
                // all-around.
                outlineMode = (outlineMode + 1) % 3
                // With no player the mode has already advanced, but the whole tick handler returns
                // and stops the loop.
                val player = client.field_1724 ?: return@EndTick
                player.method_7353(
                    class_2561.method_43470("Outline do Pokémon: " + this.outlineModeName), false
                )
            }
        })
    }

    val outlineModeName: String
        get() = when (outlineMode) { // Acessa a propriedade do próprio objeto
            0 -> "Desligado"
            1 -> "Somente mirado"
            2 -> "Todos ao redor"
            else -> "?"
        }
}
