package tv.alneto.alneto.base.http.download;

import java.io.File;

import tv.alneto.alneto.RootAPP;

/**
 * 下载目录
 */
public class HttpDownload {

    /**
     * The app's download directory on external storage, ending with "/"; created when missing.
     */
    public static String getDownloadDirectory() {
        // This is app-specific external storage, which needs no storage permission and is removed
        // with the app.
        File dir = new File(RootAPP.getInstance().getExternalFilesDir(null), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
