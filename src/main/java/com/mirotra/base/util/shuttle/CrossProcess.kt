/*
 * Lets a caller run a lambda in another process by sending it through ContentResolver.call.
 * with(context) gives a Caller, and Caller.call packs the lambda into a Closure inside a Bundle.
 * It calls the provider at the authority URI, using the lambda's class name as the method, and
 * reads an Output parcelable back. That Output carries either a result or a throwable. The work
 * runs on the io scheduler only when the returned Single is subscribed, and every failure reaches
 * the subscriber wrapped in an IllegalStateException whose message is the authority string.
 */
package com.mirotra.base.util.shuttle

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.Keep
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.internal.operators.observable.ObservableSingleSingle
import io.reactivex.internal.operators.single.SingleToObservable
import io.reactivex.schedulers.Schedulers

/**
 * 允许运行在 multiprocess 情形下，外部进程调用内部进程方法的工具类
 * 接收方的方法只接受一个 Context args 参数，返回值无限制
 */
@Keep
class CrossProcess(authorities: String) {

    /**
     * Only the application context is kept, so a Caller does not hold on to an Activity.
     */
    class Caller(context: Context, val authorities: String) {
        private val context: Context = context.applicationContext

        /** The application context the calls go through (Java callers: app.branovel.ActionDispatcher). */
        fun appContext(): Context = context

        /**
         * Nothing is sent until subscription, and each subscription makes its own provider call.
         */
        fun call(function: (Context) -> Any?): Single<Any?> {
            val single = Single.create<Any?> { emitter ->
                val data = Bundle(1).apply {
                    // Captured field values are taken in getInstanceFields order, and Context
                    // values are replaced by null because they cannot be parcelled.
                    Closure(
                            function.javaClass,
                            with(Closure) {
                                // Context 字段由接收方进程注入，这里传 null
                                function.javaClass.getInstanceFields().map { field ->
                                    field.get(function).takeIf { it !is Context }
                                }.toTypedArray()
                            }
                    ).let {
                        val constructors = it.javaClass.declaredConstructors
                        require(constructors.isNotEmpty()) {
                            "The method must have at least one constructor"
                        }
                        // The Closure is stored under a null key.
                        putParcelable(null, it)
                    }
                }
                // A null reply fails through checkNotNull, and a reply without an Output fails
                // through error; both become errors of the Single.
                val output: Output<*> = checkNotNull(
                        context.contentResolver.call(
                                Uri.parse(authorities), function.javaClass.name, null, data
                        )
                ) {
                    "Call bundle from other process is null!"
                }.apply {
                    // The reply Bundle's class loader is set to the one that loaded Output so the
                    // Output parcelable can be read.
                    classLoader = Output::class.java.classLoader
                }.getParcelable(null)
                        ?: error("Call bundle from other process does not contain Output!")

                // A throwable from the other side takes precedence over any result.
                val throwable = output.throwable
                if (throwable != null) {
                    emitter.onError(throwable)
                } else {
                    // A closure that returned nothing (null or Unit) completes with Unit.
                    emitter.onSuccess(output.result ?: Unit)
                }
            }.subscribeOn(Schedulers.io())

            // 能直接转换的来源不再额外包装
            val stream = if (single is FuseToObservable<*>) {
                single.toObservable()
            } else {
                SingleToObservable(single)
            }
            // Turns the stream back into a Single with no default value. Any error, including one
            // thrown while making the provider call, is wrapped as
            // IllegalStateException(authorities, cause).
            return ObservableSingleSingle(stream.onErrorResumeNext(Function { error: Throwable ->
                Observable.error<Any?>(IllegalStateException(authorities, error))
            }), null)
        }
    }

    private val authorities = authorities

    /**
     * Each call makes a new Caller bound to this instance's authority.
     */
    fun with(context: Context): Caller = Caller(context, authorities)

    companion object {
        private const val ACTION_PROVIDER = "com.mirotra.CROSS_PROCESS"

        // JvmStatic lets Java code call CrossProcess.on directly.
        @JvmStatic
        fun on(processAuthorities: String): CrossProcess =
                CrossProcess(processAuthorities)
    }
}
