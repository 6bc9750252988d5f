/*
 * Converts in both directions between the protobuf DataDtoProto messages and the domain DataDto
 * with its datums, location spec and data-quality reasons. Reading goes convertToDataDto, then the
 * location spec, the datum list and each datum's DqcReason. Writing goes the other way in
 * convertToDataProto. Protobuf represents an absent string as empty, while the domain side uses
 * null, so the reader maps empty to null and the writer skips null fields. All methods are static
 * and keep no state.
 */
package dk.elrirex.commons.proto;

import dk.elrirex.commons.Unit;
import dk.elrirex.commons.cloud.DqcReason;
import dk.elrirex.commons.cloud.DqcReasonEnum;
import dk.elrirex.commons.cloud.DqcSubReasonEnum;
import dk.elrirex.commons.cloud.web.DataDto;
import dk.elrirex.commons.cloud.web.DatumDto;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

public class ProtoConverter {

    public static DataDto convertToDataDto(DataDtoProto.DataDto dataDtoProto) {
        DataDto dataDto = new DataDto();
        dataDto.setUnit(dataDtoProto.getUnit());
        dataDto.setLocationSpec(convertLocationSpec(dataDtoProto.getLocationSpec()));
        dataDto.setData(convertDataList(dataDtoProto.getDataList()));
        return dataDto;
    }
    private static dk.elrirex.commons.cloud.LocationSpec convertLocationSpec(DataDtoProto.LocationSpec locationSpecProto) {
        dk.elrirex.commons.cloud.LocationSpec locationSpec = new dk.elrirex.commons.cloud.LocationSpec(
                locationSpecProto.getUnitOperation(),
                locationSpecProto.getSubUnitOperation(),
                locationSpecProto.getType(),
                locationSpecProto.getSubType());

        // An empty unit string means the field was never set and becomes null; any other string
        // must match a Unit constant exactly or valueOf throws IllegalArgumentException.
        locationSpec.setUnit(locationSpecProto.getUnit().isEmpty() ? null : Unit.valueOf(locationSpecProto.getUnit()));
        locationSpec.setAlias(locationSpecProto.getAlias());

        return locationSpec;
    }
    private static List<DatumDto> convertDataList(List<DataDtoProto.DatumDto> dataListProto) {
        List<DatumDto> dataList = new ArrayList<>();
        for (DataDtoProto.DatumDto datumDtoProto : dataListProto) {
            // The time must be an ISO zoned date-time, the format ZonedDateTime.toString produces
            // in the writer; anything else throws DateTimeParseException and aborts the whole
            // list.
            DatumDto datumDto = new DatumDto(
                    datumDtoProto.getValue(),
                    datumDtoProto.getQuality(),
                    ZonedDateTime.parse(datumDtoProto.getTime()));

            // An unset proto message field reads as its default instance, so an empty reason
            // string is the signal that the datum had no DqcReason.
            if (!datumDtoProto.getDqcReason().getReason().isEmpty()) {
                datumDto.setDqcReason(convertDqcReason(datumDtoProto.getDqcReason()));
            }
            dataList.add(datumDto);
        }
        return dataList;
    }

    private static DqcReason convertDqcReason(DataDtoProto.DqcReason dqcReasonProto) {
        DqcReason dqcReason = new DqcReason();
        // Reason and sub-reason names are resolved with valueOf, so a name unknown to the enums
        // throws IllegalArgumentException.
        dqcReason.setReason(DqcReasonEnum.valueOf(dqcReasonProto.getReason()), dqcReasonProto.getReasonArgsList());
        dqcReason.setSubReasons(dqcReasonProto.getSubReasonsList().stream().map(DqcSubReasonEnum::valueOf).toList());
        dqcReason.setArgsForSubReasons(convertArgsForSubReasonsList(dqcReasonProto.getArgsForSubReasonsList()));

        return dqcReason;
    }

    /**
     * Each wrapper message holds one inner list; unwrapping keeps the outer order, so entry i of
     * the result comes from wrapper i.
     */
    private static List<List<String>> convertArgsForSubReasonsList(List<DataDtoProto.argsForSubReasonsList> argsForSubReasonsListProto) {
        List<List<String>> argsForSubReasons = new ArrayList<>();
        for (DataDtoProto.argsForSubReasonsList argsListProto : argsForSubReasonsListProto) {
            argsForSubReasons.add(argsListProto.getArgsForSubReasonsList());
        }
        return argsForSubReasons;
    }


    public static DataDtoProto.DataDto convertToDataProto(DataDto data) {
        DataDtoProto.DataDto.Builder builder = DataDtoProto.DataDto.newBuilder();

        for (DatumDto datum : data.getData()) {
            DataDtoProto.DatumDto.Builder datumBuilder = DataDtoProto.DatumDto.newBuilder()
                    .setQuality(datum.getQuality())
                    .setTime(datum.getTime().toString())
                    .setValue(datum.getValue());

            DqcReason dqcReason = datum.getDqcReason();
            // A DqcReason without a main reason is dropped completely, so reading the message back
            // gives the datum no DqcReason.
            if (dqcReason != null && dqcReason.getReason() != null) {
                DataDtoProto.DqcReason.Builder reasonBuilder = DataDtoProto.DqcReason.newBuilder()
                        .setReason(dqcReason.getReason().toString());
                if(dqcReason.getReasonArgs() != null) {
                    reasonBuilder.addAllReasonArgs(dqcReason.getReasonArgs());
                }

                if (dqcReason.getArgsForSubReasons() != null) {
                    List<DataDtoProto.argsForSubReasonsList> subReasonArgsList = new ArrayList<>(dqcReason.getArgsForSubReasons().size());

                    for (List<String> argsForSubReason : dqcReason.getArgsForSubReasons()) {
                        // A null inner list is written as an empty one, so it still takes its slot
                        // and later entries keep their positions.
                        if (argsForSubReason == null) {
                            argsForSubReason = new ArrayList<>();
                        }

                        subReasonArgsList.add(DataDtoProto.argsForSubReasonsList.newBuilder()
                                .addAllArgsForSubReasons(argsForSubReason)
                                .build());
                    }

                    // Sub-reasons are written only inside this branch, so they are emitted only
                    // when argsForSubReasons is non-null.
                    reasonBuilder.addAllSubReasons(dqcReason.getSubReasons().stream().map(Enum::toString).toList())
                            .addAllArgsForSubReasons(subReasonArgsList);
                }
                datumBuilder.setDqcReason(reasonBuilder);
            }

            builder.addData(datumBuilder);
        }

        // Protobuf builder setters reject null, so null fields are left unset; on reading, the
        // unset unit string comes back empty.
        if (data.getUnit() != null) {
            builder.setUnit(data.getUnit());
        }
        if (data.getLocationSpec() != null) {
            DataDtoProto.LocationSpec.Builder locationSpecBuilder = DataDtoProto.LocationSpec.newBuilder()
                    .setUnitOperation(data.getLocationSpec().getUnitOperation())
                    .setSubUnitOperation(data.getLocationSpec().getSubUnitOperation())
                    .setType(data.getLocationSpec().getType())
                    .setSubType(data.getLocationSpec().getSubType());
            // The unit is written by its enum name, which Unit.valueOf turns back into the same
            // constant in convertLocationSpec.
            if (data.getLocationSpec().getUnit() != null) {
                locationSpecBuilder.setUnit(data.getLocationSpec().getUnit().toString());
            }
            if (data.getLocationSpec().getAlias() != null) {
                locationSpecBuilder.setAlias(data.getLocationSpec().getAlias());
            }
            builder.setLocationSpec(locationSpecBuilder);
        }

        return builder.build();
    }
}
