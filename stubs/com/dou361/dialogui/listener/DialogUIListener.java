/* Stand-in for DialogUI's DialogUIListener (com.dou361.dialogui, not served by Maven Central): told
 * which button of an alert built by DialogUIUtils.showAlert the user pressed. */
package com.dou361.dialogui.listener;

public abstract class DialogUIListener {

    public abstract void onPositive();

    public abstract void onNegative();
}
