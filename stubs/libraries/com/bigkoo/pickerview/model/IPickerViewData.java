// Stand-in for Android-PickerView's IPickerViewData (not served): an option that names its own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
