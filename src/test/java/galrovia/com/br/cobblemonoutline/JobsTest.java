/*
 * Drives whole client sessions through Main.run and asserts on the printed "outline" lines, which
 * the assertions show as an entity id followed by r g b a, and on the "[chat]" lines. session
 * serves its steps to Main one line at a time, runs any Runnable between two reads, and captures
 * System.out while Main runs; starting then filters that capture by prefix. config builds such a
 * Runnable, so a test can rewrite the shared config file partway through a session. Every test
 * deletes that file first, so no test sees colours left by another.
 */
package galrovia.com.br.cobblemonoutline;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import galrovia.com.br.cobblemonoutline.network.CobblemonOutlineNetwork;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import net.minecraft.class_9129;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.loader.Main;

/** Each session starts as the README's start command does, in the test's working folder target/run. */
class JobsTest {
    static final String ME = "00000000-0000-0000-0000-000000000001", OTHER = "00000000-0000-0000-0000-000000000002";
    /**
     * The numbers read as x y z yaw pitch, as the solid-block test's 0.5 0 0.5 shows; all zeros
     * put the player at the origin facing +z.
     */
    static final String JOIN = "join " + ME + " 0 0 0 0 0";
    static final Path CONFIG = Path.of("config/CobblemonOutline.json");

    /** Runs a session on the given lines; a Runnable among them runs between two actions. Returns the output. */
    static String session(Object... steps) throws Exception {
        List<Object> lines = new ArrayList<>();
        for (Object step : steps) {
            if (step instanceof String text) lines.addAll(text.lines().toList());
            else lines.add(step);
        }
        Iterator<Object> next = lines.iterator();
        // readLine is overridden to serve the prepared items, and the null at the end is how a
        // BufferedReader reports end of input.
        BufferedReader actions = new BufferedReader(Reader.nullReader()) {
            @Override
            public String readLine() {
                while (next.hasNext()) {
                    Object line = next.next();
                    // Runs only when the next line is requested, so it comes after every earlier
                    // action has been handled.
                    if (line instanceof Runnable between) between.run();
                    else return (String) line;
                }
                return null;
            }
        };
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // UTF-8 keeps the accented "Pokémon" in chat intact, and the finally restores the console
        // even if Main.run throws.
        System.setOut(new PrintStream(out, true, UTF_8));
        try {
            Main.run(actions);
        } finally {
            System.setOut(console);
        }
        return out.toString(UTF_8);
    }

    static List<String> starting(String prefix, String output) {
        return output.lines().filter(line -> line.startsWith(prefix)).toList();
    }

    static Runnable config(String json) {
        return () -> {
            try {
                Files.writeString(CONFIG, json);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
    }

    @BeforeEach
    void noConfig() throws IOException {
        // A file left behind by an earlier test would change the colours.
        Files.deleteIfExists(CONFIG);
    }

    @Test // jobs 1 and 4
    void pokemonLoadedAfterJoinIsColouredFromItsPacket() throws Exception {
        assertEquals(List.of("outline 3 0 255 80 255"), starting("outline", session(JOIN, "pokemon 0 1 5 trainer=" + ME, "tick", "render")));
    }

    @Test // job 2
    void joinSendsThePokemonAlreadyNearby() throws Exception {
        // No pokemon line follows the join, so the other trainer's red must come from what the
        // join sends.
        assertEquals(List.of("outline 1 255 0 0 255"), starting("outline", session("pokemon 0 1 5 trainer=" + OTHER, JOIN, "tick", "render")));
    }

    @Test // job 3
    void codecReadsBackWhatItWrites() {
        var payload = new CobblemonOutlineNetwork.PokemonOwnershipPayload(7, ME, false, true, false, List.of("mythical", "rare"));
        var buf = new class_9129();
        CobblemonOutlineNetwork.INSTANCE.getCODEC().encode(buf, payload);
        assertEquals(payload, CobblemonOutlineNetwork.INSTANCE.getCODEC().decode(new class_9129(buf.bytes())));
    }

    @Test // job 5
    void toggleKeyCyclesTheModes() throws Exception {
        // Three presses give three distinct modes, and the last is the aimed-only mode that the
        // other tests start in.
        String output = session(JOIN, "key o\ntick\nkey o\ntick\nkey o\ntick");
        assertEquals(List.of("[chat] Outline do Pokémon: Todos ao redor", "[chat] Outline do Pokémon: Desligado",
                "[chat] Outline do Pokémon: Somente mirado"), starting("[chat]", output));
    }

    @Test // jobs 6 and 8
    void onlyTheAimedPokemonGlows() throws Exception {
        // Id 3 lies ahead on +z and id 4 on -x: the render before any tick prints nothing, then 3
        // is aimed, and after look 90, which faces -x, only 4 is.
        String output = session(JOIN, "pokemon 0 1 5\npokemon -5 1 0\nrender\ntick\nrender\nlook 90 0\ntick\nrender");
        assertEquals(List.of("outline 3 255 255 255 255", "outline 4 255 255 255 255"), starting("outline", output));
    }

    @Test // job 7
    void allAroundModeOutlinesEveryPokemonAndOffModeNone() throws Exception {
        // The second Pokémon is behind the player: the first press outlines both Pokémon, and the
        // second press turns outlines off.
        String output = session(JOIN, "pokemon 0 1 5\npokemon 0 1 -20\nkey o\ntick\nrender\nkey o\ntick\nrender");
        assertEquals(List.of("outline 3 255 255 255 255", "outline 4 255 255 255 255"), starting("outline", output));
    }

    @Test // job 9
    void colourFollowsThePriorityRule() throws Exception {
        // Each entry pairs a trait with lower-ranked ones, so the expected colours rank owner,
        // shiny, legendary, mythical, ultra beast, other trainer, then none.
        String[] options = {"trainer=" + ME + " shiny labels=legendary", "shiny trainer=" + OTHER + " labels=legendary",
                "labels=legendary,mythical", "labels=mythical,ultra_beast", "trainer=" + OTHER + " labels=ultra_beast",
                "trainer=" + OTHER, ""};
        List<Object> steps = new ArrayList<>(List.of(JOIN));
        for (int i = 0; i < options.length; i++) {
            double yaw = Math.toRadians(45 * i);
            // Entry i sits 5 blocks away at yaw 45·i; for i = 2, yaw 90 gives x = -5 and z ≈ 0,
            // which is where look 90 aims.
            steps.add("pokemon " + -5 * Math.sin(yaw) + " 1 " + 5 * Math.cos(yaw) + " " + options[i]);
        }
        for (int i = 0; i < options.length; i++) steps.add("look " + 45 * i + " 0\ntick\nrender");
        assertEquals(List.of("outline 3 0 255 80 255", "outline 4 255 255 0 255", "outline 5 191 64 255 255",
                "outline 6 255 110 180 255", "outline 7 0 180 255 255", "outline 8 255 0 0 255", "outline 9 255 255 255 255"),
                starting("outline", session(steps.toArray())));
    }

    @Test // job 10
    void configFileIsWrittenWhenMissingAndKeepsDefaultsForMissingKeys() throws Exception {
        session(JOIN);
        assertTrue(Files.readString(CONFIG).contains("\"colorOwnedByOther\": [255, 0, 0, 255]"));
        Files.writeString(CONFIG, "{\"colorOwner\": [1, 2, 3, 4]}");
        // Only colorOwner is in the file, so the owner's Pokémon shows 1 2 3 4 and the other
        // trainer's keeps the default red.
        String output = session(JOIN, "pokemon 0 1 5 trainer=" + ME + "\npokemon -5 1 0 trainer=" + OTHER + "\ntick\nrender\nlook 90 0\ntick\nrender");
        assertEquals(List.of("outline 3 1 2 3 4", "outline 4 255 0 0 255"), starting("outline", output));
    }

    @Test // job 11
    void reloadReadsTheEditedFileAndKeepsColoursWhenItDoesNotParse() throws Exception {
        // The second write is cut off mid-array, so that reload fails and the colour stays 9 9 9
        // 9.
        String output = session(JOIN, "pokemon 0 1 5 trainer=" + ME + "\ntick\nrender", config("{\"colorOwner\": [9, 9, 9, 9]}"),
                "/cobblemonoutline reload\ntick\nrender", config("{\"colorOwner\": [1,"), "/cobblemonoutline reload\ntick\nrender");
        assertEquals(List.of("outline 3 0 255 80 255", "outline 3 9 9 9 9", "outline 3 9 9 9 9"), starting("outline", output));
        assertEquals(List.of("[chat] Cores de outline recarregadas!", "[chat] Erro ao recarregar as cores de outline: "
                + "config/CobblemonOutline.json não é um JSON de cores válido"), starting("[chat]", output));
    }

    @Test
    void solidBlockHidesPokemonFromCrosshairAndFromAllAround() throws Exception {
        // The block fills y 1 to 2 at z 3 to 4, across the line from the eye at height 1.62 to the
        // Pokémon at z 5.5, so only id 4 behind the player is outlined.
        String output = session("join " + ME + " 0.5 0 0.5 0 0", "block 0 1 3\npokemon 0.5 1 5.5\npokemon 0.5 1 -4.5\ntick\nrender\nkey o\ntick\nrender");
        assertEquals(List.of("outline 4 255 255 255 255"), starting("outline", output));
    }

    @Test
    void crosshairReachesTenBlocksAndAllAroundThirtyTwo() throws Exception {
        String output = session(JOIN, "pokemon 0 1 9\npokemon -12 1 0\npokemon 0 1 -31\npokemon 0 1 -34",
                "tick\nrender\nlook 90 0\ntick\nrender\nkey o\ntick\nrender");
        // After look 90 the Pokémon 12 blocks away is too far, and all-around skips the one at 34;
        // substring keeps only "outline N".
        assertEquals(List.of("outline 3", "outline 3", "outline 4", "outline 5"),
                starting("outline", output).stream().map(line -> line.substring(0, 9)).toList());
    }

    @Test
    void unknownClientCommandSaysSo() throws Exception {
        // The echoed input lacks the slash, so the slash is stripped before dispatch.
        assertEquals(List.of("[chat] Unknown or incomplete command: cobblemonoutline relaod"), starting("[chat]", session(JOIN, "/cobblemonoutline relaod")));
    }
}
