/*
 * Builds and runs a bottom sheet dialog for sharing a ShareModel: builder inflates and binds the
 * share_layout_content layout, setShareModel adjusts icons and visibility for the model's module,
 * and show appends any text rows added with addSheetItem before displaying the dialog. Taps on the
 * bound views arrive in onClick, which hands the model to the share helper for a platform, copies
 * its URL, opens the report or forward screens, asks to delete a post through the caller's
 * listener, or toggles a blacklist entry through a server request followed by a Rong IM call.
 * Calls must go constructor, builder, setShareModel, then show, because the bound views, the
 * dialog and userId exist only after builder, and the click handling reads shareModel.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.AccusationActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceActivity;
import com.example.admin.flycenterpro.activity.rongcloud.ForwardActivity;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.utils.ClipBoardUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.squareup.okhttp.Request;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分享框
 */
public class ShareSheetDialog implements android.view.View.OnClickListener {

    private Context context;
    /**
     * Read once in the constructor; builder uses its width as the sheet's minimum width.
     */
    private Display display;



    @Bind(R.id.txt_cancel)
    TextView txt_cancel;
    @Bind(R.id.iv_wcchat)
    ImageView iv_wcchat;
    @Bind(R.id.iv_wcfriends)
    ImageView iv_wcfriends;
    @Bind(R.id.iv_qqchat)
    ImageView iv_qqchat;
    @Bind(R.id.iv_qqspace)
    ImageView iv_qqspace;
    @Bind(R.id.iv_sina)
    ImageView iv_sina;
    @Bind(R.id.iv_sixin)
    ImageView iv_sixin;
    @Bind(R.id.iv_collection)
    ImageView iv_collection;
    @Bind(R.id.iv_jubao)
    ImageView iv_jubao;
    @Bind(R.id.iv_copy)
    ImageView iv_copy;



    /**
     * Receives the confirmed delete from deleteDong; it must be set with setListener before a post
     * sheet owned by the current user is tapped, since it is called directly.
     */
    OnClickDeleteButtonListener listener;


    private Dialog dialog;

    /**
     * Extra text rows queued by addSheetItem; created lazily, so it stays null when none were
     * added.
     */
    private List<SheetItem> sheetItemList;



    private boolean showTitle = false;

    /**
     * Starts the forward screen and hosts the alerts and login prompts; the blacklist success path
     * casts it to PersonalSpaceActivity, so the collection action relies on the sheet being opened
     * from that screen.
     */
    private Activity instance;

    public ShareSheetDialog(Context context,Activity activity) {
        this.context = context;
        this.instance = activity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @OnClick({R.id.txt_cancel,R.id.iv_wcchat,R.id.iv_wcfriends,R.id.iv_qqchat,R.id.iv_qqspace,R.id.iv_sina,R.id.iv_sixin,R.id.iv_collection,R.id.iv_jubao,R.id.iv_copy})
    @Override
    public void onClick(View v) {
        // Every bound id lands here; the five share targets pass a platform name and the whole
        // model to MethodUtils.showShare and then close the sheet.
        switch (v.getId()){
            case R.id.iv_wcchat:
                MethodUtils.showShare(context, Wechat.NAME, false,shareModel);
                dialog.dismiss();
                break;
            case R.id.iv_wcfriends:
                MethodUtils.showShare(context, WechatMoments.NAME, false,shareModel);
                dialog.dismiss();
                break;
            case R.id.iv_qqchat:
                MethodUtils.showShare(context, QQ.NAME, false,shareModel);
                dialog.dismiss();
                break;
            case R.id.iv_qqspace:
                MethodUtils.showShare(context, QZone.NAME, false,shareModel);
                dialog.dismiss();
                break;
            case R.id.iv_sina:
                MethodUtils.showShare(context, SinaWeibo.NAME, false,shareModel);
                dialog.dismiss();
                break;
            case R.id.iv_copy:
                copyContent();
                break;
            // Only a personal-space model toggles the blacklist; status is copied from the model
            // so blackList and addorremove know whether to add or remove, while other modules just
            // close the sheet.
            case R.id.iv_collection:
                if(shareModel.getShareModule().equals("ShareUserSpaceM")){//个人空间
                    status = shareModel.getIsBlack();
                    blackList();
                    dialog.dismiss();
                }
                dialog.dismiss();
                break;
            // The report icon also acts as copy or delete, matching the image init chose: in a
            // personal space the owner copies the link and others open the report screen with the
            // other user's id; for a post, the author is asked to delete it and others report it
            // by post id.
            case R.id.iv_jubao:
                if(shareModel.getShareModule().equals("ShareUserSpaceM")){//个人空间
                    if(userId.equals(shareModel.getTaUserId())){
                        copyContent();
                    }else{
                        intent = new Intent(instance, AccusationActivity.class);
                        intent.putExtra("tauserId",shareModel.getTaUserId());
                        context.startActivity(intent);
                    }
                }else if(shareModel.getShareModule().equals("PostModule")){//帖子
                    // An empty or "0" userId means no one is signed in; "0" is also the default
                    // builder reads when the preference is missing.
                    if(userId.equals("")||userId.equals("0")){
                        MethodUtils.loginTip(instance);
                    }else{
                        if(userId.equals(shareModel.getTaUserId())){
                            deleteDong();
                        }else{
                            Intent intent = new Intent(context, AccusationActivity.class);
                            intent.putExtra("xxId",""+shareModel.getId());
                            context.startActivity(intent);
                        }
                    }
                }else if(shareModel.getShareModule().equals("jubaoVisible")){
                    Intent intent = new Intent(context, AccusationActivity.class);
                    intent.putExtra("xxId",""+shareModel.getId());
                    context.startActivity(intent);
                }else{
                    copyContent();
                }
                dialog.dismiss();
                break;
            case R.id.iv_sixin:
                // Forwarding needs a signed-in user; when the login prompt is shown instead, the
                // sheet is left open.
                if(userId.equals("")||userId.equals("0")){
                    MethodUtils.loginTip(instance);
                }else{
                    intent = new Intent(instance,ForwardActivity.class);
                    intent.putExtra("ISSEND",true);
                    intent.putExtra("SHAREMODEL",shareModel);
                    instance.startActivity(intent);
                    dialog.dismiss();
                }
                break;
            case R.id.txt_cancel:
                dialog.dismiss();
                break;
        }
    }


    /**
     * 删除
     */
    private void deleteDong() {
        String tipword = "确认删除？";
        DialogUIUtils.showAlert(instance,"提示", tipword, "", "", "确定", "取消",
                false, false, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // Nothing is deleted here; a positive answer passes position, which is -1
                        // unless setPositionForList was called, to the caller's listener, which
                        // does the removal.
                        listener.onDeleteClick(position);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
    }

    /**
     * 复制内容到剪切板
     */
    private void copyContent() {
        // Copies the model's url and closes the sheet; also serves as the report icon's action
        // wherever init swapped that icon to the copy-link image.
        ClipBoardUtils.copyText(shareModel.getUrl(),context);
        ToastUtils.showToast(context,"已复制");
        dialog.dismiss();
    }


    /**
     * 加黑
     */
    private void blackList() {
        // The login check comes first, so a signed-out user never reaches the server request.
        if(userId.equals("")||userId.equals("0")){
            MethodUtils.loginTip(instance);
        }else{
            // The query carries blank xxid, ReportReasonID and ShuoMingContent values; for userId
            // 12, other user 34 and status "no" the url ends in
            // LoginUserID=12&DoUserID=34&ReportReasonID=&ShuoMingContent=&type=DefriendUser, and
            // any other status gives type=CancelDefriendUser.
            url = StringUtils.ACCUSATIONREASON + "?xxid=&LoginUserID=" + userId  +"&DoUserID=" + shareModel.getTaUserId() + "&ReportReasonID=&ShuoMingContent=";
            if(status.equals("no")){
                url = url + "&type=DefriendUser";
            }else{
                url = url +"&type=CancelDefriendUser";
            }

            // Adding asks for confirmation first, since it stops chat messages and space updates
            // from the other user; removing is sent at once.
            if (status.equals("no")) {
                String tipword = "加入黑名单后，你将不再收到对方的聊天信息，也看不到对方的空间动态";
                DialogUIUtils.showAlert(instance, "提示", tipword, "", "","确定", "取消",
                        false, false, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                addorremove(status, url, shareModel.getTaUserId(), context);
                            }

                            @Override
                            public void onNegative() {
                                // Declining closes the sheet; only confirming runs the request.
                                dialog.dismiss();
                            }
                        }).show();
            } else {
                addorremove(status, url, shareModel.getTaUserId(), context);
            }
        }
    }

    /**
     * 加黑/移除黑名单
     *
     * @param status
     */
    private void addorremove(final String status, String url, final String tauserid, final Context context) {

        // The request and both Rong calls run asynchronously; the user hears back only through
        // toasts on IM success and on network error.
        OkHttpClientManager.getAsyn(url,
                new OkHttpClientManager.ResultCallback<String>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtils.showToast(context, "网络错误，操作失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a status of 200 goes on to the IM blacklist; other codes end
                            // without any message, and exceptions from parsing are caught and
                            // dropped.
                            int statuscode = object.getInt("status");
                            if (statuscode == 200) {
                                // This status is the value captured when blackList ran, so it
                                // decides between adding and removing.
                                if (status.equals("no")) {
                                    RongIM.getInstance().addToBlacklist(tauserid, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // This updates the first entry of the list on the
                                            // personal space page that opened this sheet, so the
                                            // page shows the same state as the IM blacklist.
                                            ((PersonalSpaceActivity) instance).mData.get(0).setDefriendState("yes");
                                            ToastUtils.showToast(context, "加入黑名单");
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                } else {
                                    RongIM.getInstance().removeFromBlacklist(tauserid, new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ((PersonalSpaceActivity) instance).mData.get(0).setDefriendState("no");
                                            ToastUtils.showToast(context, "移出黑名单");
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });

                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                });
    }

    /**
     * Current user's id, read from preferences in builder; "0" when the preference is absent.
     */
    String userId;

    public ShareSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.share_layout_content, null);
        // Binding fills the ten view fields and their click wiring; setShareModel and
        // setSheetItems use those fields, so they must run after this.
        ButterKnife.bind(ShareSheetDialog.this,view);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        userId = SharePreferenceUtils.getParam(context, "userid", "0").toString();
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // LEFT | BOTTOM with x and y of 0 pins the window to the bottom-left corner, and the
        // minimum width set above makes it span the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Matches the icons to what onClick will do: for the user's own space the report icon becomes
     * the copy-link image and copy and collection are hidden; a post by the user gets the delete
     * image; jubaoVisible shows report and copy; any other module turns report into copy and hides
     * the copy icon. getShareModule must not return null, as equals is called on it.
     */
    private void init(){
        if(shareModel.getShareModule().equals("ShareUserSpaceM")){//个人空间
            if(userId.equals(shareModel.getTaUserId())){
                iv_jubao.setImageResource(R.mipmap.icon_fzljxq);
                iv_copy.setVisibility(View.INVISIBLE);
                iv_collection.setVisibility(View.INVISIBLE);
            }else{
                iv_collection.setVisibility(View.VISIBLE);
            }
        }else if(shareModel.getShareModule().equals("PostModule")){//帖子
            if(userId.equals(shareModel.getTaUserId())){
                iv_jubao.setImageResource(R.mipmap.icon_deletexq);
            }
        }else if(shareModel.getShareModule().equals("jubaoVisible")){
            iv_jubao.setVisibility(View.VISIBLE);
            iv_copy.setVisibility(View.VISIBLE);

        }else{
            iv_jubao.setImageResource(R.mipmap.icon_fzljxq);
            iv_copy.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Only raises the showTitle flag; the title text is not kept by this class.
     */
    public ShareSheetDialog setTitle(String title) {
        showTitle = true;
        return this;
    }


    String state = "";
    public ShareSheetDialog setState(String state){
        this.state = state;
        return this;
    }
    /**
     * Index handed back to the delete listener; -1 until setPositionForList is called.
     */
    int position = -1;


    public ShareSheetDialog setListener(OnClickDeleteButtonListener listener){
        this.listener = listener;
        return this;
    }


    public ShareSheetDialog setPositionForList(int pos){
        this.position = pos;
        return this;
    }

    Intent intent;
    ShareModel shareModel;
    /**
     * Runs init at once, so builder must already have bound the icons it changes.
     */
    public ShareSheetDialog setShareModel(ShareModel shareModel){
        this.shareModel = shareModel;
        init();
        return this;
    }


    /**
     * Needs the dialog created by builder.
     */
    public ShareSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ShareSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 设置条目布局
     */
    public ShareSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                         OnSheetItemClickListener listener) {
        // Items are only queued here; their views are built when show runs.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * 动态添加条目
     */
    private void setSheetItems() {
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }

        int size = sheetItemList.size();

        // 循环添加条目
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = sheetItemList.get(i - 1);
            String strItem = sheetItem.name;
            SheetItemColor color = sheetItem.color;
            final OnSheetItemClickListener listener = sheetItem.itemClickListener;
            TextView textView = new TextView(context);
            textView.setText(strItem);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // A null color falls back to Blue, parsed from its hex string.
            if (color == null) {
                textView.setTextColor(Color.parseColor(SheetItemColor.Blue
                        .getName()));
            } else {
                textView.setTextColor(Color.parseColor(color.getName()));
            }

            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 45 dp to pixels with rounding: at density 2.0 this is (int)(90 + 0.5) = 90,
            // at 1.5 it is (int)(67.5 + 0.5) = 68.
            int height = (int) (45 * scale + 0.5f);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    height));
            textView.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The item's own listener runs before the sheet closes.
                    listener.onClick(index);
                    dialog.dismiss();
                }
            });

            // The sheet's layout has no list of its own, so the items go below the share targets.
            ((LinearLayout) txt_cancel.getParent()).addView(textView);

        }


    }

    public void show() {
        // Queued items are added just before the dialog appears, once builder has bound
        // txt_cancel, whose parent receives them.
        setSheetItems();
        dialog.show();
    }

    public class SheetItem {
        String name;
        OnSheetItemClickListener itemClickListener;
        SheetItemColor color;

        public SheetItem(String name, SheetItemColor color,
                         OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Each constant holds a hex color for Color.parseColor; because enum constants are shared,
     * setName changes the color for every later use of that constant.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private String name;

        private SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Last url built by blackList, read later by its confirm callback.
     */
    String url;
    /**
     * The other user's defriend state, copied from the model before blackList runs; "no" means not
     * yet blacklisted and selects the add path.
     */
    String status = "no";

}
