package app.util.common

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Parcelable
import android.os.Process
import android.widget.FrameLayout
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewHolder
import app.appops.AppOpsCompat23
import app.appops.AppOpsCompat29
import app.binding.PayCodes
import app.biz.BizContext
import app.compat.ContextCompatHelper
import app.compat.ObjectsHelper
import app.core.CoreUtils
import app.security.SecurityUtils
import app.stats.StatsRecorder
import app.widget.ListAdapterForwardingAction
import com.mirotra.base.behavior.vpbs.ViewPagerBottomSheetBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.handleCoroutineExceptionImpl

// Moved out of CommonUtils.kt: copies of Jetpack Compose, kotlinx-coroutines and AndroidX core
// internals, Glance's action trampoline and the Alipay SDK's result parsing that R8 had merged into
// the app's CommonUtils. They use those libraries' internals, so this file stays out of the build
// (README, "Left out of the build"); CommonUtils.kt keeps the app's own functions.

// Returns the continuation wrapped by the context's interceptor, caching it on the continuation.
fun Continuation<Any?>.interceptedContinuation(): Continuation<Any?> {
    var intercepted: Continuation<Any?> = this
    val impl = this as? ContinuationImpl
    if (impl != null) {
        intercepted = impl.c ?: run {
            val interceptor = impl.context[ContinuationInterceptor]
            val wrapped = interceptor?.interceptContinuation(impl) ?: impl
            impl.c = wrapped
            wrapped
        }
    }
    return intercepted
}

// Forwards the target intent to the component selected by the trampoline type, then closes the activity.
fun handleTrampolineIntent(activity: Activity, intent: Intent) {
    val targetIntent = (intent.getParcelableExtra<Parcelable>("ACTION_INTENT")
        ?: throw IllegalArgumentException("List adapter activity trampoline invoked without specifying target intent.")) as Intent
    targetIntent.run {
        if (intent.hasExtra("android.widget.extra.CHECKED")) {
            putExtra("android.widget.extra.CHECKED", intent.getBooleanExtra("android.widget.extra.CHECKED", false))
        }
    }
    val trampolineType = intent.getStringExtra("ACTION_TYPE")
        ?: throw IllegalArgumentException("List adapter activity trampoline invoked without trampoline type")
    when (ListAdapterForwardingAction.valueOf(trampolineType)) {
        ListAdapterForwardingAction.StartActivity -> {
            activity.startActivity(targetIntent)
        }
        ListAdapterForwardingAction.BroadcastReceiver -> {
            activity.sendBroadcast(targetIntent)
        }
        ListAdapterForwardingAction.ForegroundService -> {
            // From API 26 on the service is started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompatHelper.Api26.startForegroundService(activity, targetIntent)
            } else {
                activity.startService(targetIntent)
            }
        }
        ListAdapterForwardingAction.Service -> {
            activity.startService(targetIntent)
        }
        ListAdapterForwardingAction.PendingIntent -> {
            activity.sendBroadcast(targetIntent)
        }
    }
    activity.finish()
}

/**
 * 构造列表
 */
fun Modifier.paddingModifier(
    start: Float = 0f,
    end: Float = 0f,
    bottom: Float = 0f,
) = padding(start = start.dp, end = end.dp, bottom = bottom.dp)

fun parseResultMap(
    bizContext: BizContext,
    result: String
): HashMap<String, String?> {
    var returnValue: HashMap<String, String?>
    val code = PayCodes.resultCodeToIndex(6001)
    returnValue = HashMap<String, String?>()
        .apply {
            this["resultStatus"] = PayCodes.indexToResultCode(code).toString()
            this["memo"] = PayCodes.statusText(code)
            this["result"] = ""
        }
    try {
        returnValue = parseResultString(result)
    } catch (e: Throwable) {
        StatsRecorder.recordException(bizContext, "biz", "FormatResultEx", e)
    }
    return returnValue
}

fun storeUmidToken(context: Context?, umidToken: String?) {
    synchronized(lock) {
        if (CoreUtils.isEmpty("xxxwww_v2") || CoreUtils.isEmpty("umidtk") || context == null) {
            return
        }
        try {
            val lookupKey = SecurityUtils.buildLookupKey()
            val tk1 = SecurityUtils.encryptAes(lookupKey, umidToken)
            val hashMap = hashMapOf("umidtk" to tk1)
            PrefsWriter.write(context, "xxxwww_v2", hashMap)
        } catch (th: Throwable) {
            // ignore write error
        }
    }
}

/**
 * Checks if external storage is mounted, read-write or read-only
 */
suspend fun FlowCollector<Any?>.collect(
    value: Any?
) {
    emit(value)
    throw AbortFlowException(this)
}

fun AndroidViewHolder.layoutAccordingTo(node: f1.j_2) {
    val positionInRoot: Offset = CoreUtils.rootPosition(node.C)
    val x = CoreUtils.roundToInt(positionInRoot.x)
    val y = CoreUtils.roundToInt(positionInRoot.y)

    layout(
        x,
        y,
        x + measuredWidth,
        y + measuredHeight
    )
}

// Starts the block without interception; lambdas compiled as continuations create themselves.
fun <R, T> (suspend R.() -> T).createCoroutine(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    return if (this is BaseContinuationImpl) {
        create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyCoroutineContext) {
            se.b_2(receiver, completion, this)
        } else {
            se.c_2(completion, context, this, receiver)
        }
    }
}

fun applyBottomSheetConfig(view: FrameLayout, peekHeight: Float?, hideable: Boolean?, isDraggable: Boolean?) {
    ViewPagerBottomSheetBehavior.from(view).apply {
        if (peekHeight != null) {
            setPeekHeight(peekHeight.toInt())
        }
        if (hideable != null) {
            this.hideable = hideable
        }
        if (isDraggable != null) {
            draggable = isDraggable
        }
    }
}

@Suppress("NAME_SHADOWING")
fun checkPermissionOp(context: Context, permission: String?): Int {
    var result = 0
    val pid = Process.myPid()
    val uid = Process.myUid()
    var packageName = context.packageName
    if (context.checkPermission(permission!!, pid, uid) == PackageManager.PERMISSION_DENIED) {
        return PackageManager.PERMISSION_DENIED
    }
    val op = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) AppOpsCompat23.permissionToOp(permission) else null
    if (op == null) {
        return PackageManager.PERMISSION_GRANTED
    }
    if (packageName == null) {
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        if (packagesForUid == null || packagesForUid.size <= 0) {
            return PackageManager.PERMISSION_DENIED
        }
        packageName = packagesForUid[0]
    }
    val callingUid = Process.myUid()
    val callingPackage: String? = context.packageName
    result = if (callingUid == uid && ObjectsHelper.areEqual(callingPackage, packageName)) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val appOpsManager: AppOpsManager = AppOpsCompat29.getAppOpsManager(context)
            var checkOp: Int = AppOpsCompat29.checkOpNoThrow(appOpsManager, op, Binder.getCallingUid(), packageName)
            if (checkOp == AppOpsManager.MODE_ALLOWED) {
                checkOp = AppOpsCompat29.checkOpNoThrow(appOpsManager, op, uid, AppOpsCompat29.getOpPackageName(context))
            }
            checkOp
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsCompat23.noteProxyOpNoThrow(AppOpsCompat23.getSystemService(context, AppOpsManager::class.java), op, packageName)
        } else {
            AppOpsManager.MODE_IGNORED
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        AppOpsCompat23.noteProxyOpNoThrow(AppOpsCompat23.getSystemService(context, AppOpsManager::class.java), op, packageName)
    } else {
        AppOpsManager.MODE_IGNORED
    }
    return if (result == AppOpsManager.MODE_ALLOWED) {
        PackageManager.PERMISSION_GRANTED
    } else {
        // denied by the app op
        -2
    }
}

fun Modifier.shadowModifier(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    shape: Shape = RectangleShape,
    clip: Boolean = false
) = graphicsLayer(
    scaleX,
    scaleY,
    alpha,
    shape = shape,
    clip = clip
)

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Use the handler from the context if present
    try {
        context[CoroutineExceptionHandler]?.run {
            handleException(context, exception)
            return
        }
    } catch (t: Throwable) {
        // Report exception that has failed to be handled -- no other choice
        var reported = exception
        if (exception !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(exception)
            reported = wrapped
        }
        handleCoroutineExceptionImpl(context, reported)
        return
    }
    // Invoke platform handler
    handleCoroutineExceptionImpl(context, exception)
}

