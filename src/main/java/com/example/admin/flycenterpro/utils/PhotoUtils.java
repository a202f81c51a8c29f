/*
 * Helpers for photos and storage. takePicture starts the system camera so it writes to ImageName
 * inside the folder GetFolder returns. The other methods check for intent handlers, external
 * storage state and a crop-file location.
 */
package com.example.admin.flycenterpro.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

public class PhotoUtils {

    //自定义存储图片名称
    public static final String CROP_FILE_NAME = "crop_file.jpg";

    public static void takePicture(Activity activity,String ImageName) {
        try {
            Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用照相机
            // EXTRA_OUTPUT makes the camera save the full image at this file URI instead of
            // returning a thumbnail.
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(GetFolder() + "/", ImageName)));

            // The result comes back in the Activity's onActivityResult with request code 1000. Any
            // exception, such as having no camera app, is only printed.
            activity.startActivityForResult(takeIntent, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String GetFolder() {
        //存储的文件夹名称
        File fileFolder = new File(Environment.getExternalStorageDirectory() + "/raldetix/Image");
        // Creates the folder on first use. The returned path always ends with a slash.
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        return fileFolder.getAbsolutePath() + "/";

    }

    /**
     * 判断是否有可处理该Intent的Activity
     */
    protected static boolean isIntentAvailable(Activity activity, Intent intent) {
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    /**
     * 构造图片存储URI
     */
    private static Uri buildUri(Activity activity) {
        // Uses the external storage root when it is mounted, otherwise the app's cache directory,
        // and appends crop_file.jpg in both cases.
        return checkSDCard() ? Uri.fromFile(Environment.getExternalStorageDirectory()).buildUpon().appendPath(CROP_FILE_NAME).build()
                : Uri.fromFile(activity.getCacheDir()).buildUpon().appendPath(CROP_FILE_NAME).build();
    }


    /**
     * 判断SD卡是否存在
     */
    public static boolean checkSDCard() {
        String flag = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as available; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(flag)) {
            return true;
        }
        return false;
    }

}
