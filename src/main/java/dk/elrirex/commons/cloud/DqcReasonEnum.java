package dk.elrirex.commons.cloud;

/**
 * Main data-quality reasons. Written and read by name, so names must not change.
 */
public enum DqcReasonEnum {
    OUT_OF_RANGE,
    MISSING_DATA,
    STUCK_VALUE,
    SENSOR_FAULT
}
