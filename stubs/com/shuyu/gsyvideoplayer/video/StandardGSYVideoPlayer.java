/* Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by Maven
 * Central). Device video codecs are not available to this build, so the player cannot decode video: it
 * shows the thumb view, the title, the back/start/full-screen buttons and, once asked to play, a message
 * that the video cannot be played, reporting onPlayError to its VideoAllCallBack (never onPrepared). Window
 * full screen, the full-screen lock button and the pause/resume/release calls work as state changes. */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds all its controls in code in init, so either constructor gives the same black layout:
 * thumb container, top bar, centre start button, status text, corner full-screen button and a
 * hidden lock button. startPlayLogic adds the player to the static STARTED list of weak
 * references. release prunes that list and releaseAll clears it, so releaseAll can reset every
 * started player to STATE_NORMAL without holding on to views that are gone. startWindowFullscreen
 * pairs this player with a new copy through fullPlayer and smallPlayer, copying state, status
 * text, flags, callbacks and the thumb view to it; while the copy is open, a second call returns
 * that same copy. quitWindowFullscreen does anything only on the copy: it shows again only the
 * bars the copy itself hid, unlinks the pair and hands the thumb view and state back to the small
 * player.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private static final int STATE_NORMAL = 0;
    private static final int STATE_ERROR = 1;
    private static final String CANNOT_PLAY = "无法播放：没有可用的视频解码器";

    private static final List<WeakReference<StandardGSYVideoPlayer>> STARTED = new ArrayList<>();

    private FrameLayout thumbContainer;
    private View thumbImageView;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView startButton;
    private ImageView fullscreenButton;
    private ImageView lockButton;
    private TextView statusTextView;

    private String url;
    private String title;
    private boolean cacheWithPlay;
    private boolean isTouchWiget;
    private boolean needLockFull;
    private boolean locked;
    private int state = STATE_NORMAL;
    private VideoAllCallBack videoAllCallBack;
    private LockClickListener lockClickListener;

    private boolean ifCurrentIsFullscreen;
    private StandardGSYVideoPlayer fullPlayer;
    private StandardGSYVideoPlayer smallPlayer;
    private boolean hidStatusBar;
    private boolean hidActionBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        float density = context.getResources().getDisplayMetrics().density;
        int buttonSize = (int) (40 * density);
        int padding = (int) (8 * density);

        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(padding, padding, padding, padding);
        topBar.addView(backButton, new LinearLayout.LayoutParams(buttonSize, buttonSize));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setTextSize(16);
        titleTextView.setSingleLine(true);
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(buttonSize * 3 / 2, buttonSize * 3 / 2, Gravity.CENTER));

        statusTextView = new TextView(context);
        statusTextView.setTextColor(Color.WHITE);
        statusTextView.setTextSize(13);
        statusTextView.setGravity(Gravity.CENTER);
        statusTextView.setVisibility(GONE);
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER);
        statusParams.topMargin = buttonSize * 2;
        addView(statusTextView, statusParams);

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(padding, padding, padding, padding);
        addView(fullscreenButton, new LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM | Gravity.END));

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_idle_lock);
        lockButton.setPadding(padding, padding, padding, padding);
        lockButton.setVisibility(GONE);
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                locked = !locked;
                lockButton.setImageResource(locked ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                int controls = locked ? INVISIBLE : VISIBLE;
                backButton.setVisibility(controls);
                startButton.setVisibility(controls);
                fullscreenButton.setVisibility(controls);
                if (lockClickListener != null) {
                    lockClickListener.onClick(v, locked);
                }
            }
        });
        addView(lockButton, new LayoutParams(buttonSize, buttonSize, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /**
     * cacheWithPlay is only stored and passed on to the full-window copy; the library uses it to
     * cache the stream while it plays, which never happens here.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        titleTextView.setText(title);
        state = STATE_NORMAL;
        statusTextView.setVisibility(GONE);
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether drags on the player would seek and change volume/brightness; kept, as nothing plays. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /** Set by GSYVideoOptionBuilder: whether the full-screen player shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        this.needLockFull = needLockFull;
    }

    /** Set by GSYVideoOptionBuilder: told when the lock button is tapped. */
    public void setLockClickListener(LockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /** Tries to play url: there is no decoder, so it shows why and reports onPlayError. */
    public void startPlayLogic() {
        synchronized (STARTED) {
            STARTED.add(new WeakReference<>(this));
        }
        state = STATE_ERROR;
        statusTextView.setText(CANNOT_PLAY);
        statusTextView.setVisibility(VISIBLE);
        if (videoAllCallBack != null) {
            videoAllCallBack.onPlayError(url, title, this);
        }
    }

    /** The player on screen: the window full-screen one while it is open, else this one. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /** Nothing is playing (there is no decoder), so there is nothing to pause. */
    public void onVideoPause() {
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Nothing was playing, so there is nothing to resume. */
    public void onVideoResume(boolean seek) {
    }

    public void release() {
        synchronized (STARTED) {
            for (int i = STARTED.size() - 1; i >= 0; i--) {
                StandardGSYVideoPlayer player = STARTED.get(i).get();
                if (player == null || player == this) {
                    STARTED.remove(i);
                }
            }
        }
        state = STATE_NORMAL;
        statusTextView.setVisibility(GONE);
    }

    /** Releases every player that was started (GSYVideoManager.releaseAllVideos). */
    public static void releaseAll() {
        List<StandardGSYVideoPlayer> players = new ArrayList<>();
        synchronized (STARTED) {
            for (WeakReference<StandardGSYVideoPlayer> ref : STARTED) {
                if (ref.get() != null) {
                    players.add(ref.get());
                }
            }
            STARTED.clear();
        }
        for (StandardGSYVideoPlayer player : players) {
            player.state = STATE_NORMAL;
            player.statusTextView.setVisibility(GONE);
        }
    }

    /**
     * Opens a full-window copy of this player over the activity's content (with the thumb, title, state
     * and callbacks of this one), hiding the action bar and/or status bar as asked.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        final Activity activity = scanForActivity(context);
        if (activity == null || fullPlayer != null) {
            return fullPlayer;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return null;
        }
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.ifCurrentIsFullscreen = true;
        full.smallPlayer = this;
        full.setUp(url, cacheWithPlay, title);
        full.state = state;
        full.statusTextView.setText(statusTextView.getText());
        full.statusTextView.setVisibility(statusTextView.getVisibility());
        full.isTouchWiget = isTouchWiget;
        full.videoAllCallBack = videoAllCallBack;
        full.needLockFull = needLockFull;
        full.lockClickListener = lockClickListener;
        full.lockButton.setVisibility(needLockFull ? VISIBLE : GONE);
        full.setThumbImageView(thumbImageView);
        OnClickListener back = new OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.backFromWindowFull(activity);
            }
        };
        full.backButton.setOnClickListener(back);
        full.fullscreenButton.setOnClickListener(back);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        ((ViewGroup) content).addView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        return full;
    }

    /** True for the full-window copy made by startWindowFullscreen. */
    public boolean isIfCurrentIsFullscreen() {
        return ifCurrentIsFullscreen;
    }

    /** Closes this full-window copy (GSYVideoManager.backFromWindowFull) and reports onQuitFullscreen. */
    public void quitWindowFullscreen() {
        if (!ifCurrentIsFullscreen) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (activity != null) {
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (hidActionBar && activity instanceof AppCompatActivity
                    && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
        }
        if (smallPlayer != null) {
            smallPlayer.fullPlayer = null;
            smallPlayer.setThumbImageView(thumbImageView);
            smallPlayer.state = state;
        }
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Follows a rotation: landscape opens the window full screen, portrait closes it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (fullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (fullPlayer != null) {
            GSYVideoManager.backFromWindowFull(activity);
        }
    }

    private static Activity scanForActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
