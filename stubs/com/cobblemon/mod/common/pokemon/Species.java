// Stand-in for Cobblemon's Species: only its labels.
package com.cobblemon.mod.common.pokemon;

import java.util.HashSet;
import java.util.Set;

public class Species {
    public final Set<String> labels = new HashSet<>();
}
