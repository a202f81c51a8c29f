package com.example.admin.flycenterpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.admin.flycenterpro.utils.AppStatusConstant;
import com.example.admin.flycenterpro.utils.AppStatusManager;

/**
 * Base of the screens that build themselves in three steps. onCreate calls setUpContentView,
 * setUpView and setUpData(savedInstanceState), in that order.
 * <p>
 * The launcher (LauchingActivity) sets the app status to STATUS_NORMAL before super.onCreate. If the
 * status is still STATUS_FORCE_KILLED when a screen is created, the process was killed and Android
 * is rebuilding this screen alone, with every static left empty. The app then starts again from
 * LauchingActivity with a fresh task and this screen is finished without running its steps.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppStatusManager.getInstance().getAppStatus() == AppStatusConstant.STATUS_FORCE_KILLED) {
            restartApp();
            return;
        }
        setUpContentView();
        setUpView();
        setUpData(savedInstanceState);
    }

    /**
     * Clears the task and opens the launcher screen, which sets the status back to normal.
     */
    protected void restartApp() {
        Intent intent = new Intent(this, LauchingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 设置布局：window features and setContentView. Runs first.
     */
    protected abstract void setUpContentView();

    /**
     * 初始化控件：looks up the views and sets their listeners. Runs after setUpContentView.
     */
    protected abstract void setUpView();

    /**
     * 初始化数据：runs last, with the Bundle that onCreate received (null on a first start).
     */
    protected abstract void setUpData(Bundle savedInstanceState);
}
