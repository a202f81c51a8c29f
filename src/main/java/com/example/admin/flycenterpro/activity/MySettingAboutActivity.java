/*
 * Shows the app's about screen and runs the in-app update flow. onCreate binds the views, fills in
 * the app name and version from PackageManager, and starts two async fetches: the latest-version
 * record, stored in itemsBean, and the about list fed to the ListView. Tapping the check-update
 * row compares the installed versionCode with itemsBean's version. If the server version is newer,
 * storage permission is requested; on grant, an update dialog leads to a WiFi or mobile-data
 * choice, a download with a progress bar, a signature check and an install intent. The static
 * instance serves as the Context for toasts, dialogs and callbacks.
 */
package com.example.admin.flycenterpro.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.SettingAboutAdapter;
import com.example.admin.flycenterpro.model.AboutAppListBean;
import com.example.admin.flycenterpro.model.CheckVersionModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MySettingAboutActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate. The most recently created activity is the one that toasts, dialogs and
     * network callbacks use as their Context.
     */
    public  static MySettingAboutActivity instance = null;
    // 头布局中控件
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.relative_checkupdate)
    RelativeLayout relative_checkupdate;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_flycenter)
    TextView tv_flycenter;
    @Bind(R.id.tv_title)
    TextView tv_title;

    //底部listview
    private ListView aboutList;
    /**
     * Filled by aboutAppList on a status-200 response and handed to a new adapter.
     */
    private List<AboutAppListBean.ItemsBean> itemsBeans;
    private SettingAboutAdapter aboutAdapter;
    /**
     * Built in the download success callback to launch the package installer.
     */
    Intent intent;
   /**
    * Created anew for each download; the download callbacks dismiss it on success, error and
    * finish.
    */
   private ProgressDialog pBar;
    //检查版本
    CheckVersionModel.ItemsBean itemsBean;

    //数据
    private AboutAppListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_about);
        // Must run after setContentView so the generated binder finds the ids in the inflated
        // layout, and before initView, which reads the bound fields.
        ButterKnife.bind(this);
        // Assigned before initView because the network checks started there use instance as their
        // Context.
        instance = this;
        initView();
    }

    private void initView() {
        tv_title.setText("关于环球低空");
        // Both getters return null if the package lookup fails, and the text view then shows
        // nothing.
        tv_flycenter.setText(getApplicationName());
        tv_version.setText(getApplicationVersion());

        // Looked up directly rather than through the binder. It is assigned before aboutAppList
        // runs, and that method's response sets the adapter on it.
        aboutList = (ListView)findViewById(R.id.aboutslist);

        iv_leftback.setOnClickListener(this);
        relative_checkupdate.setOnClickListener(this);

        //获取数据
        initCheckdata();
        initCheckdata();
        // Async; the list fills in only when the server answers with status 200.
        aboutAppList();

    }
    //检查版本
    private void initCheckdata(){
        // Without a connection nothing is fetched and itemsBean stays null until a later check
        // succeeds. Request and parse errors show a failure toast.
        if(NetWorkUtils.isConnected(instance)) {
            // The callback stores the first item of a status-200 response in itemsBean, which the
            // check-update click reads later. A tap before this arrives finds itemsBean null and
            // ends in the click's please-wait toast.
            OkHttpClientManager.getAsyn(StringUtils.CHECKNEWVERSION, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.showToast(instance, "检查更新失败");
                }

                @Override
                public void onResponse(String json) {
                    Gson gson = new Gson();
                    try {
                        CheckVersionModel checkVersionModel = gson.fromJson(json, CheckVersionModel.class);
                        if (checkVersionModel.getStatus() == 200) {
                            // get(0) throws if items is empty, which lands in the catch and shows
                            // the failure toast.
                            itemsBean = checkVersionModel.getItems().get(0);
                            int currentVersionCode = getVersionCode();
                            // A non-numeric version string throws here and also ends in the
                            // failure toast, although itemsBean has already been set.
                            int updateVersionCode = Integer.parseInt(itemsBean.getVersion());

                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(instance, "检查更新失败");
                    }
                }
            });
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_leftback:
                this.finish();
                break;
            case R.id.relative_checkupdate://版本更新，获取当前版本号与服务器上数据比较

                if (NetWorkUtils.isConnected(instance)) {

                    try {
                        // For example, installed 12 and server "13" gives 12 < 13, so an update
                        // starts. Server "12" shows the already-latest toast instead.
                        int currentVersionCode = getVersionCode();
                        // If the version check has not returned, itemsBean is null and the
                        // exception leads to the please-wait toast. A non-numeric version ends
                        // there too.
                        int updateVersionCode = Integer.parseInt(itemsBean.getVersion());

                        if (currentVersionCode < updateVersionCode) {

                            // Does not show the dialog itself. It requests storage permission, and
                            // onPermissionsGranted opens the dialog.
                            isNeedUpdate();

                        } else {
                            ToastUtils.showToast(instance, "已经是最新版本");
                        }
                    } catch (Exception e) {
                        ToastUtils.showToast(instance, "请稍后...");
                    }

                }else{
                    ToastUtils.showToast(instance,"网络未连接");
                }
                break;
        }
    }

    //获取当前应用名称
    public String getApplicationName() {
        // Returns null when the lookup throws, because the catch leaves the initial value.
        String applicationName = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            // Concatenating with "" turns the CharSequence label into a String.
            applicationName = "" + packageManager.getApplicationLabel(applicationInfo);
        }catch (PackageManager.NameNotFoundException e){
        }
        return applicationName;
    }
    //获取当前应用的版本名
    public String getApplicationVersion(){
        String version = null;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            // Prefixes the name, e.g. versionName 2.1 becomes "V 2.1".
            version = "V "+packageInfo.versionName;
        }catch (PackageManager.NameNotFoundException e){

        }
        return version;
    }
    //获得versionCode
    public int getVersionCode() {
        // Falls back to 0 on lookup failure, so any positive server version then counts as newer.
        int versioncode = 0;
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            versioncode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versioncode;
    }
    /**
     * 用来判断是否具有安装未知来源应用的权限
     *
     * @param context context
     * @return 是否具有安装未知来源应用的权限
     */
    @RequiresApi(api = 26)
    private boolean isHasInstallPermissionWithO(Context context) {
        // A null context reports no permission.
        if (context == null) {
            return false;
        }
        // canRequestPackageInstalls exists only from API 26, hence the annotation. The caller
        // checks SDK_INT before calling.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 开启设置安装未知来源应用权限界面
     *
     * @param context context
     */
    @RequiresApi(api = 26)
    private void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        // The context must be an Activity or the cast throws. Request code 1000 matches the check
        // in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            ((Activity) context).startActivityForResult(intent, 1000);
    }

    /**
     * 更新版本
     */
    private void showUpdateDialog() {
        // From Android 8.0, installing a downloaded APK needs the unknown-sources permission.
        // Without it the dialog is skipped and the settings screen opens, so the user must tap
        // check-update again after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = isHasInstallPermissionWithO(instance);
            if (!hasInstallPermission) {
                ToastUtils.showToast(instance, "需要允许未知来源安装应用，请修改设置");
                startInstallPermissionSettingActivity(instance);
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建Builder
        builder.setIcon(android.R.drawable.ic_dialog_info);// 设置图标
        // itemsBean is non-null here, because the click path reached this point only after parsing
        // its version.
        builder.setTitle("请升级APP至版本" + itemsBean.getVersion_number());// 设置对话框标题
        builder.setMessage(itemsBean.getContent()); // 设置显示的内容
        // Not cancelable, so the dialog closes only through its two buttons.
        builder.setCancelable(false);
        // 设置正面按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On WiFi the download starts at once. Otherwise a second dialog asks before using
                // mobile data.
                if(NetWorkUtils.isWifi(instance)) {
                    // downFile writes to external storage, so it runs only when that storage is
                    // mounted.
                    if(android.os.Environment.getExternalStorageState().equals(
                            android.os.Environment.MEDIA_MOUNTED)) {
                        downFile(itemsBean.getDownloadAddress());
                    } else {
                        ToastUtils.showToast(instance,"SD卡不可用，请插入SD卡");
                    }
                }else{
                    DialogUIUtils.showAlert(instance, "提示", "您现在使用的是数据流量，是否继续?", "", "", "继续", "取消", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            if(android.os.Environment.getExternalStorageState().equals(
                                    android.os.Environment.MEDIA_MOUNTED)) {
                                downFile(itemsBean.getDownloadAddress());
                            } else {
                                ToastUtils.showToast(instance,"SD卡不可用，请插入SD卡");
                            }
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
                }
                builder.create().hide();
            }

        });


        //设置反面按钮
        builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {

            // An empty listener still lets the button close the dialog, since AlertDialog buttons
            // dismiss it themselves.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        //创建对话框
        final AlertDialog create = builder.create();
        //显示对话框
        create.show();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The only request issued is code 100 from isNeedUpdate, so a grant here always continues
        // the update flow.
        showUpdateDialog();
    }
    /**
     * A denial that is not permanent does nothing, so tapping check-update again asks again. A
     * permanent denial points the user to the app settings screen.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        //用户点击拒绝给权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //用户点击不再提醒并且拒绝权限申请的情况下才会直接来到这里
            new AppSettingsDialog.Builder(this)
                    .build().show();
        }
    }
    //申请存储权限，授予后开始升级
    private void isNeedUpdate() {
        try {
            // 100 is the request code passed back to the callbacks. If the permissions are already
            // held, EasyPermissions calls onPermissionsGranted directly.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE2);
        } catch (SecurityException e) {
        }
    }

    /**
     * 获取当前版本
     */
    private String getVersion(){
        // Unlike getApplicationVersion, returns a placeholder text rather than null when the
        // lookup fails.
        String name="";
        try {
            PackageManager packageManager=getPackageManager();
            PackageInfo packageInfo=packageManager.getPackageInfo(getPackageName(),0);
            name=packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            name ="版本号未知";
        }
        return name;
    }
    /**
     * 弹出dialog表示正在下载
     */
    void downFile(String url) {
        // Shows a non-cancelable progress dialog, then downloads url with xUtils to a fixed file
        // in external storage.
        final String fileName;
        pBar = new ProgressDialog(instance);
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);    //设置进度条的形式为水平进度条
        pBar.setProgressNumberFormat(""); //不显示进度数字
        pBar.setMessage("正在下载中...");      //设置提示信息
        pBar.setProgress(0);
        pBar.setCancelable(false);   //设置是否可以通过点击Back键取消
        pBar.show();
        RequestParams params = new RequestParams(url);
        // Auto-rename lets xUtils choose the saved name, which is why the success path works with
        // the returned File.
        params.setAutoRename(true);
        fileName = android.os.Environment.getExternalStorageDirectory()+"/raldetix.apk";
        params.setSaveFilePath(fileName);
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Byte counts are cast to int. For example, total 5242880 and current 1048576
                // leave the bar one fifth full.
                pBar.setMax((int) total);
                pBar.setProgress((int) current);
            }


            @Override
            public void onSuccess(File result) {
                if (pBar != null && pBar.isShowing())
                    pBar.dismiss();
                if (fileName != null && fileName.endsWith(".apk")) {
                    // The downloaded package must have this app's package name and the same signer
                    // set. Otherwise the failure toast shows and nothing is installed.
                    if (!isSignedLikeThisApp(result)) {
                        ToastUtils.showToast(instance,"更新失败 ");
                        return;
                    }
                    intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK lets the installer start in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // From Android 7.0, file URIs cannot be passed to other apps. The file is
                    // therefore shared through the FileProvider with a read grant, while older
                    // versions use the plain file URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //Android 7.0以上的安装方法
                        File apkFile = result;
                        Uri apkUri = FileProvider.getUriForFile(instance, "com.example.admin.flycenterpro.FileProvider", apkFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (pBar != null && pBar.isShowing())
                    pBar.dismiss();
                ex.printStackTrace();
                ToastUtils.showToast(instance,"更新失败 ");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error; dismissing a dialog that is already closed
                // has no effect.
                pBar.dismiss();
            }

            @Override
            public void onWaiting() {
            }
        });
    }

    public  void aboutAppList(){
        String url = StringUtils.ABOUTAPPLIST;
        // Request failures are ignored and leave the list empty. Parse errors are only printed.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(String json) {
                try{
                    Gson gson = new Gson();
                    listBean = gson.fromJson(json, AboutAppListBean.class);
                    if(listBean.getStatus() == 200){
                        itemsBeans = listBean.getItems();
                        aboutAdapter  = new SettingAboutAdapter(getBaseContext(),itemsBeans);
                        aboutList.setAdapter(aboutAdapter);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the signatures of the downloaded archive and of the installed app and compares them as
     * sets, so order does not matter. For example, archive {A} against installed {A} passes, while
     * {B} or {A,B} fails. Missing data, a different package name or any exception returns false.
     */
    private boolean isSignedLikeThisApp(File apkFile) {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installedInfo.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the file when it is absent. Returns true whenever neither the existence check nor
     * createNewFile throws, so true means the file existed or the create call completed.
     */
    public boolean fileIsExists(String dir){
        boolean b = false;
        try{
            File f=new File(dir);
            if(!f.exists()){
                f.createNewFile();
            }
            b = true;
        }catch (Exception e){

        }
        return  b;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 comes from the unknown-sources settings screen. Returning without the
        // permission shows a cancel toast, and returning with it does not reopen the update
        // dialog.
        if(requestCode == 1000 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isHasInstallPermissionWithO(instance)){
            ToastUtils.showToast(instance,"取消安装");
        }
    }
}
