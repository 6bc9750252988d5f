/*
 * These tests check ParameterMeta. A merge must keep the meta's name, type and drop menu, take the
 * value and sub-unit element from the runtime parameter, and build the external name from both.
 * The underscore-free setter must strip underscores from the translatable name.
 */
package dk.elrirex.commons.modules.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

class ParameterMetaTest {

    @Test
    void mergesMetaWithRuntimeParameter() {
        ParameterMeta meta = new ParameterMeta();
        meta.setName("flowSetpoint");
        meta.setExternalName("Flow");
        meta.setType(ParameterTypeEnum.DROP_MENU);
        meta.setDropMenu(List.of(new DropMenu()));
        meta.setValue(1.0);
        Parameter param = new Parameter();
        param.setName("runtimeName");
        param.setValue(4.5);
        param.setSubUnitElement("INLET PUMP");

        ParameterMeta merged = new ParameterMeta(meta, param);

        // "INLET PUMP" is appended after a space in title case.
        assertEquals("Flow Inlet Pump", merged.getExternalName());
        assertEquals("flowSetpoint", merged.getName());
        assertEquals(ParameterTypeEnum.DROP_MENU, merged.getType());
        // The runtime value 4.5 wins over the meta's 1.0.
        assertEquals(4.5, merged.getValue());
        assertEquals("INLET PUMP", merged.getSubUnitElement());
        // assertSame requires the very same list instance, so the drop menu is shared rather than
        // copied.
        assertSame(meta.getDropMenu(), merged.getDropMenu());

        // With no sub-unit element, the external name stays "Flow".
        param.setSubUnitElement(null);
        assertEquals("Flow", new ParameterMeta(meta, param).getExternalName());
    }

    @Test
    void translatableNameLosesUnderscores() {
        ParameterMeta meta = new ParameterMeta();
        meta.setTranslatableNameWithoutUnderscores("FLOW_RATE");
        assertEquals("FLOWRATE", meta.getTranslatableName());
    }
}
