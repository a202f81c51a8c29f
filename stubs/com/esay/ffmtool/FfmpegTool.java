/* Stand-in for FfmpegTool (com.esay.ffmtool, native FFmpeg; not served by Maven Central). FFmpeg and device
 * codecs are not available to this build, and nothing here transcodes:
 *  - decodToImageWithCall writes one JPEG a second ("temp<second>.jpg") with the platform's
 *    MediaMetadataRetriever and reports each written frame; a frame the platform cannot give is skipped;
 *  - clipVideo copies the samples between start and start+duration (from the key frame before start) into
 *    a new MP4 with MediaExtractor/MediaMuxer, without re-encoding, and reports failure where that fails;
 *  - compressVideo does NOT compress: it copies the video unchanged into the output folder and reports that
 *    copy, since its callers only need a file to send.
 * Results reach the callers on the activity's main thread. */
package com.esay.ffmtool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class FfmpegTool {

    public interface ImageDecodeing {
        void sucessOne(String outpath, int index);
    }

    public interface VideoResult {
        void clipResult(int requestCode, String sourcePath, String outpath, boolean isRuning, int progress);
    }

    private static FfmpegTool instance;

    private final Activity activity;
    private ImageDecodeing imageDecodeing;
    private volatile boolean released;

    private FfmpegTool(Activity activity) {
        this.activity = activity;
    }

    public static synchronized FfmpegTool getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new FfmpegTool(activity);
        }
        return instance;
    }

    public void setImageDecodeing(ImageDecodeing imageDecodeing) {
        this.imageDecodeing = imageDecodeing;
    }

    /** Writes the frames at seconds start .. start+count-1 of path as dir + "temp<second>.jpg". */
    public void decodToImageWithCall(String path, String dir, int start, int count) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            for (int second = start; second < start + count && !released; second++) {
                Bitmap frame = retriever.getFrameAtTime(second * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                final String outpath = dir + "temp" + second + ".jpg";
                try (OutputStream os = new FileOutputStream(outpath)) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, os);
                } catch (IOException e) {
                    continue;
                }
                final int index = second;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageDecodeing != null && !released) {
                            imageDecodeing.sucessOne(outpath, index);
                        }
                    }
                });
            }
        } catch (RuntimeException e) {
            // the platform cannot read this video: no frames
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to free
            }
        }
    }

    /** Cuts seconds start .. start+duration of sourcePath into outPath (no re-encoding). */
    public void clipVideo(final String sourcePath, final String outPath, int start, int duration,
                          final int requestCode, final VideoResult videoResult) {
        final boolean ok = remux(sourcePath, outPath, start * 1000000L, (start + duration) * 1000000L);
        if (!ok) {
            new File(outPath).delete();
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoResult.clipResult(requestCode, sourcePath, ok ? outPath : null, ok, ok ? 100 : 0);
            }
        });
    }

    /** Copies sourcePath unchanged into outDir (no compression is done) and reports the copy. */
    public void compressVideo(final String sourcePath, String outDir, final int requestCode, final VideoResult videoResult) {
        String name = new File(sourcePath).getName();
        final File out = new File(outDir, "compress_" + System.currentTimeMillis() + "_" + name);
        boolean copied;
        try {
            copy(new File(sourcePath), out);
            copied = true;
        } catch (IOException e) {
            out.delete();
            copied = false;
        }
        final boolean ok = copied;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                videoResult.clipResult(requestCode, sourcePath, ok ? out.getAbsolutePath() : null, ok, ok ? 100 : 0);
            }
        });
    }

    /** Stops frame writing and forgets this instance. */
    public void relase() {
        released = true;
        synchronized (FfmpegTool.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private static boolean remux(String sourcePath, String outPath, long startUs, long endUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(sourcePath);
            int trackCount = extractor.getTrackCount();
            if (trackCount == 0) {
                return false;
            }
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] trackMap = new int[trackCount];
            int bufferSize = 1 << 20;
            boolean anyTrack = false;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    anyTrack = true;
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }
            if (!anyTrack) {
                return false;
            }
            muxer.setOrientationHint(rotationOf(sourcePath));
            muxer.start();
            started = true;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            int samples = 0;
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                long sampleUs = extractor.getSampleTime();
                if (sampleUs > endUs) {
                    break;
                }
                if (firstUs < 0) {
                    firstUs = sampleUs;
                }
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    info.presentationTimeUs = Math.max(0, sampleUs - firstUs);
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_SYNC_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                    samples++;
                }
                extractor.advance();
            }
            muxer.stop();
            started = false;
            return samples > 0;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    if (started) {
                        muxer.stop();
                    }
                    muxer.release();
                } catch (Exception e) {
                    // the output is dropped anyway
                }
            }
        }
    }

    private static int rotationOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation == null ? 0 : Integer.parseInt(rotation);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing to free
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
