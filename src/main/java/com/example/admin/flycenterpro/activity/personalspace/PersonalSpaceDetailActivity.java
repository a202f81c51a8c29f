package com.example.admin.flycenterpro.activity.personalspace;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.FlyBaseDetailActivityNew;
import com.example.admin.flycenterpro.activity.FlyCircleShareActivity;
import com.example.admin.flycenterpro.activity.FlyCompanyDetailActivity;
import com.example.admin.flycenterpro.activity.FlyDataDetailActivity;
import com.example.admin.flycenterpro.activity.FlyInformationDetailActivity;
import com.example.admin.flycenterpro.activity.FlyServiceActivity;
import com.example.admin.flycenterpro.activity.FlyServiceDetailActivity;
import com.example.admin.flycenterpro.activity.PhotoViewMineActivity;
import com.example.admin.flycenterpro.activity.ProductNewsActivity;
import com.example.admin.flycenterpro.activity.ProductNewsDetailActivity;
import com.example.admin.flycenterpro.activity.StrategyDetailActivity;
import com.example.admin.flycenterpro.activity.VideoPlayerActivity;
import com.example.admin.flycenterpro.adapter.personalspace.DianzanDetailHeadAdapter;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpacePAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnClickDeleteButtonListener;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpaceDetailModel;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpacePingModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.NetConnectionUtils;
import com.example.admin.flycenterpro.utils.NetWorkUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.GridViewForScroll;
import com.example.admin.flycenterpro.view.InputDialog;
import com.example.admin.flycenterpro.view.ListViewForScroll;
import com.example.admin.flycenterpro.view.ShareSheetDialog;
import com.raldetix.mall.activity.CompanyExpeDetailActivity;
import com.raldetix.mall.activity.CompanyLeasingDetailActivity;
import com.raldetix.mall.activity.CompanyShopDetailActivity;
import com.raldetix.mall.activity.CompanyShopHomeActivity;
import com.raldetix.mall.activity.CompanyTrainingDetailActivity;
import com.raldetix.mall.activity.insurance.FlyInsuranceDetailActivity;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述:某个空间下面某个说说的详情
 */
public class PersonalSpaceDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the most recently created detail screen and is used as the Context throughout. Opening
     * a shared post starts another PersonalSpaceDetailActivity, which replaces this reference.
     * Each screen takes the reference back in onResume, so callbacks use the screen in front.
     */
    public static PersonalSpaceDetailActivity instance = null;

    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.linear_input)
    LinearLayout linear_input;
    @Bind(R.id.tv_inputCommen)
    TextView tv_inputCommen;
    @Bind(R.id.linear_operate)
    LinearLayout linear_operate;
    @Bind(R.id.iv_rightmenu)
    RelativeLayout iv_rightmenu;
    @Bind(R.id.iv_righticon)
    ImageView iv_righticon;
    @Bind(R.id.activity_personal_space_detail)
    RelativeLayout activity_personal_space_detail;

    /**
     * Shared by every navigation step: initView stores the launching intent here, and later clicks
     * overwrite it with each outgoing intent, so all extras must be read in initView before any
     * click can run.
     */
    Intent intent;


    /**
     * The post shown on screen, taken as element 0 of the response items in initData. It stays
     * null until that request succeeds, so the share, dianzan, follow, collection and image
     * handlers that read it depend on the load having finished.
     */
    PersonalSpaceDetailModel.ItemsBean itemsBean;

    /**
     * Logged-in user id, read once in initView from shared preferences with "0" as the default;
     * every login check in this class treats "" or "0" as logged out and shows the login tip
     * instead of acting.
     */
    String userid;
    @Bind(R.id.iv_headimage)
    ImageView iv_headimage;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_topicname)
    TextView tv_topicname;
    @Bind(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.iv_dianzan)
    ImageView iv_dianzan;
    @Bind(R.id.iv_dianzan1)
    ImageView iv_dianzan1;
    @Bind(R.id.tv_pinglun)
    TextView tv_pinglun;
    @Bind(R.id.tv_dianzan)
    TextView tv_dianzan;
    @Bind(R.id.tv_shoucang)
    TextView tv_shoucang;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.iv_oneImage)
    ImageView iv_oneImage;
    @Bind(R.id.iv_oneImage1)
    ImageView iv_oneImage1;
    @Bind(R.id.iv_twoImage1)
    ImageView iv_twoImage1;
    @Bind(R.id.iv_twoImage2)
    ImageView iv_twoImage2;
    @Bind(R.id.iv_threeImage1)
    ImageView iv_threeImage1;
    @Bind(R.id.iv_threeImage2)
    ImageView iv_threeImage2;
    @Bind(R.id.iv_threeImage3)
    ImageView iv_threeImage3;
    @Bind(R.id.iv_fourImage1)
    ImageView iv_fourImage1;
    @Bind(R.id.iv_fourImage2)
    ImageView iv_fourImage2;
    @Bind(R.id.iv_fourImage3)
    ImageView iv_fourImage3;
    @Bind(R.id.iv_fourImage4)
    ImageView iv_fourImage4;
    @Bind(R.id.iv_fiveImage1)
    ImageView iv_fiveImage1;
    @Bind(R.id.iv_fiveImage2)
    ImageView iv_fiveImage2;
    @Bind(R.id.iv_fiveImage3)
    ImageView iv_fiveImage3;
    @Bind(R.id.iv_fiveImage4)
    ImageView iv_fiveImage4;
    @Bind(R.id.iv_fiveImage5)
    ImageView iv_fiveImage5;
    @Bind(R.id.iv_sixImage1)
    ImageView iv_sixImage1;
    @Bind(R.id.iv_sixImage2)
    ImageView iv_sixImage2;
    @Bind(R.id.iv_sixImage3)
    ImageView iv_sixImage3;
    @Bind(R.id.iv_sixImage4)
    ImageView iv_sixImage4;
    @Bind(R.id.iv_sixImage5)
    ImageView iv_sixImage5;
    @Bind(R.id.iv_sixImage6)
    ImageView iv_sixImage6;
    @Bind(R.id.iv_sevenImage1)
    ImageView iv_sevenImage1;
    @Bind(R.id.iv_sevenImage2)
    ImageView iv_sevenImage2;
    @Bind(R.id.iv_sevenImage3)
    ImageView iv_sevenImage3;
    @Bind(R.id.iv_sevenImage4)
    ImageView iv_sevenImage4;
    @Bind(R.id.iv_sevenImage5)
    ImageView iv_sevenImage5;
    @Bind(R.id.iv_sevenImage6)
    ImageView iv_sevenImage6;
    @Bind(R.id.iv_sevenImage7)
    ImageView iv_sevenImage7;
    @Bind(R.id.iv_eightImage1)
    ImageView iv_eightImage1;
    @Bind(R.id.iv_eightImage2)
    ImageView iv_eightImage2;
    @Bind(R.id.iv_eightImage3)
    ImageView iv_eightImage3;
    @Bind(R.id.iv_eightImage4)
    ImageView iv_eightImage4;
    @Bind(R.id.iv_eightImage5)
    ImageView iv_eightImage5;
    @Bind(R.id.iv_eightImage6)
    ImageView iv_eightImage6;
    @Bind(R.id.iv_eightImage7)
    ImageView iv_eightImage7;
    @Bind(R.id.iv_eightImage8)
    ImageView iv_eightImage8;
    @Bind(R.id.iv_nineImage1)
    ImageView iv_nineImage1;
    @Bind(R.id.iv_nineImage2)
    ImageView iv_nineImage2;
    @Bind(R.id.iv_nineImage3)
    ImageView iv_nineImage3;
    @Bind(R.id.iv_nineImage4)
    ImageView iv_nineImage4;
    @Bind(R.id.iv_nineImage5)
    ImageView iv_nineImage5;
    @Bind(R.id.iv_nineImage6)
    ImageView iv_nineImage6;
    @Bind(R.id.iv_nineImage7)
    ImageView iv_nineImage7;
    @Bind(R.id.iv_nineImage8)
    ImageView iv_nineImage8;
    @Bind(R.id.iv_nineImage9)
    ImageView iv_nineImage9;
    @Bind(R.id.ll_oneImage)
    LinearLayout ll_oneImage;
    @Bind(R.id.ll_twoImage)
    LinearLayout ll_twoImage;
    @Bind(R.id.ll_threeImage)
    LinearLayout ll_threeImage;
    @Bind(R.id.ll_fourImage)
    LinearLayout ll_fourImage;
    @Bind(R.id.ll_fiveImage)
    LinearLayout ll_fiveImage;
    @Bind(R.id.ll_sixImage)
    LinearLayout ll_sixImage;
    @Bind(R.id.ll_sevenImage)
    LinearLayout ll_sevenImage;
    @Bind(R.id.ll_eightImage)
    LinearLayout ll_eightImage;
    @Bind(R.id.ll_nineImage)
    LinearLayout ll_nineImage;
    @Bind(R.id.iv_guanzhu)
    ImageView iv_guanzhu;
    @Bind(R.id.tv_dianzanCount)
    TextView tv_dianzanCount;
    @Bind(R.id.ll_dianzanCount)
    LinearLayout ll_dianzanCount;
    @Bind(R.id.ll_topic)
    LinearLayout ll_topic;
    @Bind(R.id.tv_dianzan_tips)
    TextView tv_dianzan_tips;
    @Bind(R.id.iv_video_thumb)
    ImageView iv_video_thumb;
    @Bind(R.id.tv_quanzi)
    TextView tv_quanzi;
    /**
     * Comment list. The footer with the load-more text is attached in initCommonHeadAndFooter;
     * topLayout is attached as a header only by handler message 2, which shows the empty state.
     */
    @Bind(R.id.lv_pinglun)
    ListViewForScroll lv_pinglun;

    @Bind(R.id.tv_title_detail)
    TextView tv_title_detail;
    /**
     * Used only when the post has a rich-text detail url: initData then hides ll_content and loads
     * that url here, and the loading cover is removed in onPageFinished rather than at the end of
     * initData.
     */
    @Bind(R.id.wv_strategy)
    WebView wv_strategy;

    @Bind(R.id.scr_detail_root)
    LinearLayout scr_detail_root;
    @Bind(R.id.ll_personalinfo)
    LinearLayout ll_personalinfo;


    @Bind(R.id.ll_shareto)
    LinearLayout ll_shareto;
    @Bind(R.id.iv_transfer_image)
    ImageView iv_transfer_image;
    @Bind(R.id.tv_transfer_title)
    TextView tv_transfer_title;
    @Bind(R.id.tv_transfer_content)
    TextView tv_transfer_content;
    @Bind(R.id.ll_transfer)
    LinearLayout ll_transfer;
    @Bind(R.id.gv_dianzanperson)
    GridViewForScroll gv_dianzanperson;
    @Bind(R.id.scroll_container)
    ScrollView scroll_container;
    @Bind(R.id.rl_dianzanPart)
    RelativeLayout rl_dianzanPart;
    @Bind(R.id.rl_loading)
    RelativeLayout rl_loading;
    /**
     * Built by setVideoPlayer only for original posts with a non-empty video url; onPause and
     * onResume still call through getCurrentPlayer on every post.
     */
    @Bind(R.id.sg_detail_video_player)
    StandardGSYVideoPlayer sg_detail_video_player;
    @Bind(R.id.rl_jcvideo)
    RelativeLayout rl_jcvideo;
    @Bind(R.id.rl_title)
    View rl_title;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback_video)
    LinearLayout iv_leftback_video;
    @Bind(R.id.relative_error)
    RelativeLayout relative_error;
    @Bind(R.id.tv_pinglunCount)
    TextView tv_pinglunCount;
    /**
     * List position supplied by the caller, -1 when absent; it is sent unchanged in every
     * DetailOperateEvent and in the delete call, paired with state.
     */
    int positionCome;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    WebSettings webSettings;
    /**
     * Id of the first topic-type circle found in initData; 0 means none, and the ll_topic click is
     * ignored while it stays 0.
     */
    int topicId = 0;
    boolean isCollection = false; //是否收藏
    boolean isDianzan = false; //是否点赞
    List<PersonalSpaceDetailModel.ItemsBean.DianzanitemsBean> dianzanitems;
    List<PersonalSpaceDetailModel.ItemsBean.QuanitemsBean> quanitems;
    /**
     * When nonzero, initData adds fxid to the detail request, and transferClick opens the shared
     * post by getXxid instead of getBeizf_xxid.
     */
    int fxId;//分享xxid
    int xxId;//空间xxid
    String power;//权限
    /**
     * Sent with each DetailOperateEvent and to InputDialog and ShareSheetDialog; initData calls
     * equals on it, so the launching intent must supply it.
     */
    String state;//判断进入的详情界面是谁
    String quanId;//圈子id
    String privateCircle;
    boolean transfer;//是否是转发
    /**
     * Created by handler message 1 for the first page and reused for later pages through setmData;
     * delete() relies on it existing when it calls notifyDataSetChanged.
     */
    PersonalSpacePAdapter Padapter;
    /**
     * Zero means the next successful page is the first, so the handler builds a new adapter.
     * loadData adds 10 per tap, and initData and the comment listener reset it to 0.
     */
    int index = 0;
    int news_size = 0;              //总共的评论数
    /**
     * Counts successful comment pages; reset together with index. The request offset comes from
     * mPData.size(), not from this value.
     */
    int yema = 0;
    /**
     * Target of the comment dialog: 0 for a new top-level comment, or the hfid of the comment
     * being answered. It must be set before showCommonDialog, which reads it.
     */
    int hfId = 0;

    String inputText;
    /**
     * Comments loaded so far, in server order. initData and the comment listener replace it with a
     * fresh list before reloading, and the adapter is handed the new list on the next message 1.
     */
    List<PersonalSpacePingModel.ItemsBean> mPData;

    /**
     * Becomes true only in onPrepared, so onDestroy releases the player and onConfigurationChanged
     * forwards rotation only for a video that actually started.
     */
    private boolean isPlay;
    /**
     * Tracks onPause/onResume so rotation is not forwarded to the player while the screen is in
     * the background.
     */
    private boolean isPause;
    /**
     * Created in setVideoPlayer, so it stays null for posts without video; onBackPressed and
     * onDestroy check for null before use.
     */
    private OrientationUtils orientationUtils;
    /**
     * 底部加载完毕更多数据
     */
    View footerLayout;
    /**
     * 底部加载完毕更多数据
     */
    private TextView tv_more;

    /**
     * Footer spinner. loadData shows it in place of tv_more while a page is requested, and onError
     * or the handler's later-page path swaps them back.
     */
    private ProgressBar pb;

    private String memberState = "";

    private String memberType = "";

    private ImageView iv_memebership;
    /**
     * 头部布局
     */
    View topLayout;

    /**
     * The order of steps matters: views are bound, instance is set, initView reads extras and
     * registers listeners, initData starts the network load, and setListener wires the image
     * cells.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_space_detail);
        ButterKnife.bind(this);
        iv_memebership = (ImageView) findViewById(R.id.iv_memebership);
        // Must come before initView, which reads preferences and builds dialogs through instance.
        instance = this;
        initView();
        initData();
        setListener();
    }


    /**
     * Reads the launch extras and the stored user id, registers this class as click listener for
     * the header and action views, and prepares the WebView. It does no network work.
     */
    private void initView() {
        intent = getIntent();
        tv_title.setText("详情");
        // The stored value is converted with toString, so the default "0" is what a logged-out
        // user gets.
        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        xxId = intent.getIntExtra("xxId", 0);

        fxId = intent.getIntExtra("fxId", 0);

        // Defaults to -1 when the caller gives no list position.
        positionCome = intent.getIntExtra("position", -1);
        state = intent.getStringExtra("state");
        power = intent.getStringExtra("power");
        quanId = intent.getStringExtra("quanId");
        memberState = intent.getStringExtra("memberState");
        memberType = intent.getStringExtra("memberType");
        privateCircle = intent.getStringExtra("privateCircle");
        transfer = intent.getBooleanExtra("transfer", false);
        // Fake bold on the paint makes these two TextViews draw bold without changing their
        // typeface.
        TextPaint tp = tv_transfer_title.getPaint();
        tp.setFakeBoldText(true);
        TextPaint tp2 = tv_title_detail.getPaint();
        tp2.setFakeBoldText(true);
        iv_leftback_video.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_leftback.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_headimage.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_share.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_shoucang.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_dianzan.setOnClickListener(PersonalSpaceDetailActivity.this);
        tv_inputCommen.setOnClickListener(PersonalSpaceDetailActivity.this);
        ll_dianzanCount.setOnClickListener(PersonalSpaceDetailActivity.this);
        ll_topic.setOnClickListener(PersonalSpaceDetailActivity.this);
        ll_shareto.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_video_thumb.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_guanzhu.setOnClickListener(PersonalSpaceDetailActivity.this);

        // Must run before any comment response reaches Handler h, which checks the footer count
        // and reads tv_more and pb.
        initCommonHeadAndFooter();

        wv_strategy.clearCache(true);
        wv_strategy.clearHistory();
        webSettings = wv_strategy.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets a secure page load
        // some insecure sub-resources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
    }

    /**
     * Creates the comment list storage, inflates the empty-state header and the load-more footer,
     * and attaches only the footer; the header waits for handler message 2.
     */
    private void initCommonHeadAndFooter() {
        mPData = new ArrayList<>();
        //头部
        topLayout = getLayoutInflater().inflate(R.layout.item_personal_detail_common, null);
        //底部
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);


        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(PersonalSpaceDetailActivity.this);

        // Attached before any adapter is set; the handler later removes and re-adds this same view
        // as results change.
        lv_pinglun.addFooterView(footerLayout);
    }

    /**
     * 查询数据
     */
    public void queryFlyBaseInfo(int index) {
        // The yema query value is the offset passed in, not the yema field: initData passes 0 and
        // loadData passes mPData.size(), so with 10 comments held the next request carries
        // yema=10.
        String url = StringUtils.PERSONALSPACEDETAILPL + "?xxid=" + xxId + "&MyuserID=" + userid + "&fxid=" + fxId + "&yema=" + index;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            // A network failure only restores the load-more text and hides the spinner; mPData and
            // the adapter are left as they were.
            @Override
            public void onError(Request request, Exception e) {
                tv_more.setVisibility(View.VISIBLE);
                pb.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    PersonalSpacePingModel personalSpacePingModel = gson.fromJson(response, PersonalSpacePingModel.class);
                    // Only status 200 appends comments. Any other status goes to message 2, which
                    // replaces the list with the empty-state header even if earlier pages were
                    // loaded.
                    if (personalSpacePingModel.getStatus() == 200) {
                        List<PersonalSpacePingModel.ItemsBean> commenListx = personalSpacePingModel.getItems();
                        for (PersonalSpacePingModel.ItemsBean ziinfo : commenListx) {
                            // Each item carries the total count, so news_size ends as the count on
                            // the last item. An empty items list leaves news_size unchanged while
                            // still posting message 1.
                            news_size = ziinfo.getCount();
                            mPData.add(ziinfo);
                        }
                        // Incremented only on success; nothing in this class reads it for the
                        // request.
                        yema++;

                        // h was created on the main thread with this activity, so its
                        // handleMessage runs there whatever thread delivers this response.
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                } catch (Exception e) {
                    // Any parse failure lands here, including a null items list that fails in the
                    // loop, and is treated like a non-200 status.
                    Message m = Message.obtain(h, 2);
                    h.sendMessage(m);
                }
            }
        });
    }

    /**
     * 删除回复
     */
    private void delete(final int position) {
        // The position is captured when the delete is confirmed, and the same index is removed
        // from mPData when the response arrives.
        String url = StringUtils.DELETEPINGLUNSPACE + "?hfid=" + mPData.get(position).getHfid();

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        ToastUtils.showToast(instance, "删除评论成功");
                        // The local list and count shrink only after the server answers 200. For
                        // example, news_size 5 becomes 4 and the label shows (4); going from 1 to
                        // 0 shows the plain label without a count.
                        mPData.remove(position);
                        Padapter.notifyDataSetChanged();
                        news_size = news_size - 1;
                        if (news_size != 0) {
                            String highlighted = "<font color='#999999'>" + "(" + news_size + ")</font>";
                            tv_pinglunCount.setText(Html.fromHtml("评论 " + highlighted));
                        } else {
                            tv_pinglunCount.setText("评论");
                        }

                        // The event passes the same state and positionCome that came with the
                        // launch.
                        EventBus.getDefault().post(new DetailOperateEvent(state, "commonJian", positionCome));
                    } else {
                        ToastUtils.showToast(instance, "删除评论失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 点击事件 大图
     */
    private void setImageClick() {
        // Each cell of every grid layout routes to onClick, which turns the cell into a zero-based
        // index for imageClick; only the layout picked by setImageData is visible.
        iv_oneImage.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_oneImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_twoImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_twoImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_threeImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_threeImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_threeImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fourImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fourImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fourImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fourImage4.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fiveImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fiveImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fiveImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fiveImage4.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_fiveImage5.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sixImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sixImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sixImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sixImage4.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sixImage5.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sixImage6.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage4.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage5.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage6.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_sevenImage7.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage4.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage5.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage6.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage7.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_eightImage8.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage1.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage2.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage3.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage4.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage5.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage6.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage7.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage8.setOnClickListener(PersonalSpaceDetailActivity.this);
        iv_nineImage9.setOnClickListener(PersonalSpaceDetailActivity.this);
    }

    /**
     * Builds the full-screen photo list from the post and opens PhotoViewMineActivity at the
     * tapped position. It uses at most nine urls, matching the nine-cell maximum of the grids.
     */
    private void imageClick(int index) {
        ArrayList<String> picList = new ArrayList<>();
        // Original picture urls take priority; the Picitems paths are used only when the original
        // list is null, not when it is empty.
        if (itemsBean.getYuanPicItems() != null) {
            int size = 0;
            // The list is capped at nine entries. For example, twelve pictures give a list of
            // nine, and tapping cell 4 of the nine-grid passes Index 3.
            if (itemsBean.getYuanPicItems().size() > 9) {
                size = 9;
            } else {
                size = itemsBean.getYuanPicItems().size();
            }
            for (int i = 0; i < size; i++) {
                picList.add(itemsBean.getYuanPicItems().get(i));
            }
        } else if (itemsBean.getPicitems() != null) {
            int size = 0;
            if (itemsBean.getPicitems().size() > 9) {
                size = 9;
            } else {
                size = itemsBean.getPicitems().size();
            }
            for (int i = 0; i < size; i++) {
                picList.add(itemsBean.getPicitems().get(i).getPath());
            }
        }
        // The shared intent field is overwritten here, as in the other navigation branches.
        intent = new Intent(instance, PhotoViewMineActivity.class);
        intent.putExtra("PhotoList", picList);
        intent.putExtra("Index", index);
        startActivity(intent);
    }

    /**
     * 关注或取消关注
     */
    public void followCancel() {
        // One call toggles the follow on the server, and the reply's GZstate reports the resulting
        // state. The icon is set from that answer rather than flipped locally, so a repeated tap
        // follows the server.
        String url = StringUtils.FOLLOWCANCELPERSON + "?userId=" + itemsBean.getUser_id() + "&userId_admin=" + userid;

        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // A non-200 reply and a network error both leave the icon and events
                    // untouched.
                    if (jsonObject.getInt("status") == 200) {

                        // The value is lowercased before the comparison, so "YesGZ" and "yesgz"
                        // both match. Only yesgz and hxgz count as followed, and any other value
                        // counts as not followed.
                        if (jsonObject.getString("GZstate").toLowerCase().equals("yesgz")) {
                            //已关注
                            EventBus.getDefault().post(new DetailOperateEvent(state, "guanzhu", positionCome));
                            iv_guanzhu.setImageResource(R.mipmap.icon_ygzxq);
                        } else if (jsonObject.getString("GZstate").toLowerCase().equals("hxgz")) {
                            //互相关注，只要是关注就同等处理，也就是if判断无区别
                            EventBus.getDefault().post(new DetailOperateEvent(state, "guanzhu", positionCome));
                            iv_guanzhu.setImageResource(R.mipmap.icon_ygzxq);
                        } else {
                            //未关注，item和头部都一起更改
                            EventBus.getDefault().post(new DetailOperateEvent(state, "cancelGuanzhu", positionCome));
                            iv_guanzhu.setImageResource(R.mipmap.icon_gzxq);
                        }
                        // A rich-text post reloads its page so that follow state drawn inside the
                        // page matches the native change.
                        if (!TextUtils.isEmpty(itemsBean.getRichTextDetailUrl())) {
                            wv_strategy.reload();
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * One switch on the view id serves every view registered with this listener. The grid cells
     * pass their own position in the grid, and text_more is the footer's load-more text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headimage:
                intent = new Intent(instance, PersonalSpaceActivity.class);
                intent.putExtra("tauserId", itemsBean.getUser_id() + "");
                startActivity(intent);
                break;
            case R.id.iv_leftback:
                finish();
                break;
            case R.id.iv_shoucang:
                // The same login check guards collection, dianzan, follow and the dianzan count:
                // an empty or "0" user id shows the login tip and sends no request.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    changeCollectionData();
                }
                break;
            case R.id.iv_share:
                shareClick();
                break;
            case R.id.iv_dianzan:
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    changeDianzanData();
                }
                break;
            case R.id.tv_inputCommen:
                // Resetting hfId makes the dialog post a new top-level comment instead of a reply
                // left over from an earlier tap.
                hfId = 0;
                showCommonDialog("");
                break;
            case R.id.iv_guanzhu:
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    followCancel();
                }
                break;
            case R.id.iv_leftback_video:
                finish();
                break;
            case R.id.ll_topic:
                // topicId is only set when initData found a topic-type circle, so a tap is ignored
                // for posts without one.
                if (topicId != 0) {
                    intent = new Intent(instance, TopicDetailActivity.class);
                    intent.putExtra("topicId", topicId);
                    startActivity(intent);
                }

                break;

            // The dianzan count box runs the same toggle as the dianzan icon.
            case R.id.ll_dianzanCount:
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                } else {
                    changeDianzanData();
                }

                break;
            case R.id.iv_oneImage:
                imageClick(0);
                break;
            case R.id.iv_oneImage1:
                imageClick(0);
                break;
            case R.id.iv_twoImage1:
                imageClick(0);
                break;
            case R.id.iv_twoImage2:
                imageClick(1);
                break;
            case R.id.iv_threeImage1:
                imageClick(0);
                break;
            case R.id.iv_threeImage2:
                imageClick(1);
                break;
            case R.id.iv_threeImage3:
                imageClick(2);
                break;
            case R.id.iv_fourImage1:
                imageClick(0);
                break;
            case R.id.iv_fourImage2:
                imageClick(1);
                break;
            case R.id.iv_fourImage3:
                imageClick(2);
                break;
            case R.id.iv_fourImage4:
                imageClick(3);
                break;
            case R.id.iv_fiveImage1:
                imageClick(0);
                break;
            case R.id.iv_fiveImage2:
                imageClick(1);
                break;
            case R.id.iv_fiveImage3:
                imageClick(2);
                break;
            case R.id.iv_fiveImage4:
                imageClick(3);
                break;
            case R.id.iv_fiveImage5:
                imageClick(4);
                break;
            case R.id.iv_sixImage1:
                imageClick(0);
                break;
            case R.id.iv_sixImage2:
                imageClick(1);
                break;
            case R.id.iv_sixImage3:
                imageClick(2);
                break;
            case R.id.iv_sixImage4:
                imageClick(3);
                break;
            case R.id.iv_sixImage5:
                imageClick(4);
                break;
            case R.id.iv_sixImage6:
                imageClick(5);
                break;
            case R.id.iv_sevenImage1:
                imageClick(0);
                break;
            case R.id.iv_sevenImage2:
                imageClick(1);
                break;
            case R.id.iv_sevenImage3:
                imageClick(2);
                break;
            case R.id.iv_sevenImage4:
                imageClick(3);
                break;
            case R.id.iv_sevenImage5:
                imageClick(4);
                break;
            case R.id.iv_sevenImage6:
                imageClick(5);
                break;
            case R.id.iv_sevenImage7:
                imageClick(6);
                break;
            case R.id.iv_eightImage1:
                imageClick(0);
                break;
            case R.id.iv_eightImage2:
                imageClick(1);
                break;
            case R.id.iv_eightImage3:
                imageClick(2);
                break;
            case R.id.iv_eightImage4:
                imageClick(3);
                break;
            case R.id.iv_eightImage5:
                imageClick(4);
                break;
            case R.id.iv_eightImage6:
                imageClick(5);
                break;
            case R.id.iv_eightImage7:
                imageClick(6);
                break;
            case R.id.iv_eightImage8:
                imageClick(7);
                break;
            case R.id.iv_nineImage1:
                imageClick(0);
                break;
            case R.id.iv_nineImage2:
                imageClick(1);
                break;
            case R.id.iv_nineImage3:
                imageClick(2);
                break;
            case R.id.iv_nineImage4:
                imageClick(3);
                break;
            case R.id.iv_nineImage5:
                imageClick(4);
                break;
            case R.id.iv_nineImage6:
                imageClick(5);
                break;
            case R.id.iv_nineImage7:
                imageClick(6);
                break;
            case R.id.iv_nineImage8:
                imageClick(7);
                break;
            case R.id.iv_nineImage9:
                imageClick(8);
                break;
            // Tapped from the comment list footer; loadData decides whether another page is
            // requested.
            case R.id.text_more:
                loadData();
                break;

            default:
                break;
        }
    }

    /*--------------------点击事件-----------------*/
    OnCheckRestrictionListener listeners = new OnCheckRestrictionListener() {
        // Passed to InputDialog, and the response string is not read. A rich-text post reloads its
        // page; otherwise the comment list restarts from offset 0, and index 0 makes the handler
        // build a new adapter.
        @Override
        public void onItemCheckClick(String response) {
            if (!TextUtils.isEmpty(itemsBean.getRichTextDetailUrl())) {
                wv_strategy.reload();
            } else {
                mPData = new ArrayList<>();
                index = 0;
                yema = 0;
                queryFlyBaseInfo(0);
            }
        }
    };

    /**
     * 弹出dialog
     * */
    private void showCommonDialog(String str) {
        // str prefills the dialog, such as the reply prefix from onItemOneClick. hfId is read now,
        // so callers set it first, 0 for a new comment. xxId, fxId, state and positionCome are
        // passed through to the dialog.
        InputDialog inputDialog = new InputDialog(instance, instance, xxId, fxId, listeners, str, String.valueOf(hfId), state, positionCome);
        Window window = inputDialog.getWindow();
        window.getAttributes();
        //设置软键盘弹出框不遮挡输入框内容
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }


    /**
     * 分享
     */
    private void shareClick() {
        // Builds the share payload from itemsBean and opens the share sheet; the sheet's delete
        // option comes back through deleteButtonListener.
        ShareModel shareModel = new ShareModel();
        // A post with a video shares the video thumbnail and is marked as video. Otherwise the
        // first original picture is used, or "" when there is none.
        if (itemsBean.getVideoUrl() != null && !itemsBean.getVideoUrl().equals("")) {
            shareModel.setPicpath(itemsBean.getVideoPicUrl());
            shareModel.setVideo(true);
        } else {
            if (itemsBean.getYuanPicItems() != null && itemsBean.getYuanPicItems().size() != 0) {
                shareModel.setPicpath(itemsBean.getYuanPicItems().get(0));
            } else {
                shareModel.setPicpath("");
            }
            shareModel.setVideo(false);
        }
        if (itemsBean.getTitle() != null && !itemsBean.getTitle().equals("")) {
            shareModel.setTitle(itemsBean.getTitle());
        } else {
            shareModel.setTitle(itemsBean.getTitle());
        }
        // The payload always uses the "PostModule" share module and this screen's xxId as its id,
        // the same module name that transferClick treats as a post.
        shareModel.setUrl(itemsBean.getUrl());
        shareModel.setContent(itemsBean.getXXcontent());
        shareModel.setTaUserId(itemsBean.getUser_id() + "");
        shareModel.setTaUserName(itemsBean.getUserName());
        shareModel.setId(xxId + "");
        shareModel.setShareModule("PostModule");

        // Both cancel options are off, so the sheet closes only through its own controls.
        new ShareSheetDialog(instance, instance).builder()
                .setTitle("")
                .setState(state)
                .setListener(deleteButtonListener)
                .setShareModel(shareModel)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * The position argument is ignored: the delete always targets this post's xxid and reports
     * positionCome, which belongs to the caller's list.
     */
    OnClickDeleteButtonListener deleteButtonListener = new OnClickDeleteButtonListener() {
        @Override
        public void onDeleteClick(int position) {
            NetConnectionUtils.deleteCircle(instance, state, itemsBean.getXxid(), positionCome);
        }
    };

    /**
     * 加载更多
     */
    private void loadData() {
        // Growing index by 10 only makes it nonzero, so the handler reuses the adapter. Loading
        // stops once mPData holds news_size comments: with 23 reported and 20 held, a tap requests
        // offset 20, and at 23 held it shows the finished text and disables the footer.
        index = index + 10;

        if (news_size == mPData.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(mPData.size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 100 reloads the whole post; other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 100) {
            initData();
        }
    }

    /**
     * Runs once from onCreate after initData has started; it only wires the image cells.
     */
    public void setListener() {
        setImageClick();
    }

    /*--------------------点击事件-----------------*/

    private Handler h = new Handler() {
        // Handles both outcomes of queryFlyBaseInfo on the main thread. The count label is
        // refreshed first for either message; for example, news_size 7 shows the label followed by
        // a grey (7).
        @Override
        public void handleMessage(Message msg) {

            if (news_size != 0) {
                String highlighted = "<font color='#999999'>" + "(" + news_size + ")</font>";
                tv_pinglunCount.setText(Html.fromHtml("评论 " + highlighted));
            } else {
                tv_pinglunCount.setText("评论");
            }

            // Message 1 means comments were appended to mPData. Message 2 means a non-200 status
            // or a parse failure.
            switch (msg.what) {
                case 1:
                    // Undoes what message 2 did: the empty-state header is removed and the footer
                    // restored, so a post that had no comments can show its list after a new
                    // comment arrives.
                    if (lv_pinglun.getHeaderViewsCount() != 0) {
                        lv_pinglun.removeHeaderView(topLayout);
                    }
                    if (lv_pinglun.getFooterViewsCount() == 0) {
                        lv_pinglun.addFooterView(footerLayout);
                    }

                    // For the first page a new adapter receives mPData, the listener and the post
                    // author's id, and the list is sized once from its children.
                    if (index == 0) {

                        Padapter = new PersonalSpacePAdapter(instance, mPData, listener, itemsBean.getUser_id());
                        lv_pinglun.setAdapter(Padapter);
                        MethodUtils.setListViewHeightBasedOnChildrens(lv_pinglun);
                    } else {
                        // Later pages hand the current list to the existing adapter, then show the
                        // load-more text again in place of the spinner.
                        Padapter.setmData(mPData);
                        Padapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }
                    break;
                // Empty state: drops the footer and the adapter and shows topLayout as the only
                // header. The header is removed before it is added, so repeated failures never
                // stack two copies.
                case 2:
                    if (lv_pinglun.getFooterViewsCount() != 0) {
                        lv_pinglun.removeFooterView(footerLayout);
                    }
                    if (lv_pinglun.getHeaderViewsCount() != 0) {
                        lv_pinglun.removeHeaderView(topLayout);
                    }
                    lv_pinglun.addHeaderView(topLayout);
                    lv_pinglun.setAdapter(null);
                    break;
            }
        }
    };

    /**
     * Given to PersonalSpacePAdapter: onItemOneClick starts a reply to a comment, and
     * onItemTwoClick confirms before deleting one.
     */
    private OnPendingClickListener listener = new OnPendingClickListener() {

        @Override
        public void onItemOneClick(int position, int type) {
            if (position <= mPData.size()) {
                // Replying requires a login; the check runs before the list is read for the
                // author.
                if (userid.equals("") || userid.equals("0")) {
                    MethodUtils.loginTip(instance);
                    return;
                }
                // Replying to one's own comment only shows a toast. Otherwise the dialog opens
                // with a reply prefix built from the author's name, and hfId points at that
                // comment.
                if (userid.equals("" + mPData.get(position).getUser_id())) {
                    ToastUtils.showToast(instance, "不能回复自己的评论");
                } else {
                    String content = "回复" + mPData.get(position).getUser_name() + ":";
                    hfId = mPData.get(position).getHfid();
                    showCommonDialog(content);
                }
            }
        }

        @Override
        public void onItemTwoClick(final int position) {
            // The delete runs only on the positive button; the negative button and dismissing the
            // alert do nothing.
            DialogUIUtils.showAlert(instance, "提示", "确定要删除该条评论？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
                @Override
                public void onPositive() {
                    delete(position);
                }

                @Override
                public void onNegative() {
                }
            }).show();
        }
    };

    /**
     * The same endpoint serves both directions, and the local isDianzan flag decides which reply
     * key is read: QuxiaoDz while currently on and DianZan while off, with 0 meaning failure.
     */
    public void changeDianzanData() {
        String url = StringUtils.PERSONALSPACEDIANZAN + "?userId=" + userid + "&xxid=" + itemsBean.getXxid() + "&fxid=" + fxId;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            // A network error leaves the icons, flag and counts as they were.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (isDianzan) {
                        int QuxiaoDz = jsonObject.getInt("QuxiaoDz");
                        if (QuxiaoDz == 0) {
                            ToastUtils.showToast(instance, "取消点赞失败");
                        } else {
                            // Switches the count box, both icons and the flag to the off look, and
                            // posts cancelDianzan for the caller's row.
                            ll_dianzanCount.setBackgroundResource(R.drawable.bg_sex_selector);
                            tv_dianzanCount.setTextColor(getResources().getColor(R.color.main_font_black));

                            iv_dianzan1.setImageResource(R.mipmap.kongjian_tubiao_dz_xq);
                            iv_dianzan.setImageResource(R.mipmap.icon_wdzxq);
                            // Equivalent to negating isDianzan; it only runs after a successful
                            // reply, so the flag mirrors the server.
                            isDianzan = !isDianzan ? true : false;
                            EventBus.getDefault().post(new DetailOperateEvent(state, "cancelDianzan", positionCome));
                        }
                    } else {
                        int DianZan = jsonObject.getInt("DianZan");
                        if (DianZan == 0) {
                            ToastUtils.showToast(instance, "点赞失败");
                        } else {
                            // Switches the count box and both icons to the on look before flipping
                            // the flag and posting the dianzan event.
                            ll_dianzanCount.setBackgroundResource(R.drawable.bg_dianzan_selector_select);
                            tv_dianzanCount.setTextColor(getResources().getColor(R.color.font_blue9));
                            iv_dianzan1.setImageResource(R.mipmap.icon_ydzxq);
                            iv_dianzan.setImageResource(R.mipmap.icon_ydzxq);

                            isDianzan = !isDianzan ? true : false;
                            EventBus.getDefault().post(new DetailOperateEvent(state, "dianzan", positionCome));

                        }
                    }

                    // After either outcome the global MethodUtils.ISLOGOUT flag is set and the
                    // whole post reloads through initData, which also clears the comment list.
                    // showOrHidden then works on the current itemsBean, because the reload answers
                    // later.
                    MethodUtils.ISLOGOUT = true;
                    initData();
                    showOrHidden();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles the collection on the server. Unlike the dianzan toggle it updates the count locally
     * and does not reload the post.
     */
    public void changeCollectionData() {
        String url = StringUtils.PERSONALSPACESHOUCANG + "?userId=" + userid + "&xxid=" + xxId;
        // The fxid parameter depends on YN_zhuanfa: a null value sends no fxid, "no" in any case
        // sends an empty fxid, and any other value sends fxId.
        if (itemsBean.getYN_zhuanfa() != null) {

            if (itemsBean.getYN_zhuanfa().toLowerCase().equals("no")) {
                url = url + "&fxid=";
            } else {
                url = url + "&fxid=" + fxId;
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
                    if (jsonObject.getInt("status") == 200) {
                        // The flag again chooses the reply key, here with 1 meaning success. On
                        // success the count moves by one locally; for example, 3 becomes 2 on a
                        // cancel, and the matching event is posted.
                        if (isCollection) {
                            int QuxiaoSC = jsonObject.getInt("QuxiaoSC");
                            if (QuxiaoSC == 1) {
                                itemsBean.setShoucangCount(itemsBean.getShoucangCount() - 1);
                                tv_shoucang.setText(itemsBean.getShoucangCount() + "");
                                iv_shoucang.setImageResource(R.mipmap.icon_wscxq);
                                isCollection = !isCollection ? true : false;
                                EventBus.getDefault().post(new DetailOperateEvent(state, "cancelCollection", positionCome));
                            } else {
                                ToastUtils.showToast(instance, "取消收藏失败");
                            }
                        } else {
                            int ShouCang = jsonObject.getInt("ShouCang");
                            if (ShouCang == 1) {
                                itemsBean.setShoucangCount(itemsBean.getShoucangCount() + 1);
                                tv_shoucang.setText(itemsBean.getShoucangCount() + "");
                                iv_shoucang.setImageResource(R.mipmap.icon_yscxq);
                                isCollection = !isCollection ? true : false;
                                EventBus.getDefault().post(new DetailOperateEvent(state, "collection", positionCome));
                            } else {
                                ToastUtils.showToast(instance, "收藏失败");
                            }
                        }

                        // Runs only for status 200, so showOrHidden can hide or show the
                        // collection count after it changes, for example hiding it when it drops
                        // to 0.
                        MethodUtils.ISLOGOUT = true;
                        showOrHidden();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Configures the embedded player for the post's video: a cropped thumbnail, title and back
     * button hidden, and full-screen handling tied to orientationUtils.
     */
    private void setVideoPlayer() {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads the video thumbnail into a fresh ImageView that the option builder then uses
        // as the player's cover.
        Glide.with(instance).load(itemsBean.getVideoPicUrl()).into(imageView);
        sg_detail_video_player.getTitleTextView().setVisibility(View.GONE);
        sg_detail_video_player.getBackButton().setVisibility(View.GONE);
        //增加旋转
        orientationUtils = new OrientationUtils(this, sg_detail_video_player);
        //设置旋转
        orientationUtils.setEnable(false);

        // Rotation stays disabled until onPrepared enables it and sets isPlay, so turning the
        // device before playback starts does nothing. Caching while playing is off, and the player
        // is sized to full screen automatically by the video's dimensions.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(itemsBean.getVideoUrl())
                .setCacheWithPlay(false)
                .setVideoTitle("测试视频")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // From here on rotation is live, and onConfigurationChanged forwards
                        // changes while the screen is not paused.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving full screen returns the orientation to portrait.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player freezes rotation, and unlocking restores it.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(sg_detail_video_player);

        // The full-screen button rotates first and then opens the player's window full screen.
        sg_detail_video_player.getFullscreenButton().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接横屏
                        orientationUtils.resolveByClick();
                        //第一个true是否需要隐藏actionbar,第二个true是否需要隐藏statusbar
                        sg_detail_video_player.startWindowFullscreen(instance, true, true);
                    }
                });
    }


    /**
     * Reloads the whole post. It resets the comment state and starts the detail request; the
     * response fills itemsBean and chooses the rich-text or native layout. A dianzan toggle and an
     * OK result for request code 100 also call it.
     */
    private void initData() {
        // The loading cover stays up until the native path finishes, the rich-text page reports it
        // finished, or the request fails inside the parser.
        rl_loading.setVisibility(View.VISIBLE);
        rl_dianzanPart.setVisibility(View.VISIBLE);
        dianzanitems = new ArrayList<>();
        index = 0;
        yema = 0;

        mPData = new ArrayList<>();

        // fxid is added only for a shared post, and QuanID only when state is "circleSpace".
        String url = StringUtils.PERSONALSPACEDETAIL + "?xxid=" + xxId + "&MyuserID=" + userid;
        if (fxId != 0) {
            //来源于转发
            url = url + "&fxid=" + fxId;
        }
        if (state.equals("circleSpace")) {
            //来源于圈子
            url = url + "&QuanID=" + quanId;
        }
        // With no connection the error view is shown and no request is made.
        if (!NetWorkUtils.isConnected(getApplicationContext())) {
            relative_error.setVisibility(View.VISIBLE);
            iv_rightmenu.setVisibility(View.INVISIBLE);
        } else {
            OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

                @Override
                public void onError(Request request, Exception e) {
                    relative_error.setVisibility(View.VISIBLE);
                    iv_rightmenu.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onResponse(String response) {
                    Gson gson = new Gson();

                    try {
                        // Only element 0 of items is used. An empty list throws and lands in the
                        // catch below, which shows the error view.
                        PersonalSpaceDetailModel personalInfoModel = gson.fromJson(response, PersonalSpaceDetailModel.class);
                        if (personalInfoModel.getStatus() == 200) {
                            relative_error.setVisibility(View.GONE);
                            itemsBean = personalInfoModel.getItems().get(0);
                            tv_dianzan.setText(itemsBean.getDianzanCount() + "");
                            tv_shoucang.setText(itemsBean.getShoucangCount() + "");
                            // The initial dianzan and collection states come from the reply,
                            // compared in lower case; "yes" turns the flag and icons on, and any
                            // other value leaves them as they were.
                            if (itemsBean.getDZChushiState() != null && itemsBean.getDZChushiState().toLowerCase().equals("yes")) {
                                isDianzan = true;
                                iv_dianzan.setImageResource(R.mipmap.icon_ydzxq);
                                iv_dianzan1.setImageResource(R.mipmap.icon_ydzxq);
                            }
                            if (itemsBean.getSCChushiState() != null && itemsBean.getSCChushiState().toLowerCase().equals("yes")) {
                                isCollection = true;
                                iv_shoucang.setImageResource(R.mipmap.icon_yscxq);
                            }
                            showOrHidden();
                            // A non-empty rich-text url takes over the whole body: the native
                            // content is hidden, the comment query is never started, and the
                            // loading cover is cleared in onPageFinished.
                            if (!TextUtils.isEmpty(itemsBean.getRichTextDetailUrl())) {
                                wv_strategy.setVisibility(View.VISIBLE);
                                ll_content.setVisibility(View.GONE);
                                if (itemsBean.getRichTextDetailUrl().startsWith("file://")) {
                                    webSettings.setJavaScriptEnabled(false);
                                } else {
                                    webSettings.setJavaScriptEnabled(true);
                                }
                                wv_strategy.loadUrl(itemsBean.getRichTextDetailUrl());
                                wv_strategy.setWebChromeClient(new webChromeClient());
                                wv_strategy.setWebViewClient(new webViewClient());
                            } else {
                                // Native path: starts the first comment page, then fills the
                                // author, membership, follow, content, dianzan and topic views
                                // from itemsBean.
                                ll_content.setVisibility(View.VISIBLE);
                                queryFlyBaseInfo(0);
                                if (!TextUtils.isEmpty(itemsBean.getUser_touxing())) {
                                    Picasso.with(instance).load(itemsBean.getUser_touxing()).placeholder(R.drawable.mine_login).into(iv_headimage);
                                }

                                // getOpenMemberState must be non-null here; a null throws into the
                                // catch, which hides the loading cover and shows the error view.
                                if (itemsBean.getOpenMemberState().equals("生效中")) {
                                    if (itemsBean.getOpenMemberType().equals("入门级会员")) {
                                        iv_memebership.setVisibility(View.VISIBLE);
                                        iv_memebership.setImageResource(R.mipmap.icon_kongjianxiao_hyrm_xq);
                                    } else if (itemsBean.getOpenMemberType().equals("专业级会员")) {
                                        iv_memebership.setVisibility(View.VISIBLE);
                                        iv_memebership.setImageResource(R.mipmap.icon_fxq_bs_xq);
                                    }

                                } else {
                                    iv_memebership.setVisibility(View.GONE);
                                }

                                //关注图标
                                if (userid.equals(String.valueOf(itemsBean.getUser_id()))) {
                                    // Own posts get no follow button. For other authors the
                                    // followed icon is used only for YesGZ or HXGZ in this exact
                                    // case, while followCancel compares in lower case.
                                    iv_guanzhu.setVisibility(View.GONE);
                                } else {
                                    iv_guanzhu.setVisibility(View.VISIBLE);
                                    if (itemsBean.getConcernState().equals("YesGZ") || itemsBean.getConcernState().equals("HXGZ")) {
                                        //已关注
                                        iv_guanzhu.setImageResource(R.mipmap.icon_ygzxq);
                                    }
                                }

                                tv_username.setText(itemsBean.getUserName());
                                tv_time.setText(itemsBean.getTime());

                                // YN_zhuanfa "no", in any case, means an original post with its
                                // own text and media; any other non-null value, and also null,
                                // takes the forwarded-card branch.
                                if (itemsBean.getYN_zhuanfa() != null && itemsBean.getYN_zhuanfa().toLowerCase().equals("no")) {
                                    tv_title.setText("详情");
                                    iv_rightmenu.setVisibility(View.INVISIBLE);
                                    ll_transfer.setVisibility(View.GONE);
                                    tv_title_detail.setVisibility(View.GONE);
                                    String content = itemsBean.getXXcontent();
                                    if (!TextUtils.isEmpty(content)) {
                                        // Each tab becomes four tabs to widen indentation; for
                                        // example, one leading tab in the text shows as four.
                                        content = content.replace("\t", "\t\t\t\t");
                                    }

                                    tv_content.setText(content);

                                    // An empty video url selects the picture grid and a non-empty
                                    // one selects the player. A null url throws into the catch.
                                    if (itemsBean.getVideoUrl().equals("")) {
                                        rl_jcvideo.setVisibility(View.GONE);
                                        rl_title.setVisibility(View.VISIBLE);
                                        // Null original pictures leave every grid hidden; the size
                                        // rules are in setImageData.
                                        if (itemsBean.getYuanPicItems() != null)
                                            setImageData(itemsBean.getYuanPicItems());
                                    } else {
                                        rl_title.setVisibility(View.GONE);
                                        rl_jcvideo.setVisibility(View.VISIBLE);
                                        setVideoPlayer();
                                    }
                                } else {
                                    // Forwarded posts hide the body text. The share comment text
                                    // is shown above the card only when it is non-empty, and
                                    // tapping the card runs transferClick.
                                    tv_title.setText("详情");
                                    iv_rightmenu.setVisibility(View.INVISIBLE);
                                    ll_transfer.setVisibility(View.VISIBLE);
                                    tv_content.setVisibility(View.GONE);
                                    if (itemsBean.getShareGanyan() == null || itemsBean.getShareGanyan().equals("")) {
                                        tv_title_detail.setVisibility(View.GONE);
                                    } else {
                                        tv_title_detail.setVisibility(View.VISIBLE);
                                        tv_title_detail.setText(itemsBean.getShareGanyan());
                                    }
                                    NoData();
                                    ll_transfer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            transferClick();
                                        }
                                    });
                                }


                                //点赞回来的数据
                                dianzanitems = itemsBean.getDianzanitems();

                                // Avatars show only for a non-empty list. The list is also stored
                                // in the static MethodUtils.dianzanitems, where other classes can
                                // read it.
                                if (dianzanitems != null && dianzanitems.size() != 0) {
                                    tv_dianzan_tips.setVisibility(View.GONE);
                                    gv_dianzanperson.setVisibility(View.VISIBLE);
                                    DianzanDetailHeadAdapter dianzanDetailHeadAdapter = new DianzanDetailHeadAdapter(instance, dianzanitems);
                                    gv_dianzanperson.setAdapter(dianzanDetailHeadAdapter);
                                    MethodUtils.dianzanitems = dianzanitems;

                                } else {
                                    tv_dianzan_tips.setVisibility(View.VISIBLE);
                                    gv_dianzanperson.setVisibility(View.GONE);
                                }
                                tv_dianzanCount.setText(itemsBean.getDianzanCount() + "");
                                //关注圈子的情况
                                if (itemsBean.getQuanitems() == null || itemsBean.getQuanitems().size() == 0) {
                                    ll_shareto.setVisibility(View.GONE);
                                    ll_topic.setVisibility(View.GONE);
                                } else {
                                    // The first entry whose CircleModule equals the topic marker
                                    // sets topicId and the topic name. If none matches, ll_topic
                                    // keeps the visibility it had.
                                    quanitems = itemsBean.getQuanitems();
                                    if (quanitems.size() > 0) {
                                        for (int i = 0; i < quanitems.size(); i++) {
                                            if (quanitems.get(i).getCircleModule().equals("话题")) {
                                                ll_topic.setVisibility(View.VISIBLE);
                                                topicId = quanitems.get(i).getQunid();
                                                tv_topicname.setText(quanitems.get(i).getQun_name());
                                                break;
                                            }
                                        }

                                    }
                                }

                                // Reached only at the end of the native path, so any exception
                                // above leaves the cover to the catch block.
                                rl_loading.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 status shows the error view but leaves the loading cover
                            // as it was.
                            relative_error.setVisibility(View.VISIBLE);
                            iv_rightmenu.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        // Any exception while binding, from a null field to an empty items list,
                        // ends here: the loading cover is hidden and the error view shown.
                        rl_loading.setVisibility(View.GONE);
                        relative_error.setVisibility(View.VISIBLE);
                        iv_rightmenu.setVisibility(View.INVISIBLE);
                    }

                }
            });
        }

    }

    /**
     * 设置九张图片显示与否
     */
    private void setImageData(List<String> items) {
        // The url count picks exactly one of the nine grid layouts and fills its cells in order. A
        // count of 0 or more than 9 shows no grid at all.
        if (items.size() == 1) {
            ll_oneImage.setVisibility(View.VISIBLE);
            Glide.with(instance).asBitmap().load(items.get(0)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Loaded as a bitmap, so an animated image gives its first frame. A
                    // wider-than-tall image goes to iv_oneImage; a square or tall one goes to
                    // iv_oneImage1. Example: 800×600 uses iv_oneImage, and 600×600 uses iv_oneImage1.
                    Bitmap bmp = resource;
                    if (bmp.getWidth() > bmp.getHeight()) {
                        iv_oneImage1.setVisibility(View.GONE);

                        iv_oneImage.setVisibility(View.VISIBLE);
                        iv_oneImage.setImageBitmap(bmp);
                    } else {
                        iv_oneImage1.setVisibility(View.VISIBLE);
                        iv_oneImage.setVisibility(View.GONE);
                        iv_oneImage1.setImageBitmap(bmp);
                    }
                }
            });


        } else if (items.size() == 2) {
            // Grids of two or more load each url with Glide straight into its cell, without the
            // orientation check used for a single image.
            ll_twoImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_twoImage1);
            Glide.with(instance).load(items.get(1)).into(iv_twoImage2);

        } else if (items.size() == 3) {
            ll_threeImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_threeImage1);
            Glide.with(instance).load(items.get(1)).into(iv_threeImage2);
            Glide.with(instance).load(items.get(2)).into(iv_threeImage3);
        } else if (items.size() == 4) {
            ll_fourImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_fourImage1);
            Glide.with(instance).load(items.get(1)).into(iv_fourImage2);
            Glide.with(instance).load(items.get(2)).into(iv_fourImage3);
            Glide.with(instance).load(items.get(3)).into(iv_fourImage4);
        } else if (items.size() == 5) {
            ll_fiveImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_fiveImage1);
            Glide.with(instance).load(items.get(1)).into(iv_fiveImage2);
            Glide.with(instance).load(items.get(2)).into(iv_fiveImage3);
            Glide.with(instance).load(items.get(3)).into(iv_fiveImage4);
            Glide.with(instance).load(items.get(4)).into(iv_fiveImage5);
        } else if (items.size() == 6) {
            ll_sixImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_sixImage1);
            Glide.with(instance).load(items.get(1)).into(iv_sixImage2);
            Glide.with(instance).load(items.get(2)).into(iv_sixImage3);
            Glide.with(instance).load(items.get(3)).into(iv_sixImage4);
            Glide.with(instance).load(items.get(4)).into(iv_sixImage5);
            Glide.with(instance).load(items.get(5)).into(iv_sixImage6);
        } else if (items.size() == 7) {
            ll_sevenImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_sevenImage1);
            Glide.with(instance).load(items.get(1)).into(iv_sevenImage2);
            Glide.with(instance).load(items.get(2)).into(iv_sevenImage3);
            Glide.with(instance).load(items.get(3)).into(iv_sevenImage4);
            Glide.with(instance).load(items.get(4)).into(iv_sevenImage5);
            Glide.with(instance).load(items.get(5)).into(iv_sevenImage6);
            Glide.with(instance).load(items.get(6)).into(iv_sevenImage7);
        } else if (items.size() == 8) {
            ll_eightImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_eightImage1);
            Glide.with(instance).load(items.get(1)).into(iv_eightImage2);
            Glide.with(instance).load(items.get(2)).into(iv_eightImage3);
            Glide.with(instance).load(items.get(3)).into(iv_eightImage4);
            Glide.with(instance).load(items.get(4)).into(iv_eightImage5);
            Glide.with(instance).load(items.get(5)).into(iv_eightImage6);
            Glide.with(instance).load(items.get(6)).into(iv_eightImage7);
            Glide.with(instance).load(items.get(7)).into(iv_eightImage8);
        } else if (items.size() == 9) {
            ll_nineImage.setVisibility(View.VISIBLE);
            Glide.with(instance).load(items.get(0)).into(iv_nineImage1);
            Glide.with(instance).load(items.get(1)).into(iv_nineImage2);
            Glide.with(instance).load(items.get(2)).into(iv_nineImage3);
            Glide.with(instance).load(items.get(3)).into(iv_nineImage4);
            Glide.with(instance).load(items.get(4)).into(iv_nineImage5);
            Glide.with(instance).load(items.get(5)).into(iv_nineImage6);
            Glide.with(instance).load(items.get(6)).into(iv_nineImage7);
            Glide.with(instance).load(items.get(7)).into(iv_nineImage8);
            Glide.with(instance).load(items.get(8)).into(iv_nineImage9);
        }
    }

    /**
     * 转发数据
     */
    private void NoData() {
        // Card title precedence is title, then post text, then a video marker, then an image
        // marker.
        if (itemsBean.getTitle() != null && !itemsBean.getTitle().equals("")) {
            tv_transfer_title.setText(itemsBean.getTitle());
        } else if (itemsBean.getXXcontent() != null && !itemsBean.getXXcontent().equals("")) {
            // Text of 50 characters or fewer is shown whole. A 120-character text shows its first
            // 49 characters in both the title and the content.
            if (itemsBean.getXXcontent().length() <= 50) {
                tv_transfer_title.setText(itemsBean.getXXcontent());
            } else {
                tv_transfer_content.setText(itemsBean.getXXcontent().substring(0, 49));
                tv_transfer_title.setText(itemsBean.getXXcontent().substring(0, 49));
            }
        } else if (itemsBean.getVideoUrl() != null && !itemsBean.getVideoUrl().equals("")) {
            tv_transfer_title.setText("[视频]");
        } else {
            tv_transfer_title.setText("[图片]");
        }

        // The content line is then set independently of the title, using text first, then the
        // video or image marker.
        if (itemsBean.getXXcontent() != null && !itemsBean.getXXcontent().equals("")) {
            if (itemsBean.getXXcontent().length() <= 50) {
                tv_transfer_content.setText(itemsBean.getXXcontent());
            } else {
                tv_transfer_content.setText(itemsBean.getXXcontent().substring(0, 49));
            }
        } else if (itemsBean.getVideoUrl() != null && !itemsBean.getVideoUrl().equals("")) {
            tv_transfer_content.setText("[视频]");
        } else {
            tv_transfer_content.setText("[图片]");
        }

        // Card image precedence is the video thumbnail, then the first original picture, then the
        // placeholder.
        if (itemsBean.getVideoPicUrl() != null && !itemsBean.getVideoPicUrl().equals("")) {
            Picasso.with(instance).load(itemsBean.getVideoPicUrl()).placeholder(R.mipmap.grkj_tupian_mor).into(iv_transfer_image);
        } else if (itemsBean.getYuanPicItems() != null && itemsBean.getYuanPicItems().size() != 0) {
            Picasso.with(instance).load(itemsBean.getYuanPicItems().get(0)).placeholder(R.mipmap.grkj_tupian_mor).into(iv_transfer_image);
        } else {
            iv_transfer_image.setImageResource(R.mipmap.grkj_tupian_mor);
        }
    }


    /**
     * Opens the item the forwarded post points to, chosen by ShareModule with the id taken from
     * ShareObjectID. Any exception, from a null module or a non-numeric id in parseInt, is
     * swallowed and nothing opens.
     */
    private void transferClick() {
        try {
            // Each branch passes ShareObjectID as the extra its target reads; most convert it with
            // parseInt, while the circle, user, service and insurance targets receive it as a
            // string.
            if (itemsBean.getShareModule().equals("ShareXwzxM")) {
                intent = new Intent(instance, FlyInformationDetailActivity.class);
                intent.putExtra("fly_infomation_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareShopM")) {
                intent = new Intent(instance, CompanyShopHomeActivity.class);
                intent.putExtra("companyId", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareShopCommodity")) {
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                intent.putExtra("sale_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareShopCommodityPintuan")) {
                intent = new Intent(instance, CompanyShopDetailActivity.class);
                intent.putExtra("sale_id", Integer.parseInt(itemsBean.getShareObjectID()));
                intent.putExtra("type", "pintuan");
            } else if (itemsBean.getShareModule().equals("ShareShopFxpxM")) {
                intent = new Intent(instance, CompanyTrainingDetailActivity.class);
                intent.putExtra("training_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareShopFxtyM")) {
                intent = new Intent(instance, CompanyExpeDetailActivity.class);
                intent.putExtra("tiyan_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareShopFjzlM")) {
                intent = new Intent(instance, CompanyLeasingDetailActivity.class);
                intent.putExtra("leasing_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareFxjdM")) {
                intent = new Intent(instance, FlyBaseDetailActivityNew.class);
                intent.putExtra("fly_base_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareQuanSpaceM")) {
                intent = new Intent(instance, CircleSpaceActivity.class);
                intent.putExtra("cId", itemsBean.getShareObjectID());
            } else if (itemsBean.getShareModule().equals("ShareUserSpaceM")) {
                intent = new Intent(instance, PersonalSpaceActivity.class);
                intent.putExtra("tauserId", itemsBean.getShareObjectID());
            } else if (itemsBean.getShareModule().equals("ShareCompanyDetailM")) {
                intent = new Intent(instance, FlyCompanyDetailActivity.class);
                intent.putExtra("companyId", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareComanyQuanSpaceM")) {
                intent = new Intent(instance, CompanySpaceActivity.class);
                intent.putExtra("companyId", Integer.parseInt(itemsBean.getShareObjectID()));
                intent.putExtra("companyName", itemsBean.getTitle());
            } else if (itemsBean.getShareModule().equals("ShareNewsFlashListM")) {
                intent = new Intent(instance, ProductNewsActivity.class);
            } else if (itemsBean.getShareModule().equals("ShareNewsFlashDetailM")) {
                intent = new Intent(instance, ProductNewsDetailActivity.class);
                intent.putExtra("kxId", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("ShareFlyService")) {
                intent = new Intent(instance, FlyServiceDetailActivity.class);
                intent.putExtra("serviceUrl", itemsBean.getShareObjectID());
            } else if (itemsBean.getShareModule().equals("ShareFlyServiceList")) {
                intent = new Intent(instance, FlyServiceActivity.class);
            } else if (itemsBean.getShareModule().equals("ShareFlyInsurance")) {
                // This target is started with the application context instead of the activity.
                intent = new Intent(instance.getApplicationContext(), FlyInsuranceDetailActivity.class);
                intent.putExtra("insuranceId", itemsBean.getShareObjectID());
            } else if (itemsBean.getShareModule().equals("ShareFlyStrategy")) {
                intent = new Intent(instance, StrategyDetailActivity.class);
                intent.putExtra("strategyId", Integer.parseInt(itemsBean.getShareObjectID()));
            } else if (itemsBean.getShareModule().equals("PostModule")) {

                // A shared post opens another copy of this screen. With fxId set it uses the
                // post's own xxid, otherwise the forwarded source id, and it passes no fxId, so
                // the new screen loads with fxId 0.
                intent = new Intent(instance, PersonalSpaceDetailActivity.class);
                if (fxId != 0) {
                    intent.putExtra("xxId", itemsBean.getXxid());
                } else {
                    intent.putExtra("xxId", itemsBean.getBeizf_xxid());
                }
                intent.putExtra("state", "detailSpace");
                intent.putExtra("transfer", true);

            } else if (itemsBean.getShareModule().equals("ShareFlyMaterialM")) {
                intent = new Intent(instance, FlyDataDetailActivity.class);
                intent.putExtra("fly_id", Integer.parseInt(itemsBean.getShareObjectID()));
            } else {
                // Unknown modules open the generic share page with the title and source url. The
                // flag is outlink when the title contains a fixed marker and weblink otherwise,
                // and getTitle must be non-null for the check.
                intent = new Intent(instance, FlyCircleShareActivity.class);
                intent.putExtra("title", itemsBean.getTitle());
                intent.putExtra("url", itemsBean.getYuanDetailUrl());
                if (itemsBean.getTitle().contains("帮助手册")) {
                    intent.putExtra("outlink", true);
                } else {
                    intent.putExtra("weblink", true);
                }
            }
            startActivity(intent);
        } catch (Exception e) {

        }
    }


    private void showOrHidden() {
        if (itemsBean.getPinglunCount() > 0) {
            tv_pinglun.setVisibility(View.GONE);
        } else {
            tv_pinglun.setVisibility(View.GONE);
        }
        // The dianzan and collection counts show only when above zero; a count of 0 hides the
        // number next to its icon.
        if (itemsBean.getDianzanCount() > 0) {
            tv_dianzan.setVisibility(View.VISIBLE);
        } else {
            tv_dianzan.setVisibility(View.GONE);
        }
        if (itemsBean.getShoucangCount() > 0) {
            tv_shoucang.setVisibility(View.VISIBLE);
        } else {
            tv_shoucang.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // Orientation is returned to portrait first. If the player is in window full screen, back
        // only leaves full screen and the screen stays open.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The player is paused before the activity pauses. isPause then stops
        // onConfigurationChanged from forwarding rotation.
        sg_detail_video_player.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the player without seeking. instance is taken back so that callbacks and dialogs
        // use the screen now in front, after another copy of this activity was opened and closed.
        sg_detail_video_player.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        instance = this;
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down in the usual order: blank page, detach from its parent, then
        // destroy.
        super.onDestroy();
        wv_strategy.loadUrl("about:blank");
        ((ViewGroup) wv_strategy.getParent()).removeView(wv_strategy);
        wv_strategy.destroy();
        // The player is released only if it ever prepared, and the orientation listener only if
        // setVideoPlayer created it.
        if (isPlay) {
            sg_detail_video_player.getCurrentPlayer().release();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation reaches the player only while a video has started and the screen is in front;
        // the two true flags hide the action bar and status bar in full screen.
        if (isPlay && !isPause) {
            sg_detail_video_player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * The alert hook doubles as a command channel from the rich-text page; the other overrides
     * only call the superclass.
     */
    private class webChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            if (!TextUtils.isEmpty(message) && message.contains("js://") && isDetailPage(url)) {
                Uri uri = Uri.parse(message);
                if (uri.getScheme().equals("js")) {
                    consolveResult(uri, uri.getAuthority());
                    jsResult.cancel();
                    return true;
                }
            }
            return super.onJsAlert(webView, url, message, jsResult);
        }
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            // Every navigation is loaded inside this same WebView, and returning true stops any
            // other handler from taking it.
            view.loadUrl(urls);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once a page finishes, a script asks it to pass its whole html to
            // window.local_obj.showSource, and the loading cover for the rich-text path is
            // cleared.
            view.loadUrl("javascript:window.local_obj.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            rl_loading.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    /**
     * 判断页面是否与详情地址同源
     */
    private boolean isDetailPage(String pageUrl) {
        // Returns false when there is no post, no detail url or no page url, so commands are
        // refused before the detail has loaded.
        if (itemsBean == null || TextUtils.isEmpty(itemsBean.getRichTextDetailUrl()) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri detail = Uri.parse(itemsBean.getRichTextDetailUrl());
        Uri page = Uri.parse(pageUrl);
        // Scheme, host and port must all match. Ports are compared as parsed, so a url without a
        // port (-1) does not match one that names its default port explicitly.
        return TextUtils.equals(detail.getScheme(), page.getScheme())
                && TextUtils.equals(detail.getHost(), page.getHost())
                && detail.getPort() == page.getPort();
    }

    /**
     * 处理网页中 js:// 形式的点击回调
     */
    private void consolveResult(Uri uri,String type) {
        ArrayList<String> picList = new ArrayList<String>();
        String telphone = "";
        // Values are read in the set's iteration order, and each name yields only its first value.
        // For example, ?uid=7 gives picList ["7"] and telphone "7"; with no query, telphone stays
        // "".
        Set<String> collection = uri.getQueryParameterNames();
        for (String str : collection) {
            telphone = uri.getQueryParameter(str);
            picList.add(telphone);
        }
        if (type.equals("webUserClick")) {//跳转到个人空间
            intent = new Intent(instance, PersonalSpaceActivity.class);
            intent.putExtra("tauserId", telphone + "");
            startActivity(intent);
        } else if (type.equals("webComClick")) {//跳转到企业
            intent = new Intent(instance, FlyCompanyDetailActivity.class);
            // The company and base actions convert the value with parseInt, so a non-numeric value
            // throws NumberFormatException out of this method.
            intent.putExtra("companyId", Integer.parseInt(telphone));
            startActivity(intent);
        } else if (type.equals("webJidiClick")){//跳转到基地
            intent = new Intent(instance, FlyBaseDetailActivityNew.class);
            intent.putExtra("fly_base_id", Integer.parseInt(telphone));
            startActivity(intent);
        } else if (type.equals("webShopClick")) {//商品跳转
            intent = new Intent(instance, CompanyShopDetailActivity.class);
            // This branch reads the sale id from the first query parameter, then an optional
            // marker from the second. "PinTuanGoods" opens the group-buy variant.
            intent.putExtra("sale_id", Integer.parseInt(picList.get(0)));
            if (picList.size() > 1 && !TextUtils.isEmpty(picList.get(1)) && picList.get(1).equals("PinTuanGoods"))
                intent.putExtra("type", "pintuan");
            startActivity(intent);
        } else if (type.equals("webPicClick")){//跳转到图片浏览
            // All query values become the photo list, and viewing starts at the first one.
            intent = new Intent(instance, PhotoViewMineActivity.class);
            intent.putExtra("PhotoList", picList);
            intent.putExtra("Index", 0);
            startActivity(intent);
        } else if (type.equals("webVdoClick")){//视频播放
            intent = new Intent(instance, VideoPlayerActivity.class);
            // An empty value shows a toast instead of opening the player; the same url is passed
            // as both the video and the cover path.
            if (TextUtils.isEmpty(telphone)) {
                ToastUtils.showToast(instance, "视频不存在");
            } else {
                intent.putExtra("videoUrl", telphone);
                intent.putExtra("videoPicpath", telphone);
                startActivity(intent);
            }
        } else if (uri.getAuthority().equals("webDissClickClick")){//评论
            // The remaining actions reuse the native comment, dianzan and follow handlers, each
            // behind the same login check; uri.getAuthority() here is the same value as type.
            if (userid.equals("") || userid.equals("0")) {
                MethodUtils.loginTip(instance);
            } else {
                hfId = 0;
                showCommonDialog("");
            }
        } else if (uri.getAuthority().equals("webGreatClick")){//点赞
            if (userid.equals("") || userid.equals("0")) {
                MethodUtils.loginTip(instance);
            } else {
                changeDianzanData();
            }
        } else if (uri.getAuthority().equals("webCareClick")){//关注
            if (userid.equals("") || userid.equals("0")) {
                MethodUtils.loginTip(instance);
            } else {
                followCancel();
            }
        } else if (uri.getAuthority().equals("webviewurl")){//打开浏览器
            // An empty value is ignored; otherwise the url opens through
            // MethodUtils.jumpAndroidBrowser.
            if (!TextUtils.isEmpty(telphone)){
                MethodUtils.jumpAndroidBrowser(instance, telphone);
            }
        }
    }

}
