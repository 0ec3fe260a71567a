/*
 * Exposes the target class's private pick method as callPick, so that client code can run a ray
 * pick from an entity with separate block and entity reach.
 */
package galrovia.com.br.cobblemonoutline.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_239;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public interface GameRendererInvoker {
    @Invoker("pick")
    class_239 callPick(class_1297 entity, double blockReach, double entityReach, float partialTicks);
}
