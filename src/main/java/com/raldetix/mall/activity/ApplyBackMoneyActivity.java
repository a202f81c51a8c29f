/*
 * Screen where the user requests a refund for one order, given by the orderId extra. On start it
 * loads the item, price and refund amount for that order. The user picks a reason from a
 * server-supplied list, types an explanation and may attach photos through a permission request
 * and a picture picker. Submitting first posts the refund request as JSON. Only if the server
 * answers status 200 are the photos uploaded, one base64 request each, and a shared counter and
 * failure flag decide whether a single success alert or a single failure toast ends the progress
 * dialog. mSelectPath, selectList and picNameList must stay in step by index so that deletion and
 * upload pair the right entries.
 */
package com.raldetix.mall.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.AddImageCAdapter;
import com.example.admin.flycenterpro.interfaces.OnCancelOrderListener;
import com.example.admin.flycenterpro.model.Image;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.example.admin.flycenterpro.view.ShowBackMoneyReasonDialog;
import com.raldetix.mall.model.ApplyBMPageModel;
import com.raldetix.mall.model.ReasonModle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.squareup.okhttp.Request;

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

public class ApplyBackMoneyActivity extends AppCompatActivity implements View.OnClickListener, AddImageCAdapter.Callback ,OnCancelOrderListener,EasyPermissions.PermissionCallbacks{
    @Bind(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @Bind(R.id.tv_goodsname)
    TextView tv_goodsname;
    @Bind(R.id.tv_goodsguige)
    TextView tv_goodsguige;
    @Bind(R.id.tv_goodsprice)
    TextView tv_goodsprice;
    @Bind(R.id.tv_goodscount)
    TextView tv_goodscount;
    @Bind(R.id.tv_selectreason)
    TextView tv_selectreason;
    @Bind(R.id.tv_backmoneynoupdate)
    TextView tv_backmoneynoupdate;
    @Bind(R.id.tv_backmoneysay)
    TextView tv_backmoneysay;
    @Bind(R.id.et_writereason)
    EditText et_writereason;
    @Bind(R.id.gv_image)
    GridViewForScroll mGridView;
    AddImageCAdapter adapter;
    /**
     * Local paths of the chosen pictures, in picker order. They are replaced as a whole on each
     * picker result and shrunk by dataDelete.
     */
    private ArrayList<String> mSelectPath=new ArrayList<>();
    /**
     * Picker entries that match mSelectPath index for index. The list is handed to
     * selectPhotoMulti on each new pick, and dataDelete removes from it by position.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    String filename;
    Intent intent;
    /**
     * Server-side file names generated at submit time, one per entry of mSelectPath and in the
     * same order; uploadImage reads name i together with path i.
     */
    List<String> picNameList = new ArrayList<>();
    private ProgressDialog pd;
    /**
     * Counts successful uploads in the current batch, while uploadFailed latches on the first
     * failed or cancelled one; uploadImage resets both before sending.
     */
    private int uploadDoneCount;
    private boolean uploadFailed;
    /**
     * The order being refunded; it is 0 when the launching intent carries no orderId extra.
     */
    int orderId;
    /**
     * Set in onCreate and used as the Context for toasts, dialogs, Glide and the picker, including
     * inside the asynchronous callbacks.
     */
    public ApplyBackMoneyActivity instance = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_back_money);
        ButterKnife.bind(this);
        instance = this;
        intent = getIntent();
        orderId = intent.getIntExtra("orderId",0);
        tv_title.setText("申请退款");
        ll_leftback.setOnClickListener(this);
        iv_rightmenu.setVisibility(View.INVISIBLE);
        tv_submit.setOnClickListener(this);
        tv_selectreason.setOnClickListener(this);
        // initData only starts an asynchronous request, so the item views are filled later, from
        // its callback, after the grid is already usable.
        initGridView();
        initData();
    }
    private void initData() {
        // Example: orderId 57 gives the APPLYBMPAGEDATA URL followed by ?OrderID=57.
        String url =StringUtils.APPLYBMPAGEDATA+"?OrderID="+orderId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                // Disabling submit here stops a request from being sent while the refund amount
                // field was never filled from the server.
                tv_submit.setEnabled(false);
                ToastUtils.showToast(instance, "加载失败，请检查网络");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                ApplyBMPageModel applyBMPageModel = gson.fromJson(response,ApplyBMPageModel.class);
                // Only status 200 fills the views, and only from the first item in the list; any
                // other status leaves the layout's own texts in place.
                if(applyBMPageModel.getStatus()==200){
                    ApplyBMPageModel.ItemsBean itemsBean =applyBMPageModel.getItems().get(0);
                    Glide.with(instance).load(itemsBean.getShangjiaFMpic()).into(iv_goods_image);
                    tv_goodsname.setText(itemsBean.getShangjiaTitle());
                    tv_goodscount.setText("X"+itemsBean.getGoodsOrderCount());
                    tv_goodsguige.setText(itemsBean.getGuigeName());
                    tv_goodsprice.setText(itemsBean.getUtilPrice());
                    // submitBackMoney later reads this TextView back and sends its text as
                    // RefundMoney.
                    tv_backmoneynoupdate.setText(itemsBean.getRefundAmount());
                    tv_backmoneysay.setText(itemsBean.getRefundExplain());
                }
            }
        });
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 成功
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Code 100 comes from the "take a photo now" choice in the grid's sheet and 200 from
        // "choose from album". Both open the same picker with the current selectList and the 6
        // also given to the adapter, differing only in the boolean flag.
        if (requestCode == 100) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            int num = FileUtils.randomNum();
            filename = "android" + str + num + ".jpg";
            MethodUtils.selectPhotoMulti(instance, selectList, false, 6);
        } else if (requestCode == 200) {
            MethodUtils.selectPhotoMulti(instance, selectList, true, 6);
        }
    }

    // 失败
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A plain denial does nothing; only a permission marked as never ask again sends the user
        // to the app settings screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
    public void initGridView() {
        adapter = new AddImageCAdapter(instance, this,6);
        mGridView.setAdapter(adapter);

        // The column width needs the grid's measured width, so this waits for a global layout
        // pass. It then unregisters itself, so the width is computed once per call of
        // initGridView.
        mGridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int width = mGridView.getWidth();
                int height = mGridView.getHeight();
                //期望的图片尺寸
                int desireSize = getResources().getDimensionPixelOffset(R.dimen.image_size);
                // Example: a width of 1000 px, a desired size of 200 px and a spacing of 10 px
                // give 5 columns, each (1000 - 4 * 10) / 5 = 192 px wide.
                int numCount = width / desireSize; //计算每行多少个图片
                int columnSpace = getResources().getDimensionPixelOffset(R.dimen.space_size);// 获取gridView 间距
                int columnWidth = (width - ((numCount - 1) * columnSpace)) / numCount; //计算列宽
                adapter.setItemSize(columnWidth);
                // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
                // earlier method name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mGridView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                } else {
                    mGridView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                }
            }
        });
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the cell whose index equals the number of selected pictures, the one just
                // past the last picture, opens the sheet; taps on picture cells do nothing here.
                if (position == mSelectPath.size()) {
                    List<TieBean> strings = new ArrayList<>();
                    strings.add(new TieBean("现在拍照"));
                    strings.add(new TieBean("从相册选"));
                    DialogUIUtils.showSheet(instance,
                            strings, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            // Sheet position 0 requests PERMS_WRITE1 under code 100, and position
                            // 1 requests PERMS_WRITE2 under code 200. The picker itself opens from
                            // onPermissionsGranted.
                            switch (position) {
                                case 0:
                                    try {
                                        EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage),
                                                100, MethodUtils.PERMS_WRITE1);
                                    } catch (java.lang.SecurityException e) {
                                        ToastUtils.showToast(instance,"异常");
                                    }

                                    break;
                                case 1:
                                    try {
                                        EasyPermissions.requestPermissions(instance, getString(R.string.rationale_storage),
                                                200, MethodUtils.PERMS_WRITE2);
                                    } catch (java.lang.SecurityException e) {
                                        ToastUtils.showToast(instance,"异常");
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.tv_submit:
                // Submission is refused while the reason text still equals the placeholder.
                // onItemCancelClick is the only code here that replaces that text.
                if(tv_selectreason.getText().toString().equals("请选择退款原因")){
                    ToastUtils.showToast(instance,"请先选择退款原因");
                }else{
                    StringBuilder path = new StringBuilder();
                    // 重新提交时不保留上次生成的文件名
                    picNameList.clear();
                    if (mSelectPath.size() > 0) {
                        for (int i = 0; i < mSelectPath.size(); i++) {
                            // The suffix is everything after the last dot, so /pics/a.png gives
                            // png. A path without a dot yields the whole path, because lastIndexOf
                            // returns -1 and the substring then starts at 0.
                            String  suffix = mSelectPath.get(i).substring(mSelectPath.get(i).lastIndexOf(".") + 1, mSelectPath.get(i).length());
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
                            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                            String str = formatter.format(curDate);
                            int num = FileUtils.randomNum();
                            // Each name combines the current second with FileUtils.randomNum(), so
                            // pictures named within the same second differ only by that number.
                            String filename = "android" + str + num + "." + suffix;
                            picNameList.add(filename);
                        }
                        if (picNameList.size() > 0) {
                            for (int i = 0; i < picNameList.size(); i++) {
                                path.append(picNameList.get(i));
                                path.append("|");
                            }
                            // Dropping the trailing separator turns n1|n2| into n1|n2. With no
                            // pictures the builder stays empty, and RefundVoucher is sent empty.
                            path.replace(path.length() - 1, path.length(), "");

                        }
                    }
                    submitBackMoney(path);
                }
                break;
            case R.id.tv_selectreason:
                getBackMoneyReason();
                break;
            default:
                break;
        }
    }
    private void getBackMoneyReason() {
        String url =StringUtils.BMONEYCORDERREASON+"?SelectType=RefundReason";
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showToast(instance, "获取退款原因失败，请稍后再试");
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // The response is parsed as a bare JSON array of reasons, and the dialog opens
                // with the resulting list; the activity, passed as listener, receives the choice
                // in onItemCancelClick.
                List<ReasonModle> modle = gson.fromJson(response,new TypeToken<List<ReasonModle>>(){}.getType());
                showDialog(modle);
            }
        });
    }
    private void showDialog(List<ReasonModle> modle) {
        ShowBackMoneyReasonDialog dialog = new ShowBackMoneyReasonDialog
                (instance,this,modle);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker results are ignored, so the previous selection stays.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectPath = new ArrayList<>();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        mSelectPath.add(selectList.get(i).getPath());
                    }
                    // Only the first entry's type is checked. When it is an image, initGridView
                    // runs again, building a fresh adapter and a new layout listener before the
                    // paths are shown.
                    if (PictureMimeType.isPictureType
                            (selectList.get(0).getPictureType()) == 1) {
                        //如果是图片 ;
                        initGridView();
                        adapter.setData(toImages(mSelectPath));
                    }
                    break;
            }
        }
    }
    /**
     * Wraps each path in an Image with only its path set, keeping the order so grid positions
     * match mSelectPath indexes.
     */
    private List<Image> toImages(ArrayList<String> selectPath) {
        List<Image> images = new ArrayList<Image>();

        for (int i = 0; i < selectPath.size(); i++) {
            Image image = new Image();
            image.path = selectPath.get(i);
            images.add(image);
        }
        return images;
    }
    private void submitBackMoney(StringBuilder path){
        // The dialog stays up until uploadSuccess or failure dismisses it. Back can still dismiss
        // it, but that does not stop the request.
        pd = ProgressDialog.show(instance, null, "正在提交中，请稍候...");
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); //设置进度条的风格，STYLE_HORIZONTAL（水平的）；STYLE_SPINNER（旋转的）
        pd.setCanceledOnTouchOutside(false);// 点击Dialog外是否消失
        pd.setCancelable(true);// 点击返回键或者点击Dialog外，是否消失 一起设置才有效
        RequestParams params = new RequestParams(StringUtils.APPLYBACKMONEY);
        params.setAsJsonContent(true);
        // The three texts taken from the views are escaped with JSONObject.quote. OrderID and the
        // joined picture names are placed between quotes as they are, so OrderID travels as a
        // string such as "57".
        String jsonData = "{\"OrderID\":\""+orderId+"\"," +
                "\"RefundReason\":"+JSONObject.quote(tv_selectreason.getText().toString())+"," +
                "\"RefundExplain\":"+JSONObject.quote(et_writereason.getText().toString())+"," +
                "\"RefundMoney\":"+JSONObject.quote(tv_backmoneynoupdate.getText().toString())+"," +
                "\"RefundVoucher\":\""+path+"\"}";
        params.setBodyContent(jsonData);
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject mJsonobj = new JSONObject(response);
                    int status = mJsonobj.getInt("status");
                    // The refund record is created first; pictures are uploaded only after status
                    // 200, under the names already sent in RefundVoucher.
                    if (status == 200) {
                        if(picNameList.size()>0){
                            uploadImage();
                        }else{
                            uploadSuccess();
                        }
                    } else {
                        failure("申请失败，请稍后再试");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    failure("申请失败，请稍后再试");
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                failure("申请失败，请稍后再试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * 成功
     */
    private void uploadSuccess() {
        pd.dismiss();
        DialogUIUtils.showAlert(instance, "提示", "申请成功，请等待商家处理", "", "", "好的", null, true, false, true, new DialogUIListener() {
            @Override
            public void onPositive() {
                // RESULT_OK tells the launching screen that a request was filed. The activity
                // closes only when the user confirms the alert.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    public void uploadImage() {
            // Resetting both before the loop lets a new submission start from a clean count after
            // an earlier batch failed.
            uploadDoneCount = 0;
            uploadFailed = false;


            for(int i=0;i<mSelectPath.size();i++) {
                String uploadType = "RefundVoucherPic";
                // Name i from picNameList is paired with path i, which relies on onClick having
                // built the names in mSelectPath order.
                String picname = picNameList.get(i);
                String picdata = MethodUtils.Bitmap2StrByBase64(mSelectPath.get(i));
                RequestParams params = new RequestParams(StringUtils.UPLOADSHOPMODULEPIC);
                params.setAsJsonContent(true);
                String jsonData = "{\"picname\":\"" + picname + "\"," +
                        "\"picdata\":\"" + picdata + "\"," +
                        "\"fileModule\":\"" + uploadType + "\"}";
                params.setBodyContent(jsonData);
                final int finalI = i;
                x.http().post(params, new org.xutils.common.Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        // Returning false means no cached result is used, so the upload still goes
                        // to the network.
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // Success is reported once every request has succeeded, whatever
                        // order the responses arrive in.
                        uploadDoneCount++;
                        // Example: with three pictures the alert appears on the third success. If
                        // any request failed first, the later successes still count but cannot
                        // trigger the alert.
                        if(!uploadFailed && uploadDoneCount==mSelectPath.size()){
                            uploadSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // The flag lets only the first error or cancel in a batch dismiss the
                        // dialog and toast; later errors only print their stack trace.
                        if(!uploadFailed){
                            uploadFailed = true;
                            failure("申请失败，请稍后再试");
                        }
                        ex.printStackTrace();
                    }

                    @Override
                    public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                        if(!uploadFailed){
                            uploadFailed = true;
                            failure("申请失败，请稍后再试");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
    }
    /**
     * 失败
     *
     * @param content
     */
    private void failure(String content){
        // The user stays on the screen and can submit again; a new submission regenerates the
        // picture names.
        pd.dismiss();
        ToastUtils.showToast(instance, content);
    }
    @Override
    public void callbackDelete(String str, int position) {
        dataDelete(str,position);
    }

    /**
     * 删除
     *
     * @param str
     */
    public void dataDelete(String str, int position) {
        // Removal is by path value from mSelectPath but by index from selectList, so position must
        // point at the same picture in both lists. A null or unknown path changes nothing.
        if (str != null && mSelectPath.contains(str)) {
            mSelectPath.remove(str);
            selectList.remove(position);
            // Refreshing from mSelectPath keeps the grid positions aligned with the remaining
            // paths.
            adapter.setData(toImages(mSelectPath));
        }
    }


    @Override
    public void onItemCancelClick(int id, String item, String type) {
        // The chosen reason replaces the placeholder, which is what lets the submit check in
        // onClick pass; id and type are not used.
        tv_selectreason.setText(item);
    }
}
