/*
 * A Lombok @Data bean of mutable runtime fields, with generated getters, setters, equals and
 * hashCode.
 */
package dk.elrirex.commons.modules.parameter;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * The runtime values of one parameter of a unit operation.
 */
@Data
public class Parameter {

    private String name;
    private Double value;
    private String relation;
    private Integer repeat;
    /**
     * When merged into a ParameterMeta, this field is appended to the external name.
     */
    private String subUnitElement;
    private String unitOperation;
    private List<Double> values;
    private String valueTxt;
    private List<String> valuesTxt;
    private Map<String, Double> valuesMap;
    private String controlType;
}
