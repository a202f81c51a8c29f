/*
 * Declares an empty AppGlideModule subclass that adds no Glide options or components.
 */
package com.example.admin.flycenterpro.xrichtext;

import com.bumptech.glide.module.AppGlideModule;

public final class MyGlideModule extends AppGlideModule {
}
