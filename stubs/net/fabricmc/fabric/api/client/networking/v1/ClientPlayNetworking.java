// Stand-in for Fabric API's ClientPlayNetworking: decodes payloads that reach the client and hands
// each to the receiver registered for its type.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(class_8710.class_9154<?> type, byte[] bytes) {
        PlayPayloadHandler handler = RECEIVERS.get(type);
        class_8710 payload = (class_8710) PayloadTypeRegistry.playS2C().codec(type).decode(new class_9129(bytes));
        if (handler != null) handler.receive(payload, () -> class_310.method_1551());
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Only the client here; Fabric's context also gives the player and a response sender.
     */
    public interface Context {
        class_310 client();
    }
}
