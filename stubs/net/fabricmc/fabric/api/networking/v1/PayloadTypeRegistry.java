// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each server-to-client payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> void register(class_8710.class_9154<T> type, class_9139<? super B, T> codec) {
        // Re-registering a type replaces its codec here; Fabric's registry throws instead.
        codecs.put(type, codec);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_8710> class_9139<B, T> codec(class_8710.class_9154<?> type) {
        class_9139<B, T> codec = (class_9139<B, T>) codecs.get(type);
        if (codec == null) throw new IllegalArgumentException("Packet type " + type + " is not registered");
        return codec;
    }
}
