/*
 * Stores and reads JSON-serialized objects in a 300 MB disk LRU cache kept in the httpCache folder
 * under the app cache directory. initDiskLruCache must run first to open the shared mDiskLruCache;
 * until then reads return null and writes end in their catch block. Keys are the MD5 of the
 * caller's tag plus VERSION_CODE. setCache writes on a background thread, while getCache and
 * getCacheList read synchronously and turn any failure into null.
 */
package tv.alneto.alneto.base.cache;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.util.List;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.base.utils.UtilsGson;
import tv.alneto.alneto.base.utils.UtilsMd5;
import tv.alneto.alneto.base.utils.UtilsThread;

/**
 * 缓存工具类
 */
public class UtilsCache {

    /**
     * Used both inside every key and as the cache's app version, so changing it makes old entries
     * unreachable by key, and DiskLruCache discards a cache opened with a different version.
     */
    private static int VERSION_CODE = 100;

    static int getVersionCode() {
        return VERSION_CODE;
    }

    static DiskLruCache getDiskLruCache(){
        return mDiskLruCache;
    }

    private static DiskLruCache mDiskLruCache;



    public static <T> T getCache(String cacheTag, Class<T> tClass) {
        try {
            String cacheTagAll = UtilsMd5.encode(cacheTag + VERSION_CODE);
            // DiskLruCache.get returns null for a missing key, so a cache miss surfaces as an
            // exception caught below and yields null.
            String content = mDiskLruCache.get(cacheTagAll).getString(0);
            return UtilsGson.fromJson(content, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> getCacheList(String cacheTag, Class<T> tClass) {
        try {
            String cacheTagAll = UtilsMd5.encode(cacheTag + VERSION_CODE);
            String content = mDiskLruCache.get(cacheTagAll).getString(0);
            return UtilsGson.GsonToList(content, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    public static synchronized void initDiskLruCache() {
        try {
            if (mDiskLruCache == null) {
                // 初始化缓存路径
                File cacheDir = getDiskCacheDir(RootAPP.getInstance(), "httpCache");

                // 设置最大缓存大小
                long maxSize = 1024 * 1024 * 300; // 300 MB

                // One value per entry, so both reads and writes use index 0.
                mDiskLruCache = DiskLruCache.open(cacheDir, VERSION_CODE, 1, maxSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setCache(String cacheTag, Object o) {
        UtilsThread.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String cacheTagAll = UtilsMd5.encode(cacheTag + UtilsCache.getVersionCode());
                    DiskLruCache.Editor editor = UtilsCache.getDiskLruCache().edit(cacheTagAll);
                    //将对象保存到disk文件中
                    editor.set(0, UtilsGson.toJson(o));
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
