/*
 * Holds a parameter's display metadata (names, units, menu and radio labels, plot location specs)
 * on top of the base Parameter's runtime values. The copy constructor merges a metadata template
 * with one concrete Parameter so that a single object carries both.
 */
package dk.elrirex.commons.modules.parameter;

import dk.elrirex.commons.cloud.LocationSpec;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.apache.commons.text.WordUtils;

@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
public class ParameterMeta extends Parameter {

    private String externalName;
    private String translatableName;
    private String unit;
    private String yaxisUnit;
    private LocationSpec cometXLocSpec;
    private LocationSpec cometYLocSpec;
    private ParameterTypeEnum type;
    private List<DropMenu> dropMenu;
    private String radioOn;
    private String radioOff;

    public ParameterMeta(ParameterMeta parameterMeta, Parameter param) {
        if (param.getSubUnitElement() != null) {
            this.externalName = parameterMeta.getExternalName() + " " + WordUtils.capitalize(param.getSubUnitElement().toLowerCase());
        } else {
            this.externalName = parameterMeta.getExternalName();
        }
        this.translatableName = parameterMeta.getTranslatableName();
        // The list reference is shared with the template, so changes to its contents show up in
        // both objects.
        this.dropMenu = parameterMeta.getDropMenu();
        this.type = parameterMeta.getType();
        this.unit = parameterMeta.getUnit();
        this.yaxisUnit = parameterMeta.getYaxisUnit();
        this.cometXLocSpec = parameterMeta.getCometXLocSpec();
        this.cometYLocSpec = parameterMeta.getCometYLocSpec();
        this.radioOff = parameterMeta.getRadioOff();
        this.radioOn = parameterMeta.getRadioOn();
        this.setName(parameterMeta.getName());
        this.setValue(param.getValue());
        this.setRelation(param.getRelation());
        this.setRepeat(param.getRepeat());
        this.setSubUnitElement(param.getSubUnitElement());
        this.setUnitOperation(param.getUnitOperation());
        this.setValues(param.getValues());
        this.setValueTxt(param.getValueTxt());
        this.setValuesTxt(param.getValuesTxt());
        this.setValuesMap(param.getValuesMap());
        this.setControlType(param.getControlType());

    }


    /**
     * Removes every underscore, for example "FLOW_RATE" becomes "FLOWRATE"; a null argument throws
     * NullPointerException.
     */
    public void setTranslatableNameWithoutUnderscores(String translatableNameWithUnderscores){
        this.translatableName = translatableNameWithUnderscores.replaceAll("_","");
    }

}
