// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and
// carries the bytes to the client of the session.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        class_9129 buf = new class_9129();
        PayloadTypeRegistry.playS2C().<class_8710>codec(payload.method_56479()).encode(buf, payload);
        // Delivered at once on this thread, with no connection or queue.
        ClientPlayNetworking.receive(payload.method_56479(), buf.bytes());
    }
}
