/*
 * Replaces the outline colour: at the head of setColor the hook ignores the requested r, g, b and
 * a values, asks the handler for the current outline colour, and writes it into the private team
 * fields through OutlineBufferSourceAccessor.
 */
package galrovia.com.br.cobblemonoutline.mixin;

import galrovia.com.br.cobblemonoutline.client.CobblemonOutlineClientHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4618;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4618.class)
public abstract class MixinOutlineBufferSource {

    @Inject(method = "setColor", at = @At("HEAD"), cancellable = true)
    private void cobblemonoutline$customColor(int r, int g, int b, int a, CallbackInfo ci) {
        // Recupera sua cor customizada
        int[] outline = CobblemonOutlineClientHandler.INSTANCE.getOutlineColorForCurrent();
        // Use o Accessor para setar os campos privados
        OutlineBufferSourceAccessor accessor = (OutlineBufferSourceAccessor) (Object) this;
        // The returned array must hold at least four entries, which are read as red, green, blue
        // and alpha in that order.
        accessor.setTeamR(outline[0]);
        accessor.setTeamG(outline[1]);
        accessor.setTeamB(outline[2]);
        accessor.setTeamA(outline[3]);
        ci.cancel(); // Cancela a execução original
    }
}
