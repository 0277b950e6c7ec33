// Stand-in for the wheelview library's IPickerViewData (the text an item shows in the picker); the
// registry doesn't serve the library.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
