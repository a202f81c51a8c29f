/*
 * Shows a post's photos in a full-screen pager with a page indicator, plus actions for dianzan,
 * shoucang, comments, sharing, saving and closing. onCreate binds the views, reads intent extras
 * in initView, and then fires two asynchronous GET requests. The detail response fills itemsBean,
 * the counters and the icon states, and supplies the photo list if the intent gave none. The
 * member-info response decides whether the download button shows. Most actions do nothing until
 * itemsBean is set. Toggles update local counts from the server's answer, flip isDianzan or
 * isCollection, and post a DetailOperateEvent on EventBus carrying state and position.
 */
package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.LoginActivity;
import com.example.admin.flycenterpro.adapter.PhotoViewAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceDetailModel;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.InputDialog;
import com.example.admin.flycenterpro.view.ListBottomSheetDialogFragment;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PersonalSpaceImageActivity extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Set in onCreate before initView runs, because initView reads preferences through it. It is
     * used as the Context in dialogs, toasts and network callbacks.
     */
    public static PersonalSpaceImageActivity instance=null;
    @Bind(R.id.vp_photo_view)
    ViewPager vpPhotoView;

    @Bind(R.id.tv_photo_indicator)
    TextView tvPhotoIndicator;

    @Bind(R.id.iv_select_cancel)
    ImageView iv_select_cancel;//关闭

    @Bind(R.id.iv_select_download)
    ImageView iv_select_download;//下载

    @Bind(R.id.linear_input)
    LinearLayout linear_input;//输入评论

    @Bind(R.id.tv_inputCommen)
    TextView tv_inputCommen;

    @Bind(R.id.iv_transfer)
    ImageView iv_transfer;//发送

    @Bind(R.id.tv_transfer)
    TextView tv_transfer;

    @Bind(R.id.iv_dianzan)
    ImageView iv_dianzan;//点赞

    @Bind(R.id.tv_dianzan)
    TextView tv_dianzan;

    @Bind(R.id.iv_shoucang)
    ImageView iv_shoucang;//收藏

    @Bind(R.id.tv_shoucang)
    TextView tv_shoucang;

    @Bind(R.id.iv_common)
    ImageView iv_common;//评论列表

    @Bind(R.id.tv_common)
    TextView tv_common;

    @Bind(R.id.tv_submitcontent)
    TextView tv_submitcontent;

    @Bind(R.id.tv_content)
    TextView tv_content;//描述


    private PhotoViewAdapter photoViewAdapter;
    /**
     * Starting page, 0-based, taken from the "Index" extra with a default of 0.
     */
    int index = 0;
    /**
     * Comes from the "PhotoList" extra. If that extra is absent, initView sets an empty list,
     * which the detail response later replaces with the post's YuanPicItems.
     */
    ArrayList<String> photoList;
    Intent intent;
    /**
     * First item of the detail response. It stays null until that response parses, and the click
     * handlers and callbacks check it before use.
     */
    PersonalSpaceDetailModel.ItemsBean itemsBean;
    /**
     * The "position" extra, -1 when absent. It is echoed in every DetailOperateEvent, in the
     * delete call and in InputDialog.
     */
    int position;
    /**
     * Read from preferences as a string, with "0" as the default. onClick treats "" or "0" as
     * logged out, and isLogin overwrites it from the LoginMessage preferences.
     */
    String userid;
    int xxId;
    /**
     * A value of 0 means no fxid is added to the detail URL.
     */
    int fxId;
    /**
     * initData calls state.equals, so the caller must pass the "state" extra.
     */
    String state;
    String power;
    /**
     * Holds the last non-GIF page decoded by Glide in changePhotoIndicator. The non-GIF save paths
     * write this bitmap.
     */
    Bitmap bitmap;
    String quanId;
    private PersonInfoModel personInfoModel;
    private SharedPreferences sp;

    /**
     * View binding must happen before initView, because initView may call setPhotoAdapter, which
     * uses vpPhotoView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space_image);
        ButterKnife.bind(this);
        instance=this;

        initView();
        initData();
        initMemberData();
    }

    /**
     * Builds the detail URL from the intent extras. For example, xxId 12, userid "5", fxId 3 and
     * state "circleSpace" with quanId "8" give ...?xxid=12&MyuserID=5&fxid=3&QuanID=8. With fxId 0
     * and another state, only the first two parameters are sent.
     */
    private void initData() {
        vpPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        String url = StringUtils.PERSONALSPACEDETAIL+"?xxid="+xxId+"&MyuserID="+userid;
        if(fxId!=0){
            url = url+"&fxid="+fxId;
        }
        if(state.equals("circleSpace")){
            url = url+"&QuanID="+quanId;
        }

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            // Network errors are ignored, so itemsBean stays null and the guarded actions stay
            // inactive.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                // Any exception while parsing or updating views is swallowed, and the view updates
                // made before it remain on screen.
                try {
                    PersonalSpaceDetailModel personalInfoModel = gson.fromJson(response, PersonalSpaceDetailModel.class);
                    if (personalInfoModel.getStatus() == 200) {
                        // Only the first item is used. An empty items list throws inside the try
                        // and is swallowed.
                        itemsBean = personalInfoModel.getItems().get(0);

                        // The photo list is taken from the response only when the intent supplied
                        // none. Photos passed in by the caller are kept as they are.
                        if(photoList.size()==0){
                            photoList = (ArrayList<String>) itemsBean.getYuanPicItems();
                            setPhotoAdapter();
                        }

                        showOrHidden();
                        tv_dianzan.setText(itemsBean.getDianzanCount()+"");
                        tv_common.setText(itemsBean.getPinglunCount()+"");
                        tv_shoucang.setText(itemsBean.getShoucangCount()+"");
                        // The comparison ignores case. A null state leaves isDianzan false and the
                        // default icon, and this path only ever sets the flag to true.
                        if(itemsBean.getDZChushiState() != null && itemsBean.getDZChushiState().toLowerCase().equals("yes")){//点赞
                            isDianzan = true;
                            iv_dianzan.setImageResource(R.mipmap.icon_ydzxqq);//亮
                        }

                        if(itemsBean.getSCChushiState() != null && itemsBean.getSCChushiState().toLowerCase().equals("yes")){//收藏
                            isCollection = true;
                            iv_shoucang.setImageResource(R.mipmap.icon_yscxqq);
                        }

                        tv_content.setText(itemsBean.getXXcontent());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Each counter text is shown only when its count is above zero. For example, a dianzan count
     * of 0 hides tv_dianzan, and after a successful toggle to 1 it shows again. Every path that
     * changes a count calls this afterwards.
     */
    private void showOrHidden() {
        if(itemsBean.getPinglunCount()>0){
            tv_common.setVisibility(View.VISIBLE);
        }else {
            tv_common.setVisibility(View.GONE);
        }

        if(itemsBean.getDianzanCount()>0){
            tv_dianzan.setVisibility(View.VISIBLE);
        }else {
            tv_dianzan.setVisibility(View.GONE);
        }

        if(itemsBean.getShoucangCount()>0){
            tv_shoucang.setVisibility(View.VISIBLE);
        }else {
            tv_shoucang.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the extras. It must run before initData, which builds its URL from xxId, fxId, state,
     * quanId and userid.
     */
    private void initView(){
        intent = getIntent();
        photoList = intent.getStringArrayListExtra("PhotoList");
        index = intent.getIntExtra("Index",0);

        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        xxId = intent.getIntExtra("xxId",0);
        fxId = intent.getIntExtra("fxId",0);
        position = intent.getIntExtra("position",-1);
        state = intent.getStringExtra("state");
        power = intent.getStringExtra("power");
        quanId = intent.getStringExtra("quanId");

        // When photos are passed in, the pager is set up at once. Otherwise the empty list keeps
        // photoList non-null and makes initData's size() check true.
        if(photoList != null) {
            setPhotoAdapter();
        }else {
            photoList = new ArrayList<String>();
        }
    }

    /**
     * Logged in means a non-zero int "userid" in the LoginMessage preferences. As a side effect it
     * replaces this.userid and sets MethodUtils.USERID and MethodUtils.DMT, so calling it changes
     * the id used by later requests.
     */
    public boolean isLogin(){
        boolean logininfo = false;
        sp = getSharedPreferences("LoginMessage", MODE_PRIVATE);
        //获取登录账号
        int userid = sp.getInt("userid", 0);
        if (userid != 0) {
            logininfo = true;

            this.userid = String.valueOf(userid);
            MethodUtils.USERID = userid;
            MethodUtils.DMT = sp.getString("DTM", "");

        }
        return logininfo;
    }
    /**
     * Member info is requested with the userid that initView read from preferences. The response
     * is stored in personInfoModel for the long-press check.
     */
    public void initMemberData() {
        String url = StringUtils.GETPERSONINFO + "?user_id=" + userid;
        Log.e("isis", url);
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response, PersonInfoModel.class);
                if (personInfoModel.getStatus() == 200) {
                    if (isLogin()) {
                        if (personInfoModel != null) {
                            // The download icon shows only when the user is logged in and
                            // OpenMemberState equals "生效中", and is hidden otherwise. If the status
                            // is not 200 or the user is logged out, the layout's default
                            // visibility stays.
                            if (personInfoModel.getItems().getOpenMemberState().equals("生效中"))
                                iv_select_download.setVisibility(View.VISIBLE);
                            else
                                iv_select_download.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
    /**
     * 设置Adapter
     */
    private void setPhotoAdapter() {
        // The adapter receives linstener, so a long press on a page reaches OnItemLongClick.
        // setCurrentItem with false jumps to the page without animation.
        photoViewAdapter = new PhotoViewAdapter(this, photoList, linstener);
        vpPhotoView.setAdapter(photoViewAdapter);
        vpPhotoView.setCurrentItem(index, false);
        vpPhotoView.addOnPageChangeListener(new PageChangeListener());
        // The indicator is 1-based, so index 2 is shown as page 3.
        changePhotoIndicator(index + 1);
    }

    /**
     * 切换图片索引文本
     *
     * @param position
     */
    private void changePhotoIndicator(int position) {
        // The format string receives the 1-based page and the list size, for example 3 and 5.
        String indicator = getString(R.string.photo_sum_indicator);
        indicator = String.format(indicator, position, photoList.size());
        tvPhotoIndicator.setText(indicator);
        try{
            // The argument is 1-based, hence position-1. GIF pages are not decoded and leave
            // bitmap unchanged; saving a GIF copies the file instead.
            if(!photoList.get(position-1).endsWith(".gif")){
                Glide.with(instance).load(photoList.get(position - 1)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The load finishes asynchronously, so bitmap holds whichever page's load
                        // completed last.
                        Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                        bitmap = bmp;
                    }
                });
            }
        }catch (Exception e){

        }
    }

    /**
     * All seven annotated ids are wired to this method, and each case handles one of them.
     */
    @OnClick({R.id.iv_shoucang,R.id.iv_dianzan,R.id.tv_inputCommen,R.id.iv_common,R.id.iv_transfer,R.id.iv_select_cancel,R.id.iv_select_download})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_shoucang://收藏
                // A userid of "" or "0" shows the login prompt instead of calling the server.
                if(userid.equals("")||userid.equals("0")){ //没有登录
                    MethodUtils.loginTip(instance);
                }else {
                    changeCollectionData();
                }

                break;
            case R.id.iv_dianzan://点赞
                if(userid.equals("")||userid.equals("0")){ //没有登录
                    MethodUtils.loginTip(instance);
                }else {
                    changeDianzanData();
                }
                break;

            case R.id.tv_inputCommen://评论
                // The listeners callback raises the local comment count when a comment is sent.
                // SOFT_INPUT_STATE_VISIBLE opens the keyboard together with the dialog.
                InputDialog dialog = new InputDialog(instance,instance,xxId,fxId,listeners,"","0",state,position);
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
                break;
            case R.id.iv_common://评论列表
                // Before the detail response arrives, this tap does nothing.
                if(itemsBean == null) break;
                // The sheet is created with the post author's user id from itemsBean.
                ListBottomSheetDialogFragment listBottomSheetDialogFragment = new ListBottomSheetDialogFragment(itemsBean.getUser_id());
                listBottomSheetDialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.iv_transfer://转发图片
               if(itemsBean == null) break;
               shareClick();
                break;

            case R.id.iv_select_cancel://关闭
               finish();
                break;
            case R.id.iv_select_download://下载
                // Saves the photo on show, whether or not it was long-pressed. GIFs are copied as
                // files on a worker thread. Other images save the cached bitmap.
                bigPosition=vpPhotoView.getCurrentItem();
                // bigPosition is taken from the page on screen, so the right file is saved.
                // Whether a photo is a GIF is decided only by its ".gif" suffix.
                if(photoList.get(bigPosition).endsWith(".gif")){

                    // The file copy runs off the main thread. The toast below appears at once,
                    // before the copy ends, and also when it throws an IOException.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //获取gif图片路径
                                String oldpath= FileUtils.getImagePath(photoList.get(bigPosition),instance);
                                FileUtils.saveGifFile(oldpath,instance);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }else {
                    FileUtils.saveImageToGallery(instance,bitmap);
                }
                ToastUtils.showToast(instance,"已保存到手机");

                break;
        }
    }

    /**
     *  分享点击事件
     */
    private void shareClick(){
        // The preview image is the video thumbnail when VideoUrl is non-empty, else the first
        // picitems path, else "". The post id sent is xxId from the intent, with module
        // "PostModule".
        ShareModel shareModel = new ShareModel();

        if(itemsBean.getVideoUrl() != null && !itemsBean.getVideoUrl().equals("")){
            shareModel.setPicpath(itemsBean.getVideoPicUrl());
            shareModel.setVideo(true);
        }else {
            if(itemsBean.getPicitems() != null && itemsBean.getPicitems().size() != 0){
                shareModel.setPicpath(itemsBean.getPicitems().get(0).getPath());
            }else {
                shareModel.setPicpath("");
            }
            shareModel.setVideo(false);
        }

        if(itemsBean.getTitle() != null && !itemsBean.getTitle().equals("")){
            shareModel.setTitle(itemsBean.getTitle());
        }else {
            shareModel.setTitle(itemsBean.getTitle());
        }
        shareModel.setUrl(itemsBean.getUrl());
        shareModel.setContent(itemsBean.getXXcontent());
        shareModel.setTaUserId(itemsBean.getUser_id()+"");
        shareModel.setTaUserName(itemsBean.getUserName());
        shareModel.setId(xxId+"");
        shareModel.setShareModule("PostModule");
        // deleteButtonListener lets a delete chosen in the share sheet reach
        // NetConnectionUtils.deleteCircle.
        new ShareSheetDialog(instance,instance).builder()
                .setTitle("")
                .setState(state)
                .setListener(deleteButtonListener)
                .setShareModel(shareModel)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false).show();
    }


    /**
     * Hands the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //必须调用该方法
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //一旦申请失败就会调用
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A settings dialog appears only when a permission was denied permanently. An ordinary
        // denial is silent.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //当权限申请失败，并点击了不再提示，弹出一个 Dialog 提示用户跳转到权限设置页面手动打开
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Shows a one-item sheet, and choosing it saves photoList at bigPosition, the page recorded by
     * longClick. The request code is not checked, so any grant opens the sheet.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean("保存图片"));
        DialogUIUtils.showSheet(instance, strings,  "", Gravity.CENTER, true,true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {//保存图片到手机
                if(photoList.get(bigPosition).endsWith(".gif")){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                //获取gif图片路径
                                String oldpath= FileUtils.getImagePath(photoList.get(bigPosition),instance);
                                FileUtils.saveGifFile(oldpath,instance);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }else {
                    FileUtils.saveImageToGallery(instance, bitmap);
                }
                ToastUtils.showToast(instance,"已保存到手机");
            }
        }).show();
    }

    /**
     * 长按事件监听
     */
    private PhotoViewAdapter.OnItemLongClickLinstener linstener = new PhotoViewAdapter.OnItemLongClickLinstener() {

        // A logged-in member goes on to longClick. A logged-in user whose member info has not
        // arrived (personInfoModel null) gets nothing. A logged-out user is sent to LoginActivity
        // with request code 100.
        @Override
        public void OnItemLongClick(View v,int position) {
            if(isLogin()){
                if(personInfoModel != null){
                    if(personInfoModel.getItems().getOpenMemberState().equals("生效中")){
                        longClick(position);
                    }else {
                        ToastUtils.showToast(getApplicationContext(),"会员才能保存图片");
                    }
                }
            }else {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivityForResult(intent, 100);
            }
        }
    };

    /**
     * isCollection and isDianzan mirror the server state. They start from the detail response,
     * flip only on a successful toggle, and decide which response key the toggle reads.
     */
    boolean isCollection = false;
    boolean isDianzan = false;
    /**
     * Page to save, set by longClick or by the download button.
     */
    int bigPosition=0;
    /**
     * Records the page first, because the grant callback reads bigPosition. If storage permission
     * is already held, EasyPermissions calls onPermissionsGranted directly.
     */
    private void longClick(int position) {
        bigPosition=position;
        EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE2);
    }

    /**
     * Only onPageSelected acts. It turns the 0-based page into the 1-based indicator value, which
     * also starts decoding that page into bitmap.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            changePhotoIndicator(position + 1);
        }
    }

    //删除回调
    OnClickDeleteButtonListener deleteButtonListener=new OnClickDeleteButtonListener() {
        @Override
        public void onDeleteClick(int position) {
            // The callback's own position argument is not used. The activity's position field is
            // passed instead, together with the post id from itemsBean.
            NetConnectionUtils.deleteCircle(instance,state,itemsBean.getXxid(),PersonalSpaceImageActivity.this.position);
        }
    };
    //评论回调
    OnCheckRestrictionListener listeners=new OnCheckRestrictionListener() {
        // Adds one to the local comment count without refetching, and ignores the result string.
        @Override
        public void onItemCheckClick(String result) {
            if(itemsBean == null) return;
            itemsBean.setPinglunCount(itemsBean.getPinglunCount()+1);
            tv_common.setText(itemsBean.getPinglunCount()+"");
            showOrHidden();
        }
    };
    //点赞接口
    public void changeDianzanData() {
        if(itemsBean == null) return;
        String url = StringUtils.PERSONALSPACEDIANZAN+"?userId="+userid+"&xxid="+itemsBean.getXxid()+"&fxid="+fxId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                        if(isDianzan){//原来是点赞
                            int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                            if(QuxiaoDz == 0){
                                ToastUtils.showToast(instance,"取消点赞失败");
                            }else {
                                itemsBean.setDianzanCount(itemsBean.getDianzanCount()-1);
                                tv_dianzan.setText(itemsBean.getDianzanCount()+"");
                                iv_dianzan.setImageResource(R.mipmap.icon_wdzxqq);
                                // Inside this branch isDianzan is true, so the expression always
                                // sets it to false.
                                isDianzan = isDianzan?false:true; //置反

                                EventBus.getDefault().post(new DetailOperateEvent(state,"cancelDianzan",position));
                            }
                        }else {
                            int DianZan = jsonObject.getInt("DianZan");
                            if(DianZan == 0){//点赞失败
                                ToastUtils.showToast(instance,"点赞失败");
                            }else {
                                itemsBean.setDianzanCount(itemsBean.getDianzanCount()+1);
                                tv_dianzan.setText(itemsBean.getDianzanCount()+"");
                                iv_dianzan.setImageResource(R.mipmap.icon_ydzxqq);
                                isDianzan = isDianzan?false:true; //置反

                                EventBus.getDefault().post(new DetailOperateEvent(state,"dianzan",position));
                            }
                        }
                    // Runs after both the success and the failure branches.
                    MethodUtils.ISLOGOUT = true;//刷新数据
                    showOrHidden();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //收藏接口
    public void changeCollectionData(){
        if(itemsBean == null) return;
        String url = StringUtils.PERSONALSPACESHOUCANG+"?userId="+userid+"&xxid="+xxId;
        if(itemsBean.getYN_zhuanfa() != null){
            if(itemsBean.getYN_zhuanfa().toLowerCase().equals("no")){
                url = url + "&fxid=";
            }else {
                url = url+"&fxid="+fxId;
            }
        }
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Nothing changes unless status is 200. Success here is the value 1, whereas
                    // the dianzan keys treat any non-zero value as success.
                    if(jsonObject.getInt("status") == 200){
                        if(isCollection){//已收藏，取消收藏
                            int QuxiaoSC = jsonObject.getInt("QuxiaoSC");
                            if(QuxiaoSC == 1){
                                itemsBean.setShoucangCount(itemsBean.getShoucangCount()-1);
                                tv_shoucang.setText(itemsBean.getShoucangCount()+"");
                                iv_shoucang.setImageResource(R.mipmap.icon_wscxqq);
                                isCollection = isCollection?false:true; //置反

                                EventBus.getDefault().post(new DetailOperateEvent(state,"cancelCollection",position));
                            }else {
                                ToastUtils.showToast(instance,"取消收藏失败");
                            }
                        }else {//收藏
                            int ShouCang = jsonObject.getInt("ShouCang");
                            if(ShouCang == 1){ //可以收藏
                                itemsBean.setShoucangCount(itemsBean.getShoucangCount()+1);
                                tv_shoucang.setText(itemsBean.getShoucangCount()+"");
                                iv_shoucang.setImageResource(R.mipmap.icon_yscxqq);
                                isCollection = isCollection?false:true; //置反

                                EventBus.getDefault().post(new DetailOperateEvent(state,"collection",position));
                            }else {
                                ToastUtils.showToast(instance,"收藏失败");
                            }
                        }
                        // Runs only when status is 200, after either outcome of the toggle.
                        MethodUtils.ISLOGOUT = true;
                        showOrHidden();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
