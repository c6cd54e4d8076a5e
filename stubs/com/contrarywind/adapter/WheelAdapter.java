// Replacement for the wheel picker (Android-PickerView WheelView, not served): its data adapter.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
