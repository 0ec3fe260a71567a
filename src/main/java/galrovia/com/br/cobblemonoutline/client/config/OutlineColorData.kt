package galrovia.com.br.cobblemonoutline.client.config

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

/**
 * As a data class with IntArray fields, equals and hashCode compare the array references, not
 * their contents.
 */
@Environment(EnvType.CLIENT)
data class OutlineColorData(
    val colorOwner: IntArray,           // [R, G, B, A]
    val colorShiny: IntArray,
    val colorLegendary: IntArray,
    val colorMythical: IntArray,
    val colorUltraBeast: IntArray,
    val colorOwnedByOther: IntArray,    // Vermelho por padrão
    val colorDefault: IntArray          // Branco por padrão
)
