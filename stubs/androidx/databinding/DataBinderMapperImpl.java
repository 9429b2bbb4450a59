// A small working replacement of the androidx data-binding runtime, which is not served on Maven
// Central: the application-level mapper.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the app module's mapper, then each mapper it depends on (and theirs), for a layout's
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private final List<DataBinderMapper> mappers = new ArrayList<>();

    DataBinderMapperImpl() {
        List<DataBinderMapper> pending = new ArrayList<>();
        pending.add(new com.dravorio.app.library.DataBinderMapperImpl());
        while (!pending.isEmpty()) {
            DataBinderMapper mapper = pending.remove(0);
            boolean known = false;
            for (DataBinderMapper m : mappers) known |= m.getClass() == mapper.getClass();
            if (known) continue;
            mappers.add(mapper);
            pending.addAll(mapper.collectDependencies());
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) return binding;
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers) {
            int id = mapper.getLayoutId(tag);
            if (id != 0) return id;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) return name;
        }
        return null;
    }
}
