/*
 * Shows a swipeable full-screen pager of image URLs passed in the intent, with a page counter, and
 * lets logged-in users with an active membership save an image to the phone. onCreate reads the
 * extras, builds the pager and calls changePhotoIndicator, which also preloads the current page's
 * bitmap through Glide. It then calls initMemberData, which fetches profile data asynchronously
 * into personInfoModel and shows or hides the download button. Long press leads through login and
 * membership checks to a permission request and a one-item save sheet, while the download button
 * saves the current page directly. Both paths share bigPosition, bitmap and the static instance.
 */
package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.PhotoViewAdapter;
import com.example.admin.flycenterpro.model.PersonInfoModel;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PhotoViewMineActivity extends AppCompatActivity  implements View.OnClickListener,EasyPermissions.PermissionCallbacks{
    /**
     * Set in onCreate and used as the Context for dialogs, Glide loads and file saves made from
     * inner classes and worker threads.
     */
    public static PhotoViewMineActivity instance = null;
    private ImageView ivSelectCancel;
    private TextView tvPhotoIndicator;
    private ImageView iv_select_download;
    private ViewPager vpPhotoView;
    /**
     * Never null after onCreate, because a missing "PhotoList" extra is replaced with an empty
     * list.
     */
    private ArrayList<String> photoList;
    private String userid;
    private SharedPreferences sp;
    /**
     * Stays null until initMemberData's response is parsed, so a logged-in long press before then
     * does nothing.
     */
    private PersonInfoModel personInfoModel;

    private PhotoViewAdapter photoViewAdapter;
    /**
     * The value "OnlyShow" keeps the download button hidden even for active members.
     */
    private String type = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        instance = this;
        ivSelectCancel = (ImageView) findViewById(R.id.iv_select_cancel);
        tvPhotoIndicator = (TextView) findViewById(R.id.tv_photo_indicator);
        iv_select_download = (ImageView) findViewById(R.id.iv_select_download);

        vpPhotoView = (ViewPager) findViewById(R.id.vp_photo_view);

        ivSelectCancel.setOnClickListener(this);
        iv_select_download.setOnClickListener(this);


        Intent intent = getIntent();
        photoList = intent.getStringArrayListExtra("PhotoList");
        if (photoList == null) {
            // 获取数据失败
            photoList = new ArrayList<>();
            ToastUtils.showToast(this, R.string.get_album_failed);
        }

        // Index is zero-based and defaults to 0; with Index 2 and five photos, the pager opens on
        // the third page and the indicator gets 3 and 5.
        int index = intent.getIntExtra("Index", 0);

        type = intent.getStringExtra("type");

        photoViewAdapter = new PhotoViewAdapter(this, photoList,listener);
        vpPhotoView.setAdapter(photoViewAdapter);
        // The listener is added only after this jump, so the initial page never reaches
        // onPageSelected; the explicit call below sets the counter and loads the start bitmap.
        vpPhotoView.setCurrentItem(index, false);
        vpPhotoView.addOnPageChangeListener(new PageChangeListener());
        changePhotoIndicator(index + 1);

        // This stored id builds the profile request; isLogin may later overwrite it from the
        // "LoginMessage" preferences.
        userid = SharePreferenceUtils.getParam(this, "userid", "0").toString();

        initMemberData();
    }
    /**
     * A non-zero int "userid" in "LoginMessage" means logged in. As a side effect it copies that
     * id into userid and MethodUtils.USERID, and the "DTM" string into MethodUtils.DMT.
     */
    public boolean isLogin(){
        boolean flag=false;
        sp  = getSharedPreferences("LoginMessage",MODE_PRIVATE);
        int id = sp.getInt("userid",0);
        if (id != 0){
            userid = String.valueOf(id);
            MethodUtils.USERID = id;
            MethodUtils.DMT = sp.getString("DTM","");
            flag = true;
        }
        return flag;
    }
    public void initMemberData(){
        String url = StringUtils.GETPERSONINFO+"?user_id="+userid;
        Log.e("isis",url);
        // Errors are ignored, so on failure the button keeps whatever visibility the layout gave
        // it.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                personInfoModel = gson.fromJson(response,PersonInfoModel.class);

                // The button changes only when status is 200 and the user is logged in; otherwise
                // its visibility is left as it was.
                if (personInfoModel!=null && personInfoModel.getStatus() == 200){

                    if (isLogin()){

                        if (personInfoModel!=null){

                            // It is shown only when the membership state equals this literal and
                            // type is not "OnlyShow"; any other state hides it.
                            if (personInfoModel.getItems().getOpenMemberState().equals("生效中")){

                                if (type !=null && type.equals("OnlyShow")){
                                    iv_select_download.setVisibility(View.GONE);
                                }else {
                                    iv_select_download.setVisibility(View.VISIBLE);
                                }


                            }else {

                                iv_select_download.setVisibility(View.GONE);


                            }
                        }
                    }



                }
            }
        });    }

    // 长按保存事件监听
    private PhotoViewAdapter.OnItemLongClickLinstener listener = new PhotoViewAdapter.OnItemLongClickLinstener() {
        @Override
        public void OnItemLongClick(View view, int position) {

            // Records the position before the checks so the later permission callback saves this
            // same item.
            bigPosition = position;
            if (isLogin()){
                if (personInfoModel!=null){

                    if (personInfoModel.getItems().getOpenMemberState().equals("生效中")){
                        longClick(position);
                    }else {
                        ToastUtils.showToast(getApplicationContext(),"会员才能保存图片");
                    }
                }
            }else {
                // Opens login with request code 100 instead of saving.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivityForResult(intent, 100);
            }



        }
    };
    /**
     * The index of the photo to save, shared by long press, the permission callback, the download
     * click and the save threads.
     */
    int bigPosition = 0;

    private void longClick(int position) {
        bigPosition = position;
        // If the permission is already held, EasyPermissions reports success straight to
        // onPermissionsGranted without a system dialog.
        EasyPermissions.requestPermissions(this, getString(R.string.rationale_storage), 100, MethodUtils.PERMS_WRITE2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result so EasyPermissions can route it to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

        List<TieBean> strings = new ArrayList<>();
        strings.add(new TieBean("保存图片"));


        DialogUIUtils.showSheet(instance, strings, "", Gravity.CENTER, true, true, new DialogUIItemListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {

                // The ".gif" suffix picks the path. A GIF is resolved to a file path and copied on
                // a new thread, while any other image is saved from the bitmap that
                // changePhotoIndicator cached.
                if (photoList.get(bigPosition).endsWith(".gif")){

                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                String oldpath = FileUtils.getImagePath(photoList.get(bigPosition), instance);
                                FileUtils.saveGifFile(oldpath, instance);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }else {
                    FileUtils.saveImageToGallery(instance, bitmap);

                }

                // Shown as soon as the save starts, without waiting for the GIF thread.
                ToastUtils.showToast(instance, "已保存到手机");

            }
        }).show();


    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial is silently
        // dropped.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == ivSelectCancel) {
            finish();
        }else if (v == iv_select_download) {
            // The page on show is saved, whether or not it was long-pressed.
            bigPosition = vpPhotoView.getCurrentItem();
            // Uses the same suffix rule as the long-press sheet, but without the login, membership
            // or permission checks.
            if (photoList.get(bigPosition).endsWith(".gif")) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            String oldpath = FileUtils.getImagePath(photoList.get(bigPosition), instance);
                            FileUtils.saveGifFile(oldpath, instance);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
            }else {
                // The bitmap is whatever Glide last delivered for a non-GIF page.
                FileUtils.saveImageToGallery(instance, bitmap);

            }

            ToastUtils.showToast(instance, "已保存到手机");
        }



    }

    /**
     * 改变页面指示
     *
     * @param photoIndex
     */
    private void changePhotoIndicator(int photoIndex) {
        // The pattern takes the 1-based current index and the total count, for example 3 and 5.
        String pattern = this.getString(R.string.photo_sum_indicator);
        String currentPhotoIndicator = String.format(pattern, photoIndex, photoList.size());

        tvPhotoIndicator.setText(currentPhotoIndicator);
        try {
            // Converts back to a zero-based index. With an empty list, get throws and the catch
            // swallows it after the counter text is already set.
            if (!photoList.get(photoIndex-1).endsWith(".gif")) {

                // Glide delivers the image asynchronously, so bitmap changes only once loading
                // finishes and may still hold the previous page until then.
                Glide.with(instance).load(photoList.get(photoIndex - 1)).into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Bitmap bmp = ((BitmapDrawable) resource).getBitmap();
                        bitmap = bmp;
                    }
                });
            }
        }catch (Exception e){


        }
    }

    /**
     * The most recent non-GIF page image; GIF pages leave it unchanged.
     */
    Bitmap bitmap;

    /**
     * Only page selection matters here; scrolling callbacks are left empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // 改变页面指示
            changePhotoIndicator(position + 1);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


}
