package dk.elrirex.commons.cloud.web;

import dk.elrirex.commons.cloud.LocationSpec;

import java.util.List;

import lombok.Data;

/**
 * A series of datums of one location.
 */
@Data
public class DataDto {

    private String unit;
    private LocationSpec locationSpec;
    private List<DatumDto> data;
}
