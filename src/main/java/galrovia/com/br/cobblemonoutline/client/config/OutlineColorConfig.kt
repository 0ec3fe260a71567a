/*
 * Keeps the active outline colours in colorData and loads them from a JSON file. The file is
 * created with default contents on first use. loadFromFile parses the file through the
 * OutlineColorsConfig shape and swaps in a new OutlineColorData only when parsing succeeds.
 * reloadConfig adds the steps that follow a reload and reports the outcome through method_7353.
 */
package galrovia.com.br.cobblemonoutline.client.config

import com.google.gson.Gson
import galrovia.com.br.cobblemonoutline.client.CobblemonOutlineClientHandler
import galrovia.com.br.cobblemonoutline.mixin.GameRendererInvoker
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_310
import java.io.File
import java.util.Arrays

@Environment(EnvType.CLIENT)
object OutlineColorConfig {
    /**
     * This is the Gson target. Every parameter has a default, so Kotlin also generates a
     * no-argument constructor, and keys missing from the JSON keep these values.
     */
    data class OutlineColorsConfig(
        val colorOwner: List<Int> = listOf(0, 255, 80, 255),
        val colorShiny: List<Int> = listOf(255, 255, 0, 255),
        val colorLegendary: List<Int> = listOf(191, 64, 255, 255),
        val colorMythical: List<Int> = listOf(255, 110, 180, 255),
        val colorUltraBeast: List<Int> = listOf(0, 180, 255, 255),
        val colorOwnedByOther: List<Int> = listOf(255, 0, 0, 255),
        val colorDefault: List<Int> = listOf(255, 255, 255, 255)
    )

    const val OUTLINE_CONFIG_PATH = "config/CobblemonOutline.json"

    /**
     * This is replaced as a whole object on each successful load. Its starting values match the
     * defaults above.
     */
    var colorData = OutlineColorData(
        intArrayOf(0, 255, 80, 255),     // colorOwner
        intArrayOf(255, 255, 0, 255),    // colorShiny
        intArrayOf(191, 64, 255, 255),   // colorLegendary
        intArrayOf(255, 110, 180, 255),  // colorMythical
        intArrayOf(0, 180, 255, 255),    // colorUltraBeast
        intArrayOf(255, 0, 0, 255),      // colorOwnedByOther
        intArrayOf(255, 255, 255, 255)   // colorDefault
    )

    /**
     * Written only when the file is absent, so user edits survive later loads.
     */
    private val defaultJson = """
{
  "colorOwner": [0, 255, 80, 255],
  "colorShiny": [255, 255, 0, 255],
  "colorLegendary": [191, 64, 255, 255],
  "colorMythical": [255, 110, 180, 255],
  "colorUltraBeast": [0, 180, 255, 255],
  "colorOwnedByOther": [255, 0, 0, 255],
  "colorDefault": [255, 255, 255, 255]
}
""".trimIndent()

    /** Returns false when the file does not parse; the previous colorData is then kept. */
    fun loadFromFile(path: String = OUTLINE_CONFIG_PATH): Boolean {
        val file = File(path)
        val parentDir = file.parentFile
        if (!parentDir.exists()) parentDir.mkdirs()
        if (!file.exists()) file.writeText(defaultJson)
        println("[DEBUG] Caminho do arquivo lido: ${file.absolutePath}")
        // Read errors are thrown outside the try. reloadConfig catches them.
        val jsonString = file.readText()
        println("[DEBUG] Conteúdo lido do arquivo: $jsonString")
        try {
            // Malformed JSON lands in the catch, and colorData stays as it was. List values are
            // copied as given, so a three-element list becomes a three-element array.
            val config = Gson().fromJson(jsonString, OutlineColorsConfig::class.java)
            println("[DEBUG] config.colorOwner após parse: ${config.colorOwner}")
            // Assigned only after all seven conversions finish, so a failure part-way through
            // never leaves a mixed object.
            colorData = OutlineColorData(
                config.colorOwner.toIntArray(),
                config.colorShiny.toIntArray(),
                config.colorLegendary.toIntArray(),
                config.colorMythical.toIntArray(),
                config.colorUltraBeast.toIntArray(),
                config.colorOwnedByOther.toIntArray(),
                config.colorDefault.toIntArray()
            )
            println("[DEBUG] colorData atualizado: ${Arrays.toString(colorData.colorOwner)}")
            return true
        } catch (e: Exception) {
            println("[DEBUG] ERRO ao ler o JSON: ${e.message}")
            return false
        }
    }

    fun reloadConfig() {
        try {
            // A false result becomes an IllegalStateException, and the catch below turns it into
            // the error message.
            check(loadFromFile(OUTLINE_CONFIG_PATH)) { "$OUTLINE_CONFIG_PATH não é um JSON de cores válido" }
            // Cleared only after a successful load. A failed reload leaves this value untouched.
            CobblemonOutlineClientHandler.lastOutlinedPokemon = null
            val client = class_310.method_1551()
            val camera = client.field_1719
            val gameRenderer = client.field_1773
            // The type check allows callPick. When field_1719 is null or field_1773 is not a
            // GameRendererInvoker, this step is skipped.
            if (camera != null && gameRenderer is GameRendererInvoker) {
                val reach = 10.0
                gameRenderer.callPick(camera, reach, 0.0, 1.0f)
            }
            // The safe call means no message is sent when field_1724 is null.
            class_310.method_1551().field_1724?.method_7353(
                class_2561.method_43470("Cores de outline recarregadas!"),
                false
            )
        } catch (ex: Exception) {
            // Read, parse and pick errors land here.
            class_310.method_1551().field_1724?.method_7353(
                class_2561.method_43470("Erro ao recarregar as cores de outline: ${ex.message}"),
                false
            )
        }
    }
}
