/*
 * Resolves a named path from configured values, with a default lookup as the fallback.
 */
package app.storage;

import java.io.File;

/**
 * 目录默认值
 */
public final class PathResolver {

    public static String resolvePath(String name) {
        String path = "";
        try {
            path = ConfiguredPaths.get(name);
        } catch (Throwable e) {
            // falls back to the default location below
        }
        // When TextChecks.isEmpty accepts the configured value, the default is looked up as
        // .SystemConfig plus the platform separator plus the name.
        if (app.text.TextChecks.isEmpty(path)) {
            path = DefaultPaths.get(".SystemConfig" + File.separator + name);
        }

        return path;
    }
}
