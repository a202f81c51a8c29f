package com.example.admin.flycenterpro.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.example.admin.flycenterpro.R;

/**
 * Search type spinner of the home search: the closed spinner shows the picked type in the app's
 * own text style (item_spinner_array_adapter); the drop-down layout is whatever the owner sets
 * with setDropDownViewResource.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

    public SpinnerArrayAdapter(Context context, String[] objects) {
        super(context, R.layout.item_spinner_array_adapter, R.id.tv_spinner_text, objects);
    }
}
