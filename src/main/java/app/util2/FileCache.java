/*
 * Manages a cache of chapter text files under the app's external files directory. getBookTextPath
 * builds a path from the book id, the chapter id and the chapter's updatedAt string.
 * isChapterCached checks whether a file exists at that path, and createFile writes bytes to a path
 * only when no file is there yet. Because updatedAt is part of the file name, a chapter with a new
 * value maps to a new path, and isChapterCached does not find the old file.
 */
package app.util2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.base.utils.UtilsLog;
import tv.alneto.alneto.bean.BookChapter;

public abstract class FileCache {
    public static final File createFile(File file, byte[] bytes) {
        // An existing file is returned unchanged; its contents are not compared with bytes.
        if (file.exists()) {
            return file;
        } else {
            // mkdirs runs while the log argument is built, so the parent directories are created
            // whether or not the log prints, and removing this line would stop creating them.
            UtilsLog.d("TAG_READ", "createFile : " + file.getParentFile().mkdirs() + "---" + file.getAbsoluteFile());
            FileOutputStream opt = null;
            try {
                boolean created = file.createNewFile();
                UtilsLog.d("TAG_READ", "createNewFile2 : " + created + "---");
                opt = new FileOutputStream(file);
                opt.write(bytes);
            } catch (Exception e) {
                UtilsLog.e("TAG_READ", "createNewFile3 : " + e.getMessage());
                // After a failed write the partial file is deleted, but the File is still
                // returned, so the return value alone does not show success.
                file.delete();
            } finally {
                if (opt != null) {
                    try {
                        opt.close();
                    } catch (IOException e) {
                    }
                }
            }

            UtilsLog.e("TAG_READ", "createNewFile4 : " + 2);
            return file;
        }
    }

    public static final File createFile(String path, byte[] bytes) {
        File file = new File(path);
        return createFile(file, bytes);
    }

    public static String getBookTextPath(long bookId, long chapterId, String chapter) {
        // For bookId 12 and chapterId 345, the result is cacheDir + "/Reader/book/12/345/" +
        // getStrShowText(chapter) + "-time.bwTxt".
        return getCacheDir().concat("/Reader/book/").concat(bookId + "/").concat(chapterId + "/").concat(UtilsApp.getStrShowText(chapter) + "-time.bwTxt");
    }

    public static String getBookTextPath(BookChapter bookChapter) {
        return getBookTextPath(bookChapter.bookId, bookChapter.chapterId, bookChapter.updatedAt);
    }

    public static final String getCacheDir() {
        File filesDir = RootAPP.getInstance().getExternalFilesDir(null);
        return filesDir.getAbsolutePath();
    }

    public static boolean exists2(String path) {
        // A null path gives false instead of an exception.
        return path != null && (new File(path)).exists();
    }

    public static boolean isChapterCached(BookChapter chapter) {
        if (chapter == null) {
            return false;
        } else {
            String bookTextPath = getBookTextPath(chapter);
            return exists2(bookTextPath);
        }
    }
}
