package com.example.admin.flycenterpro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * File names for uploads and saving pictures to the phone's gallery folder
 * (external storage /FlyCenter/Image/, the folder the app's other picture files use).
 */
public class FileUtils {

    private static final Random RANDOM = new Random();

    /**
     * A random four-digit number, used with a time stamp to name upload files, e.g.
     * "android20190801120000" + 4821 + ".jpg".
     */
    public static int randomNum() {
        return RANDOM.nextInt(9000) + 1000;
    }

    /**
     * Writes the bitmap as a JPEG into the gallery folder and asks the media scanner to index it. A
     * null bitmap writes nothing.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        File appDir = getGalleryDir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * The local file Glide downloaded (or had cached) for the image url, so a GIF can be copied
     * byte for byte. It blocks until the download ends, so callers run it on a worker thread.
     * null when the image cannot be had.
     */
    public static String getImagePath(String imgUrl, Context context) {
        try {
            File file = Glide.with(context.getApplicationContext())
                    .downloadOnly()
                    .load(imgUrl)
                    .submit()
                    .get();
            return file == null ? null : file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the file at oldPath into the gallery folder as a .gif and asks the media scanner to
     * index it.
     *
     * @throws IOException when there is no file at oldPath or the copy fails
     */
    public static void saveGifFile(String oldPath, Context context) throws IOException {
        if (oldPath == null) {
            throw new IOException("no image file to save");
        }
        File oldFile = new File(oldPath);
        if (!oldFile.exists()) {
            throw new IOException("no image file at " + oldPath);
        }
        File newFile = new File(getGalleryDir(), System.currentTimeMillis() + ".gif");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(oldFile);
            out = new FileOutputStream(newFile);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
        MediaScannerConnection.scanFile(context.getApplicationContext(),
                new String[]{newFile.getAbsolutePath()}, null, null);
    }

    private static File getGalleryDir() {
        File appDir = new File(Environment.getExternalStorageDirectory(), "FlyCenter/Image");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }
}
