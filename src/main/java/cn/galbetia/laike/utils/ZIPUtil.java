/*
 * Extracts a zip archive from a stream onto disk. Entries are read in turn: directory entries
 * become folders, and file bytes are copied through one 8 KB buffer reused for every file.
 * StreamUtil.safeClose closes each output file and, at the end, the zip stream, even when a read
 * or write throws.
 */
package cn.galbetia.laike.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZIPUtil {

    /**
     * Unpacks every entry of the zip stream under destDir, keeping the entry paths, and closes the
     * stream. Files already there are overwritten.
     */
    public static void unZip(InputStream inputStream, String destDir) throws IOException {
        File dir = new File(destDir);
        ZipInputStream zipInputStream = new ZipInputStream(inputStream);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are made here too, because an archive may list a file without
                    // a directory entry before it.
                    file.getParentFile().mkdirs();
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        int count;
                        // read returns -1 at the end of the current entry, not at the end of the
                        // whole archive.
                        while ((count = zipInputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, count);
                        }
                    } finally {
                        StreamUtil.safeClose(outputStream);
                    }
                }
                zipInputStream.closeEntry();
            }
        } finally {
            StreamUtil.safeClose(zipInputStream);
        }
    }
}
