package app.json.adapter;

/**
 * Serializing counterpart of JsonTypeAdapter, matched against a raw class through canHandle.
 */
public interface JsonTypeSerializer {

    /**
     * 是否可以处理
     * @param rawType 被处理类的类型
     * @return 可否处理
     */
    boolean canHandle(Class<?> rawType);

    /**
     * 如何序列化
     * @param data 原始类
     * @return 被序列化的类
     */
    Object serialize(Object data);

}
