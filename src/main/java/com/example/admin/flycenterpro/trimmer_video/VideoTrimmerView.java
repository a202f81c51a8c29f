/*
 * init inflates the layout, adds the frame views and wires the listeners. initVideoByURI then sets
 * up the range, the player, the frame reading and the loop check. The range bar listener keeps
 * startSec and endSec, which the loop, play, completion and save paths all read. Frame reading and
 * cutting share one background thread and hand their results back through a main-thread Handler.
 * Every posted step checks released, so onDestroy must be called to end the loop and the
 * background work.
 */
package com.example.admin.flycenterpro.trimmer_video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.view.videoview.RangeBar;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 视频裁剪: plays the video above a strip of its frames, over which a range bar picks the part to
 * keep, in whole seconds and at most MAX_TRIM_SECONDS long. The player loops over the picked part.
 * "完成" cuts that part into a new MP4 (the samples are copied from the key frame at or before the
 * start, without re-encoding) and reports its path through VideoTrimListener.onFinishTrim, after
 * onStartTrim; when the cut fails a toast says so and onCancel is reported instead. "取消"
 * reports onCancel.
 */
public class VideoTrimmerView extends FrameLayout implements IVideoTrimmerView {

    /**
     * The range bar listener clamps the picked part to this many seconds, and setUpRange uses it
     * as the initial length.
     */
    private static final int MAX_TRIM_SECONDS = 15;
    /**
     * Sets both how many frame views init adds and how many frames loadThumbnails reads, which it
     * addresses by child index.
     */
    private static final int THUMB_COUNT = 10;

    private VideoView mVideoView;
    private ImageView mPlayView;
    private LinearLayout mFramesLayout;
    private RangeBar mRangeBar;
    private TextView tvSelectedTime;

    private Uri mSourceUri;
    /**
     * 0 means the file gave no length; onPrepared then takes the player's length instead.
     */
    private long mDurationMs = 0;
    /**
     * The picked part, in seconds from the start of the video.
     */
    private int startSec = 0;
    /**
     * May equal startSec when the thumbs meet, and then saving does nothing. The loop and play
     * checks compare positions against endSec * 1000 ms.
     */
    private int endSec = 0;

    private VideoTrimListener mOnTrimVideoListener;
    /**
     * Set through setRestoreState. Together with mSavedPosition from onVideoPause, it is used once
     * when the window becomes visible again.
     */
    private boolean isFromRestore = false;
    private int mSavedPosition = 0;
    /**
     * volatile because onDestroy writes it on the main thread while the background thread reads it
     * in loadThumbnails.
     */
    private volatile boolean released = false;

    /**
     * Bound to the main looper, so work posted from the background thread touches the views on the
     * UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread means frame reading and cuts run one at a time in submission order, so a cut
     * started while frames load waits for them.
     */
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    /**
     * While playing, jumps back to the start of the picked part once its end is passed.
     */
    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (released) {
                return;
            }
            // The check runs every 100 ms, so playback can pass the end by up to about that much
            // before it jumps back. With endSec 5, the jump happens at the first check at or after
            // 5000 ms.
            if (mVideoView.isPlaying() && mVideoView.getCurrentPosition() >= endSec * 1000) {
                mVideoView.seekTo(startSec * 1000);
            }
            // Reschedules itself indefinitely. Only onDestroy removes it, and the released check
            // stops a copy that is already queued.
            mHandler.postDelayed(this, 100);
        }
    };

    public VideoTrimmerView(Context context) {
        super(context);
        init(context);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        mVideoView = (VideoView) findViewById(R.id.video_loader);
        mPlayView = (ImageView) findViewById(R.id.icon_video_play);
        mFramesLayout = (LinearLayout) findViewById(R.id.video_frames_layout);
        mRangeBar = (RangeBar) findViewById(R.id.trimmer_range_bar);
        tvSelectedTime = (TextView) findViewById(R.id.tv_selected_time);

        // Weight 1 with width 0 gives each frame an equal share of the strip's width.
        for (int i = 0; i < THUMB_COUNT; i++) {
            ImageView frame = new ImageView(context);
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mFramesLayout.addView(frame, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        setUpListeners();
    }

    private void setUpListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTrimVideoListener != null) {
                    mOnTrimVideoListener.onCancel();
                }
            }
        });
        findViewById(R.id.tv_finish).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        findViewById(R.id.layout_surface_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideoOrPause();
            }
        });
        mPlayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideoOrPause();
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The player's length is taken when the file gave none.
                if (mDurationMs <= 0) {
                    // setUpRange also resets the picked part to the start, so this happens only
                    // when the file's metadata gave no length.
                    setUpRange(mp.getDuration());
                }
                // Shows the frame at the picked start instead of the beginning of the file.
                mVideoView.seekTo(startSec * 1000);
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Reached when playback hits the end of the file before the loop check catches it,
                // for example when endSec is the last second.
                mVideoView.seekTo(startSec * 1000);
                mPlayView.setVisibility(View.VISIBLE);
            }
        });
        mRangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex) {
                int left = leftThumbIndex;
                int right = rightThumbIndex;
                // Past the longest part the other thumb follows the one being dragged.
                if (right - left > MAX_TRIM_SECONDS) {
                    // The left thumb moved if left differs from startSec, so the right one follows
                    // it; otherwise the left follows the right. With 0..15 and the right dragged
                    // to 18, the range becomes 3..18.
                    if (left != startSec) {
                        right = left + MAX_TRIM_SECONDS;
                    } else {
                        left = right - MAX_TRIM_SECONDS;
                    }
                    rangeBar.setThumbIndices(left, right);
                }
                // Worked out before startSec is overwritten, since the comparison needs the old
                // value.
                boolean startMoved = left != startSec;
                startSec = left;
                endSec = right;
                updateSelectedTime();
                // A moved start previews the new start. A moved end previews one second before the
                // end, but never before the start: for 3..18 the seek is to 17000 ms.
                mVideoView.seekTo((startMoved ? startSec : Math.max(startSec, endSec - 1)) * 1000);
            }
        });
    }

    /**
     * Shows the video at uri (a file path or a content address) and starts reading its frames.
     */
    public void initVideoByURI(final Uri uri) {
        mSourceUri = uri;
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The metadata value is milliseconds as text. A missing value gives 0 here, and a
            // value that does not parse gives 0 through the catch.
            duration = value == null ? 0 : Long.parseLong(value.trim());
        } catch (Exception e) {
            duration = 0;
        } finally {
            releaseQuietly(retriever);
        }
        // Runs before setVideoURI, so mDurationMs is already known when onPrepared checks it.
        setUpRange(duration);
        mVideoView.setVideoURI(uri);
        mVideoView.requestFocus();
        loadThumbnails(uri);
        // Removing before posting keeps a single loop even if initVideoByURI is called again.
        mHandler.removeCallbacks(mLoopRunnable);
        mHandler.post(mLoopRunnable);
    }

    /**
     * One tick per second; the picked part starts as the first MAX_TRIM_SECONDS seconds, or the
     * whole video when shorter.
     */
    private void setUpRange(long durationMs) {
        mDurationMs = durationMs;
        // Whole seconds, at least 1. 7800 ms gives 7, so there are ticks 0 to 7 and endSec is 7. A
        // 40 s video ends the first pick at 15, and a length of 0 gives 1.
        int seconds = (int) Math.max(1, durationMs / 1000);
        mRangeBar.setmTickCount(seconds + 1);
        startSec = 0;
        endSec = Math.min(seconds, MAX_TRIM_SECONDS);
        mRangeBar.setThumbIndices(startSec, endSec);
        updateSelectedTime();
    }

    private void updateSelectedTime() {
        tvSelectedTime.setText(getContext().getString(R.string.trimmer_selected, endSec - startSec));
    }

    /**
     * Reads THUMB_COUNT frames spread evenly over the video, off the main thread.
     */
    private void loadThumbnails(final Uri uri) {
        final Context context = getContext();
        // 60 dp converted to pixels, the height frames are scaled down to.
        final int frameHeight = (int) (60 * getResources().getDisplayMetrics().density);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // Reads the length again with this thread's own retriever, so nothing is
                    // shared with the main thread.
                    long durationMs = value == null ? 0 : Long.parseLong(value.trim());
                    // Stops early once onDestroy has set released.
                    for (int i = 0; i < THUMB_COUNT && !released; i++) {
                        // Takes the middle of each of THUMB_COUNT equal slices, in microseconds.
                        // For 10000 ms, i = 0 gives 500000 µs (0.5 s) and i = 9 gives 9.5 s. A
                        // length of 0 puts every frame at 0.
                        long timeUs = durationMs * 1000 * (2 * i + 1) / (2 * THUMB_COUNT);
                        // OPTION_CLOSEST_SYNC returns the key frame nearest the time, which may
                        // not be the exact moment.
                        Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        if (frame == null) {
                            continue;
                        }
                        // Only frames taller than the strip are scaled, keeping the aspect ratio:
                        // 1920x1080 with a 180 px strip becomes 320x180.
                        if (frame.getHeight() > frameHeight) {
                            int width = Math.max(1, frame.getWidth() * frameHeight / frame.getHeight());
                            Bitmap scaled = Bitmap.createScaledBitmap(frame, width, frameHeight, true);
                            // createScaledBitmap may return the same bitmap, so the original is
                            // recycled only when a new one was made.
                            if (scaled != frame) {
                                frame.recycle();
                            }
                            frame = scaled;
                        }
                        final Bitmap shown = frame;
                        final int index = i;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posts can run after onDestroy, and this check skips them.
                                if (!released) {
                                    ((ImageView) mFramesLayout.getChildAt(index)).setImageBitmap(shown);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // the platform cannot read this video: the strip stays empty
                } finally {
                    releaseQuietly(retriever);
                }
            }
        });
    }

    private void playVideoOrPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayView.setVisibility(View.VISIBLE);
        } else {
            // Play resumes from the picked start when the current position lies outside the picked
            // part.
            if (mVideoView.getCurrentPosition() < startSec * 1000 || mVideoView.getCurrentPosition() >= endSec * 1000) {
                mVideoView.seekTo(startSec * 1000);
            }
            mVideoView.start();
            mPlayView.setVisibility(View.GONE);
        }
    }

    private void onSaveClicked() {
        // With no video or an empty range there is no cut and no callback.
        if (mSourceUri == null || endSec <= startSec) {
            return;
        }
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayView.setVisibility(View.VISIBLE);
        }
        if (mOnTrimVideoListener != null) {
            mOnTrimVideoListener.onStartTrim();
        }
        final Context context = getContext();
        final Uri source = mSourceUri;
        // The long literal keeps the multiplication from overflowing an int, which would happen
        // past 2147 seconds.
        final long startUs = startSec * 1000000L;
        final long endUs = endSec * 1000000L;
        // The path is chosen on the main thread before the work is queued, and the same path is
        // reported on success.
        final String outPath = getOutputPath(context);
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final boolean ok = trim(context, source, outPath, startUs, endUs);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result that arrives after onDestroy, or with no listener set, is not
                        // reported.
                        if (released || mOnTrimVideoListener == null) {
                            return;
                        }
                        if (ok) {
                            mOnTrimVideoListener.onFinishTrim(outPath);
                        } else {
                            ToastUtils.showToast(context, context.getString(R.string.trimmer_failed));
                            mOnTrimVideoListener.onCancel();
                        }
                    }
                });
            }
        });
    }

    private static String getOutputPath(Context context) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Raldetix"
                + File.separator + "trimmer");
        // Falls back to the app's cache folder when the external folder cannot be created. File
        // names carry the current time in milliseconds.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getCacheDir();
        }
        return new File(dir, "trimmedVideo_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }

    /**
     * Copies the audio and video samples from the key frame at or before startUs up to endUs into
     * outPath, keeping the rotation. Returns false, and leaves no file, when nothing could be
     * written.
     */
    private static boolean trim(Context context, Uri source, String outPath, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean ok = false;
        try {
            extractor.setDataSource(context, source, null);
            int trackCount = extractor.getTrackCount();
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each extractor track to its muxer track, or to -1 for tracks that are neither
            // audio nor video, whose samples are then skipped.
            int[] trackMap = new int[trackCount];
            // Starts at 1 MiB and grows to the largest maximum input size any kept track declares,
            // so a single sample fits the buffer.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            // MediaMuxer accepts the orientation hint only before start, so this must stay ahead
            // of muxer.start().
            muxer.setOrientationHint(readRotation(context, source));
            // Starting at the previous key frame lets the copy open with a decodable frame, so the
            // output may begin before startUs: a start of 5 s with key frames at 4 s and 6 s
            // begins at 4 s.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            muxer.start();
            long firstUs = -1;
            int written = 0;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size marks the end of all selected tracks.
                if (info.size < 0) {
                    break;
                }
                long sampleUs = extractor.getSampleTime();
                // Samples arrive interleaved across tracks, so the copy stops at the first sample
                // of any track past endUs.
                if (sampleUs > endUs) {
                    break;
                }
                // The first sample read, of any track, becomes time 0, so the output starts at 0
                // whatever the cut start is.
                if (firstUs < 0) {
                    firstUs = sampleUs;
                }
                int track = extractor.getSampleTrackIndex();
                if (track >= 0 && track < trackCount && trackMap[track] >= 0) {
                    // Samples timed slightly before the first one are pinned to 0 rather than
                    // going negative.
                    info.presentationTimeUs = Math.max(0, sampleUs - firstUs);
                    // Only the key frame flag is carried over from the source sample.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap[track], buffer, info);
                    written++;
                }
                extractor.advance();
            }
            muxer.stop();
            // A cut that ran without error but wrote no samples still counts as failed.
            ok = written > 0;
        } catch (Exception e) {
            ok = false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception e) {
                    // already stopped or never started
                }
            }
        }
        if (!ok) {
            // On failure any partial or empty output is deleted, so only successful cuts leave a
            // file.
            new File(outPath).delete();
        }
        return ok;
    }

    private static int readRotation(Context context, Uri source) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, source);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int rotation = value == null ? 0 : Integer.parseInt(value.trim());
            // Only right angles pass; any other value, or a missing one, gives 0.
            return rotation == 90 || rotation == 180 || rotation == 270 ? rotation : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            releaseQuietly(retriever);
        }
    }

    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            // nothing more to free
        }
    }

    public void setOnTrimVideoListener(VideoTrimListener onTrimVideoListener) {
        mOnTrimVideoListener = onTrimVideoListener;
    }

    /**
     * Pauses playback and keeps the position, which the view seeks back to when it is shown again
     * after setRestoreState(true).
     */
    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        }
        // The position is saved even when the player was already paused.
        mSavedPosition = mVideoView.getCurrentPosition();
        mPlayView.setVisibility(View.VISIBLE);
    }

    public void setRestoreState(boolean fromRestore) {
        isFromRestore = fromRestore;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The saved position is applied once; the flag is cleared so later visibility changes do
        // not seek again.
        if (visibility == View.VISIBLE && isFromRestore && !released) {
            isFromRestore = false;
            mVideoView.seekTo(mSavedPosition);
        }
    }

    /**
     * 释放播放器资源: stops playback and the frame reading; the view does nothing afterwards.
     */
    @Override
    public void onDestroy() {
        // released is set first so that posted work and the frame loop see it. Clearing the
        // Handler stops the loop and pending UI posts. shutdownNow drops any cut still queued, and
        // that cut's listener is never called.
        released = true;
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
        executorService.shutdownNow();
    }
}
