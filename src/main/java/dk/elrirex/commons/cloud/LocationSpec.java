package dk.elrirex.commons.cloud;

import dk.elrirex.commons.Unit;

import lombok.Data;

/**
 * Locates a measurement in the plant. The four location fields are fixed, unit and alias optional.
 */
@Data
public class LocationSpec {

    private final String unitOperation;
    private final String subUnitOperation;
    private final String type;
    private final String subType;
    private Unit unit;
    private String alias;
}
