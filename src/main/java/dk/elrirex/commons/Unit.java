package dk.elrirex.commons;

/**
 * Measuring units of plant data. Written and read by name, so names must not change.
 */
public enum Unit {
    CELSIUS,
    BAR,
    PERCENT,
    CUBIC_METER_PER_HOUR,
    KILOWATT
}
