// Stand-in for BlueMap's de.bluecolored.bluemap.api.marker.MarkerSet, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api.marker;

import de.bluecolored.bluemap.api.BlueMapMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** A named group of markers. */
public class MarkerSet {
    private final String id;
    private String label;
    private final Map<String, POIMarker> markers = new LinkedHashMap<>();

    public MarkerSet(String id) { this.id = id; this.label = id; }

    public String getId() { return id; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    /** A point marker on a map; one of the same id is replaced. */
    public POIMarker createPOIMarker(String id, BlueMapMap map, double x, double y, double z) {
        POIMarker marker = new POIMarker(id, map, x, y, z);
        markers.put(id, marker);
        return marker;
    }

    public Map<String, POIMarker> getMarkers() { return markers; }
}
