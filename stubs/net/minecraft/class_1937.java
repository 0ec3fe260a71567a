// Stand-in for Minecraft's World (intermediary class_1937): entities and solid unit blocks, with the
// entity query and the block raycast computed from them.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final Set<List<Integer>> blocks = new HashSet<>();

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && e.method_5829().intersects(box) && predicate.test(e)).toList();
    }

    /** The first block face that the segment meets, or a miss at the segment's end. */
    public class_3965 method_17742(class_3959 context) {
        class_243 nearest = null;
        for (List<Integer> b : blocks) {
            // A segment starting inside a block misses it here; Minecraft's raycast hits that
            // block.
            class_243 hit = new class_238(b.get(0), b.get(1), b.get(2), b.get(0) + 1, b.get(1) + 1, b.get(2) + 1)
                    .method_992(context.start, context.end).orElse(null);
            if (hit != null && (nearest == null || hit.method_1022(context.start) < nearest.method_1022(context.start))) nearest = hit;
        }
        return nearest == null ? new class_3965(class_239.class_240.field_1333, context.end) : new class_3965(class_239.class_240.field_1332, nearest);
    }
}
