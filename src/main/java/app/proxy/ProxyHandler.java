package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The InvocationHandler of a service proxy: each call goes to its ProxyFactory.
 */
public final class ProxyHandler implements InvocationHandler {
    public final ProxyFactory factory;

    public ProxyHandler(ProxyFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return factory.invoke(method, args);
    }
}
