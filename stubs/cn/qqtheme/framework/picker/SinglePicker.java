/* Stand-in for AndroidPicker 1.5's SinglePicker (cn.qqtheme.framework, not served by Maven Central): a
 * dialog with one wheel (NumberPicker) showing each item's toString(); OK hands the index and item
 * on the wheel to the OnItemPickListener, Cancel picks nothing. Cycling wraps the wheel unless
 * setCycleDisable(true). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {

    private final Activity activity;
    private final List<T> items = new ArrayList<>();
    private boolean canceledOnTouchOutside = true;
    private boolean cycleDisable;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setOnItemPickListener(OnItemPickListener<T> onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            wheel.setValue(Math.max(0, Math.min(selectedIndex, labels.length - 1)));
        }
        wheel.setWrapSelectorWheel(!cycleDisable);
        // This stub shows a centred AlertDialog with the platform's OK and Cancel buttons, while
        // AndroidPicker's pickers open as a popup at the bottom of the screen, with cancel and
        // submit in a bar above the wheel.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onItemPickListener != null && !items.isEmpty()) {
                            int index = wheel.getValue();
                            onItemPickListener.onItemPicked(index, items.get(index));
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
