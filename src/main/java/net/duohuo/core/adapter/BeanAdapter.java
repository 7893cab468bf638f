/*
 * Adapts a list of mixed items for an Android list view, showing each one through a DataView
 * chosen by a type string. A String item is looked up in keyViews and that view is returned as is.
 * A TypeBean supplies its own type and its wrapped data, and any other item uses the adapter's
 * viewType. getItemLayout builds a DataView from a class registered with setDataView, or else from
 * TypeBeanRegister. getView stores that DataView as the tag of its root view, so a recycled row is
 * reset and rebound instead of rebuilt, and list changes run under one lock before calling
 * notifyDataSetChanged.
 */
package net.duohuo.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dataview.TypeBeanRegister;

public class BeanAdapter extends BaseAdapter {
    /**
     * The backing list. getValues returns this same reference, so changes made through it skip
     * both the lock and notifyDataSetChanged.
     */
    public List vaules = null;
    protected Activity context;
    protected LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private final Object lock = new Object();
    /**
     * Type strings in the order getItemViewType first saw them. A type's position plus one is its
     * view type id, which leaves 0 for items with no type.
     */
    private Stack<String> types = new Stack<String>();
    Map<String, Class<? extends DataView>> dataViews = new HashMap<String, Class<? extends DataView>>();
    /**
     * Prebuilt views that getView returns for String items, keyed by the string itself.
     */
    Map<String, View> keyViews = new HashMap<String, View>();
    int containerWidth = 0;
    /**
     * wrapLayoutId and targetId wrap registry-built views only when both are non-zero; see
     * getItemLayout.
     */
    int wrapLayoutId = 0;
    int targetId = 0;
    String viewType;
    /**
     * Shared values written by set(); getView hands this map to each DataView through setExtras
     * when the view is created.
     */
    Map<String, Object> extras = new HashMap<>();
    /**
     * When false, getView stops passing this adapter to DataView.setAdapter;
     * notInjetcAdapterToDataview sets it.
     */
    boolean inject = true;

    Fragment fragment;

    public BeanAdapter(Activity activity) {
        this.inflater = LayoutInflater.from(activity);
        vaules = new ArrayList();
        context = activity;
        // With an empty viewType, getItemLayout looks up non-TypeBean items under the empty type.
        viewType = "";
    }

    public BeanAdapter(Activity activity, String viewType) {
        this.inflater = LayoutInflater.from(activity);
        vaules = new ArrayList();
        context = activity;
        this.viewType = viewType;
    }

    public BeanAdapter(Activity activity, String viewType, Fragment fragment) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(activity);
        vaules = new ArrayList();
        context = activity;
        this.viewType = viewType;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setContainerWidth(int containerWidth) {
        this.containerWidth = containerWidth;
    }

    public List getValues() {
        return vaules;
    }

    public void setDataView(String viewType, Class<? extends DataView> view) {
        dataViews.put(viewType, view);
    }

    public void setView(String key, View view) {
        keyViews.put(key, view);
    }

    public void setView(String key, int layoutId) {
        // Inflated once with no parent, so the same View instance is returned for every row that
        // holds this key.
        setView(key, inflater.inflate(layoutId, null));
    }

    public void add(Object object) {
        // Null is ignored and no notify is sent.
        if (object == null) {
            return;
        }
        synchronized (lock) {
            vaules.add(object);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItem(position);
        String type = "";
        // All Strings share the single type "_", so every keyed view gets one view type id.
        if (object instanceof String) {
            type = "_";
        }


        if (object instanceof TypeBean) {
            type = ((TypeBean) object).getType();
        }

        // Null, out-of-range and plain items end up here with type 0.
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        // Example: the first type seen, "a", gives types [a] and returns 1. Then "b" returns 2,
        // and "a" again finds index 0 and returns 1.
        int index = types.indexOf(type);
        if (index > -1) {
            return index + 1;
        } else {
            types.add(type);
            return types.size();
        }

    }


    /**
     * Starts from the adapter's viewType and swaps in a TypeBean's own type when that type is
     * non-empty. Then it builds a new DataView for that type on each call.
     */
    public DataView getItemLayout(int position) {
        Object object = getItem(position);
        String type = viewType;
        if (object instanceof TypeBean) {
            String tempTtpe = ((TypeBean) object).getType();
            if (!TextUtils.isEmpty(tempTtpe)) {
                type = tempTtpe;
            }
        }
        Class<? extends DataView> dataViewClass = dataViews.get(type);
        if (dataViewClass != null) {
            try {
                // The registered class needs a constructor that takes only a Context;
                // setAccessible also allows a non-public one. Any reflection failure is printed
                // and falls through to the registry. A view built here returns before wrapping and
                // setContainerWidth are applied.
                Constructor constructor = dataViewClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);
                return (DataView) constructor.newInstance(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DataView buildView = TypeBeanRegister.instance().buildView(context, type);
        // The built root goes into the targetId child of a fresh wrapLayoutId inflation, filling
        // its width, and the wrapper becomes the DataView's root. getView then tags and returns
        // the wrapper, which starts INVISIBLE.
        if (buildView != null && buildView.isAddWrapLayoutAble()) {
            if (wrapLayoutId != 0 && targetId != 0) {
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewGroup wrapLayout = (ViewGroup) LayoutInflater.from(context).inflate(wrapLayoutId, null);
                ViewGroup targetLayout = wrapLayout.findViewById(targetId);
                buildView.getRootView().setVisibility(View.VISIBLE);
                targetLayout.addView(buildView.getRootView(), lp);
                wrapLayout.setVisibility(View.INVISIBLE);
                buildView.setRootView(wrapLayout);
            }

        }
        // If the registry cannot build the type, the "test_empty_view" registration is built
        // instead, without wrapping.
        if (buildView == null) {
            buildView = TypeBeanRegister.instance().buildView(context, "test_empty_view");
        }
        buildView.setContainerWidth(containerWidth);
        return buildView;
    }


    public void setWrapLayout(int wrapLayoutId, int targetId) {
        this.wrapLayoutId = wrapLayoutId;
        this.targetId = targetId;
    }

    public int getWrapLayoutId() {
        return wrapLayoutId;
    }

    @SuppressWarnings("unchecked")
    public void addAll(List list) {
        if (list == null) {
            return;
        }
        synchronized (lock) {
            vaules.addAll(list);
        }
        notifyDataSetChanged();
    }


    public void insert(int position, Object object) {
        if (object == null) {
            return;
        }
        synchronized (lock) {
            // Negative positions are clamped to 0, but a position past the end is passed to
            // List.add unchanged.
            if (position < 0) {
                position = 0;
            }
            vaules.add(position, object);
        }
        notifyDataSetChanged();
    }

    public void remove(int postion) {
        synchronized (lock) {
            // An out-of-range position leaves the list as it is, but listeners are still notified.
            if (postion < vaules.size() && postion >= 0) {

                vaules.remove(postion);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (lock) {
            vaules.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return vaules.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions return null instead of throwing, and getItemViewType maps that
        // null to type 0.
        if (position < vaules.size() && position >= 0) {
            return vaules.get(position);
        }
        return null;
    }

    /**
     * Unchecked cast: a wrong T fails only where the caller uses the result as T.
     */
    public <T> T getTItem(int position) {
        return (T) getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        // String rows skip the DataView path and show the matching keyViews entry.
        if (item instanceof String) {
            return keyViews.get(item.toString());
        }
        DataView view = null;
        if (convertView == null) {
            view = getItemLayout(position);
            view.setExtras(extras);
            view.getRootView().setTag(view);

        } else {
            // Gets back the DataView stored as the tag when the row was built; if there is none, a
            // new one is built as for a fresh row. Only a recycled view is given the fragment in
            // this method.
            view = DataView.fromViewTag(convertView);
            if (view != null) {
                view.setFragment(fragment);
            }
            if (view == null) {
                view = getItemLayout(position);
                view.setExtras(extras);
                view.getRootView().setTag(view);
            } else {
                // reset runs before the new position, listener and data are bound.
                view.reset();
            }
        }
        view.setPosition(position);
        if (inject) {
            view.setAdapter(this);
        }
        // A TypeBean only carries the item: its type picked the view, and its getData is what the
        // view is given.
        Object realItem = item;
        if (item instanceof TypeBean) {
            realItem = ((TypeBean) item).getData();
        }
        view.setOnItemClickListener(onItemClickListener);
        view.setData(realItem);
        return view.getRootView();
    }


    /**
     * 实现数据传递
     */
    public <M> void set(String key, M value) {
        extras.put(key, value);
    }

    public <M> M get(String key) {
        // Returns null for an absent key. The unchecked cast fails only where the result is used
        // as M.
        return (M) extras.get(key);
    }

    public void notInjetcAdapterToDataview() {
        inject = false;
    }

    public interface OnItemClickListener {
        public void onItemClick(Object object, int position);
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every getItemViewType result to be below this count. Ids here are 0
        // plus one per distinct type, so up to 29 distinct non-empty types fit.
        return 30;
    }
}
