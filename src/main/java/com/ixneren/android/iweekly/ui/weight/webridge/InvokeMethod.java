/*
 * Calls a public method on an object by name, choosing the overload from the runtime classes of
 * the argument values, and returns whatever that method returns. Listener arguments are matched by
 * their listener interface instead of their own class, and methods inherited from Object are
 * refused.
 */
package com.ixneren.android.iweekly.ui.weight.webridge;

import java.lang.reflect.Method;

/**
 * 执行无参,有参的方法调用
 *
 *
 */
public class InvokeMethod {

    /**
     * 执行带有参数的方法
     *
     * @param instance
     *            方法所属对象实例
     * @param methodName
     *            方法名
     * @param parameterValues
     *            方法参数数组
     * @return Object 方法调用结果数据
     * @throws Exception
     *             可能抛出的异常：NoSuchMethodException（未知方法异常） IllegalArgumentException（参数错误异常）InvocationTargetException（调用失败异常）
     */
    public static Object invokeMethod(Object instance, String methodName, Object[] parameterValues) throws Exception {
        Class<? extends Object> clazz = instance.getClass();

        Class<?>[] parameterTypes = null;
        // Null or empty arguments leave parameterTypes null, which getMethod treats as a lookup
        // for a method with no parameters.
        if (null != parameterValues && 0 != parameterValues.length) {
            int size = parameterValues.length;
            parameterTypes = new Class<?>[size];
            for (int i = 0; i < size; i++) {
                Class<?> classObj = parameterValues[i].getClass();
                parameterTypes[i] = classObj;
                // getMethod needs exact parameter types, so an anonymous listener class would not
                // match a method declared with the listener interface; the interface found by name
                // is used instead.
                if (parameterValues[i] instanceof WBWebridge.AsynExecuteCommandListener) {
                    Class<?>[] arr = classObj.getInterfaces();
                    if (null != arr && arr.length > 0) {
                        for (Class<?> obj : arr) {
                            if (obj.getName().contains("AsynExecuteCommandListener")) {
                                parameterTypes[i] = obj;
                                break;
                            }
                        }
                    }
                }
            }
        }

        Method method = clazz.getMethod(methodName, parameterTypes);
        // Names such as toString or hashCode resolve to Object's own methods, and these are
        // reported as not found.
        if (Object.class.equals(method.getDeclaringClass())) {
            throw new NoSuchMethodException(methodName);
        }
        return method.invoke(instance, parameterValues);
    }

}
