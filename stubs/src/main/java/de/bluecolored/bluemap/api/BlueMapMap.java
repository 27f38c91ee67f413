// Stand-in for BlueMap's de.bluecolored.bluemap.api.BlueMapMap, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api;

/** One rendered map. */
public class BlueMapMap {
    private final String id;

    public BlueMapMap(String id) { this.id = id; }

    public String getId() { return id; }
}
