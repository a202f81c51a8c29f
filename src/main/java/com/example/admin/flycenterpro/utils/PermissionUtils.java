/*
 * Checks runtime permissions and asks an Activity to request the missing ones, returning true only
 * when nothing needs asking. The single-permission overload wraps its argument in an array and
 * delegates to the array version. The outcome of a request arrives later in the Activity's
 * onRequestPermissionsResult, under the requestCode given here.
 */
package com.example.admin.flycenterpro.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;

public class PermissionUtils {

    //请求权限
    public static boolean checkPermission(Activity activity,String checkPermission,int requestCode){
        return checkPermission(activity,new String[]{checkPermission},requestCode);
    }


    /**
     * 用于检测所权限
     *
     * @param checkPermission
     * @param requestCode
     */
    public static boolean checkPermission(Activity activity, String[] checkPermission, int requestCode) {
        // Below API 23 permissions are granted at install time, so the method returns true
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrmissionList中
            ArrayList<String> mPermissionList = new ArrayList<>();

            // An empty array also falls through to true.
            if (checkPermission.length > 0) {
                for (String per : checkPermission) {
                    if (ContextCompat.checkSelfPermission(activity, per) != PackageManager.PERMISSION_GRANTED) {
                        //添加未授权的权限
                        mPermissionList.add(per);
                    }
                }

                // 申请权限
                if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                    //第一次请求权限时，用户如果拒绝，下一次请求shouldShowRequestPermissionRationale()返回true
                    //向用户解释为什么需要这个权限
                    if (mPermissionList.contains(Manifest.permission.CAMERA)
                            && ActivityCompat.shouldShowRequestPermissionRationale(activity,Manifest.permission.CAMERA)){
                        // Only the camera permission's rationale state is checked, and only when
                        // camera is among the missing permissions. When it is true, only this
                        // toast appears and nothing is requested.
                        Toast.makeText(activity,"您已拒绝了相机权限",Toast.LENGTH_SHORT).show();
                    }else {

                        activity.requestPermissions(mPermissionList.toArray(new String[mPermissionList.size()]),requestCode);
                    }
                    // Returns false both after a request is sent and after the camera toast. false
                    // therefore means "not yet granted", not that a request is pending.
                    return false;

                }
            }


        }
        return true;
    }

}
