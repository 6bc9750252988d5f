package dk.elrirex.commons.cloud;

/**
 * Data-quality sub-reasons. Written and read by name, so names must not change.
 */
public enum DqcSubReasonEnum {
    BELOW_MIN,
    ABOVE_MAX,
    NO_CHANGE,
    SIGNAL_LOST
}
