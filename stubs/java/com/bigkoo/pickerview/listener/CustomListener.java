// Stand-in for Android-PickerView's CustomListener: called with the root of a custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
