package dk.elrirex.commons.cloud;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

/**
 * Why a datum failed data-quality control: a main reason with its arguments, and sub-reasons each
 * with the argument list at the same position.
 */
@Data
public class DqcReason {

    @Setter(AccessLevel.NONE)
    private DqcReasonEnum reason;
    @Setter(AccessLevel.NONE)
    private List<String> reasonArgs;
    private List<DqcSubReasonEnum> subReasons;
    private List<List<String>> argsForSubReasons;

    public void setReason(DqcReasonEnum reason, List<String> reasonArgs) {
        this.reason = reason;
        this.reasonArgs = reasonArgs;
    }
}
