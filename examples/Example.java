/*
 * Builds a two-datum pressure series where the second datum carries a data-quality reason. It
 * writes the series to protobuf bytes and parses them back, then prints the byte count and the
 * result. It then merges a parameter meta with a runtime parameter and prints the merged external
 * name.
 */
import dk.elrirex.commons.Unit;
import dk.elrirex.commons.cloud.DqcReason;
import dk.elrirex.commons.cloud.DqcReasonEnum;
import dk.elrirex.commons.cloud.DqcSubReasonEnum;
import dk.elrirex.commons.cloud.LocationSpec;
import dk.elrirex.commons.cloud.web.DataDto;
import dk.elrirex.commons.cloud.web.DatumDto;
import dk.elrirex.commons.modules.parameter.Parameter;
import dk.elrirex.commons.modules.parameter.ParameterMeta;
import dk.elrirex.commons.proto.DataDtoProto;
import dk.elrirex.commons.proto.ProtoConverter;

import java.time.ZonedDateTime;
import java.util.List;

public class Example {

    public static void main(String[] args) throws Exception {
        LocationSpec locationSpec = new LocationSpec("FILTRATION", "FILTER 1", "PRESSURE", "INLET");
        locationSpec.setUnit(Unit.BAR);
        DqcReason dqcReason = new DqcReason();
        // The reason arguments here are the range bounds, and the bad datum's 12.4 lies above the
        // upper one.
        dqcReason.setReason(DqcReasonEnum.OUT_OF_RANGE, List.of("0", "10"));
        dqcReason.setSubReasons(List.of(DqcSubReasonEnum.ABOVE_MAX));
        // Sub-reason arguments pair with sub-reasons by position, so "12.4" belongs to ABOVE_MAX.
        dqcReason.setArgsForSubReasons(List.of(List.of("12.4")));
        DatumDto good = new DatumDto(3.2, 1.0, ZonedDateTime.parse("2026-12-18T10:00Z"));
        DatumDto bad = new DatumDto(12.4, 0.0, ZonedDateTime.parse("2026-12-18T10:01Z"));
        bad.setDqcReason(dqcReason);
        DataDto dataDto = new DataDto();
        dataDto.setUnit("bar");
        dataDto.setLocationSpec(locationSpec);
        dataDto.setData(List.of(good, bad));

        byte[] bytes = ProtoConverter.convertToDataProto(dataDto).toByteArray();
        // The series is read back from the bytes, not from the converted object, so the printed
        // series is what the wire form preserved.
        DataDto read = ProtoConverter.convertToDataDto(DataDtoProto.DataDto.parseFrom(bytes));
        System.out.println("Read back from " + bytes.length + " bytes: " + read);

        ParameterMeta meta = new ParameterMeta();
        meta.setExternalName("Flow");
        Parameter param = new Parameter();
        param.setSubUnitElement("INLET PUMP");
        // ParameterMetaTest expects this merge to print "Flow Inlet Pump".
        System.out.println("Merged external name: " + new ParameterMeta(meta, param).getExternalName());
    }
}
