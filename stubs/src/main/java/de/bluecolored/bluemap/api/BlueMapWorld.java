// Stand-in for BlueMap's de.bluecolored.bluemap.api.BlueMapWorld, not the real class: only the members RSMC uses.
package de.bluecolored.bluemap.api;

import java.nio.file.Path;

/** One world BlueMap renders, by its save folder. */
public class BlueMapWorld {
    private final Path saveFolder;

    public BlueMapWorld(Path saveFolder) { this.saveFolder = saveFolder; }

    public Path getSaveFolder() { return saveFolder; }
}
