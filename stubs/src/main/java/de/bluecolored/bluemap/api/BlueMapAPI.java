// Stand-in for BlueMap's de.bluecolored.bluemap.api.BlueMapAPI, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api;

import de.bluecolored.bluemap.api.marker.MarkerAPI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/** BlueMap's API: its maps and markers, handed to listeners once BlueMap is enabled. */
public class BlueMapAPI {
    private static BlueMapAPI instance;
    private static final List<Consumer<BlueMapAPI>> enableListeners = new ArrayList<>();

    private final List<BlueMapMap> maps = new ArrayList<>();
    private final MarkerAPI markerAPI = new MarkerAPI();

    /** Runs the listener when BlueMap is enabled (at once if it already is). */
    public static void onEnable(Consumer<BlueMapAPI> listener) {
        enableListeners.add(listener);
        if (instance != null) listener.accept(instance);
    }

    /** Host side: BlueMap is enabled with this API (null: disabled). */
    public static void setInstance(BlueMapAPI api) {
        instance = api;
        if (api != null) for (Consumer<BlueMapAPI> listener : new ArrayList<>(enableListeners)) listener.accept(api);
    }

    public Collection<BlueMapMap> getMaps() { return maps; }

    public MarkerAPI getMarkerAPI() { return markerAPI; }
}
