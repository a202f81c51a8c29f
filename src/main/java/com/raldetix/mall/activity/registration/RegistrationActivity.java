/*
 * Collects a user's sign-up details for one activity, sends them to the server, then uploads any
 * chosen pictures. onCreate binds the views and reads the activity data from the starting Intent,
 * then wires up the grid and the agreement checkbox. Submit is clickable only while the agreement
 * box is checked. It copies the form into fields, names each selected picture, and sends one GET
 * request with those names. Only after the server answers status 200 does it post each picture as
 * Base64 JSON under its name. A progress dialog opened at submit is closed by the success or the
 * failure handler.
 */
package com.raldetix.mall.activity.registration;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.example.admin.flycenterpro.adapter.AddImageCAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is also the click listener for its own views and the delete callback for the
 * picture adapter. It also receives the permission results that EasyPermissions routes to it.
 */
public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener, AddImageCAdapter.Callback, EasyPermissions.PermissionCallbacks {
    @Bind(R.id.iv_submit)
    ImageView iv_submit;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_bigtitle)
    TextView tv_bigtitle;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.tv_sex)
    TextView tv_sex;
    @Bind(R.id.et_contactphone)
    EditText et_contactphone;
    @Bind(R.id.et_email)
    EditText et_email;
    @Bind(R.id.et_identifynumber)
    EditText et_identifynumber;
    @Bind(R.id.et_identityaddress)
    EditText et_identityaddress;
    @Bind(R.id.et_postnumber)
    EditText et_postnumber;
    @Bind(R.id.et_zhizhaonumber)
    EditText et_zhizhaonumber;
    @Bind(R.id.et_safenumber)
    EditText et_safenumber;
    @Bind(R.id.tv_safetime)
    TextView tv_safetime;
    @Bind(R.id.et_workcompany)
    EditText et_workcompany;
    @Bind(R.id.et_workcontent)
    EditText et_workcontent;
    @Bind(R.id.gv_image)
    GridViewForScroll mGridView;
    @Bind(R.id.tv_declare)
    TextView tv_declare;
    @Bind(R.id.cb_agree)
    CheckBox cb_agree;
    @Bind(R.id.tv_pictip)
    TextView tv_pictip;
    /**
     * activityId through pictip come from the starting Intent. activityId is 0 when the extra is
     * missing.
     */
    int activityId;
    String declare;
    String title;
    String time;
    String pictip;
    private ProgressDialog pd;
    /**
     * userId and the form strings from name to workcontent are filled by initView and checkMust.
     * submitSuccess reads them later, so checkMust must run first.
     */
    String userId;
    String name;
    String sex;
    String phone;
    String email;
    String identifynumber;
    String identityaddress;
    String postnumber;
    String zhizhaonumber;
    String safenumber;
    String safetime;
    String company;
    String workcontent;
    /**
     * Set only when the camera permission (request 100) is granted. The local filename in onClick
     * is a separate variable and does not touch this field.
     */
    String filename;
    /**
     * Local paths of the chosen pictures, in picker order. The upload names in picNameList and the
     * adapter's images follow the same order.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    List<String> picNameList = new ArrayList<String>();
    /**
     * Kept in the same order as mSelectPath, so dataDelete can remove an entry from both lists by
     * one position.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    InputMethodManager imm;
    AddImageCAdapter adapter;
    /**
     * Static handle on the live screen. Listeners and dialogs below use it as their Context or
     * listener, so it must be set before they are created.
     */
    public static RegistrationActivity instance = null;
    Intent intent;

    /**
     * 检查必填项
     *
     * @return 必填项都已填写时返回 true
     */
    private boolean checkMust() {
        // Reads every field, not just the required ones, because submitSuccess sends them all from
        // these copies.
        name = et_name.getText().toString().trim();
        sex = tv_sex.getText().toString().trim();
        phone = et_contactphone.getText().toString().trim();
        identifynumber = et_identifynumber.getText().toString().trim();
        company = et_workcompany.getText().toString().trim();
        workcontent = et_workcontent.getText().toString().trim();
        email = et_email.getText().toString().trim();
        zhizhaonumber = et_zhizhaonumber.getText().toString().trim();
        safenumber = et_safenumber.getText().toString().trim();
        safetime = tv_safetime.getText().toString().trim();
        identityaddress = et_identityaddress.getText().toString().trim();
        postnumber = et_postnumber.getText().toString().trim();

        // Returns true only when name, sex, phone, identity number and work content are all
        // non-empty after trim. Email, address and the other fields may be blank.
        if (!name.equals("") && !sex.equals("") && !phone.equals("") && !identifynumber.equals("") && !et_contactphone.equals("") && !workcontent.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        //绑定ButterKnife
        instance = this;
        // Binding must come before initView, which reads and writes the bound views straight away.
        ButterKnife.bind(this);
        //初始化主要控件
        initView();
        //初始化选择图片
        initGridView();
        //初始化监听器
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so a newer instance that has already
        // replaced it is not wiped.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 初始化主要的控件
     */
    private void initView() {
        intent = getIntent();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // userId falls back to "0" when the preference is missing.
        userId = SharePreferenceUtils.getParam(this, "userid", "0").toString();
        activityId = intent.getIntExtra("activityId", 0);
        declare = intent.getStringExtra("declare");
        title = intent.getStringExtra("title");
        time = intent.getStringExtra("time");
        pictip = intent.getStringExtra("pictip");
        tv_title.setText("报名");
        tv_pictip.setText(pictip);
        tv_bigtitle.setText(title);
        tv_time.setText(time);
        tv_declare.setText(declare);
        // iv_submit gets no listener here, so submit stays inactive until the agreement box is
        // checked.
        iv_leftback.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_safetime.setOnClickListener(this);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    iv_submit.setImageResource(R.mipmap.saishi_anniu_tijiao);
                    // Checking the box swaps in the active image and makes this activity the
                    // submit click handler. Unchecking it restores the grey image and removes the
                    // handler.
                    iv_submit.setOnClickListener(instance);
                } else {
                    iv_submit.setImageResource(R.mipmap.saishi_anniu_tijiaohui);
                    iv_submit.setOnClickListener(null);
                }
            }
        });
    }

    /**
     * 控件的监听事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_submit:
                // A failed required-field check shows an alert and sends nothing.
                if (checkMust()) {
                    StringBuilder path = new StringBuilder();
                    // 每次提交重新生成图片名称
                    picNameList.clear();
                    // With no pictures, path stays empty and PicpathStr is sent as an empty
                    // string.
                    if (mSelectPath.size() > 0) {
                        // The suffix is the text after the last dot. For "/a/b.png" it is "png". A
                        // path with no dot makes lastIndexOf return -1, so the whole path becomes
                        // the suffix.
                        for (int i = 0; i < mSelectPath.size(); i++) {
                            // 获取文件后缀
                            String suffix = mSelectPath.get(i).substring(mSelectPath.get(i).lastIndexOf(".") + 1, mSelectPath.get(i).length());

                            // Each name is "android", then a 14-digit time, then a random number,
                            // then the suffix. Pictures named in the same second differ only by
                            // the random number.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
                            String timeStr = formatter.format(curDate);
                            // 生成随机数字
                            int num = FileUtils.randomNum();
                            // 图片的名称
                            String filename = "android" + timeStr + num + "." + suffix;
                            picNameList.add(filename);
                        }
                        //将数据转成字符串
                        if (picNameList.size() > 0) {
                            for (int i = 0; i < picNameList.size(); i++) {
                                path.append(picNameList.get(i));
                                path.append("|");
                            }
                            // The names are joined with "|" and the trailing bar is removed. For
                            // example, ["a.jpg", "b.png"] gives "a.jpg|b.png".
                            path.replace(path.length() - 1, path.length(), "");
                        }
                    }
                    //提交报名数据
                    submitSuccess(path);
                } else {
                    DialogUIUtils.showAlert(instance, "提示", "请检查必填项!", "", "", "好的", null, true, false, true, new DialogUIListener() {

                        @Override
                        public void onPositive() {
                        }

                        @Override
                        public void onNegative() {

                        }
                    }).show();
                }
                break;
            case R.id.tv_sex:
                // The keyboard is hidden first, so it does not cover the sex sheet.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                List<TieBean> strings = new ArrayList<>();
                strings.add(new TieBean("男"));
                strings.add(new TieBean("女"));
                DialogUIUtils.showSheet(instance, strings, "", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // Position 0 of the sheet is 男 and any other position is 女, matching the
                        // order the items were added.
                        if (position == 0) {
                            tv_sex.setText("男");
                        } else {
                            tv_sex.setText("女");
                        }
                    }
                }).show();
                break;
            case R.id.tv_safetime:
                // Calendar.MONTH counts from 0, hence the +1 when setting the picker's start. The
                // range runs from today to the end of 2047.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 获取当前年份
                int mMonth = c.get(Calendar.MONTH);// 获取当前月份
                int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码

                DatePicker picker = new DatePicker(this, 0);
                picker.setRangeEnd(2047, 12, 31);
                picker.setRangeStart(mYear, mMonth+1, mDay);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The date is stored as year-month-day text in whatever form the picker
                        // hands back. submitSuccess later sends it as Policy_YXtime.
                        String date = year + "-" + month + "-" + day;
                        tv_safetime.setText(date);
                    }
                });
                picker.show();
                break;
        }
    }

    /**
     * 提交报名数据
     *
     * @param path 图片名字
     */
    public void submitSuccess(StringBuilder path) {
        // The dialog opened here stays up until uploadSuccess or uploadFailure dismisses it.
        pd = ProgressDialog.show(instance, null, "正在提交中，请稍候...");
        // Every form value travels as a query-string parameter on a GET, including the "|"-joined
        // picture names.
        RequestParams params = new RequestParams(StringUtils.REGISTRATIONURL);
        params.addQueryStringParameter("userID", userId);
        params.addQueryStringParameter("HD_Id", String.valueOf(activityId));
        params.addQueryStringParameter("BM_userZSname", name);
        params.addQueryStringParameter("BM_UserSex", sex);
        params.addQueryStringParameter("BM_ContactPhone", phone);
        params.addQueryStringParameter("BM_UserEmail", email);
        params.addQueryStringParameter("BM_ID_number", identifynumber);
        params.addQueryStringParameter("BM_ID_Adress", identityaddress);
        params.addQueryStringParameter("Postal_Code", postnumber);
        params.addQueryStringParameter("License_Number", zhizhaonumber);
        params.addQueryStringParameter("Policy_No", safenumber);
        params.addQueryStringParameter("Policy_YXtime", safetime);
        params.addQueryStringParameter("BM_szCompanyName", company);
        params.addQueryStringParameter("BM_UserPost", workcontent);
        params.addQueryStringParameter("PicpathStr", path.toString());
        org.xutils.x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only status 200 counts as accepted. Pictures are uploaded only after that,
                    // so the server already knows their names.
                    if (jsonObject.getInt("status") == 200) {
                        if (picNameList.size() > 0) {
                            uploadImage();
                        } else {
                            uploadSuccess();
                        }
                    } else {
                        uploadFailure();
                    }
                } catch (JSONException e) {
                    // A body that isn't JSON, or has no integer status, is handled as a failed
                    // submission.
                    uploadFailure();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                uploadFailure();
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {
                uploadFailure();
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage() {
        // Single-element arrays hold the counter and the failure flag, because the anonymous
        // callbacks can't reassign captured locals. pending starts at the number of pictures, and
        // each success lowers it by one.
        final int[] pending = {mSelectPath.size()};
        final boolean[] failed = {false};
        for (int i = 0; i < mSelectPath.size(); i++) {
            // picNameList.get(i) relies on onClick having just rebuilt picNameList from the same
            // mSelectPath, one name per path and in the same order.
            String picname = picNameList.get(i);
            String picdata = MethodUtils.Bitmap2StrByBase64(mSelectPath.get(i));

            RequestParams params = new RequestParams(StringUtils.REGISTRATIONIMAGEURL);
            params.setAsJsonContent(true);
            // The JSON body is built by joining strings. picname is the generated name, and
            // picdata is the Base64 text returned by Bitmap2StrByBase64.
            String jsonData = "{\"picname\":\"" + picname + "\",\"picdata\":\"" + picdata + "\"}";
            params.setBodyContent(jsonData);
            final int index = i;
            // All requests start in the loop without waiting for one another. Any of them may
            // finish first.
            org.xutils.x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    // Returning false means a cached result is never used in place of the live
                    // response.
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    // Success is shown only once every request has succeeded. Each failing
                    // request calls uploadFailure on its own, so several failures give several
                    // toasts.
                    if (--pending[0] == 0 && !failed[0]) {
                        uploadSuccess();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Setting failed stops the success dialog even if the remaining requests
                    // succeed later.
                    failed[0] = true;
                    uploadFailure();
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    failed[0] = true;
                    uploadFailure();
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * 提交成功的回调
     */
    private void uploadSuccess() {
        // This dismisses the dialog opened in submitSuccess and shows the confirmation.
        pd.dismiss();
        DialogUIUtils.showAlert(RegistrationActivity.this, "提示", "提交成功", "", "", "好的", null, true, false, true, new DialogUIListener() {

            @Override
            public void onPositive() {
                // RESULT_OK is set only after the user confirms the alert, so whoever started this
                // screen sees success only then.
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    /**
     * 提交失败的回调
     */
    private void uploadFailure() {
        // Every failure path calls this, so the dialog is closed and a toast is shown each time.
        pd.dismiss();
        ToastUtils.showToast(getApplicationContext(), "报名失败，请稍后再试");
    }

    /**
     * 数据的删除操作
     *
     * @param imagePath
     * @param position
     */
    public void dataDelete(String imagePath, int position) {
        // Nothing happens if the path is null or not currently selected.
        if (imagePath != null && mSelectPath.contains(imagePath)) {
            // remove(Object) deletes the first matching path.
            mSelectPath.remove(imagePath);
            // selectList is trimmed at the position the adapter reports, which assumes that
            // position matches this path's index.
            selectList.remove(position);
            // The adapter gets a fresh Image list, so the grid reflects the shortened selection.
            adapter.setData(toImages(mSelectPath));
        }

    }

    /**
     * 实现回调接口
     *
     * @param imagePath
     * @param position
     */
    @Override
    public void callbackDelete(String imagePath, int position) {
        // Delete requests from AddImageCAdapter are passed straight to dataDelete.
        dataDelete(imagePath, position);
    }

    /**
     * 拍照后或者图库中选取图片后调用该方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only picker results are handled, and only when resultCode is RESULT_OK.
                case PictureConfig.CHOOSE_REQUEST:
                    // A new pick replaces the earlier selection rather than adding to it.
                    // mSelectPath is rebuilt from the returned media in the same order.
                    mSelectPath = new ArrayList<>();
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

    /**
     * 将String类型转成Image类型
     *
     * @param mmSelectPath
     * @return
     */
    private List<Image> toImages(ArrayList<String> mmSelectPath) {
        // Paths keep their order, and an empty list of paths gives an empty list of images.
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < mmSelectPath.size(); i++) {
            Image image = new Image();
            image.path = mmSelectPath.get(i);
            images.add(image);
        }

        return images;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 comes from the 现在拍照 sheet item and code 200 from 从相册选. Both open
        // selectPhotoMulti with the current selectList and the limit 9, the same 9 passed to the
        // adapter; only the boolean argument differs.
        if (requestCode == 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
            String timeStr = formatter.format(curDate);
            // 生成随机数字
            int num = FileUtils.randomNum();
            // 图片的名称
            filename = "android" + timeStr + num + ".jpg";
            //选择图片
            MethodUtils.selectPhotoMulti(instance,selectList,false,9);
        } else if (requestCode == 200) {
            //选择图片
            MethodUtils.selectPhotoMulti(instance,selectList,true,9);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission has been permanently refused. A plain
        // refusal does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 初始化GridView
     */
    public void initGridView() {
        // The adapter reports deletions back through this activity's callbackDelete.
        adapter = new AddImageCAdapter(instance, this, 9);
        mGridView.setAdapter(adapter);
        // Item size needs the grid's real width, which is known only after layout, so it is
        // computed in a layout listener.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int width = mGridView.getWidth();
                mGridView.getHeight();
                int desireSize = getResources().getDimensionPixelOffset(R.dimen.image_size2);
                // Columns are the number of whole desired-size tiles that fit. The spacing between
                // them is subtracted before dividing. For example, width 1000, tile 200 and
                // spacing 10 give 5 columns, each (1000 − 4×10)/5 = 192.
                int numCount = width / desireSize;
                int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);
                int columnWidth = (width - (numCount - 1) * columnSpace) / numCount;
                adapter.setItemSize(columnWidth);
                // The listener removes itself after the first pass, so the size is computed once.
                // The removal method depends on the API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mGridView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                } else {
                    mGridView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                }
            }
        });
        // Clicking the position just past the last picture (position == mSelectPath.size()) opens
        // the add sheet. Taps on existing pictures do nothing here.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //添加图片
                if (position == mSelectPath.size()) {
                    List<TieBean> string = new ArrayList<>();
                    string.add(new TieBean("现在拍照"));
                    string.add(new TieBean("从相册选"));
                    DialogUIUtils.showSheet(instance, string, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            switch (position) {
                                case 0:
                                    try {
                                        // Each choice asks for its own permission set under its
                                        // own request code. The picker opens from
                                        // onPermissionsGranted once the permission is granted.
                                        EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage),
                                                100, MethodUtils.PERMS_WRITE1);
                                    } catch (SecurityException e) {
                                        ToastUtils.showToast(instance, "异常");
                                    }
                                    break;
                                case 1:
                                    try {
                                        EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage),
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
                }
            }
        });
    }
}
