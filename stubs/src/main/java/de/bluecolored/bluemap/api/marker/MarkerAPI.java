// Stand-in for BlueMap's de.bluecolored.bluemap.api.marker.MarkerAPI, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api.marker;

import java.util.LinkedHashMap;
import java.util.Map;

/** The marker sets shown on the maps. */
public class MarkerAPI {
    private final Map<String, MarkerSet> markerSets = new LinkedHashMap<>();
    private int saves = 0;

    /** The marker set of that id, made if there is none. */
    public MarkerSet createMarkerSet(String id) { return markerSets.computeIfAbsent(id, MarkerSet::new); }

    public Map<String, MarkerSet> getMarkerSets() { return markerSets; }

    /** Writes the markers out (here: counts the saves). */
    public void save() { saves++; }

    public int getSaveCount() { return saves; }
}
