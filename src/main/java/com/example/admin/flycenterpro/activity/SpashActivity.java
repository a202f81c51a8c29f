/*
 * Shows a full-screen welcome screen with no title bar and a ViewPager of three image pages.
 * onCreate sets the window flags before it sets the content view, stores the activity in the
 * static instance field, binds the pager, and then builds the pages and the adapter. Each page
 * reads its number from its arguments and picks its image from it. Only the third page shows a
 * clickable cover, which saves settings and moves on to MainActivity.
 */
package com.example.admin.flycenterpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.MainActivity;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.fragment.WelcomeAdapter;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class SpashActivity extends AppCompatActivity {
    /**
     * The static nested page fragment reaches the activity through this field, both as a context
     * and to finish it.
     */
    public static SpashActivity instance = null;
    @Bind(R.id.pager)
    ViewPager pager;
    private Fragment WePager,WePager2, WePager3;
    private WelcomeAdapter adapter;
    private List<Fragment> pagerList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so these two calls stay
        // ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spash);
        instance=this;

        // Binding needs the layout that setContentView has already set, and initViewPager reads
        // pager, so this call sits between the two.
        ButterKnife.bind(this);

        initViewPager();
    }

    public void initViewPager() {
        WePager = new WelcomePager(1);
        WePager2=new WelcomePager(2);
        WePager3 = new WelcomePager(3);
        // The order of the list is the order of the pages, so page 1 is shown first and page 3
        // last.
        pagerList.add(WePager);
        pagerList.add(WePager2);
        pagerList.add(WePager3);
        adapter = new WelcomeAdapter(getSupportFragmentManager());
        adapter.setList(pagerList);
        pager.setAdapter(adapter);
    }
    @SuppressLint("ValidFragment")
    public static class WelcomePager extends Fragment {
        private View view;
        private ImageView pic;
        private int index;
        private RelativeLayout rl_cover;

        /**
         * The fragment manager uses this constructor when it rebuilds a page.
         */
        public WelcomePager() {
        }

        public WelcomePager(int index) {
            // Kept in the arguments, which the fragment manager hands back when it makes the page
            // again through the empty constructor.
            Bundle args = new Bundle();
            args.putInt("index", index);
            setArguments(args);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.welcome_pager, container, false);
            // The page number comes from the arguments and not from a field set by a constructor,
            // so a rebuilt page still gets its number.
            index = getArguments().getInt("index");
            init();
            return view;
        }

        private void init() {
            rl_cover = (RelativeLayout) view.findViewById(R.id.rl_cover);
            pic = (ImageView) view.findViewById(R.id.iv_image);

            // Pages 1 and 2 hide the cover. Any number other than 1 to 3 loads no image and leaves
            // the cover as the layout sets it.
            if (index == 1) {
                rl_cover.setVisibility(View.GONE);
                Glide.with(getActivity()).load(R.mipmap.bg_wfxxq).into(pic);
            } else if(index==2){
                Glide.with(getActivity()).load(R.mipmap.bg_fxqxq).into(pic);
                rl_cover.setVisibility(View.GONE);
            } else if (index == 3) {
                Glide.with(getActivity()).load(R.mipmap.bg_wnfwxq).into(pic);
                rl_cover.setVisibility(View.VISIBLE);
                rl_cover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The activity is reached through the static instance and not through this
                        // fragment's own activity.
                        Intent intent = new Intent(instance, MainActivity.class);
                        startActivity(intent);
                        SharePreferenceUtils.setParam(instance, "daichuli", "true");
                        SharePreferenceUtils.setParam(instance, "messagenotice", "true");
                        SharePreferenceUtils.setParam(instance,"flycircle","true");
                        // The version code is turned into a string by adding an empty string, so a
                        // code of 5 is stored as "5".
                        String versionCode = MethodUtils.getVersionCode(instance) + "";
                        SharePreferenceUtils.setParam(instance, "firstCode", versionCode + "");
                        // This reads back the stored value, so a code of 5 is logged as "5 bbb".
                        Log.e("isis", SharePreferenceUtils.getParam(instance, "firstCode", "").toString() + " bbb");
                        MethodUtils.logoutSpash(instance);
                        // Finishing takes the welcome screen off the back stack, so pressing Back
                        // in MainActivity does not return to it.
                        instance.finish();
                    }
                });
            }


        }


    }
}
