// Stand-in for Minecraft's GameRenderer (intermediary class_757): only the crosshair pick.
package net.minecraft;

public class class_757 {
    /** A block raycast along the camera's view for the block reach. */
    private class_239 pick(class_1297 camera, double blockReach, double entityReach, float tickDelta) {
        class_243 eye = camera.method_33571(), look = camera.method_5828(tickDelta);
        class_243 end = eye.method_1031(look.field_1352 * blockReach, look.field_1351 * blockReach, look.field_1350 * blockReach);
        return camera.method_37908().method_17742(new class_3959(eye, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, camera));
    }
}
