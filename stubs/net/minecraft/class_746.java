// Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746).
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    /**
     * Takes only a world and a UUID, with no client or network handler as the game's constructor
     * needs.
     */
    public class_746(class_1937 world, UUID uuid) {
        super(world, uuid);
    }
}
