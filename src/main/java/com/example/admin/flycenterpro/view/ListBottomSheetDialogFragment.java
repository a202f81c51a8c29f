/*
 * Bottom-sheet comment list for one item. onViewCreated reads xxId, fxId, position and state from
 * the host activity's intent and the user id from preferences, then fetches the first page.
 * queryFlyBaseInfo appends the returned items to mPData and sends message 1 to the Handler, which
 * builds or refreshes the adapter. A non-200 status sends message 2, which shows an empty-state
 * header instead. Commenting or replying opens an InputDialog whose success callback resets the
 * list and reloads it. Deleting removes the row locally and posts a "commonJian" event. Once the
 * view is laid out, the sheet's peek height is set to half the screen.
 */
package com.example.admin.flycenterpro.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.adapter.personalspace.PersonalSpacePAdapter;
import com.example.admin.flycenterpro.eventbus.DetailOperateEvent;
import com.example.admin.flycenterpro.interfaces.OnCheckRestrictionListener;
import com.example.admin.flycenterpro.interfaces.OnPendingClickListener;
import com.example.admin.flycenterpro.model.personalspace.PersonalSpacePingModel;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.OkHttpClientManager;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ListBottomSheetDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    ListView lv_pinglun;
    TextView tv_input, tv_commen_count;
    ImageView iv_close;

    Intent intent;
    int xxId, fxId;
    PersonalSpacePAdapter Padapter;
    TextView tv_submitcontent;
    List<PersonalSpacePingModel.ItemsBean> mPData;     // 存放数据的list

    public BottomSheetBehavior mBottomSheetBehavior;
    String userid;
    int positionCome;
    /**
     * index is 0 until "more" is tapped and then grows by 10 per tap. The Handler only checks
     * whether it is 0, to choose between creating the adapter and refreshing it. news_size holds
     * the total count the server reports.
     */
    int index = 0, news_size = 0, yema = 0;

    private TextView tv_more;
    private ProgressBar pb;
    View topLayout, footerLayout;       //  head foot布局容器
    String state;
    /**
     * Target of a reply: the clicked comment's hfid, or 0 for a new top-level comment. It reaches
     * InputDialog as text.
     */
    int hfId = 0;

    /**
     * Network callbacks send messages here instead of touching views. The no-argument Handler runs
     * them on the looper of the thread that creates the fragment.
     */
    private Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Data arrived: drop the empty-state header and make sure the footer is attached.
                // On the first load, create the adapter; on later loads, refresh it and swap the
                // spinner back for the "more" text.
                case 1:
                    if (lv_pinglun.getHeaderViewsCount() != 0) {
                        lv_pinglun.removeHeaderView(topLayout);
                    }
                    if (lv_pinglun.getFooterViewsCount() == 0) {
                        lv_pinglun.addFooterView(footerLayout);
                    }
                    if (index == 0) {
                        Padapter = new PersonalSpacePAdapter(getActivity(), mPData, listener, tie_userid);
                        lv_pinglun.setAdapter(Padapter);
                        MethodUtils.setListViewHeightBasedOnChildrens(lv_pinglun);
                    } else {
                        Padapter.setmData(mPData);
                        Padapter.notifyDataSetChanged();
                        tv_more.setVisibility(View.VISIBLE);
                        pb.setVisibility(View.GONE);
                    }
                    break;
                // Non-200 status: remove the footer, show topLayout as an empty-state header and
                // clear the adapter.
                case 2:
                    if (lv_pinglun.getFooterViewsCount() != 0) {
                        lv_pinglun.removeFooterView(footerLayout);
                    }
                    lv_pinglun.addHeaderView(topLayout);
                    lv_pinglun.setAdapter(null);
                    break;
            }
        }
    };
    /**
     * 点击回复或删除评论
     */
    private OnPendingClickListener listener = new OnPendingClickListener() {
        @Override
        public void onItemOneClick(int position, int ping) {
            if (position <= mPData.size()) {
                if (userid.equals("")) {
                    MethodUtils.loginTip(getActivity());
                } else {
                    // The ids are compared as strings, so a user cannot reply to their own
                    // comment.
                    if (userid.equals(mPData.get(position).getUser_id() + "")) {
                        ToastUtils.showToast(getActivity(), "不能回复自己的评论");
                    } else {
                        // For a commenter named X, the reply hint becomes "回复X:".
                        String content = "回复" + mPData.get(position).getUser_name() + ":";
                        // Stored so that showCommonDialog passes this comment's hfid as the reply
                        // target.
                        hfId = mPData.get(position).getHfid();
                        showCommonDialog(content);

                    }
                }
            }
        }

        @Override
        public void onItemTwoClick(int position) {
            // Only the positive button goes on to delete. The negative button just closes the
            // alert.
            DialogUIUtils.showAlert(getActivity(), "提示", "确定要删除该条评论？", "", "", "确定", "取消", false, false, true, new DialogUIListener() {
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
     * Handed to InputDialog. After a successful post it empties mPData and resets index and yema,
     * so the Handler builds a fresh adapter from offset 0.
     */
    OnCheckRestrictionListener listeners = new OnCheckRestrictionListener() {
        @Override
        public void onItemCheckClick(String response) {
            mPData = new ArrayList<>();
            index = 0;
            yema = 0;
            queryFlyBaseInfo(0);
        }
    };

    /**
     * Empty constructor for the fragment manager. tie_userid still comes from the arguments that
     * the int constructor stored.
     */
    public ListBottomSheetDialogFragment() {
    }

    public ListBottomSheetDialogFragment(int tie_userid) {
        // Kept in the arguments, which the fragment manager hands back when it makes the sheet
        // again through the empty constructor.
        Bundle args = new Bundle();
        args.putInt("tie_userid", tie_userid);
        setArguments(args);
    }

    int tie_userid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set through the int constructor; with the empty constructor alone,
        // getArguments() returns null.
        tie_userid = getArguments().getInt("tie_userid");
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Taps outside the sheet do not close it. The close icon calls dismiss().
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //设置动画效果
        Window win = dialog.getWindow();
        win.getAttributes();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//防止bottomsheetdialog,键盘顶起时不能显示
        win.setWindowAnimations(R.style.DialogBottomAnim);  //添加动画
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_list_dialog, container, false);
        int height = getScreenHeight(getActivity()) / 2 + getScreenHeight(getActivity()) / 2 / 2;
        // The root view takes the full width and half the screen height. For example, a 1920-pixel
        // screen gives 960.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getScreenHeight(getActivity()) / 2));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The host activity's intent must carry xxId, fxId, position and state. Missing values
        // default to 0, 0, -1 and null.
        intent = getActivity().getIntent();
        userid = SharePreferenceUtils.getParam(getActivity(), "userid", "0").toString();
        xxId = intent.getIntExtra("xxId", 0);
        fxId = intent.getIntExtra("fxId", 0);
        positionCome = intent.getIntExtra("position", -1);
        state = intent.getStringExtra("state");
        lv_pinglun = (ListView) view.findViewById(R.id.lv_commen);
        tv_input = (TextView) view.findViewById(R.id.tv_input);
        tv_commen_count = (TextView) view.findViewById(R.id.tv_commen_count);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_submitcontent = (TextView) view.findViewById(R.id.tv_submitcontent);
        tv_input.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        /*兼容listview和scrollview滑动冲突问题*/
        lv_pinglun.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the list is at its top, parents are told not to steal the gesture;
                // otherwise they may intercept it. Returning false lets the ListView still handle
                // the touch itself.
                if (!lv_pinglun.canScrollVertically(-1)) {
                    lv_pinglun.requestDisallowInterceptTouchEvent(true);
                } else {
                    lv_pinglun.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        initCommonHeadAndFooter();

    }

    private void initCommonHeadAndFooter() {
        mPData = new ArrayList<>();
        // topLayout is the empty-state header and footerLayout is the "more" row. The footer is
        // attached before the first fetch, and the Handler removes and re-adds the two as results
        // change.
        topLayout = getLayoutInflater().inflate(R.layout.item_personal_detail_common, null);
        footerLayout = getLayoutInflater().inflate(R.layout.list_item_more, null);
        tv_more = (TextView) footerLayout.findViewById(R.id.text_more);
        pb = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        tv_more.setOnClickListener(this);
        lv_pinglun.addFooterView(footerLayout);
        queryFlyBaseInfo(0);
    }

    /**
     * 加载数据加一,10条数据。
     */
    private void loadData() {
        // After the first tap index is 10. Its only effect is to make the Handler refresh the
        // adapter instead of rebuilding it.
        index += 10;
        // Everything is loaded once the list size equals the server's total. For example, with 10
        // of 25 rows shown, the next request uses yema=10.
        if (news_size == mPData.size()) {
            tv_more.setText("数据已加载完毕");
            tv_more.setEnabled(false);
        } else {
            tv_more.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            queryFlyBaseInfo(mPData.size());
        }

    }

    /**
     * shuaxin is the offset sent as yema: 0 for the first page and mPData.size() for "more".
     * Network errors are ignored.
     */
    public void queryFlyBaseInfo(final int shuaxin) {
        String url = StringUtils.PERSONALSPACEDETAILPL + "?xxid=" + xxId + "&MyuserID=" + userid + "&fxid=" + fxId +
                "&yema=" + shuaxin;
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    PersonalSpacePingModel personalSpacePingModel = gson.fromJson(response,
                            PersonalSpacePingModel.class);
                    if (personalSpacePingModel.getStatus() == 200) {
                        List<PersonalSpacePingModel.ItemsBean> commenListx = personalSpacePingModel
                                .getItems();
                        for (PersonalSpacePingModel.ItemsBean ziinfo : commenListx) {
                            // Each item carries the total count, so news_size ends as the last
                            // item's value. An empty page leaves it unchanged.
                            news_size = ziinfo.getCount();
                            mPData.add(ziinfo);
                        }
                        tv_commen_count.setText("共" + news_size + "条评论");
                        // yema counts successful loads. The request offset comes from the shuaxin
                        // argument, not from this field.
                        yema++;
                        Message m = Message.obtain(h, 1);
                        h.sendMessage(m);
                    } else {
                        Message m = Message.obtain(h, 2);
                        h.sendMessage(m);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Each time the user starts dragging, the sheet is forced back to collapsed, so it
            // stays at its peek height.
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * 评论
     */
    private void showCommonDialog(String content) {
        // hfId is passed as text. A 0 here becomes an empty Beihf_hfid inside InputDialog.
        InputDialog dialog = new InputDialog(getActivity(), getActivity(), xxId, fxId, listeners, content, hfId + "", state, positionCome);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Asks for the soft keyboard to be shown when the input dialog opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /**
     * 删除评论
     */
    private void delete(final int position) {

        // position indexes mPData as it was when the row was clicked. The list must not be
        // reloaded before the response arrives, or the wrong row is removed.
        final String url = StringUtils.DELETEPINGLUNSPACE + "?hfid=" + mPData.get(position).getHfid();
        OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        ToastUtils.showToast(getActivity(), "删除评论成功");
                        // The row is removed and the count lowered in place, with no reload. For
                        // example, "共25条评论" becomes "共24条评论".
                        mPData.remove(position);
                        Padapter.notifyDataSetChanged();
                        news_size = news_size - 1;
                        // Counterpart of the "commonAdd" event that InputDialog posts.
                        EventBus.getDefault().post(new DetailOperateEvent(state, "commonJian", positionCome));
                        tv_commen_count.setText("共" + news_size + "条评论");

                    } else {
                        ToastUtils.showToast(getActivity(), "删除评论失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取系统分辨率高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_input:
                //评论
                hfId = 0;
                showCommonDialog("");
                break;
            case R.id.text_more:
                //加载更多
                loadData();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the container that the support BottomSheetDialog wraps the
            // content in. It is stretched to full height here.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;//这里可以固定高度
        }
        final View view = getView();
        // Deferred until after layout, when the view sits under its CoordinatorLayout parent,
        // whose behavior is the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                // Peek height is half the display. For example, 1920 pixels gives 960.
                int height = display.getHeight() * 2 / 4;
                mBottomSheetBehavior.setPeekHeight(height);
            }
        });
    }
}
