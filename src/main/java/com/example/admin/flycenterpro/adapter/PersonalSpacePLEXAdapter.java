package com.example.admin.flycenterpro.adapter;

import android.content.Context;

/**
 * 执照 strip of a user space: the same licence cells as PersonalSeePLEXAdapter's.
 */
public class PersonalSpacePLEXAdapter extends PersonalSeePLEXAdapter {

    public PersonalSpacePLEXAdapter(Context context) {
        super(context);
    }
}
