/*
 * Shows the signed-in user's profile and lets them edit it. onCreate binds the views and reads the
 * user id. initData then fetches the profile, fills the rows, decides by login type which rows
 * react to clicks, and pushes the name and avatar to RongIM. A tapped row either opens an editor
 * screen whose OK result reloads the profile, or sends an update request itself through
 * updateInfo. An avatar change runs in order: permission request, photo picker, onActivityResult
 * naming the file, updateInfo storing that name, then uploadHeadImage posting the image and
 * reloading. personInfoModelItems, filename, mSelectPath and isComein carry state between these
 * steps.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.ClipBoardUtils;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.MyBitmapUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonInfoActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set in onCreate and used as the Context and the permission-callback host inside anonymous
     * listeners. It is cleared in onDestroy only while it still points at this activity.
     */
    public static PersonInfoActivity instance = null;
    @Bind(R.id.relative_yonghuming)
    RelativeLayout relative_yonghuming;

    @Bind(R.id.relative_touxiang)
    RelativeLayout relative_touxiang;

    @Bind(R.id.relative_nicheng)
    RelativeLayout relative_nicheng;

    @Bind(R.id.relative_sex)
    RelativeLayout relative_sex;

    @Bind(R.id.relative_birthday)
    RelativeLayout relative_birthday;

    @Bind(R.id.relative_address)
    RelativeLayout relative_address;

    @Bind(R.id.relative_phonenum)
    RelativeLayout relative_phonenum;

    @Bind(R.id.relative_email)
    RelativeLayout relative_email;

    @Bind(R.id.relative_updatepass)
    RelativeLayout relative_updatepass;

    @Bind(R.id.relative_shoppingaddress)
    RelativeLayout relative_shoppingaddress;

    @Bind(R.id.relative_contactenterprise)
    RelativeLayout relative_contactenterprise;

    @Bind(R.id.tv_username)
    TextView tv_username;

    @Bind(R.id.iv_headimage)
    ImageView iv_headimage;

    @Bind(R.id.tv_nickname)
    TextView tv_nickname;

    @Bind(R.id.tv_sex)
    TextView tv_sex;

    @Bind(R.id.tv_birth)
    TextView tv_birth;

    @Bind(R.id.tv_address)
    TextView tv_address;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.tv_email)
    TextView tv_email;

    @Bind(R.id.tv_updatepass)
    TextView tv_updatepass;

    @Bind(R.id.iv_passicon)
    ImageView iv_passicon;

    @Bind(R.id.iv_headicon)
    ImageView iv_headicon;

    @Bind(R.id.iv_nickicon)
    ImageView iv_nickicon;

    @Bind(R.id.iv_sexicon)
    ImageView iv_sexicon;

    @Bind(R.id.iv_birthicon)
    ImageView iv_birthicon;

    @Bind(R.id.iv_shoppingicon)
    ImageView iv_shoppingicon;

    @Bind(R.id.iv_contacticon)
    ImageView iv_contacticon;

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * First holds the launching intent, which initView reads for userid. onClick then overwrites
     * it with each screen it starts.
     */
    Intent intent;
    /**
     * The image name sent to the server both as user_touxing and as picname. It is set by
     * onPermissionsGranted for request 100 and by onActivityResult, and read later by
     * uploadHeadImage.
     */
    String filename;
    /**
     * Stays 0 when the launching intent has no "userid" extra, and initData then sends no request.
     */
    int userid;
    /**
     * Stays null until the first response with status 200. Click handlers read it, which is why
     * listeners are attached only in initLoginType after it is set.
     */
    PersonInfoModel.ItemsBean personInfoModelItems;
    /**
     * Only element 0 is read, by uploadHeadImage as the path of the image to encode.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private String loginType;/////登录方式

    /**
     * Order matters here. Views must be bound before initView sets the title, and initView must
     * read userid before initData uses it. The static instance is assigned inside the bind call's
     * argument.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(instance = this);
        initView();
        initData();
    }

    /**
     * Runs after every successful load, and re-setting the same listener is harmless. With an
     * empty login type no row gets a listener, including the back button. For a type other than
     * "phone", only the listed rows react and four edit icons are hidden. The nickname, sex,
     * avatar, password and contact rows then stay inert.
     */
    private void initLoginType() {
        if(!TextUtils.isEmpty(personInfoModelItems.getUser_login_type())){
            relative_yonghuming.setOnClickListener(this);
            if (!personInfoModelItems.getUser_login_type().equals("phone")) {
                iv_passicon.setVisibility(View.INVISIBLE);
                iv_headicon.setVisibility(View.INVISIBLE);
                iv_nickicon.setVisibility(View.INVISIBLE);
                iv_sexicon.setVisibility(View.INVISIBLE);
                relative_birthday.setOnClickListener(this);
                relative_address.setOnClickListener(this);
                relative_phonenum.setOnClickListener(this);
                relative_email.setOnClickListener(this);
                relative_shoppingaddress.setOnClickListener(this);
                iv_leftback.setOnClickListener(this);
            } else {
                iv_passicon.setVisibility(View.VISIBLE);
                iv_headicon.setVisibility(View.VISIBLE);
                iv_nickicon.setVisibility(View.VISIBLE);
                iv_sexicon.setVisibility(View.VISIBLE);
                iv_birthicon.setVisibility(View.VISIBLE);
                iv_shoppingicon.setVisibility(View.VISIBLE);
                setAllListener();
            }
        }
    }

    private void initView() {
        intent = getIntent();
        tv_title.setText("个人信息");
        userid = intent.getIntExtra("userid", 0);
        loginType = (String) SharePreferenceUtils.getParam(instance, "loginType", "");
    }

    /**
     * Wires every row except relative_yonghuming, which initLoginType wires for all non-empty
     * login types.
     */
    private void setAllListener() {
        relative_address.setOnClickListener(this);
        relative_phonenum.setOnClickListener(this);
        relative_email.setOnClickListener(this);
        relative_nicheng.setOnClickListener(this);
        relative_sex.setOnClickListener(this);
        relative_touxiang.setOnClickListener(this);
        relative_birthday.setOnClickListener(this);
        relative_updatepass.setOnClickListener(this);
        iv_leftback.setOnClickListener(this);
        relative_shoppingaddress.setOnClickListener(this);
        relative_contactenterprise.setOnClickListener(this);
    }

    /**
     * Called from onCreate, after an editor returns RESULT_OK, after a non-avatar update and after
     * an avatar upload. For example, userid 42 requests GETPERSONINFO + "?user_id=42". A network
     * error or a status other than 200 leaves the screen as it was.
     */
    public void initData() {
        if (userid != 0) {
            String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();
                    PersonInfoModel personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                    if (personInfoModel.getStatus() == 200) {
                        personInfoModelItems = personInfoModel.getItems();
                        tv_username.setText(personInfoModelItems.getUser_name());
                        tv_nickname.setText(personInfoModelItems.getUser_nincheng());
                        tv_address.setText(personInfoModelItems.getAddress());
                        tv_birth.setText(personInfoModelItems.getUser_shengri());
                        tv_email.setText(personInfoModelItems.getUser_email());
                        tv_phone.setText(personInfoModelItems.getPhone());
                        tv_sex.setText(personInfoModelItems.getUser_sex());
                        // An empty avatar URL falls back to the bundled mine_login drawable.
                        // Otherwise Glide loads the URL into the image view.
                        if (TextUtils.isEmpty(personInfoModelItems.getUser_touxing())) {
                            iv_headimage.setImageResource(R.drawable.mine_login);
                        } else {
                            Glide.with(PersonInfoActivity.this).load(personInfoModelItems.getUser_touxing()).into(iv_headimage);
                        }
                        // Attaching listeners only now means no click handler can run while
                        // personInfoModelItems is still null.
                        initLoginType();
                        // isComein is set to true only by a successful upload and is never reset.
                        // After one upload, every later reload in this activity also rewrites the
                        // saved avatar URL.
                        if (isComein)//////判断是否是从上传头像请求过来的
                        {
                            SharedPreferences sp = getSharedPreferences("LoginMessage", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("headimage", personInfoModelItems.getUser_touxing());
                            // commit writes synchronously, so the new URL is saved before the
                            // RongIM update below.
                            editor.commit();
                        }
                        // RongIM takes the id as a string, e.g. "42". An empty avatar becomes a
                        // null Uri rather than Uri.parse(""). Refreshing the cache makes chat
                        // views pick up the new name and avatar.
                        UserInfo userInfo = new UserInfo(userid + "", personInfoModelItems.getUser_nincheng(), TextUtils.isEmpty(personInfoModelItems.getUser_touxing()) ? null : Uri.parse(personInfoModelItems.getUser_touxing()));
                        RongIM.getInstance().setCurrentUserInfo(userInfo);
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK, the same as the in-page back button, so the caller cannot tell
        // whether anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer PersonInfoActivity may already have replaced the static reference. Nulling it
        // unconditionally would break that one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Request codes come from the avatar sheet: 100 for item 0 and 200 for item 1. Only 100
        // prepares a name here: "android", a 14-digit yyyyMMddHHmmss timestamp,
        // FileUtils.randomNum(), then ".jpg".
        if (requestCode == 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            int num = FileUtils.randomNum();
            filename = "android" + str + num + ".jpg";
            MethodUtils.selectPhotoSingle(instance, false, 1, 1);
        } else if (requestCode == 200) {
            MethodUtils.selectPhotoSingle(instance, true, 1, 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only permanently denied permissions lead to the system settings dialog. After an
        // ordinary denial nothing happens, and the user can tap the row again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onClick(View v) {
        // Request codes used here: 100 for nickname and contact company, 200 for address, 400 for
        // email and password, and 500 for phone. onActivityResult reloads the profile for all four
        // on RESULT_OK.
        switch (v.getId()) {
            case R.id.iv_leftback:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.relative_address:
                intent = new Intent(instance, UpdateAddressActivity.class);
                intent.putExtra("address", personInfoModelItems.getAddress());
                intent.putExtra("area", personInfoModelItems.getAddressArea());
                startActivityForResult(intent, 200);
                break;
            case R.id.relative_touxiang:
                // Clears any path left from an earlier pick before a new avatar flow starts.
                mSelectPath = new ArrayList<>();
                List<TieBean> photoItems = new ArrayList<>();
                photoItems.add(new TieBean("现在拍照"));
                photoItems.add(new TieBean("从相册选"));

                DialogUIUtils.showSheet(instance, photoItems, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        switch (position) {
                            case 0:
                                try {
                                    // The request codes 100 and 200 must match the branches in
                                    // onPermissionsGranted. A SecurityException is swallowed, so a
                                    // failed request just leaves the sheet closed.
                                    EasyPermissions.requestPermissions(PersonInfoActivity.instance,
                                            getString(R.string.rationale_storage),
                                            100, MethodUtils.PERMS_WRITE1);
                                } catch (SecurityException se) {

                                }
                                break;
                            case 1:
                                try {
                                    EasyPermissions.requestPermissions(PersonInfoActivity.instance,
                                            getString(R.string.rationale_storage),
                                            200, MethodUtils.PERMS_WRITE2);
                                } catch (SecurityException se) {

                                }
                                break;
                        }
                    }

                    @Override
                    public void onBottomBtnClick() {

                    }
                }).show();
                break;
            case R.id.relative_nicheng:
                intent = new Intent(instance, UpdatePersonInfoActivity.class);
                intent.putExtra("nickname", personInfoModelItems.getUser_nincheng());
                startActivityForResult(intent, 100);
                break;
            case R.id.relative_yonghuming:
                // Copies the loaded user name and confirms with a toast. This row is clickable for
                // every non-empty login type.
                ClipBoardUtils.copyText(personInfoModelItems.getUser_name(), instance);
                ToastUtils.showToast(instance, "已复制");
                break;
            case R.id.relative_sex:
                List<TieBean> sexItems = new ArrayList<>();
                sexItems.add(new TieBean("男"));
                sexItems.add(new TieBean("女"));
                // Position 0 sends one value and any other position sends the other, both
                // unencoded in the query string. A successful update reloads through initData.
                DialogUIUtils.showSheet(instance, sexItems, "", Gravity.CENTER, true, true, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID + "&user_sex=男&DTM=" + MethodUtils.DMT;
                            updateInfo(url, "sex");
                        } else {
                            String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID + "&user_sex=女&DTM=" + MethodUtils.DMT;
                            updateInfo(url, "sex");
                        }
                    }
                }).show();

                break;
            case R.id.relative_birthday:
                // Today's date, used below to set one end of the picker's range.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // 当前年
                int mMonth = c.get(Calendar.MONTH); // 当前月
                int mDay = c.get(Calendar.DAY_OF_MONTH); // 当前日

                DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
                picker.setRangeEnd(1918, 12, 31);//结束范围
                // Calendar.MONTH counts from 0, so one is added for the picker. For example, March
                // reads as 2 and is passed as 3.
                picker.setRangeStart(mYear, mMonth + 1, mDay);//开始范围
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Built as "year-month-day" from the picker's strings and shown at once,
                        // before the server answers. On a network error updateInfo puts the loaded
                        // birthday back. A status other than 200 leaves the new text until the
                        // next reload.
                        String date = year + "-" + month + "-" + day;
                        tv_birth.setText(date);
                        String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID + "&user_shengri=" + date + "&DTM=" + MethodUtils.DMT;
                        updateInfo(url, "birth");
                    }
                });
                picker.show();
                break;
            case R.id.relative_phonenum:
                // Any trimmed text of 11 or more characters counts as an already bound phone.
                // Shorter or empty text opens the binding screen instead. Both screens use request
                // code 500.
                if (tv_phone.getText().toString().trim().length() >= 11) {///////如果之前有绑定手机号
                    intent = new Intent(instance, UpdateLoginPhoneTipActivity.class);
                    intent.putExtra("phonenum", personInfoModelItems.getPhone());
                    startActivityForResult(intent, 500);
                } else {
                    intent = new Intent(instance, UpdateBindPhoneActivity.class);
                    intent.putExtra("phonenum", personInfoModelItems.getPhone());
                    startActivityForResult(intent, 500);////////跳转到绑定手机页面
                }
                break;
            case R.id.relative_email:
                intent = new Intent(instance, UpdateEmailActivity.class);
                intent.putExtra("email", personInfoModelItems.getUser_email());
                startActivityForResult(intent, 400);////////跳转到绑定邮箱页面
                break;
            case R.id.relative_updatepass:
                intent = new Intent(instance, ForgetPasswordActivity.class);
                intent.putExtra("phoneNumber", personInfoModelItems.getUser_name());
                intent.putExtra("isSet", true);
                startActivityForResult(intent, 400);
                break;
            case R.id.relative_shoppingaddress:
                intent = new Intent(instance, ShoppingAddressManagerActivity.class);
                intent.putExtra("companyId", 56);//////////////////////////写死的
                startActivity(intent);
                break;
            case R.id.relative_contactenterprise:
                intent = new Intent(instance, MyContactEnterpriseActivity.class);
                intent.putExtra("state", personInfoModelItems.getAssociatedState());
                intent.putExtra("recordId", personInfoModelItems.getAssociatedRecordID() + "");
                intent.putExtra("companyName", personInfoModelItems.getAssociatedCompanyName());
                // Reuses request code 100, so a RESULT_OK from this screen also just reloads the
                // profile.
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Creates FlyCenter/Image under external storage if it is missing. It returns the absolute
     * path with a trailing slash, so callers can append a file name directly.
     */
    public static String GetFolder() {// 获取Sd卡下FlyCenter/Image目录
        File fileFolder = new File(Environment.getExternalStorageDirectory() + "/FlyCenter/Image/");
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        return fileFolder.getAbsolutePath() + "/";
    }

    /**
     * A status of 200 with type "headimage" means the profile now names the new file, so the image
     * data is uploaded next. Any other type just reloads. A network error shows a toast and
     * puts the loaded birthday back. Non-200 statuses and bad JSON do nothing.
     */
    private void updateInfo(String url, final String type) {
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(getApplicationContext(), "修改失败");
                tv_birth.setText(personInfoModelItems.getUser_shengri());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        if (type.equals("headimage")) {
                            // The upload starts only after the server has stored the new name, so
                            // the picname sent matches user_touxing.
                            uploadHeadImage();
                        } else {
                            initData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, including a cancelled picker or editor.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                case 200:
                case 400:
                case 500:
                    initData();
                    break;
                case 300:
                    // Builds a path under GetFolder from filename plus ".jpg", adds it as the
                    // image to upload, and sends the extended name as user_touxing.
                    File file = new File(GetFolder() + filename + ".jpg");
                    mSelectPath.add(file.getPath());
                    filename = filename + ".jpg";
                    String url = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID + "&user_touxing=" + filename + "&DTM=" + MethodUtils.DMT;
                    updateInfo(url, "headimage");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // A fresh list, so uploadHeadImage's get(0) is the image just chosen.
                    mSelectPath = new ArrayList<>();
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Only the first selected item is used, and a cropped copy takes priority over
                    // the original.
                    LocalMedia media = selectList.get(0);
                    if (media.isCut()) {
                        mSelectPath.add(media.getCutPath());
                    } else {
                        mSelectPath.add(media.getPath());
                    }
                    // Takes the text after the last dot as the extension: "/a/b/img.png" gives
                    // "png". With no dot, lastIndexOf returns -1 and the whole path becomes the
                    // suffix.
                    String suffix = mSelectPath.get(0).substring(mSelectPath.get(0).lastIndexOf(".") + 1, mSelectPath.get(0).length());
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date curDate = new Date(System.currentTimeMillis());
                    String str = formatter.format(curDate);
                    int num = FileUtils.randomNum();
                    // Same pattern as the camera name, e.g. "android" + timestamp + random number
                    // + ".png", keeping the picked file's extension.
                    String newFilename = "android" + str + num + "." + suffix;
                    filename = newFilename;
                    tsurl = StringUtils.UPDATEPERSONINFO + "?user_id=" + MethodUtils.USERID + "&user_touxing=" + filename + "&DTM=" + MethodUtils.DMT;
                    updateInfo(tsurl, "headimage");
                    break;
            }
        }
    }

    /**
     * Holds the last avatar update URL. It is written only in onActivityResult.
     */
    String tsurl = null;
    /**
     * Set by a successful upload so that initData saves the new avatar URL to SharedPreferences.
     */
    boolean isComein = false;

    /**
     * Reads filename and mSelectPath at call time, so they must still hold the values set in
     * onActivityResult. The image at path 0 is sent as Base64.
     */
    public void uploadHeadImage() {
        final String picname = filename;
        final String picdata = MyBitmapUtils.Bitmap2StrByBase64(mSelectPath.get(0), true);

        RequestParams params = new RequestParams(StringUtils.UPLOADHEADIMAGE);
        params.setAsJsonContent(true);
        // The JSON body is assembled by string concatenation. picname and picdata are inserted
        // as-is, without escaping.
        String jsonData = "{" + "\"picname\":" + "\"" + picname + "\"" + "," + "\"picdata\":" + "\"" + picdata + "\"" + "}";
        params.setBodyContent(jsonData);

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                ToastUtils.showToast(getApplicationContext(), "onCache");
                // Returning false tells xUtils not to use a cached result, so the network response
                // always decides.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Set before the reload so that initData's response writes the new avatar URL to
                // SharedPreferences.
                isComein = true;
                initData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed upload only logs and shows a toast. The profile already names the new
                // file from the earlier updateInfo call.
                ex.printStackTrace();
                ToastUtils.showToast(getApplicationContext(), "onError");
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
