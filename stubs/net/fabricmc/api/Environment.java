// Stand-in for Fabric loader's side annotation; it only marks code here.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
