// Stand-in for Minecraft's NbtCompound (intermediary class_2487): string values by key.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, String> {
    public void method_10582(String key, String value) {
        put(key, value);
    }
}
