package com.example.admin.flycenterpro.messages;

import android.app.Activity;
import android.content.Intent;

import com.example.admin.flycenterpro.TestSupport;

import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;

/** Coming back to a screen that another one covered: it pauses and resumes, as on a device. */
final class Back {

    private Back() {
    }

    @SuppressWarnings("unchecked")
    static void to(Activity activity) throws Exception {
        Constructor<ActivityController> running = ActivityController.class.getDeclaredConstructor(Activity.class, Intent.class);
        running.setAccessible(true);
        running.newInstance(activity, activity.getIntent()).pause().resume().postResume();
        TestSupport.idle();
    }
}
