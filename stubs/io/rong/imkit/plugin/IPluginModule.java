/* Stand-in for RongCloud IMKit's IPluginModule (not served by Maven Central): a button of the chat
 * input's extension panel. The stand-in's ConversationFragment shows one button (title + icon) per
 * plugin given to RongIM.registerExtensionPlugin and calls onClick when it is tapped. */
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, RongExtension extension);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
