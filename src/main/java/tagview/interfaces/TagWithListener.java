/*
 * Callback contract that passes one item of generic type T to an implementer.
 */
package tagview.interfaces;

public interface TagWithListener<T> {
    void onItemSelect(T item);
}
