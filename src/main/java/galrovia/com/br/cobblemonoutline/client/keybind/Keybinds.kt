/*
 * Registers the outline toggle key through Fabric's helper and keeps the returned binding, which
 * KeybindHandler polls every tick; register() must run before that polling, because the lateinit
 * field throws until assigned.
 */
package galrovia.com.br.cobblemonoutline.client.keybind

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.minecraft.class_304
import net.minecraft.class_3675
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
object Keybinds {
    lateinit var toggleOutlineKey: class_304

    fun register() {
        // Tecla padrão: O (pode alterar nas configurações do jogo)
        this.toggleOutlineKey = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.cobblemonoutline.toggle_outline",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                "category.cobblemonoutline"
            )
        )
    }
}
