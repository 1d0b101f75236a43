package com.ixneren.android.iweekly.common.ext

import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class that [obj]'s class gives its generic base class (BaseActivity<VM>).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    var cls: Class<*>? = obj.javaClass
    while (type !is ParameterizedType) {
        cls = cls?.superclass
        type = cls?.genericSuperclass
    }
    return type.actualTypeArguments[0] as Class<VM>
}
