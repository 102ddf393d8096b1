package app.proxy;

import java.lang.reflect.Method;

/**
 * Answers the calls made on a service proxy (app.binding2.MappingFunction kind 1 builds the proxy
 * with a ProxyHandler around it; no code of the app builds that kind).
 */
public interface ProxyFactory {
    Object invoke(Method method, Object[] args) throws Throwable;
}
