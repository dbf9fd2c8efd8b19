// Stand-in for the host: Forge's well-known paths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/** Paths of the running game. */
public enum FMLPaths {
    GAMEDIR;

    private static Path gameDir = Path.of("").toAbsolutePath();

    public Path get() {
        return gameDir;
    }

    /** Set by the host to the directory it runs in. */
    public static void setGameDir(Path dir) {
        gameDir = dir;
    }
}
