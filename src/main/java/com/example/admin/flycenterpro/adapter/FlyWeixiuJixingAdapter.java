package com.example.admin.flycenterpro.adapter;

import android.content.Context;

import com.example.admin.flycenterpro.model.JiXing;

import java.util.List;

/**
 * Aircraft type grid of the repair list: the same grid as FlyJixingAdapter's.
 */
public class FlyWeixiuJixingAdapter extends FlyJixingAdapter {

    public FlyWeixiuJixingAdapter(Context context, List<JiXing> list) {
        super(context, list);
    }
}
