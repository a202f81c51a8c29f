/*
 * Lets the user add up to six proof images to a refund record of an order and send them. onCreate
 * reads the order and refund ids from the intent and the user id and token from preferences.
 * Tapping the grid's add cell opens a sheet, and the permission result opens a picker.
 * onActivityResult replaces the selection and refreshes the grid. Submit makes a new file name for
 * each image, posts the record with the names joined by "|", and only on status 200 uploads each
 * image under its name. mSelectPath, selectList and picNameList must stay index-aligned, and one
 * progress dialog covers the whole submit.
 */
package com.raldetix.mall.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.AddImageCAdapter;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 补交凭证
 */

public class AddRefundVoucherActivity extends AppCompatActivity implements AddImageCAdapter.Callback, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it.
     */
    @Bind(R.id.gv_image)
    GridViewForScroll mGridView;

    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;

    /**
     * This field is bound from the iv_leftback id, which onClick treats as the back action.
     */
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;

    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;

    @Bind(R.id.tv_submit)
    TextView tv_submit;
    AddImageCAdapter adapter;

    /**
     * This field is only set when the camera permission is granted. Submit builds its own local
     * names instead.
     */
    String filename;
    String userToken;

    String userid;
    /**
     * Both ids stay 0 when the intent lacks the "bId" or "orderId" extra, and are sent as they
     * are.
     */
    int backMoneyId = 0;

    int orderId = 0;

    /**
     * mSelectPath holds the path of each picked item in selectList, at the same index. dataDelete
     * removes from both so they stay aligned.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Entry i is the upload name for mSelectPath entry i. uploadImage reads both lists by the same
     * index.
     */
    List<String> picNameList = new ArrayList<>();

    private ProgressDialog pd;

    /**
     * These track one batch of uploads and are reset at the start of each uploadImage call.
     */
    private int uploadDoneCount;
    private boolean uploadFailed;

    /**
     * Holds this activity once onCreate runs. Anonymous callbacks use it as their Context.
     */
    public AddRefundVoucherActivity instance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_refund_voucher);
        // Must be set before the preference reads and initGridView below use it.
        instance = this;
        ButterKnife.bind(this);

        backMoneyId = getIntent().getIntExtra("bId", 0);
        orderId = getIntent().getIntExtra("orderId", 0);

        // Missing values fall back to "0" for the user id and "" for the token.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();

        tv_title.setText("补交凭证");
        iv_rightmenu.setVisibility(View.INVISIBLE);

        // Needs mGridView, so it must run after ButterKnife.bind.
        initGridView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int request_code, @NonNull List<String> perms) {
        // Code 100 comes from the "take photo" sheet option and 200 from the album option. Both
        // open the picker with a limit of 6 and the current selectList, and differ only in the
        // boolean argument.
        if (request_code == 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String dateStr = formatter.format(curDate);
            int num = FileUtils.randomNum();
            // The name is "android", then the yyyyMMddHHmmss stamp, then the random number, then
            // ".jpg".
            filename = "android" + dateStr + num + ".jpg";

            MethodUtils.selectPhotoMulti(instance, selectList, false, 6);

        } else if (request_code == 200) {
            MethodUtils.selectPhotoMulti(instance, selectList, true, 6);
        }
    }

    @Override
    public void onPermissionsDenied(int request_code, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. Any other denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    public void initGridView() {
        // The adapter is created with a limit of 6, matching the picker limit.
        adapter = new AddImageCAdapter(instance, this, 6);
        mGridView.setAdapter(adapter);
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @TargetApi(16)
                    @Override
                    public void onGlobalLayout() {

                        int width = mGridView.getWidth();
                        int height = mGridView.getHeight();

                        Resources resources = getResources();
                        int desireSize = resources.getDimensionPixelOffset(R.dimen.image_size);
                        // Example: with width 1000, image_size 240 and space_size 10, numCount is
                        // 4 and columnWidth is (1000 - 3*10)/4 = 242.
                        int numCount = width / desireSize;
                        int columnSpace = resources.getDimensionPixelOffset(R.dimen.space_size);
                        int columnWidth = (width - columnSpace * (numCount - 1)) / numCount;
                        adapter.setItemSize(columnWidth);

                        // The listener removes itself after the first layout pass, so the item
                        // size is set once per initGridView call. The newer removal method needs
                        // API 16.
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
                // A position equal to the number of selected paths is one past the last image and
                // is taken as the add cell. Taps on image cells do nothing here.
                if (position == mSelectPath.size()) {//添加图片
                    List<TieBean> strings = new ArrayList<>();
                    strings.add(new TieBean("现在拍照"));
                    strings.add(new TieBean("从相册选"));

                    DialogUIUtils.showSheet(instance, strings, "取消", Gravity.BOTTOM, true,
                            true, new DialogUIItemListener() {

                                @Override
                                public void onItemClick(CharSequence text, int position) {
                                    // Option 0 requests PERMS_WRITE1 with code 100, and option 1
                                    // requests PERMS_WRITE2 with code 200. A grant reaches
                                    // onPermissionsGranted with that code.
                                    switch (position) {
                                        case 0://现在拍照

                                            try {
                                                EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage),
                                                        100, MethodUtils.PERMS_WRITE1);
                                            } catch (SecurityException e) {
                                                // A SecurityException from the request only shows a
                                                // toast, and no picker opens.
                                                ToastUtils.showToast(instance, "异常");
                                            }
                                            break;
                                        case 1://从相册选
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


    @Override
    public void callbackDelete(String filePath, int position) {
        // The adapter calls this when an image is deleted from the grid.
        dataDelete(filePath, position);
    }

    public void dataDelete(String filePath, int position) {
        // A null path, or one not in the selection, leaves everything unchanged.
        if (filePath == null) return;
        if (mSelectPath.contains(filePath)) {
            // The path is removed by value and selectList by the given position. Example: for [a,
            // b, c], deleting b at 1 leaves [a, c] in both lists.
            mSelectPath.remove(filePath);
            selectList.remove(position);
            adapter.setData(toImages(mSelectPath));
        }
    }


    /**
     * Wraps each path in an Image and keeps the order. An empty list gives an empty list.
     */
    private List<Image> toImages(ArrayList<String> selectedPaths) {
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < selectedPaths.size(); i++) {
            Image image = new Image();
            image.path = selectedPaths.get(i);
            images.add(image);
        }
        return images;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed picker leaves the current selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result replaces the whole selection instead of being appended to
                    // it.
                    mSelectPath = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        mSelectPath.add(selectList.get(i).getPath());
                    }

                    // Only the first item's type is checked. For a picture, initGridView builds a
                    // fresh adapter and layout listener before the new paths are shown.
                    if (PictureMimeType.isPictureType(selectList.get(0).getPictureType()) == 1) {
                        initGridView();
                        adapter.setData(toImages(mSelectPath));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.iv_leftback, R.id.tv_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_submit:
                // With no images, a toast asks for at least one, and nothing is sent.
                if (mSelectPath.size() > 0) {

                    StringBuilder path = new StringBuilder();

                    // Names from an earlier submit must not be sent again
                    picNameList.clear();

                    for (int i = 0; i < mSelectPath.size(); i++) {

                        String picPath = mSelectPath.get(i);
                        // The suffix is the text after the last ".", so "/a/b.png" gives "png". A
                        // path with no dot gives the whole path, because lastIndexOf returns -1.
                        String suffix = picPath.substring(picPath.lastIndexOf(".") + 1, picPath.length());

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                        String dateStr = formatter.format(curDate);
                        int num = FileUtils.randomNum();
                        // Names made in the same second differ only by the random number.
                        String filename = "android" + dateStr + num + "." + suffix;
                        picNameList.add(filename);
                    }

                    // The names are joined with "|" and the trailing "|" is cut off, so ["a.jpg",
                    // "b.png"] becomes "a.jpg|b.png".
                    if (picNameList.size() > 0) {
                        for (int i = 0; i < picNameList.size(); i++) {
                            path.append(picNameList.get(i));
                            path.append("|");
                        }
                        path.replace(path.length() - 1, path.length(), "");
                    }
                    // The record with the names is posted first. The image files are sent only
                    // after it succeeds.
                    addRefundVoucher(path);
                } else {
                    ToastUtils.showToast(instance, "至少上传一张凭证");
                }
                break;
            default:
                break;
        }
    }

    private void addRefundVoucher(StringBuilder path) {
        // The dialog is dismissed on a failed record post, a failed upload or when all uploads succeed; the
        // user can also cancel it by touch.
        pd = ProgressDialog.show(instance, null, "正在发表中，请稍候...");
        // Cancelling the dialog only closes it and does not stop requests already sent.
        pd.setCancelable(true);
        pd.setCanceledOnTouchOutside(true);

        String url = StringUtils.CANCELBACKMONEY;
        RequestParams params = new RequestParams(url);
        params.setAsJsonContent(true);

        // RefundVoucher carries the "|"-joined names, which uploadImage later uses for the files.
        Map<String, Object> map = new HashMap<>();
        map.put("Type", "ComplementVocher");
        map.put("OrderID", orderId);
        map.put("RefundRecordID", backMoneyId);
        map.put("UserID", userid);
        map.put("UserToken", userToken);
        map.put("RefundVoucher", path.toString());

        JSONObject jsonObject = new JSONObject(map);
        String JsonParams = jsonObject.toString();
        params.setBodyContent(JsonParams);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                JSONObject jsonObject;
                int status = 0;
                try {
                    jsonObject = new JSONObject(result);
                    status = jsonObject.getInt("status");
                    // The "status" field inside the response body decides success. A missing field
                    // or an unparsable body raises JSONException and goes to the failure branch.
                    if (status == 200) {
                        uploadImage();
                    } else {
                        pd.dismiss();
                        ToastUtils.showToast(instance, "提交退款凭证失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    pd.dismiss();
                    ToastUtils.showToast(instance, "提交退款凭证失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request dismisses the dialog and shows the same failure toast as a bad
                // status.
                pd.dismiss();
                ToastUtils.showToast(instance, "提交退款凭证失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void uploadImage() {
        // The reset lets a second submit count its uploads from zero.
        uploadDoneCount = 0;
        uploadFailed = false;
        for (int i = 0; i < mSelectPath.size(); i++) {

            String UploadType = "RefundVoucherPic";//上传类型

            // The file is uploaded under the same name that was sent in the record's
            // RefundVoucher.
            String picname = picNameList.get(i);
            // MethodUtils reads the image at this path and encodes it as Base64 text for the JSON
            // body.
            String picdata = MethodUtils.Bitmap2StrByBase64(mSelectPath.get(i));

            RequestParams params = new RequestParams(StringUtils.UPLOADSHOPMODULEPIC);
            params.setAsJsonContent(true);

            // The body is built by string concatenation, with the name and data inserted as they
            // are.
            String jsonData = "{\"picname\":\"" + picname + "\",\"picdata\":\""
                    + picdata + "\",\"fileModule\":\"" + UploadType
                    + "\"}";
            params.setBodyContent(jsonData);

            final int finalI = i;
            // One request is started per image without waiting for the others, so results may come
            // back in any order.
            x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    // Only after every upload has succeeded is success shown, the dialog dismissed
                    // and the screen closed.
                    if (uploadFailed) return;
                    // Example: with three images, the third success brings the count to 3. Only
                    // then are the toast shown, the dialog dismissed and the screen closed.
                    uploadDoneCount++;
                    if (uploadDoneCount == mSelectPath.size()) {
                        ToastUtils.showToast(instance, "提交退款凭证成功");
                        pd.dismiss();
                        finish();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Only the first error or cancel dismisses the dialog and shows the toast. The
                    // flag then makes later successes return early.
                    if (!uploadFailed) {
                        uploadFailed = true;
                        pd.dismiss();
                        ToastUtils.showToast(instance, "提交退款凭证失败");
                    }
                    // The stack trace is printed for every error, including ones after the first.
                    ex.printStackTrace();
                }

                @Override
                public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                    // A cancelled upload counts as a failure, just like an error.
                    if (!uploadFailed) {
                        uploadFailed = true;
                        pd.dismiss();
                        ToastUtils.showToast(instance, "提交退款凭证失败");
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }
}
