package com.example.admin.flycenterpro.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Bottom sheet for picking a single entry from a list. AddPLEXActivity keeps a listener of this
 * type, but no screen builds the sheet itself, so only the listener type is defined here.
 */
public class BottomSelectSingleDialog {

    /**
     * Receives the picked entry the way a list's OnItemClickListener does.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
