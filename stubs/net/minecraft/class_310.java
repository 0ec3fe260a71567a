// Stand-in for MinecraftClient (intermediary class_310): the client's player, camera and game renderer.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public class_1297 field_1719;
    public final class_757 field_1773 = new class_757();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** The session runs on one thread, the client's, so the task runs now. */
    public void execute(Runnable task) {
        task.run();
    }

    public boolean shouldEntityAppearGlowing(class_1297 entity) {
        // Always false here; Minecraft's is true for glowing entities.
        return false;
    }
}
