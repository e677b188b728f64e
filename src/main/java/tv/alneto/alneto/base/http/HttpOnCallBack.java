package tv.alneto.alneto.base.http;

/**
 * 功能描述 http结果接口监听
 */
public class HttpOnCallBack<T> {
}
