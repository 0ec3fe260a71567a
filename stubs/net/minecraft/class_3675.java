// Stand-in for Minecraft's InputUtil (intermediary class_3675): the key type.
package net.minecraft;

public class class_3675 {
    /** KEYSYM. */
    public enum class_307 { field_1668 }
}
