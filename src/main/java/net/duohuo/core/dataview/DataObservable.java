package net.duohuo.core.dataview;

/**
 * Data that tells the DataViews showing it when it changes.
 */
public interface DataObservable {

    void registerDataChangeCallBack(DataChangeCallBack callBack);

    void unRegisterDataChangeCallBack(DataChangeCallBack callBack);

    interface DataChangeCallBack<T> {
        void onDataChanged(T item);
    }
}
