/*
 * These tests run DataDto through protobuf bytes and back. They pin which fields survive the round
 * trip unchanged, which ones come back in a normalised form, and which input is dropped or
 * rejected.
 */
package dk.elrirex.commons.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dk.elrirex.commons.Unit;
import dk.elrirex.commons.cloud.DqcReason;
import dk.elrirex.commons.cloud.DqcReasonEnum;
import dk.elrirex.commons.cloud.DqcSubReasonEnum;
import dk.elrirex.commons.cloud.LocationSpec;
import dk.elrirex.commons.cloud.web.DataDto;
import dk.elrirex.commons.cloud.web.DatumDto;

import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProtoConverterTest {

    /**
     * Serialising to bytes and parsing again makes each test exercise the wire form.
     */
    private static DataDto readBack(DataDto dataDto) throws Exception {
        byte[] bytes = ProtoConverter.convertToDataProto(dataDto).toByteArray();
        return ProtoConverter.convertToDataDto(DataDtoProto.DataDto.parseFrom(bytes));
    }

    private static DatumDto datum(double value, DqcReason dqcReason) {
        // The time has a region zone, so the equality check below requires the zone to survive the
        // round trip.
        DatumDto datum = new DatumDto(value, 0.9, ZonedDateTime.parse("2026-12-18T10:15:30+01:00[Europe/Copenhagen]"));
        datum.setDqcReason(dqcReason);
        return datum;
    }

    @Test
    void dataDtoRoundTripsThroughBytes() throws Exception {
        DqcReason dqcReason = new DqcReason();
        dqcReason.setReason(DqcReasonEnum.OUT_OF_RANGE, List.of("0", "100"));
        dqcReason.setSubReasons(List.of(DqcSubReasonEnum.BELOW_MIN, DqcSubReasonEnum.NO_CHANGE));
        // Arrays.asList is used because List.of rejects the null entry paired with NO_CHANGE.
        dqcReason.setArgsForSubReasons(Arrays.asList(List.of("-3.5"), null));
        LocationSpec locationSpec = new LocationSpec("FILTRATION", "FILTER 1", "FLOW", "INLET");
        locationSpec.setUnit(Unit.CUBIC_METER_PER_HOUR);
        DataDto dataDto = new DataDto();
        dataDto.setUnit("m3/h");
        dataDto.setLocationSpec(locationSpec);
        dataDto.setData(List.of(datum(-3.5, dqcReason), datum(12.25, null)));

        DataDto read = readBack(dataDto);

        // Before comparing, the expected object is set to what reading yields: a null sub-reason
        // argument list comes back empty, and a null alias comes back as an empty string.
        dqcReason.setArgsForSubReasons(List.of(List.of("-3.5"), List.of()));
        locationSpec.setAlias("");
        // The @Data equals compares nested objects field by field.
        assertEquals(dataDto, read);
    }

    @Test
    void reasonWithoutMainReasonIsDroppedAndUnknownUnitThrows() throws Exception {
        DataDto dataDto = new DataDto();
        dataDto.setData(List.of(datum(1.0, new DqcReason())));
        // A DqcReason without a main reason is expected to read back as no reason at all.
        assertNull(readBack(dataDto).getData().get(0).getDqcReason());

        DataDtoProto.DataDto proto = DataDtoProto.DataDto.newBuilder()
                .setLocationSpec(DataDtoProto.LocationSpec.newBuilder().setUnit("FURLONG"))
                .build();
        // "FURLONG" is not a Unit name, so reading the location is expected to throw.
        assertThrows(IllegalArgumentException.class, () -> ProtoConverter.convertToDataDto(proto));
    }
}
