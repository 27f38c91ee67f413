// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths, not the real class: only the members RSMC uses.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Folders under the game directory, which is the working directory. */
public enum FMLPaths {
    GAMEDIR(""),
    CONFIGDIR("config");

    private final String relative;

    FMLPaths(String relative) {
        this.relative = relative;
    }

    public Path get() {
        // Resolved from the working directory, not the game directory the launcher gives Forge.
        Path path = Paths.get(".").toAbsolutePath().normalize().resolve(relative);
        try {
            return Files.createDirectories(path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
