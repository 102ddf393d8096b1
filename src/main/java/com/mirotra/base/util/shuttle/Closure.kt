/*
 * Sends a lambda to another process as its class name plus the values of its instance fields, and
 * rebuilds and runs it there. writeToParcel writes the name and then the value array, and the
 * Parcel constructor reads them back in that order through the given class loader. invoke then
 * makes a fresh instance, writes the stored values into its fields and calls it with the
 * receiver's Context. Values are matched to fields only by position in getInstanceFields, so
 * sender and receiver must list the same fields in the same order.
 */
package com.mirotra.base.util.shuttle

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Array as ReflectArray
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * 可跨进程传递的闭包：记录闭包的类与其字段的值
 */
class Closure(
        private val function: Class<Function1<Context, Any?>>,
        private val args: Array<Any?>
) : Parcelable {

    fun invoke(context: Context): Any? {
        // The first declared constructor is used only to get an instance; whatever it stores is
        // overwritten by the field loop below.
        val constructor = function.declaredConstructors[0]
        constructor.isAccessible = true
        val instance = constructor.newInstance(
                *constructor.parameterTypes.map {
                    // 如果给闭包生成的类的构造函数有基本类型的参数，则传 0。
                    it.takeIf { it.isPrimitive }?.let {
                        // A one-element array of a primitive type holds that type's default, so
                        // index 0 gives a boxed 0 or false; reference parameters get null.
                        ReflectArray.get(ReflectArray.newInstance(it, 1), 0)
                    }
                }.toTypedArray()
        ) as Function1<Context, Any?>
        // 按字段顺序还原捕获的值，Context 使用接收方的 context
        instance.javaClass.getInstanceFields().forEachIndexed { i, field ->
            val type = field.type
            // The sender nulls out Context fields, so the receiver's own context is injected in
            // their place.
            val value = if (type == Context::class.java) {
                context
            } else if (type == Closure::class.java) {
                // The as? cast makes any non-Closure value in a Closure-typed slot become null.
                args[i] as? Closure
            } else {
                args[i]
            }
            field.set(instance, value)
        }
        return instance.invoke(context)
    }

    /**
     * The companion must be named CREATOR for the Parcelable machinery to find it.
     */
    companion object CREATOR : Parcelable.ClassLoaderCreator<Closure> {
        override fun createFromParcel(parcel: Parcel): Closure =
                Closure(parcel, Closure::class.java.classLoader!!)

        override fun createFromParcel(parcel: Parcel, classLoader: ClassLoader): Closure =
                Closure(parcel, classLoader)

        override fun newArray(size: Int): Array<Closure?> = arrayOfNulls(size)

        /**
         * Keeps only non-static fields declared on this class itself, not inherited ones, and
         * makes each accessible as a side effect so later get and set calls work.
         */
        fun Class<*>.getInstanceFields(): List<Field> {
            return declaredFields.filter {
                if (Modifier.isStatic(it.modifiers)) {
                    false
                } else {
                    it.isAccessible = true
                    true
                }
            }
        }
    }

    /**
     * The class loader must be able to load the lambda's class by name, or loadClass throws.
     */
    constructor(parcel: Parcel, cl: ClassLoader) : this(
            cl.loadClass(parcel.readString()) as Class<Function1<Context, Any?>>,
            parcel.readArray(cl)!!
    )

    override fun toString(): String = "Closure{${this.function.name}}"

    final override fun describeContents() = 0

    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(function.name)
        dest.writeArray(args)
    }

    /**
     * Always throws after delegating, so a Closure cannot be made without a function and its
     * captured values.
     */
    constructor() : this(Function1::class.java as Class<Function1<Context, Any?>>, arrayOf()) {
        throw NullPointerException()
    }
}
