// Stand-in for BlueMap's de.bluecolored.bluemap.api.BlueMapMap, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api;

/** One rendered map of a world. */
public class BlueMapMap {
    private final String id;
    private final BlueMapWorld world;

    public BlueMapMap(String id, BlueMapWorld world) { this.id = id; this.world = world; }

    public String getId() { return id; }

    public BlueMapWorld getWorld() { return world; }
}
