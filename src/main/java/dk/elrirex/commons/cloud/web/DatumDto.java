package dk.elrirex.commons.cloud.web;

import dk.elrirex.commons.cloud.DqcReason;

import java.time.ZonedDateTime;

import lombok.Data;

/**
 * One measured value with its quality and time, and the reason when it failed data-quality control.
 */
@Data
public class DatumDto {

    private final Double value;
    private final Double quality;
    private final ZonedDateTime time;
    private DqcReason dqcReason;
}
