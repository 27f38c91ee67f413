// Stand-in for Forge's net.minecraftforge.fml.common.Mod, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

/** Marks the mod's main class; the value is the mod id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    String value();
}
