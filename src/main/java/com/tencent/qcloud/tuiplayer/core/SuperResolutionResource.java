/*
 * Copies the bundled "sr_resource" asset tree to a filesystem path, then hands that path to an
 * optional plugin class loaded by reflection. copyAssets walks the asset tree recursively,
 * creating folders and copying files. setResourcePath runs the copy and the plugin call on a new
 * thread. It records the path only after the plugin call succeeds, so a repeat call with the same
 * path is skipped while a failed one can be retried.
 */
package com.tencent.qcloud.tuiplayer.core;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SuperResolutionResource {

    /**
     * Last path accepted by the plugin; static, so shared across all callers in the process.
     */
    private static String sourceDir;

    /**
     * Copy assets to other files
     *
     * @param context context used to open the assets
     * @param src  source
     * @param dst  destination
     */
    static void copyAssets(Context context, String src, String dst) {
        // An asset path that lists no children is treated as a file, which also covers a file at
        // the top level.
        String[] fileNames = {};
        try {
            // 递归从当前的asset下获取指定文件下的所有子文件（包含文件与文件夹）。
            fileNames = context.getAssets().list(src);
        } catch (IOException e) {
            TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource copyAssetsToDst failed:" + e);
            return;
        }
        if (fileNames != null && fileNames.length > 0) { // If is a folder
            File file = new File(dst);
            if (!file.exists()) {
                file.mkdirs();
                // If it does not exist, create the destination folder first.
            }
            for (String fileName : fileNames) {
                // Concatenating at the asset root would give a leading separator, so the bare name
                // is used there instead.
                if (!src.equals("")) { // 处理asset下的文件夹。
                    copyAssets(context, src + File.separator
                            + fileName, dst + File.separator + fileName);
                } else { // 处理asset根目录。
                    copyAssets(context, fileName,
                            dst + File.separator + fileName);
                }
            }
        } else { // If is a file
            InputStream is = null;
            OutputStream os = null;
            try {
                File file = new File(dst);
                is = context.getAssets().open(src);
                os = new FileOutputStream(file);
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                // Clear cache.
                os.flush();
                is.close();
                os.close();
            } catch (Exception e) {
                TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource copy resource met error:" + e);
            } finally {
                // Runs after both success and failure; close errors are logged only, never thrown.
                try {
                    if (os != null) {
                        os.flush();
                    }
                    if (is != null) {
                        is.close();
                    }
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource close stream met error:" + e);
                }
            }
        }
    }

    /**
     * Set Super Resolution Resource
     *
     * @param path   resource path
     */
    public static void setResourcePath(Context context, final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // A path equal to the last one the plugin accepted needs no new copy.
        if (TextUtils.equals(sourceDir, path)) return;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                final String dstPath = path;
                try {
                    TUIPlayerLog.v("TUISRMonetPluginProxy", "start setSuperResolutionResource,dstPath:" + dstPath);
                    TUIPlayerLog.v("TUISRMonetPluginProxy", "start setSuperResolutionResource copyAssetsToDst");
                    // copyAssets logs its own errors and returns normally, so the plugin call
                    // below proceeds even if copying partly failed.
                    copyAssets(context, "sr_resource", dstPath);
                    TUIPlayerLog.v("TUISRMonetPluginProxy", "setSuperResolutionResource copy resource done");
                    // If the plugin class or method is absent, the catch below logs and sourceDir
                    // stays unchanged.
                    Class<?> clz = Class.forName("com.tencent.liteav.monet.MonetPlugin");
                    Method method = clz.getDeclaredMethod("setResourcePath",
                            String.class);
                    method.setAccessible(true);
                    // The null target works because the method is invoked as static.
                    method.invoke(null, dstPath);
                    // Set only after the plugin accepted the path. Two calls with the same path
                    // made before this line runs will both copy.
                    sourceDir = dstPath;
                } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException |
                         IllegalAccessException e) {
                    TUIPlayerLog.e("TUISRMonetPluginProxy", "setSuperResolutionResource failed:" + e);
                }
            }
        };
        // A fresh thread for each call keeps the copy off the caller's thread; nothing waits for
        // or reports its completion.
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
