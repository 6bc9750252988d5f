package dk.elrirex.commons.modules.parameter;

/**
 * How a parameter is shown and set.
 */
public enum ParameterTypeEnum {
    VALUE,
    DROP_MENU,
    RADIO_BUTTON
}
