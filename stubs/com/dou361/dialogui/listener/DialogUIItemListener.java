/* Stand-in for DialogUI's DialogUIItemListener (com.dou361.dialogui, not served by Maven Central): told
 * which row of a sheet built by DialogUIUtils.showSheet was picked (its text and index), or that the
 * bottom button was pressed. */
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    public abstract void onItemClick(CharSequence text, int position);

    public void onBottomBtnClick() {
    }
}
