/*
 * Shows the home screen for finding friends: the back row closes the screen and the search row
 * opens FindFriendsByUNActivity. onCreate registers the activity in MyApplication.activityStack
 * and in the static instance. It then binds views with ButterKnife before initView makes this the
 * click listener, so the bound fields are non-null by the time listeners are attached. The back
 * row, the back key and onDestroy each remove the activity from the stack.
 */
package com.example.admin.flycenterpro.activity.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.application.MyApplication;

public class FindFriendsHomeActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.ll_leftback)
    LinearLayout ll_leftback;
    @Bind(R.id.linear_search)
    LinearLayout linear_search;

    Intent intent;
    /**
     * Static handle to the live activity, used as the Context for the search Intent. onDestroy
     * clears it only if it still points at this object, so a handle set by a newer instance
     * survives.
     */
    public static FindFriendsHomeActivity instance=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friends_home);
        MyApplication.activityStack.add(this);
        instance=this;
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        ll_leftback.setOnClickListener(this);
        linear_search.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MyApplication.activityStack.remove(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activityStack.remove(this);
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_leftback:
                this.finish();
                MyApplication.activityStack.remove(this);//从activity栈中移除
                break;
            case R.id.linear_search://搜联系人
                intent=new Intent(instance,FindFriendsByUNActivity.class);
                startActivity(intent);
                break;
        }
    }
}
