@file:JvmName("CommonUtils")

package app.util.common

import android.app.Activity
import android.app.AppOpsManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Environment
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
import app.util.MiscUtils
import app.widget.ListAdapterForwardingAction
import com.mirotra.base.behavior.vpbs.ViewPagerBottomSheetBehavior
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.handleCoroutineExceptionImpl

// 通用工具方法集合

@JvmField
var lastError: String? = null

@JvmField
var debugFlag = false

@JvmField
var pendingAction: PendingIntent? = null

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

fun hasLowWord(l: Long): Boolean {
    return (l and 0xFFFFFFFFL).toInt() != 0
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
fun singletonListOf(element: Any?): List<Any?> =
    Collections.singletonList(element)

fun listOfArgs(vararg elements: Any?): List<Any?> = if (elements.isNotEmpty()) elements.asList() else emptyList()

fun arrayListOfArgs(vararg args: Any?): ArrayList<Any?> = if (args.isEmpty()) ArrayList() else ArrayList(args.asList())

fun Modifier.paddingModifier(
    start: Float = 0f,
    end: Float = 0f,
    bottom: Float = 0f,
) = padding(start = start.dp, end = end.dp, bottom = bottom.dp)

inline fun withinTolerance(timestamp: Long, endTime: Long, tolerance: Long): Boolean {
    return abs(timestamp - endTime) <= tolerance
}

fun rethrowIfFatal(throwable: Throwable) {
    when (throwable) {
        is VirtualMachineError -> throw throwable
        is ThreadDeath -> throw throwable
        is LinkageError -> throw throwable
    }
}

fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

/**
 * 移动计算
 */
fun packOffset(x: Float, y: Float): Long {
    return (x.bits().toLong() shl 32) or (y.bits().toLong() and 0xffffffffL)
}

fun packSize(width: Float, height: Float): Long {
    return (width.bits().toLong() shl 32) or (height.bits().toLong() and 0xFFFFFFFFL)
}

fun packInts(val1: Int, val2: Int): Long {
    return (val1.toLong() shl 32) or (val2.toLong() and 0xFFFFFFFFL)
}

fun packConstraints(maxWidth: Float, maxHeight: Float): Long {
    return (maxWidth.bits().toLong() shl 32) or (maxHeight.bits().toLong() and 0xffffffffL)
}

private inline fun Float.bits() = java.lang.Float.floatToIntBits(this)

fun extractParamValue(input: String, key: String?): String? {
    try {
        val matcher: Matcher =
            Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(input)
        return if (matcher.find()) matcher.group(2) else "?"
    } catch (th: Throwable) {
        MiscUtils.formatStackTrace(th)
        return "?"
    }
}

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

// 将结果进行分割， 结果格式示例如下
// resultStatus={6001};memo={...};result={}
fun parseResultString(
    result: String
): HashMap<String, String?> {
    val split = Pattern.compile(";").split(result)
    val map = HashMap<String, String?>()
    for (s in split) {
        val key = s.substring(0, s.indexOf("={"))
        val prefix = key + "={"
        val startIndexOfValue = s.indexOf(prefix)
        val lastIndexOfValue = s.lastIndexOf("}")
        val value = s.substring(startIndexOfValue + prefix.length, lastIndexOfValue)
        map[key] = value
    }
    return map
}

private val lock = Any()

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
val isExternalStorageAvailable: Boolean
    get() {
        val state = Environment.getExternalStorageState()
        return if (state != null && state.isNotEmpty() &&
            (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) &&
            Environment.getExternalStorageDirectory() != null
        ) true else false
    }

fun Class<*>.isSimpleType(): Boolean {
    return this.isPrimitive || this == String::class.java || this == Int::class.javaObjectType
            || this == Long::class.javaObjectType || this == Double::class.javaObjectType
            || this == Float::class.javaObjectType || this == Boolean::class.javaObjectType
            || this == Short::class.javaObjectType || this == Char::class.javaObjectType
            || this == Byte::class.javaObjectType || this == Void::class.java
}

fun readFileText(path: String, filename: String): String? {
    var br: BufferedReader? = null
    val sb = StringBuilder()
    return try {
        val f = File(path, filename);
        if (!f.exists()) return null
        br = BufferedReader(InputStreamReader(FileInputStream(f), "UTF-8"))
        var line: String?
        while (br.readLine().also { line = it } != null) {
            sb.append(line)
        }
        sb.toString()
    } catch (e: IOException) {
        sb.toString()
    } finally {
        try {
            br?.close()
        } catch (e : Throwable) {
        }
    }
}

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

inline fun multiplyMatrices4x4(m1: FloatArray, m2: FloatArray) {
    val t1 = dotRowColumn(m2, 0, m1, 0)
    val t2 = dotRowColumn(m2, 0, m1, 1)
    val t3 = dotRowColumn(m2, 0, m1, 2)
    val t4 = dotRowColumn(m2, 0, m1, 3)
    val t5 = dotRowColumn(m2, 1, m1, 0)
    val t6 = dotRowColumn(m2, 1, m1, 1)
    val t7 = dotRowColumn(m2, 1, m1, 2)
    val t8 = dotRowColumn(m2, 1, m1, 3)
    val t9 = dotRowColumn(m2, 2, m1, 0)
    val t10 = dotRowColumn(m2, 2, m1, 1)
    val t11 = dotRowColumn(m2, 2, m1, 2)
    val t12 = dotRowColumn(m2, 2, m1, 3)
    val t13 = dotRowColumn(m2, 3, m1, 0)
    val t14 = dotRowColumn(m2, 3, m1, 1)
    val t15 = dotRowColumn(m2, 3, m1, 2)
    val t16 = dotRowColumn(m2, 3, m1, 3)
    m1[0] = t1
    m1[1] = t2
    m1[2] = t3
    m1[3] = t4
    m1[4] = t5
    m1[5] = t6
    m1[6] = t7
    m1[7] = t8
    m1[8] = t9
    m1[9] = t10
    m1[10] = t11
    m1[11] = t12
    m1[12] = t13
    m1[13] = t14
    m1[14] = t15
    m1[15] = t16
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

fun mutableListOfArgs(vararg args: Any?): ArrayList<Any?> = if (args.isEmpty()) ArrayList() else ArrayList(args.asList())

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

inline fun compareFloatPairs(l: Long, other: Long): Int {
    val l1NonZero = hasLowWord(l)
    val l2NonZero = hasLowWord(other)
    if (l1NonZero != l2NonZero) {
        return if (l1NonZero) -1 else 1
    }
    return sign(Float.fromBits((l ushr 32).toInt()) - Float.fromBits((other ushr 32).toInt())).toInt()
}

inline fun dotRowColumn(m1: FloatArray, row: Int, m2: FloatArray, col: Int): Float {
    val t1 = m1[0 + row * 4] * m2[0 + col]
    val t2 = m1[1 + row * 4] * m2[4 + col] + t1
    val t3 = m1[2 + row * 4] * m2[8 + col] + t2
    val t4 = m1[3 + row * 4] * m2[12 + col] + t3

    return t4
}

fun parseAssignmentValue(line: String): String? {
    return Pattern.compile("=").split(line).let { kv ->
        if (kv.size <= 1) {
            null
        } else {
            var value = kv[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
            value
        }
    }
}

inline fun padTwoDigits(num: Long): String {
    if (num == 0L) {
        return "00"
    }
    return if (num < 10) "0$num" else "$num"
}

fun formatDuration(duration: Long): String {
    var remainedDuration = duration

    var hour: String? = null
    var minute: String? = null

    val longHour = remainedDuration / 3600000L
    if (longHour > 0) {
        hour = padTwoDigits(longHour)
        remainedDuration -= longHour * 3600000L
    }

    val longMinute = remainedDuration / 60000L
    if (longMinute > 0) {
        minute = padTwoDigits(longMinute)
        remainedDuration -= longMinute * 60000L
    }

    val longSecond = remainedDuration / 1000L
    val second = padTwoDigits(longSecond)

    return if (hour == null) {
        "${minute ?: "00"}:$second"
    } else {
        "$hour:${minute ?: "00"}:$second"
    }
}

inline fun <T> List<T>.lastIndex(): Int {
    return size - 1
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
