package com.example.admin.flycenterpro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh list layout. Pulling down calls the OnRefreshListener; scrolling the
 * list given to setChildView to its last item calls the RefreshLayout.OnLoadListener for the next
 * page, until setLoading(false). All of this comes from the library layout it extends; the screens
 * declare this class in their layouts and pass themselves as the library's OnLoadListener.
 */
public class RefreshLayout extends com.demievil.library.RefreshLayout {

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
