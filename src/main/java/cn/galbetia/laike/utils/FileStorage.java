/*
 * Creates temp, icon and image folders under a laike directory on external storage when that
 * storage is mounted, and hands out paths in them. If it is not mounted, every directory stays
 * null, so createTempFile and the getters return null and callers must check for it.
 */
package cn.galbetia.laike.utils;

import android.os.Environment;

import java.io.File;

public class FileStorage {

    private File tempDir;

    private File iconDir;

    private File imageDir;

    public FileStorage() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File root = Environment.getExternalStorageDirectory();
            String rootDir = "/laike";
            tempDir = new File(root, rootDir + "/temp");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            iconDir = new File(root, rootDir + "/icon");
            if (!iconDir.exists()) {
                iconDir.mkdirs();
            }
            imageDir = new File(root, rootDir + "/image");
            if (!imageDir.exists()) {
                imageDir.mkdirs();
            }
        }
    }

    public File createTempFile() {
        if (tempDir == null) {
            return null;
        } else {
            // The name comes from the current milliseconds, so two calls within one millisecond
            // return the same path; only a File path is built, and no file is created on disk.
            String filename = System.currentTimeMillis() + ".png";
            return new File(tempDir, filename);
        }
    }

    public File getTempDir() {
        return tempDir;
    }

    public File getIconDir() {
        return iconDir;
    }

    public File getImageDir() {
        return imageDir;
    }

}
