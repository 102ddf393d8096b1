package app.json.adapter;

import java.lang.reflect.Type;

/**
 * 用于对一些特定对象的反序列化
 */
public interface JsonTypeAdapter {

    /**
     * 是否可以处理.
     *
     * @param rawType 被处理类的类型
     * @return 可否处理
     */
    boolean canHandle(Class<?> rawType);

    /**
     * 如何反序列化
     *
     * @param data      输入数据
     * @param paramType 输入参数的类型
     * @return 反序列化后得到的对象
     */
    Object deserialize(Object data, Type paramType);

}
