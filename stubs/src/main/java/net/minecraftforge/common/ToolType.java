// Stand-in for Forge's net.minecraftforge.common.ToolType, not the real class: only the members RSMC uses.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Tool types are interned by name, so get returns one shared instance for each name.
 */
public final class ToolType {
    private static final Map<String, ToolType> VALUES = new HashMap<>();

    public static final ToolType AXE = get("axe");
    public static final ToolType PICKAXE = get("pickaxe");
    public static final ToolType SHOVEL = get("shovel");

    private final String name;

    private ToolType(String name) { this.name = name; }

    public static ToolType get(String name) { return VALUES.computeIfAbsent(name, ToolType::new); }

    public String getName() { return name; }

    @Override public String toString() { return name; }
}
