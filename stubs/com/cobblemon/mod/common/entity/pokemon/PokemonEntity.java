// Stand-in for Cobblemon's PokemonEntity: a 1x1x1 entity holding its Pokemon.
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;
import net.minecraft.class_1297;
import net.minecraft.class_1937;

public class PokemonEntity extends class_1297 {
    public final Pokemon pokemon;

    public PokemonEntity(class_1937 world, Pokemon pokemon) {
        // Fixed size here; Cobblemon's follows species.
        super(world, 1, 1, 0.5);
        this.pokemon = pokemon;
    }
}
