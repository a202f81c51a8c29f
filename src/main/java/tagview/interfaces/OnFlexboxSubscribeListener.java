/*
 * Callback contract that passes one list of items of generic type T to an implementer.
 */
package tagview.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> items);
}
