// Stand-in for Forge's net.minecraftforge.fml.ModList, not the real class: only the members RSMC uses.
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the mods loaded. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> loaded = new LinkedHashSet<>();

    /**
     * Starts empty here, unlike Forge's, which lists every loaded mod.
     */
    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return loaded.contains(modId); }

    /** Host side: marks a mod as loaded. */
    public void addLoaded(String modId) { loaded.add(modId); }

    /** Host side: unmarks a mod. */
    public void removeLoaded(String modId) { loaded.remove(modId); }
}
