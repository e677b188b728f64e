/*
 * Makes detached copies of playable sources through their clone method. When a video source
 * carries a non-empty pSign, the copy's video URL is set to empty while the original keeps its
 * URL. Other source types are copied unchanged.
 */
package com.tencent.qcloud.tuiplayer.core.api.tools;

import android.text.TextUtils;

import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource;
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource;
import com.tencent.qcloud.tuiplayer.core.tools.TUIPlayerLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TUIDataUtils {

    private static final String TAG = "TUIDataUtils";

    /**
     * source must not be null, because clone is called on it directly. For example, a video source
     * with both pSign and a URL set gives a copy whose URL is "" and whose pSign is the same.
     */
    public static <T extends TUIPlaySource> T copyModel(T source) {
        TUIPlaySource copyModel = source.clone();
        if (copyModel instanceof TUIVideoSource) {
            TUIVideoSource videoSource = (TUIVideoSource) copyModel;
            if (!TextUtils.isEmpty(videoSource.getPSign())) {
                videoSource.setVideoURL("");
            }
        }
        return (T)copyModel;
    }

    public static <T extends TUIPlaySource> List<TUIPlaySource> copyModels(List<T> models) {
        // A null list gives an empty list, never null, and the output keeps the input order with
        // one copy per element.
        List<TUIPlaySource> list = new ArrayList<>();
        if (models != null) {
            for (T model : models) {
                list.add(copyModel(model));
            }
        }
        return list;
    }

    private static <T> T shallowCopy(T obj) {
        if (obj == null) return null;

        T t = null;
        try {
            Class<?> clazz = obj.getClass();
            t = (T)clazz.newInstance();
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                field.set(t, field.get(obj));
            }
        } catch (InstantiationException | IllegalAccessException e) {
            TUIPlayerLog.e(TAG, "copy model failed:" + e);
            e.printStackTrace();
            return null;
        }
        return t;
    }
}
