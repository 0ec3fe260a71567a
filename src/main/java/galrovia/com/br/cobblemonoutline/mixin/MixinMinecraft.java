/*
 * Forces a glow outline onto selected Pokémon: before shouldEntityAppearGlowing runs, the hook
 * checks the keybind's outline mode and the handler's outlined set, and returns true for entities
 * that match while leaving all others to the original logic.
 */
package galrovia.com.br.cobblemonoutline.mixin;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;

import galrovia.com.br.cobblemonoutline.client.CobblemonOutlineClientHandler;
import galrovia.com.br.cobblemonoutline.client.keybind.KeybindHandler;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public abstract class MixinMinecraft {

    @Inject(method = "shouldEntityAppearGlowing", at = @At("HEAD"), cancellable = true)
    private void outlinePokemon(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        // A mode of 0 skips the override, so glowing falls back to vanilla rules.
        if (KeybindHandler.outlineMode != 0) {
            if(entity instanceof PokemonEntity && CobblemonOutlineClientHandler.INSTANCE.getOutlinedPokemons().contains(entity)) {
                // Setting a return value on a cancellable injection also cancels the original
                // method.
                cir.setReturnValue(true);
            }
        }
    }
}
