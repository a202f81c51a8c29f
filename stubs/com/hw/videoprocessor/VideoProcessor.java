/* Stand-in for VideoProcessor (com.hw.videoprocessor, not served by Maven Central; the app's own copy of
 * com.hw.videoprocessor.R is in src/main/java). Device codecs are not available to this build and
 * nothing is re-encoded: process() copies the input unchanged to the output - its caller only needs a file
 * to upload; the requested bitrate is not applied - reporting progress as the copy goes and exactly 1.0
 * once it is complete. It runs on the calling thread and throws when the input cannot be read. */
package com.hw.videoprocessor;

import android.content.Context;

import com.hw.videoprocessor.util.VideoProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoProcessor {

    private VideoProcessor() {
    }

    public static Processor processor(Context context) {
        return new Processor(context);
    }

    public static class Processor {
        private final Context context;
        private String input;
        private String output;
        private int bitrate;
        private VideoProgressListener progressListener;

        Processor(Context context) {
            this.context = context;
        }

        public Processor input(String input) {
            this.input = input;
            return this;
        }

        /** Kept but not applied: the stand-in does not re-encode. */
        public Processor bitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Processor output(String output) {
            this.output = output;
            return this;
        }

        public Processor progressListener(VideoProgressListener progressListener) {
            this.progressListener = progressListener;
            return this;
        }

        public void process() throws Exception {
            if (input == null || output == null) {
                throw new IllegalStateException("input and output must be set");
            }
            File from = new File(input);
            File to = new File(output);
            File parent = to.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = Math.max(1, from.length());
            long done = 0;
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (progressListener != null && done < total) {
                        progressListener.onProgress(Math.min(0.99f, done / (float) total));
                    }
                }
            } catch (IOException e) {
                to.delete();
                throw e;
            }
            if (progressListener != null) {
                progressListener.onProgress(1f);
            }
        }
    }
}
