package tv.alneto.alneto.base.utils;

import androidx.lifecycle.ViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具类
 */
public class UtilClass {

    /**
     * The ViewModel class given as a type argument of the nearest generic superclass of o, e.g.
     * MainViewModel for {@code BaseActivity<MainViewModel, ...>}; null when there is none.
     */
    public static Class getViewModel(Object o) {
        Class<?> cls = o.getClass();
        // Walks up from the runtime class, so subclasses of a generic base still resolve. The
        // first ViewModel argument found wins.
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    // Arguments that are type variables or parameterized types are not a Class and
                    // are skipped.
                    if (arg instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class) arg;
                    }
                }
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
