/*
 * Binds one data item of type T to an Android view; a subclass supplies bindView, and notifyChange
 * calls it with the current data. setView binds ButterKnife fields, runs ProxyTool.inject, tags
 * the view with this object and hides it while visible is false. setData then unregisters from the
 * old item, stores the new one, subscribes to it if it is a DataObservable, shows the view and
 * rebinds. The remaining fields hold context for the subclass, such as extras, position, adapter,
 * fragment and container width.
 */
package net.duohuo.core.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;

public abstract class DataView<T> implements DataObservable.DataChangeCallBack<T> {

	private boolean addWrapLayoutAble = true;
	/**
	 * Set only in setView; unBind releases the ButterKnife bindings through it.
	 */
	Unbinder unbinder;

	private boolean isDetail;

	public Context getContext() {
		return context;
	}

	public Context context;

	protected View rootView;

	protected boolean visible;

	public DataView(Context context) {
		this.context = context;
	}

	public DataView(Context context, int layoutId) {
		this.context = context;
		// Inflated with no parent, so the root gets layout params only in addToView; the layout's
		// root must be a ViewGroup or the cast throws.
		rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
		setView(rootView);
	}

	public DataView(Context context, int layoutId, boolean detail) {
		this.context = context;
		// The flag is set before setView so it is already in place while binding and injection
		// run.
		setDetail(detail);
		rootView = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
		setView(rootView);
	}

	public DataView(Context context, View view) {
		this.context = context;
		setView(view);
	}

	public boolean isAddWrapLayoutAble() {
		return addWrapLayoutAble;
	}

	public boolean isDetail() {
		return isDetail;
	}

	public void setDetail(boolean isDetail) {
		this.isDetail = isDetail;
	}

	/**
	 * @param addWrapLayoutAble the addWrapLayoutAble to set
	 */
	public void setAddWrapLayoutAble(boolean addWrapLayoutAble) {
		this.addWrapLayoutAble = addWrapLayoutAble;
	}


	public void setView(View view) {
		rootView = view;
		unbinder = ButterKnife.bind(this, view);
		ProxyTool.inject(this);
		view.setTag(this);
		// The view stays invisible until setData shows it, so an unbound layout is never
		// displayed.
		if (!visible) {
			view.setVisibility(View.INVISIBLE);
		}
	}

	public void setData(T data) {
		// 变更监听
		reset();
		this.data = data;
		if (data instanceof DataObservable) {
			((DataObservable) data).registerDataChangeCallBack(this);
		}
		getRootView().setVisibility(View.VISIBLE);
		notifyChange();
	}

	public void reset() {
		// Only unsubscribes; the data field keeps its old value.
		if (data != null) {
			if (data instanceof DataObservable) {
				((DataObservable) data).unRegisterDataChangeCallBack(this);
			}
		}
	}

	protected void showToast(String str) {
		Ioc.get(IDialog.class).showToastShort(context, str);
	}

	public T getData() {
		return data;
	}

	protected T data;

	public View getRootView() {
		return rootView;
	}

	/**
	 * Unlike setView, this neither binds fields nor hides the view.
	 */
	public void setRootView(View itemView) {
		this.rootView = itemView;
		itemView.setTag(this);
	}

	public abstract void bindView(T data);

	public void notifyChange() {
		this.bindView(data);
	}

	public void addToView(ViewGroup parent) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The view is detached from any current parent first, because ViewGroup.addView throws
		// IllegalStateException for a view that already has one.
		ViewGroup parentView = (ViewGroup) rootView.getParent();
		if (parentView != null) {
			parentView.removeView(rootView);
		}
		parent.addView(rootView, params);

	}

	public static DataView fromViewTag(View view) {
		// Works only for views tagged by setView or setRootView; any other tag makes this cast
		// fail.
		return (DataView) view.getTag();
	}

	@Override
	public void onDataChanged(T item) {
		notifyChange();
	}

	public void unBind() {
		unbinder.unbind();
	}

	/**
	 * dataview 里可以存入必要fragment、activity,一些全局参数等等用
	 */
	Map<String, Object> extras = new HashMap<>();

	public <M> void set(String key, M value) {
		extras.put(key, value);
	}

	public <M> M get(String key) {
		// Unchecked cast: a stored value of the wrong type fails with ClassCastException where the
		// caller assigns it.
		return (M) extras.get(key);
	}

	public void setExtras(Map<String, Object> extras) {
		// Stores the given map itself, so later set calls write into the caller's map.
		this.extras = extras;
	}

	int containerWidth = 0;

	public void setContainerWidth(int containerWidth) {
		this.containerWidth = containerWidth;
	}

	public int getContainerWidth() {
		// A width of 0 or less falls back to the display width; for example, 720 returns 720,
		// while 0 returns IUtil.getDisplayWidth().
		return containerWidth <= 0 ? IUtil.getDisplayWidth() : containerWidth;
	}

	protected BeanAdapter.OnItemClickListener onItemClickListener;

	public void setOnItemClickListener(BeanAdapter.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	int position = 0;

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	BeanAdapter adapter;

	public BeanAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(BeanAdapter adapter) {
		this.adapter = adapter;
	}

	public Fragment fragment;

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}
}
