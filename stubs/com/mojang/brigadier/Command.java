// Stand-in for Brigadier's Command: runs with a context and returns a result count.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

public interface Command<S> {
    int run(CommandContext<S> context);
}
