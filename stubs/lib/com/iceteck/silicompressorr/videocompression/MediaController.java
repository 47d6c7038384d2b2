// Small working replacement of SiliCompressor's MediaController (not served here): convertVideo does
// NOT transcode: it copies the source video unchanged into destDir under a new unique name
// (VIDEO_*.mp4), points cachedFile at it and returns true; false when the copy fails. The requested
// size and bit rate are ignored, so the "compressed" file is as large as the source.
package com.iceteck.silicompressorr.videocompression;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MediaController {
    public static File cachedFile;
    private static MediaController instance;

    public static synchronized MediaController getInstance() {
        if (instance == null) instance = new MediaController();
        return instance;
    }

    public boolean convertVideo(String sourcePath, File destDir, int outWidth, int outHeight, int outBitrate) {
        File out = null;
        try (InputStream in = new FileInputStream(sourcePath)) {
            destDir.mkdirs();
            out = File.createTempFile("VIDEO_", ".mp4", destDir);
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) os.write(buffer, 0, n);
            }
            cachedFile = out;
            return true;
        } catch (IOException | RuntimeException e) {
            if (out != null) out.delete();
            return false;
        }
    }
}
