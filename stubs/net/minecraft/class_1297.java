// Stand-in for Minecraft's Entity (intermediary class_1297): id, UUID, position, look angles and box.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    private final class_1937 world;
    private final double width, height, eyeHeight;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yaw, pitch;

    public class_1297(class_1937 world, double width, double height, double eyeHeight) {
        this.world = world;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight, z);
    }

    /** The look direction: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces straight down. */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here; Minecraft uses it to interpolate between the last and current
        // angles.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "/" + id;
    }
}
