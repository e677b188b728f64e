package tv.alneto.alneto.bean;

import java.io.Serializable;

/**
 * 接口统一返回：code 为 "200" 时成功；"-200" 表示登录失效
 */
public class BaseResultBean<T> implements Serializable {

    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        // Compared as text; a null code counts as failure.
        return "200".equals(code);
    }
}
