/*
 * Generates setters for the private teamR, teamG, teamB and teamA fields of the target class,
 * letting MixinOutlineBufferSource overwrite the outline colour it stores.
 */
package galrovia.com.br.cobblemonoutline.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4618;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_4618.class)
public interface OutlineBufferSourceAccessor {
    @Accessor("teamR")
    void setTeamR(int value);

    @Accessor("teamG")
    void setTeamG(int value);

    @Accessor("teamB")
    void setTeamB(int value);

    @Accessor("teamA")
    void setTeamA(int value);
}
