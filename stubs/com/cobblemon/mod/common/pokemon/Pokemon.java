// Stand-in for Cobblemon's Pokemon: shininess, original trainer, persistent data and species.
package com.cobblemon.mod.common.pokemon;

import net.minecraft.class_2487;

/**
 * Species here is final and starts unlabeled; Cobblemon lets a Pokemon's species be set.
 */
public class Pokemon {
    public boolean shiny;
    public String originalTrainer, originalTrainerName;
    public final class_2487 persistentData = new class_2487();
    public final Species species = new Species();

    public boolean isLegendary() {
        return species.labels.contains("legendary");
    }

    public boolean isMythical() {
        return species.labels.contains("mythical");
    }

    public boolean isUltraBeast() {
        return species.labels.contains("ultra_beast");
    }
}
