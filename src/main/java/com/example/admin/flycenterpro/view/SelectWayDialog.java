/*
 * Shows a bottom sheet of five posting categories whose labels and icons come from a server list,
 * and opens the matching editor when one is tapped. onCreate inflates the layout, sizes the window
 * to the layout's measured height and then calls initView, which binds the rows, loads the newest
 * local strategy draft and starts the asynchronous fetch. The fetched items list is shared state:
 * the network callback fills it and clickWhere reads it, so taps before the response arrives do
 * nothing. Taps route by the item's name, not by which row was pressed, and every route passes on
 * the topic id and name given to the constructor.
 */
package com.example.admin.flycenterpro.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.NewStrategyActivity;
import com.example.admin.flycenterpro.activity.personalspace.PersonalSpaceReleaseActivity;
import com.example.admin.flycenterpro.model.SelectWayFatieModel;
import com.example.admin.flycenterpro.model.bean.Note;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.db.NoteDao;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.List;

public class SelectWayDialog extends Dialog implements View.OnClickListener {

    private TextView tv_photo;
    private TextView tv_video;
    /**
     * Held as an Activity because it is used to start activities and also serves as the context
     * for Glide and the draft database.
     */
    private Activity mContent;
    private ImageView iv_photo;
    private ImageView iv_video;
    private TextView tv_dongtai;
    private ImageView iv_dongtai;
    private TextView tv_strategy;
    private ImageView iv_strategy;
    private TextView tv_jobposition;
    private ImageView iv_jobposition;
    private ImageView iv_cancel;
    private LinearLayout ll_photo;
    private LinearLayout ll_video;
    private LinearLayout ll_dongtai;
    private LinearLayout ll_strategy;
    private LinearLayout ll_jobposition;
    View view;

    /**
     * Null until a fetch succeeds with status 200, and clickWhere relies on that null to ignore
     * early taps. Row positions 0 to 4 map to item indexes 0 to 4.
     */
    List<SelectWayFatieModel.ItemsBean> itemsBean;
    String userId;

    /**
     * Must run after setContentView in onCreate, because every lookup goes through the inflated
     * view and the fetch callback writes into the views found here.
     */
    private void initView() {
        userId = SharePreferenceUtils.getParam(mContent, "userid", "0").toString();
        iv_cancel = (ImageView) view.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);

        ll_dongtai = (LinearLayout) view.findViewById(R.id.ll_dongtai);
        tv_dongtai = (TextView) view.findViewById(R.id.tv_dongtai);
        iv_dongtai = (ImageView) view.findViewById(R.id.iv_dongtai);
        ll_dongtai.setOnClickListener(this);

        ll_strategy = (LinearLayout) view.findViewById(R.id.ll_strategy);
        tv_strategy = (TextView) view.findViewById(R.id.tv_strategy);
        iv_strategy = (ImageView) view.findViewById(R.id.iv_strategy);
        ll_strategy.setOnClickListener(this);

        ll_jobposition = (LinearLayout) view.findViewById(R.id.ll_jobposition);
        tv_jobposition = (TextView) view.findViewById(R.id.tv_jobposition);
        iv_jobposition = (ImageView) view.findViewById(R.id.iv_jobposition);
        ll_jobposition.setOnClickListener(this);

        ll_photo = (LinearLayout) view.findViewById(R.id.ll_photo);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        iv_photo = (ImageView) view.findViewById(R.id.iv_photo);
        ll_photo.setOnClickListener(this);

        ll_video = (LinearLayout) view.findViewById(R.id.ll_video);
        tv_video = (TextView) view.findViewById(R.id.tv_video);
        iv_video = (ImageView) view.findViewById(R.id.iv_video);
        ll_video.setOnClickListener(this);

        // The draft query is synchronous and the fetch is not, so note is settled before any tap
        // can reach clickWhere.
        refreshNoteList();

        initData();
    }

    int topicId;//圈子ID
    String topicName;
    /**
     * Only stores its arguments; no views exist until onCreate runs.
     */
    public SelectWayDialog(@NonNull Activity context,int topicId,String topicName) {
        super(context, R.style.Theme_Light_NoTitle_Dialog);
        this.mContent = context;
        this.topicId=topicId;
        this.topicName=topicName;
    }

    private List<Note> noteList;
    private NoteDao noteDao;
    /**
     * First draft returned by the query, or null when there is none; it decides the flag extra in
     * clickWhere.
     */
    private Note note;

    /**
     * 刷新本地攻略草稿箱
     */
    private void refreshNoteList() {
        // The DAO is created once and reused if this method runs again.
        if (noteDao == null) {
            noteDao = new NoteDao(mContent);
        }
        noteList = noteDao.queryNotesAll(0);
        // A null or empty result leaves note unchanged, which is null on the first call.
        if (noteList != null && noteList.size() > 0) {
            note = noteList.get(0);
        }
    }

    private void initData() {
        String url = StringUtils.SELECTWAYFATIE;
        // The request is asynchronous, so itemsBean and the views change later on the callback.
        // Errors are ignored, which leaves the layout's default labels and itemsBean null, so
        // every tap is then a no-op.
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                try {
                    SelectWayFatieModel selectWayFatieModel = gson.fromJson(response, SelectWayFatieModel.class);
                    if (selectWayFatieModel.getStatus() == 200) {
                        // itemsBean is assigned before any label is set. If the list is shorter
                        // than five, the first missing index throws, the catch swallows it, and
                        // clickWhere still works for the indexes that exist. Example: with three
                        // items the first three rows are filled, and taps on rows 3 and 4 return
                        // early.
                        itemsBean = selectWayFatieModel.getItems();
                        // Index 0 only gets its name; no icon is loaded for that row.
                        tv_dongtai.setText(itemsBean.get(0).getQun_name());
                        Glide.with(mContent).load(itemsBean.get(1).getQun_pic()).into(iv_strategy);
                        tv_strategy.setText(itemsBean.get(1).getQun_name());
                        Glide.with(mContent).load(itemsBean.get(2).getQun_pic()).into(iv_jobposition);
                        tv_jobposition.setText(itemsBean.get(2).getQun_name());
                        Glide.with(mContent).load(itemsBean.get(3).getQun_pic()).into(iv_photo);
                        tv_photo.setText(itemsBean.get(3).getQun_name());
                        Glide.with(mContent).load(itemsBean.get(4).getQun_pic()).into(iv_video);
                        tv_video.setText(itemsBean.get(4).getQun_name());
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent so it can be measured on its own before it becomes the content
        // view.
        view = LayoutInflater.from(mContent).inflate(R.layout.a_dialogselectway_item, null);
        // A measure spec of 0 means UNSPECIFIED with size 0, so the layout reports its natural
        // height, which then becomes the window height below.
        view.measure(0, 0);

        Window win = getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);//取消内边距
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = view.getMeasuredHeight();
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);//DailogView的位置
        win.setWindowAnimations(R.style.AnimBottom);//自定义的进出动画
        setContentView(view);
        initView();
        // Touches outside do not close the sheet; only the cancel icon, a completed choice or the
        // back key do.
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        // Each row passes its fixed position into itemsBean; which editor opens is decided later
        // by the item's name at that position.
        switch (v.getId()) {
            case R.id.ll_dongtai://飞行动态

                clickWhere(0);
                break;
            case R.id.ll_strategy://飞行攻略

                clickWhere(1);
                break;
            case R.id.ll_jobposition://求职招聘

                clickWhere(2);
                break;
            case R.id.ll_photo://精美图片

                clickWhere(3);
                break;
            case R.id.ll_video://精彩视频

                clickWhere(4);
                break;
            case R.id.iv_cancel://取消

                this.dismiss();
                break;
            default:
                break;
        }
    }

    Intent intent;

    /**
     * @param index is the index in the list we need
     */
    private void clickWhere(int index) {
        //数据尚未加载完成时不处理点击
        if (itemsBean == null || itemsBean.size() <= index) {
            return;
        }
        // Matching is by the exact name from the server, so any other name falls into the else
        // branch.
        if (itemsBean.get(index).getQun_name().equals("飞行攻略")) {
            intent = new Intent(mContent, NewStrategyActivity.class);
            intent.putExtra("typeId", itemsBean.get(index).getQunid());
                //将需要传给下个界面的数据通过序列化传过去
                Bundle bundle = new Bundle();
                // The bundle is always attached, with a null draft when none exists, so its
                // presence alone does not mean there is a draft.
                bundle.putSerializable("note", note);
                intent.putExtra("data", bundle);//将草稿带过去
                intent.putExtra("topicId", topicId);
                intent.putExtra("topicName", topicName);
                if (note == null) {
                    intent.putExtra("flag", 0);//表示不是继续编辑
                } else {
                    intent.putExtra("flag", 1);//表示是继续编辑
                }
            mContent.startActivity(intent);
            this.dismiss();
        } else {
            intent = new Intent(mContent, PersonalSpaceReleaseActivity.class);
            intent.putExtra("typeId", itemsBean.get(index).getQunid());
            intent.putExtra("topicId", topicId);
            intent.putExtra("topicName", topicName);
            // The type extra is set only for these four names; an item with any other name opens
            // the release screen without it.
            if (itemsBean.get(index).getQun_name().equals("飞行动态")) {
                intent.putExtra("type", "dongtai");
            } else if (itemsBean.get(index).getQun_name().equals("精美图片")) {
                intent.putExtra("type", "photo");
            } else if (itemsBean.get(index).getQun_name().equals("精彩视频")) {
                intent.putExtra("type", "video");
            } else if (itemsBean.get(index).getQun_name().equals("求职招聘")) {
                intent.putExtra("type", "jobposition");
            }
            mContent.startActivity(intent);
            this.dismiss();
        }
    }
}
