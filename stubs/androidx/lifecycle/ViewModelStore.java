// Stand-in for androidx.lifecycle:lifecycle-viewmodel (ViewModelStore): only the members this project calls.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the ViewModels of one owner by key. */
public class ViewModelStore {
    private final Map<String, ViewModel> map = new HashMap<>();

    public final void put(String key, ViewModel viewModel) {
        ViewModel old = map.put(key, viewModel);
        // androidx would clear the same instance too.
        if (old != null && old != viewModel) {
            old.clear();
        }
    }

    public final ViewModel get(String key) {
        return map.get(key);
    }

    public final void clear() {
        List<ViewModel> all = new ArrayList<>(map.values());
        map.clear();
        for (ViewModel vm : all) {
            vm.clear();
        }
    }
}
