// Stand-in for Minecraft's RaycastContext (intermediary class_3959): a segment for a block raycast.
package net.minecraft;

public class class_3959 {
    public final class_243 start, end;

    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, class_1297 entity) {
        // Shape, fluids and entity are ignored here.
        this.start = start;
        this.end = end;
    }

    /** Block shape: COLLIDER. */
    public enum class_3960 { field_17558 }

    /** Fluid handling: NONE. */
    public enum class_242 { field_1348 }
}
