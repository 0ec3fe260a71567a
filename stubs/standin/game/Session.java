// Stand-in for Minecraft with the mod loaded: one world, one player, the integrated server and the
// client in one process, driven by one action a line (the table in ../shared/JOBS.md); it prints
// what the game shows the player.
package standin.game;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_4618;
import net.minecraft.class_7157;
import net.minecraft.class_746;

public class Session {
    private final class_3218 world = new class_3218();
    private final class_310 client = new class_310();
    private final class_4618 outlineBuffer = new class_4618();
    private final CommandDispatcher<FabricClientCommandSource> commands = new CommandDispatcher<>();

    public static void run(BufferedReader actions) throws IOException {
        Session session = new Session();
        ClientCommandRegistrationCallback.EVENT.fire(callback -> callback.register(session.commands, new class_7157()));
        for (String line; (line = actions.readLine()) != null; ) {
            if (!line.isBlank()) session.act(line.trim());
        }
    }

    /** Puts the entity's feet at the x, y and z that start at words[at]. */
    private static <E extends class_1297> E place(E entity, String[] words, int at) {
        entity.x = Double.parseDouble(words[at]);
        entity.y = Double.parseDouble(words[at + 1]);
        entity.z = Double.parseDouble(words[at + 2]);
        return entity;
    }

    private void act(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "join" -> {
                UUID uuid = UUID.fromString(words[1]);
                class_3222 serverPlayer = place(new class_3222(world, uuid), words, 2);
                client.field_1724 = place(new class_746(world, uuid), words, 2);
                client.field_1719 = client.field_1724;
                look(words[5], words[6]);
                List<class_3222> online = world.method_8503().method_3760().method_14571();
                // Clearing first keeps at most one player online, unlike the game's server, which
                // keeps every joined player.
                online.clear();
                online.add(serverPlayer);
                ServerPlayConnectionEvents.JOIN.fire(join -> join.onPlayReady(new class_3244(serverPlayer), new PacketSender() {}, world.method_8503()));
            }
            case "pokemon" -> {
                Pokemon pokemon = new Pokemon();
                for (String option : Arrays.copyOfRange(words, 4, words.length)) {
                    if (option.equals("shiny")) pokemon.shiny = true;
                    else if (option.startsWith("trainer=")) pokemon.originalTrainer = option.substring(8);
                    else if (option.startsWith("labels=")) pokemon.species.labels.addAll(List.of(option.substring(7).split(",")));
                    else throw new IllegalArgumentException("unknown option: " + option);
                }
                PokemonEntity entity = place(new PokemonEntity(world, pokemon), words, 1);
                world.entities.add(entity);
                System.out.println("pokemon " + entity.method_5628());
                ServerEntityEvents.ENTITY_LOAD.fire(load -> load.onLoad(entity, world));
            }
            case "block" -> world.blocks.add(Arrays.stream(words, 1, 4).map(Integer::valueOf).toList());
            case "look" -> look(words[1], words[2]);
            case "key" -> KeyBindingHelper.KEYS.stream().filter(key -> key.code == Character.toUpperCase(words[1].charAt(0))).forEach(key -> key.clicks++);
            // Fires only the end-of-tick client event; the game also fires the start-of-tick event
            // and ticks the server, neither of which happens here.
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.fire(tick -> tick.onEndTick(client));
            case "render" -> {
                for (class_1297 entity : world.entities) {
                    if (client.shouldEntityAppearGlowing(entity)) {
                        // Always white, unlike the game, which takes the outline colour from the
                        // entity's team colour.
                        outlineBuffer.setColor(255, 255, 255, 255);
                        System.out.println("outline " + entity.method_5628() + " " + outlineBuffer);
                    }
                }
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown action: " + words[0]);
                try {
                    commands.execute(line.substring(1), new FabricClientCommandSource() {});
                } catch (IllegalArgumentException e) {
                    System.out.println("[chat] " + e.getMessage());
                }
            }
        }
    }

    private void look(String yaw, String pitch) {
        client.field_1724.yaw = Float.parseFloat(yaw);
        client.field_1724.pitch = Float.parseFloat(pitch);
    }
}
