// Stand-in for the Fabric loader: reads fabric.mod.json from the class path, weaves the mixins it lists
// with SpongePowered Mixin, creates the main and client entrypoints and starts the stand-in game.
package standin.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Main {
    /** The classes that the loader defines, woven; all others come from the class path as they are. */
    private static final Pattern GAME = Pattern.compile("(net\\.minecraft|net\\.fabricmc\\.(api|fabric)|com\\.mojang|com\\.cobblemon|galrovia|standin\\.game)\\.");
    private static JsonObject mod;
    private static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in)));
    }

    /** One session: a fresh class loader, so the game and the mod start with fresh state. */
    public static void run(BufferedReader actions) throws Exception {
        IMixinTransformer weaver = transformer();
        ClassLoader game = new ClassLoader(Main.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!GAME.matcher(name).lookingAt()) return super.loadClass(name, resolve);
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try {
                        byte[] bytes = weaver.transformClassBytes(name, name, MixinService.classBytes(name));
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (java.io.IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        JsonObject entrypoints = mod().getAsJsonObject("entrypoints");
        for (String[] entry : new String[][] {{"main", "onInitialize"}, {"client", "onInitializeClient"}}) {
            for (var name : entrypoints.getAsJsonArray(entry[0])) {
                // Each entry must be a plain class name with a public no-argument constructor;
                // Fabric also accepts objects with an adapter and method references, which this
                // stub cannot load.
                Object entrypoint = game.loadClass(name.getAsString()).getConstructor().newInstance();
                entrypoint.getClass().getMethod(entry[1]).invoke(entrypoint);
            }
        }
        game.loadClass("standin.game.Session").getMethod("run", BufferedReader.class).invoke(null, actions);
    }

    private static synchronized JsonObject mod() {
        if (mod == null) mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        return mod;
    }

    /** Mixin is set up once a process: the configurations, the client side, the phases, the transformer. */
    private static synchronized IMixinTransformer transformer() throws ReflectiveOperationException {
        if (transformer == null) {
            MixinBootstrap.init();
            // Each entry must be a string, unlike Fabric, which also accepts objects naming a
            // config and its environment.
            for (var config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            // Always the client side, whatever is launched, unlike Fabric, which sets the side
            // from the environment.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinService.transformerFactory.createTransformer();
        }
        return transformer;
    }
}
