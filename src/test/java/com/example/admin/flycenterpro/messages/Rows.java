package com.example.admin.flycenterpro.messages;

import android.view.View;
import android.widget.ListView;

import com.example.admin.flycenterpro.TestSupport;

/** The rows of a ListView as the screen shows them. */
final class Rows {

    private Rows() {
    }

    /** The shown row of the data item at position (header rows counted), after the list has laid out. */
    static View row(final ListView list, final int position) {
        TestSupport.waitUntil("row " + position, () -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return row;
    }

    /** Taps the row at position as the list does. */
    static void tap(ListView list, int position) {
        View row = row(list, position);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        TestSupport.idle();
    }

}
