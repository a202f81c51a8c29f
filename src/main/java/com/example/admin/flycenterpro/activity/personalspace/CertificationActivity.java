/*
 * Lets a user certify a company for a circle, or edit an earlier certification. The form takes a
 * company name, a contact person, a phone number and up to two images. Text watchers and picker
 * results call check(false) to restyle the submit button. Tapping submit calls check(true), gives
 * each image a fresh server file name and joins the names with "|". It then sends a create or
 * update GET request, chosen by whether a "status" extra was passed. On a response status of 200
 * each image is posted as base64 JSON, and once every post succeeds a success alert finishes the
 * screen with RESULT_OK. mSelectPath, selectList and picNameList stay index-aligned, and the
 * static instance serves as the Context for toasts, dialogs and permission requests.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.AddImageCAdapter;
import com.example.admin.flycenterpro.application.MyApplication;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.TimerUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CertificationActivity extends AppCompatActivity implements View.OnClickListener, AddImageCAdapter.Callback, EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate to the most recently created instance. The anonymous callbacks and the
     * helper utilities use it as their Context.
     */
    public static CertificationActivity instance = null;
    @Bind(R.id.iv_upload)
    TextView iv_upload;
    @Bind(R.id.gv_image)
    GridView mGridView;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_cName)
    TextView et_cName;
    @Bind(R.id.et_cPerson)
    EditText et_cPerson;
    @Bind(R.id.et_cTell)
    EditText et_cTell;
    @Bind(R.id.linear_tip)
    LinearLayout linear_tip;
    AddImageCAdapter adapter;

    /**
     * Local paths of the chosen images, in picker order. check refuses to submit while this is
     * empty, and uploadImage pairs entry i with picNameList entry i.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    /**
     * Joined with "|" into the RzPicpathOld parameter of an update request. init resets it to an
     * empty list.
     */
    private List<String> mRemovePath = new ArrayList<>();

    private static final int REQUESTCODE_CUTTING = 1;
    private static final int REQUESTCODE_PICK = 0;
    private static FragmentManager FM = null;
    private ProgressDialog pd;
    private String userid;

    /**
     * Filled only from the company picker result (request code 100). Both submit requests send it
     * as companyId.
     */
    String companyId;
    String companyName;
    String filename;

    Intent intent;
    String cId;
    /**
     * Sent as the Rzid parameter of the update request.
     */
    int rzId;
    /**
     * Only whether this extra is present matters, not its value. When present, the tip is shown,
     * the title switches to the edit text, and submit sends an update instead of a create.
     */
    String status;

    private int xxId;

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server file names built on each submit, one per entry of mSelectPath and in the same order.
     * The same names go into the Picpath parameter and into the upload bodies.
     */
    List<String> picNameList = new ArrayList<>();

    /**
     * Shared by all image-post callbacks of one uploadImage run. Both are reset at the start of
     * each run.
     */
    private int uploadedCount;
    private boolean uploadFailed;

    /**
     * Views must be bound before init and the listeners touch them. instance must also be set
     * before init, which uses it as the Context for reading preferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        // Added to the shared stack here; it is removed again in onDestroy.
        MyApplication.activityStack.add(this);
        instance = this;
        init();
        initGridView();
        initListener();

    }

    /**
     * Reads the launching extras: "cId" identifies the circle for a create, and "status" selects
     * edit mode. userid falls back to "0" when no value is stored.
     */
    public void init() {
        intent = getIntent();
        cId = intent.getStringExtra("cId");
        status = intent.getStringExtra("status");
        et_cPerson.requestFocus();
        et_cName.setOnClickListener(this);
        mSelectPath = new ArrayList<>();
        mRemovePath = new ArrayList<>();
        if (status != null) {
            linear_tip.setVisibility(View.VISIBLE);
            tv_title.setText("修改资料");
        } else {
            linear_tip.setVisibility(View.GONE);
            tv_title.setText("认证企业圈子");
        }
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        iv_upload.setOnClickListener(this);
        ll_leftback.setOnClickListener(this);
        FM = getSupportFragmentManager();

    }

    /**
     * Attaches three identical watchers that re-evaluate the whole form after every edit. They
     * call check(false), so no toast appears while typing; only the submit button's background
     * swaps between the enabled and disabled drawables.
     */
    private void initListener() {
        et_cName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (check(false)) {
                    iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_can);
                } else {
                    iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_no);
                }
            }
        });
        et_cPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (check(false)) {
                    iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_can);
                } else {
                    iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_no);
                }
            }
        });
        et_cTell.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (check(false)) {
                    iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_can);
                } else {
                    iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_no);
                }
            }
        });
    }

    /**
     * Tests the fields in a fixed order: name, contact, phone, then at least one image. It stops
     * at the first missing one and shows a toast only when show is true. For example, name "Acme"
     * with contact "  " trims to "" and fails at the contact branch. Each failing branch
     * re-enables submit, which undoes the disable in onClick so the user can tap again. Returns
     * true only when all four conditions hold.
     */
    private boolean check(boolean show) {
        boolean flag = false;
        String name = et_cName.getText().toString().trim();
        String person = et_cPerson.getText().toString().trim();
        String tell = et_cTell.getText().toString().trim();
        if (name.equals("")) {
            if (show) {
                ToastUtils.showToast(instance, "您还没有填写企业名称");
            }
            iv_upload.setEnabled(true);
        } else if (person.equals("")) {
            if (show) {
                ToastUtils.showToast(instance, "您还没有填写联系人");
            }
            iv_upload.setEnabled(true);
        } else if (tell.equals("")) {
            if (show) {
                ToastUtils.showToast(instance, "您还没有填写联系电话");
            }
            iv_upload.setEnabled(true);
        } else if (mSelectPath.size() == 0) {
            if (show) {
                ToastUtils.showToast(instance, "您还没有上传身份证照片");
            }
            iv_upload.setEnabled(true);
        } else {
            flag = true;
        }
        return flag;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 comes from the camera option of the sheet and code 200 from the album option.
        // Both open the picker with a limit of two images, differing only in the boolean argument.
        // For code 100, filename is "android" plus a yyyyMMddHHmmss timestamp plus
        // FileUtils.randomNum() plus ".jpg".
        if (requestCode == 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            int num = FileUtils.randomNum();
            filename = "android" + str + num + ".jpg";
            MethodUtils.selectPhotoMulti(instance, selectList, false, 2);
        } else if (requestCode == 200) {
            MethodUtils.selectPhotoMulti(instance, selectList, true, 2);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Opens the app settings dialog only when a permission was permanently denied. Otherwise
        // nothing happens, and the user can tap the add cell again to be asked once more.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Creates the adapter with a limit of two images and this activity as its delete callback. It
     * also sizes grid cells after the first layout and wires the add cell to the photo-source
     * sheet.
     */
    public void initGridView() {
        adapter = new AddImageCAdapter(instance, this, 2);
        mGridView.setAdapter(adapter);
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Measured once the grid is laid out, since its width is 0 before that. For
                // example, with a 1000 px width, 300 px image_size and 20 px space_size: numCount
                // = 3 and columnWidth = (1000 - 2 * 20) / 3 = 320.
                final int width = mGridView.getWidth();
                final int height = mGridView.getHeight();
                final int desireSize = getResources().getDimensionPixelOffset(R.dimen.image_size);
                final int numCount = width / desireSize;
                final int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                final int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
                adapter.setItemSize(columnWidth);
                // The listener removes itself, so the cell size is computed only for the first
                // layout. Older platforms need the deprecated removal method.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                } else {
                    mGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }


            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the cell just past the last chosen image opens the sheet. Taps on
                // image cells do nothing here.
                if (position == mSelectPath.size()) {
                    List<TieBean> items = new ArrayList<>();
                    items.add(new TieBean("现在拍照"));
                    items.add(new TieBean("从相册选"));
                    DialogUIUtils.showSheet(CertificationActivity.instance, items, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {

                            // Each option first requests its permission set with its own request
                            // code. The picker opens only later, from onPermissionsGranted.
                            switch (position) {
                                case 0:
                                    try {
                                        EasyPermissions.requestPermissions(CertificationActivity.instance, getString(R.string.rationale_storage),
                                                100, MethodUtils.PERMS_WRITE1);
                                    } catch (SecurityException e1) {
                                    }
                                    break;
                                case 1:
                                    try {
                                        EasyPermissions.requestPermissions(CertificationActivity.instance, getString(R.string.rationale_storage),
                                                200, MethodUtils.PERMS_WRITE2);
                                    } catch (SecurityException e2) {
                                        ToastUtils.showToast(CertificationActivity.instance, "异常");
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                }

            }
        });

    }

    /**
     * Assumes pd was assigned by one of the submit methods. It re-enables submit so a failed
     * attempt can be retried.
     */
    private void failure(String content) {
        pd.dismiss();
        ToastUtils.showToast(instance, content);
        iv_upload.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                MyApplication.activityStack.remove(this);
                break;
            case R.id.et_cName:
                // Request code 100 is matched by the company case in onActivityResult. That path
                // is separate from permission code 100, which arrives through
                // onPermissionsGranted.
                intent = new Intent(instance, CertCompanySelectActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_upload:
                // The submit path runs only when TimerUtils.isFastClick() returns true. The button
                // is disabled before validation, and it is re-enabled by check on a missing field
                // or by failure on a server error.
                if (TimerUtils.isFastClick()) {
                    iv_upload.setEnabled(false);
                    if (check(true)) {
                        String name = et_cName.getText().toString().trim();
                        String person = et_cPerson.getText().toString().trim();
                        String tell = et_cTell.getText().toString().trim();

                        StringBuilder path = new StringBuilder();
                        picNameList.clear();
                        if (mSelectPath.size() > 0) {
                            for (int i = 0; i < mSelectPath.size(); i++) {
                                if (mSelectPath.get(i).contains("http://www")) {

                                    mSelectPath.remove(i);
                                    return;
                                } else {
                                    // The new name keeps the text after the last ".". For example,
                                    // ".../photo.png" gives a name ending in ".png".
                                    String suffix = mSelectPath.get(i).substring(mSelectPath.get(i).lastIndexOf(".") + 1, mSelectPath.get(i).length());
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                                    Date curDate = new Date(System.currentTimeMillis());
                                    String str = formatter.format(curDate);
                                    int num = FileUtils.randomNum();
                                    String filename = "android" + str + num + "." + suffix;
                                    picNameList.add(filename);
                                }
                            }
                            // Joins the names with "|" and then drops the trailing separator. For
                            // example, [a.jpg, b.png] becomes "a.jpg|b.png".
                            if (picNameList.size() > 0) {
                                for (int i = 0; i < picNameList.size(); i++) {
                                    path.append(picNameList.get(i)).append("|");
                                }
                                path.replace(path.length() - 1, path.length(), "");
                            }
                        }
                        if (status != null) {
                            updateSubmit(name, person, tell, path);
                        } else {
                            submitSuccess(name, person, tell, path);
                        }
                    }
                }
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the picture selector
                case PictureConfig.CHOOSE_REQUEST:
                    mSelectPath = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        mSelectPath.add(selectList.get(i).getPath());
                    }
                    adapter.setData(toImages(mSelectPath));
                    if (check(false)) {
                        iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_can);
                    } else {
                        iv_upload.setBackgroundResource(R.drawable.bg_btn_blue_no);
                    }
                    break;
                // Result of CertCompanySelectActivity. Setting the name text fires the name
                // watcher, which rechecks the form.
                case 100:
                    companyId = data.getStringExtra("companyId");
                    companyName = data.getStringExtra("companyName");
                    et_cName.setText(companyName);
                    break;
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Pairs with the stack add in onCreate.
     */
    @Override
    protected void onDestroy() {
        MyApplication.activityStack.remove(this);
        super.onDestroy();
    }

    /**
     * Text fields are encoded with Uri.encode, while path and the joined removed paths are
     * appended as they are. On status 200 the images are posted if any are selected; otherwise the
     * success alert is shown directly.
     */
    public void updateSubmit(String name, String person, String tell, StringBuilder path) {
        pd = ProgressDialog.show(instance, null, "正在修改中，请稍候...");
        StringBuilder removepath = new StringBuilder();
        if (mRemovePath.size() > 0) {
            for (int i = 0; i < mRemovePath.size(); i++) {
                removepath.append(mRemovePath.get(i)).append("|");
            }
            removepath.replace(removepath.length() - 1, removepath.length(), "");
        }
        String url = StringUtils.UPDATECERTIFICATION + "?Rzid=" + rzId + "&companyName=" + Uri.encode(name)
                + "&contactPeople=" + Uri.encode(person) + "&Telephone=" + Uri.encode(tell) + "&Picpath=" + path + "&RzPicpathOld=" + removepath.toString() + "&companyId=" + companyId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                failure("服务器异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Reads the status field of the response JSON; only 200 counts as success. A
                    // missing field or unparsable body throws JSONException and is treated as
                    // failure.
                    int status = object.getInt("status");
                    if (status == 200) {
                        if (mSelectPath.size() != 0) {
                            uploadImage();
                        } else {
                            uploadSuccess();
                        }
                    } else {
                        failure("上传失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    failure("上传失败，请稍后再试");
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sends a create request for circle cId. On a 200 status it always goes on to post the images,
     * which check(true) has ensured exist.
     */
    public void submitSuccess(String name, String person, String tell, StringBuilder path) {

        pd = ProgressDialog.show(instance, null, "正在发表中，请稍候...");
        // Back can cancel the progress dialog, but a touch outside cannot.
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(true);
        String url = StringUtils.CIRCLECERTIFICATION + "?QuanID=" + cId + "&companyName=" + Uri.encode(name)
                + "&contactPeople=" + Uri.encode(person) + "&Telephone=" + Uri.encode(tell) + "&Picpath=" + path + "&companyId=" + companyId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                failure("服务器异常");
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int status = object.getInt("status");
                    if (status == 200) {
                        uploadImage();
                    } else {
                        failure("上传失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    failure("上传失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Closes the progress dialog and shows an alert with a single positive button. Confirming sets
     * RESULT_OK for the calling screen and finishes.
     */
    private void uploadSuccess() {
        pd.dismiss();
        DialogUIUtils.showAlert(CertificationActivity.instance, "提示", "提交成功,我们会尽快审核", "", "", "好的", null, true, false, true, new DialogUIListener() {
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

    /**
     * Posts one request per image to RELEASESPACEIMAGE, with a JSON body of picname and base64
     * picdata. picNameList must hold the names built in onClick for the same indexes, so the
     * uploaded names match the Picpath already sent. Each post is asynchronous, and completion is
     * tracked through uploadedCount and uploadFailed.
     */
    public void uploadImage() {
        uploadedCount = 0;
        uploadFailed = false;
        final int total = mSelectPath.size();
        for (int i = 0; i < mSelectPath.size(); i++) {
            final int finalI = i;
            String picname = picNameList.get(i);
            String picdata = MethodUtils.Bitmap2StrByBase64(mSelectPath.get(i));
            RequestParams params = new RequestParams(StringUtils.RELEASESPACEIMAGE);
            params.setAsJsonContent(true);
            String jsonData = "{\"picname\":\"" + picname + "\",\"picdata\":\"" + picdata + "\"}";
            params.setBodyContent(jsonData);
            x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {

                @Override
                public boolean onCache(String s) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {

                    // The success dialog is shown once every post has succeeded, whichever
                    // order the posts actually finish in.
                    if (!uploadFailed && ++uploadedCount == total) {
                        uploadSuccess();
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean isOnCallback) {
                    // Once set, later successes in the same run can no longer reach the success
                    // alert. Each failing post shows its own toast.
                    uploadFailed = true;
                    failure("上传失败，请稍后再试");
                    throwable.printStackTrace();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                    uploadFailed = true;
                    failure("上传失败，请稍后再试");
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Wraps each path in an Image with only path set, keeping order, for the adapter.
     */
    private List<Image> toImages(List<String> selectPath) {
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < selectPath.size(); i++) {
            Image image = new Image();
            image.path = selectPath.get(i);
            images.add(image);
        }
        return images;
    }


    /**
     * Builds the FlyCenter/Image folder under external storage and creates it if absent. Returns
     * the absolute path with a trailing "/".
     */
    public static String GetFolder() {
        File fileFolder = new File(Environment.getExternalStorageDirectory() + "/FlyCenter/Image/");
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        return fileFolder.getAbsolutePath() + "/";
    }

    /**
     * Removes by path from mSelectPath and by position from selectList, so the two stay aligned,
     * then refreshes the grid. A null path or one not in the selection changes nothing.
     */
    public void dataDelete(String path, int position) {
        if (path != null) {
            if (mSelectPath.contains(path)) {
                mSelectPath.remove(path);
                selectList.remove(position);
                adapter.setData(toImages(mSelectPath));
            }
        }

    }

    /**
     * Called by the adapter when an image cell is deleted; the work is done in dataDelete.
     */
    @Override
    public void callbackDelete(String path, int position) {
        dataDelete(path, position);
    }

}
