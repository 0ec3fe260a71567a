// Stand-in for Minecraft's KeyBinding (intermediary class_304): a key code and its pending clicks.
package net.minecraft;

public class class_304 {
    public final int code;
    public int clicks;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        // Name, type and category are dropped here.
        this.code = code;
    }

    /** Consumes one click; true while any were left. */
    public boolean method_1436() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
