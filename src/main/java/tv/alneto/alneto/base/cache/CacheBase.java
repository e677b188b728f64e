package tv.alneto.alneto.base.cache;

/**
 * 功能描述 缓存基类
 */
public abstract class CacheBase {
}
