/*
 * Lists five log severities from verbose to error in rising order, and exposes them as a Kotlin
 * EnumEntries list built once.
 */
package app.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LogLevel {
    V,//VERBOSE
    D,//DEBUG
    I,//INFO
    W,//WARN
    E;//ERROR

    @NotNull
    public static EnumEntries<LogLevel> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<LogLevel> ENTRIES = EnumEntriesKt.enumEntries(values());
}
