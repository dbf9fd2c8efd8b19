// Stand-in for the host: Mojang's logging helper, as the game ships it.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Hands out slf4j loggers. */
public final class LogUtils {
    private LogUtils() {}

    /** The logger of the class that calls this. */
    public static Logger getLogger() {
        return LoggerFactory.getLogger(StackWalker.getInstance(
                StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
    }
}
