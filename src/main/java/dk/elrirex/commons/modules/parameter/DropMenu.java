package dk.elrirex.commons.modules.parameter;

import lombok.Data;

/**
 * One entry of a drop menu: the value it sets and the text shown for it.
 */
@Data
public class DropMenu {

    private String value;
    private String text;
}
