// Stand-in for androidx.databinding.DataBinderMapper (the data binding runtime, not reachable
// here): only the member the app's mapper overrides.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
