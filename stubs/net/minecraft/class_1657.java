// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a 0.6x1.8 entity whose messages print as chat.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1297 {
    public class_1657(class_1937 world, UUID uuid) {
        super(world, 0.6, 1.8, 1.62);
        this.uuid = uuid;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        // Ignores overlay, unlike Minecraft's action-bar messages.
        System.out.println("[chat] " + message);
    }
}
