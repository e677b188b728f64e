package tv.alneto.alneto.base.utils;

import java.io.File;

import tv.alneto.alneto.RootAPP;

/**
 * 应用数据目录
 */
public class UtilsDataManager {

    /**
     * The app's images directory on external storage, created when missing.
     */
    public static File getImageFileDir() {
        // The images folder sits in the app-specific external directory and is created on first
        // use.
        File dir = new File(RootAPP.getInstance().getExternalFilesDir(null), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
