/*
 * Inflates a title row, sets its text from the entity passed to getView, and appends it to the
 * ListView after any headers that are already there.
 */
package com.raldetix.mall.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.admin.flycenterpro.R;

/**
 * List header with one title line: fillView(title, listView) adds it with the given text.
 */
public class HeaderTitleView extends HeaderViewInterface<String> {

    private TextView tv_header_title;

    public HeaderTitleView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String title, ListView listView) {
        // Inflating against the list without attaching gives the row the list's layout params; the
        // row only joins the list through addHeaderView.
        View view = mInflate.inflate(R.layout.header_title_layout, listView, false);
        tv_header_title = (TextView) view.findViewById(R.id.tv_header_title);
        tv_header_title.setText(title);
        listView.addHeaderView(view);
    }
}
