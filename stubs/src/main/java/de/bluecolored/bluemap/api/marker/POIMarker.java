// Stand-in for BlueMap's de.bluecolored.bluemap.api.marker.POIMarker, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api.marker;

import de.bluecolored.bluemap.api.BlueMapMap;

/** A point of interest on a map. */
public class POIMarker {
    private final String id;
    private final BlueMapMap map;
    private final double x, y, z;
    private String label;

    public POIMarker(String id, BlueMapMap map, double x, double y, double z) {
        this.id = id;
        this.map = map;
        this.x = x;
        this.y = y;
        this.z = z;
        this.label = id;
    }

    public String getId() { return id; }
    public BlueMapMap getMap() { return map; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }
}
