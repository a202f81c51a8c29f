/*
 * Screen for submitting a license: the user enters a name and phone number, adds photos through a
 * grid, and either picks an aircraft type from a server-loaded list or, for the '其他' identity,
 * writes a description. onCreate binds views, reads stored credentials and the identity extra, and
 * may start loading the type list. The submit button runs submitJudge, then getpath, then
 * uploadImage, which posts each photo and, after all of them succeed, calls submitSuccess to post
 * the form that references the photo names. mSelectPath is shared by the picker result, which
 * appends, grid deletion, which removes, and getpath and uploadImage, which pair picNameList with
 * it by index. A ProgressDialog is shown before the uploads, and it is dismissed on success or on
 * the first failure.
 */
package com.example.admin.flycenterpro.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.AddImageCAdapter;
import com.example.admin.flycenterpro.adapter.SelectJixingPopAdapter;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.model.JixingModel;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.BottomSelectSingleDialog;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity itself is the click handler, the adapter's delete callback and the permission
 * callback, so ButterKnife, AddImageCAdapter and EasyPermissions all call back into this instance.
 */
public class AddPLEXActivity extends AppCompatActivity implements View.OnClickListener, AddImageCAdapter.Callback,
        EasyPermissions.PermissionCallbacks{
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_manage)
    TextView tv_manage;
    @Bind(R.id.gv_image)
    GridView mGridView;
    @Bind(R.id.et_name)
    TextView et_name;
    @Bind(R.id.et_phone_number)
    EditText et_phone_number;
    @Bind(R.id.ll_jixing)
    LinearLayout ll_jixing;
    @Bind(R.id.tv_select_jixing)
    TextView tv_select_jixing;
    @Bind(R.id.ll_plex_description)
    LinearLayout ll_plex_description;
    @Bind(R.id.et_plex_description)
    TextView et_plex_description;

    /**
     * Local paths of the chosen photos in grid order; the grid's add cell sits at index size(),
     * which the item click uses to tell adding apart from viewing.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    AddImageCAdapter adapter;
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Upload names built by getpath, one for each mSelectPath entry at the same index; uploadImage
     * pairs the two lists by index.
     */
    List<String> picNameList = new ArrayList<>();
    /**
     * Assigned in onCreate and used as the Context everywhere below, so it is null before onCreate
     * runs.
     */
    public AddPLEXActivity instance;
    String userid, userToken, UserIdentity, name, phoneNumber, description , filename;
    /**
     * Photo names joined with '|' by getpath and sent as LicensePicture.
     */
    StringBuilder path;
    ProgressDialog pd;
    /**
     * Zero means no type has been chosen; submitJudge rejects zero for identities other than '其他',
     * and for '其他' it is sent as "0".
     */
    int jixingId = 0;
    /**
     * Stays null until initData gets a response with status 200; showBottomDialog checks for null
     * before it opens the list.
     */
    List<JixingModel.ItemsBean> itemsBean;
    BottomSelectSingleDialog.SelectDialogListener listener = new BottomSelectSingleDialog.SelectDialogListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_plex);
        instance = this;
        // Binding must come after setContentView so the views exist, and before initView and
        // initGridView, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initGridView();
    }

    private void initView() {
        // Missing preferences fall back to "0" and ""; toString turns each returned value into a
        // String.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        UserIdentity = getIntent().getStringExtra("UserIdentity");
        iv_rightmenu.setVisibility(View.GONE);
        tv_manage.setVisibility(View.VISIBLE);
        tv_manage.setText("提交");
        // '其他' shows the description row, hides the type row and loads no types; any other
        // identity loads the type list and puts the identity into the title.
        if(UserIdentity.equals("其他")){
            tv_title.setText("添加执照信息");
            ll_plex_description.setVisibility(View.VISIBLE);
            ll_jixing.setVisibility(View.GONE);
        }else {
            initData();
            tv_title.setText("添加" + UserIdentity + "执照");
        }
    }

    private void initData() {
        // The request is asynchronous, and onError stores nothing, so after a failed load
        // itemsBean stays null and the type picker shows a toast.
        OkHttpClientManager.getAsyn(StringUtils.SELECTJIXINGPLEX, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                JixingModel jixingModel = gson.fromJson(response, JixingModel.class);
                if(jixingModel.getStatus() == 200){
                    itemsBean = jixingModel.getItems();
                }
            }
        });
    }

    @OnClick({R.id.iv_leftback, R.id.tv_manage, R.id.tv_select_jixing})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback:
                exit();
                break;
            case R.id.tv_select_jixing:
                showBottomDialog();
                break;
            case R.id.tv_manage:
                if(MethodUtils.isFastClick()) {
                    if (submitJudge()) {
                        // getpath must run before uploadImage, because the uploads read
                        // picNameList and submitSuccess reads path.
                        getpath();
                        pd = ProgressDialog.show(instance, null, "正在添加中，请稍候...");
                        // The uploads are posted 100 ms later on this thread's Handler, so the
                        // progress dialog can appear before each image is encoded on the main
                        // thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uploadImage();
                            }
                        }, 100);
                    }
                }
                break;
        }
    }

    public static int getScreenHeight(Context context) {
        // Gives the default display's height in pixels, which sizes the bottom sheet.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 展示选择机型底部弹框
     */
    public void showBottomDialog() {
        if(itemsBean == null){
            ToastUtils.showToast(instance,"数据异常，请稍后再试");
        }else {
            final Dialog setHeadDialog = new Dialog(this, R.style.dialog_bottom_full);
            setHeadDialog.setCanceledOnTouchOutside(true);
            setHeadDialog.setCancelable(true);
            setHeadDialog.show();
            Window window = setHeadDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animstyle);
            View mDialogView = View.inflate(getApplicationContext(), R.layout.item_bottomcircle_dialog, null);
            window.setContentView(mDialogView);
            // Three quarters of the screen in integer steps, e.g. 1920 gives 960 + 480 = 1440 px.
            int height = getScreenHeight(instance) / 2 + (getScreenHeight(instance) / 2) / 2;
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            ListView lv_circle = (ListView) mDialogView.findViewById(R.id.lv_circle);
            // The adapter is built from the same itemsBean list, so a tapped position indexes
            // straight into it.
            lv_circle.setAdapter(new SelectJixingPopAdapter(instance,itemsBean));
            lv_circle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps the chosen type's id for submission, shows its name, and closes the
                    // sheet.
                    jixingId = itemsBean.get(position).getFly_BigclassID();
                    tv_select_jixing.setText(itemsBean.get(position).getFly_BigclassName());
                    setHeadDialog.dismiss();
                }
            });
        }
    }

    /**
     * Sends one POST per picked image, carrying its name from picNameList and its Base64 data.
     * submitSuccess starts only once every upload has succeeded; the first failure calls
     * uploadFailure and no form is posted.
     */
    public void uploadImage() {
        // The counters are one-element arrays because the anonymous callbacks can only capture
        // effectively final locals and still need to change them.
        final int total = mSelectPath.size();
        final int[] succeeded = {0};
        final boolean[] failed = {false};
        for (int i = 0; i < mSelectPath.size(); i++) {
            String picname = picNameList.get(i);
            // MethodUtils turns the image at this path into a string synchronously, before its
            // request is sent.
            String picdata = MethodUtils.Bitmap2StrByBase64(mSelectPath.get(i));
            RequestParams params = new RequestParams(StringUtils.UPLOADPLEXIMAGE);
            params.setAsJsonContent(true);
            Map<String, String> map = new HashMap<String, String>();
            map.put("filename", picname);
            map.put("filedata", picdata);
            map.put("ModuleType","CUserLicense");
            params.setBodyContent(new JSONObject(map).toString());
            final int index = i;
            x.http().post(params, new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    // Returning false tells xUtils not to accept a cached result, so the network
                    // request still runs.
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    // With three images the callbacks may arrive in any order, and the third
                    // success makes succeeded equal total and starts the form post, unless an
                    // error came first.
                    succeeded[0]++;
                    if(!failed[0] && succeeded[0] == total){
                        submitSuccess();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ex.printStackTrace();
                    // The flag limits failure handling to the first error, so several failed
                    // uploads give one dismiss and one toast.
                    if (!failed[0]) {
                        failed[0] = true;
                        uploadFailure(1);
                    }
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Posts the form using the values that submitJudge saved in name, phoneNumber and description,
     * the type id, and the '|'-joined photo names from getpath.
     */
    public void submitSuccess() {
        RequestParams params = new RequestParams(StringUtils.UPLOADPLEX);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        map.put("UserIdentity",UserIdentity);
        map.put("UserFullname", name);
        map.put("UserPhoneNumber", phoneNumber);
        map.put("ToflyBigclassID", jixingId +"");
        map.put("LicenseDescribe",description);
        map.put("LicensePicture",path.toString());
        //极光推送ID
        map.put("MsgTZID", JPushInterface.getRegistrationID(instance));
        map.put("OperationTerminal", "AndroidAPP");
        // The map becomes a flat JSON object string used as the request body.
        params.setBodyContent(new JSONObject(map).toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("isis", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // On status 200 it dismisses the dialog, opens the success screen, and
                    // finishes so Back does not return to this form.
                    if(status == 200){
                        pd.dismiss();
                        Intent intent = new Intent(instance, AddPLEXSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        // Each failure path passes a different mark, but uploadFailure shows the
                        // same toast for all of them.
                        uploadFailure(1);
                    }
                } catch (JSONException e) {
                    uploadFailure(2);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                uploadFailure(3);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                uploadFailure(4);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * pd is dismissed without a null check, so this must only run after the submit path has shown
     * it.
     */
    private void uploadFailure(int mark) {
        pd.dismiss();

            ToastUtils.showToast(getApplicationContext(), "上传失败，请稍后再试 " );
    }

    /**
     * Trims the inputs into name, phoneNumber and description for submitSuccess to use, then
     * checks them in order; the first failing check shows a toast and returns false. For example,
     * identity '其他' with an empty description gets the description toast even when no photos are
     * chosen.
     */
    private boolean submitJudge() {
        boolean result = false;
        name = et_name.getText().toString().trim();
        phoneNumber = et_phone_number.getText().toString().trim();
        description = et_plex_description.getText().toString().trim();
        if (name.equals("")) {
            ToastUtils.showToast(instance, "请输入姓名");
        } else if (phoneNumber.equals("")) {
            ToastUtils.showToast(instance, "请输入手机号码");
        } else if(UserIdentity.equals("其他")){
            if (description.equals("")) {
            ToastUtils.showToast(instance, "请输入执照描述");
            } else if (mSelectPath.size() <= 0) {
                ToastUtils.showToast(instance, "请上传执照照片");
            } else {
                result = true;
            }
        } else if(jixingId == 0){
            ToastUtils.showToast(instance, "请选择机型");
        }  else if (mSelectPath.size() <= 0) {
            ToastUtils.showToast(instance, "请上传执照照片");
        } else {
            result = true;
        }
        return result;
    }


    public void initGridView() {
        // The activity is passed as the adapter's Callback, so a delete in the grid arrives at
        // callbackDelete.
        adapter = new AddImageCAdapter(instance, this,100);
        mGridView.setAdapter(adapter);
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Column width fills the grid: width 1080 with desired size 240 gives 4 columns,
                // and with a 10 px gap (1080 - 30) / 4 = 262.
                int width = mGridView.getWidth();
                int height = mGridView.getHeight();
                int desireSize = getResources().getDimensionPixelOffset(R.dimen.image_size3);
                int numCount = width / desireSize;
                int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                int columnWidth = (width - (numCount - 1) * columnSpace) / numCount;
                adapter.setItemSize(columnWidth);
                // The listener removes itself after the first layout so the sizing runs only once;
                // API 16 renamed the removal method, hence the version branch.
                if (Build.VERSION.SDK_INT >= 16) {
                    mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position size() is the add cell after the photos; any other position opens the
                // viewer on that photo.
                if (position == mSelectPath.size()) {
                    List<TieBean> tieBeans = new ArrayList<>();
                    tieBeans.add(new TieBean("现在拍照"));
                    tieBeans.add(new TieBean("从相册选"));
                    DialogUIUtils.showSheet(instance, tieBeans, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            switch (position) {
                                case 0:
                                    try {
                                        // Request code 100 leads to the first picker branch in
                                        // onPermissionsGranted, and 200 below leads to the second.
                                        EasyPermissions.requestPermissions(AddPLEXActivity.this, getString(R.string.rationale_storage),
                                                100, MethodUtils.PERMS_WRITE1);
                                    } catch (SecurityException e) {
                                    }
                                    break;
                                case 1:
                                    try {
                                        EasyPermissions.requestPermissions(AddPLEXActivity.this, getString(R.string.rationale_storage),
                                                200, MethodUtils.PERMS_WRITE2);
                                    } catch (SecurityException e) {
                                        ToastUtils.showToast(instance, "异常");
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {
                        }
                    }).show();
                } else {
                    imageClick(position);
                }

            }
        });
    }


    private void imageClick(int index) {
        // The viewer gets the whole path list plus the tapped index, so it can page through every
        // photo.
        Intent intent = new Intent(instance, PhotoViewMineActivity.class);
        intent.putExtra("PhotoList", mSelectPath);
        intent.putExtra("Index", index);
        startActivity(intent);
    }

    public void dataDelete(String selectedPath, int position) {
        // Removes the first entry equal to selectedPath; position is not used, and the grid is
        // rebuilt from the remaining paths.
        if (selectedPath != null && mSelectPath.contains(selectedPath)) {
            mSelectPath.remove(selectedPath);
            adapter.setData(toImages(mSelectPath));
        }
    }

    /**
     * adapter删除回调
     *
     * @param selectedPath
     * @param position
     */
    @Override
    public void callbackDelete(String selectedPath, int position) {
        dataDelete(selectedPath, position);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 also stores a timestamped name in filename before opening the picker; both
        // branches call selectPhotoMulti with 9 and differ only in the boolean flag.
        if (requestCode == 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String timeStamp = formatter.format(curDate);
            int num = FileUtils.randomNum();
            filename = "android" + timeStamp + num + ".jpg";
            MethodUtils.selectPhotoMulti(instance, null, false, 9);
        }else if(requestCode == 200){
            MethodUtils.selectPhotoMulti(instance,null,true,9);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A dialog pointing to app settings appears only when a permission is permanently denied;
        // other denials do nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    private void exit() {
        // Only the positive button leaves, setting RESULT_OK before finishing; the negative one
        // just closes the alert.
        DialogUIUtils.showAlert(instance, "提示", "退出将不保存已编辑的内容，确定要退出吗?",
                "", "", "退出", "取消", false, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onNegative() {

                    }

                }).show();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation instead of finishing at once.
        exit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Canceled or failed results are ignored, so the grid keeps what it had.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the picker's request is handled, and its data is read with PictureSelector. New
                // picks are appended, so repeated selections add up, and the same file can appear
                // twice.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        mSelectPath.add(selectList.get(i).getPath());
                    }
                    adapter.setData(toImages(mSelectPath));
                    break;
            }
        }
    }

    public void getpath() {
        // Builds a new name for every photo on each submit, so picNameList and path always follow
        // the current mSelectPath.
        path = new StringBuilder();
        picNameList.clear();
        if(mSelectPath.size() > 0){
            for (int i = 0; i < mSelectPath.size(); i++) {
                // The suffix is whatever follows the last '.', e.g. "/a/b.png" gives "png"; a path
                // with no '.' makes lastIndexOf return -1, so the whole path becomes the suffix.
                String suffix = mSelectPath.get(i).substring(mSelectPath.get(i).lastIndexOf(".") + 1, mSelectPath.get(i).length());
                //获取当前时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                Date curDate = new Date(System.currentTimeMillis());
                String timeStamp = formatter.format(curDate);
                // Names built in the same second differ only by FileUtils.randomNum.
                int num = FileUtils.randomNum();
                String filename = "android" + timeStamp + num + "." + suffix;
                picNameList.add(filename);
            }
            if(picNameList.size() > 0){
                for (int i = 0; i < picNameList.size(); i++) {
                    path.append(picNameList.get(i));
                    path.append("|");
                }
                // Removes the trailing '|', so two names n1 and n2 give "n1|n2".
                path.replace(path.length() - 1, path.length(), "");
            }
        }
    }

    private List<Image> toImages(List<String> selectPaths) {
        // Wraps each path in an Image, keeping the order, to give the adapter its data.
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < selectPaths.size(); i++) {
            Image image = new Image();
            image.path = selectPaths.get(i);
            images.add(image);
        }
        return images;
    }
}
