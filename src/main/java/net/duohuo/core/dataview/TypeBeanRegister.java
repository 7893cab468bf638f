package net.duohuo.core.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Register of row types: the bean class a type's data is parsed into and the DataView that shows
 * it.
 */
public class TypeBeanRegister {
    private static TypeBeanRegister instance;

    private final Map<String, Class<?>> beanTypes = new HashMap<>();
    private final Map<String, Class<? extends DataView>> viewTypes = new HashMap<>();

    public static synchronized TypeBeanRegister instance() {
        if (instance == null) {
            instance = new TypeBeanRegister();
            instance.register("test_empty_view", null, EmptyDataView.class);
        }
        return instance;
    }

    public void register(String type, Class<?> beanType, Class<? extends DataView> viewType) {
        beanTypes.put(type, beanType);
        viewTypes.put(type, viewType);
    }

    /**
     * A new view for the type, or null when none is registered.
     */
    public DataView buildView(Activity context, String type) {
        Class<? extends DataView> viewType = viewTypes.get(type);
        if (viewType == null) {
            return null;
        }
        try {
            return viewType.getConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            throw new IllegalStateException("cannot build the view of " + type, e);
        }
    }

    public Type getType(String viewType) {
        return beanTypes.get(viewType);
    }

    /**
     * What a row of an unknown type shows: nothing.
     */
    public static class EmptyDataView extends DataView<Object> {
        public EmptyDataView(Context context) {
            super(context, new View(context));
        }

        @Override
        public void bindView(Object data) {
        }
    }
}
