/*
 * Lists the ids of enabled accessibility services from the ScannerSource's manager. The compute
 * method never reads kind, and argument must be a ScannerSource.
 */
package args;

import android.accessibilityservice.AccessibilityServiceInfo;

import functions.ValueSupplier;
import sources.ScannerSource;

import java.util.ArrayList;
import java.util.List;

/** Kind 13: the ids of the enabled accessibility services of the scanner source. */
public final class EnabledServiceIds implements ValueSupplier {
    public final int kind;
    public final Object argument;

    public EnabledServiceIds(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object compute() {
        List<String> ids = new ArrayList<>();
        // FEEDBACK_ALL_MASK asks for services of every feedback type, so none is filtered out. The
        // ids keep the order the manager returns, and the list is empty when no service is
        // enabled.
        for (AccessibilityServiceInfo info : ((ScannerSource) argument).manager
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            ids.add(info.getId());
        }
        return ids;
    }
}
