package app.util

import android.app.PendingIntent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import apdid.ApdidRequest
import apdid.ApdidResult
import app.oblanex.AppLabelUtils
import app.codec.AppUtils
import app.notification.CompatApi
import app.notify2.IceboxPermissions
import app.notify2.PendingIntentTask
import collection.NodeVector
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.mirotra.nq.R
import content.ModifierContent
import core.CoreUtils
import core.PlaceholderHolder
import dispatch.Marker
import dispatch.ResumableContinuation
import dispatch.ThreadContexts
import focus.FocusElement
import font.FamilyName
import font.FontResource
import font.FontWeightSpec
import font.TypefaceProvider
import functions.ArrangeFunction
import geometry.Bounds
import geometry.MutableBounds
import geometry.Offsets
import java.io.PrintWriter
import java.io.StringWriter
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import jobs.JobStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import layout.CrossAlignment
import layout.RowColumnPolicy
import node.CoordinatorNode
import org.json.JSONException
import org.json.JSONObject
import report.DeviceReporter
import rpc.ApdidRpcClient
import rpc.ReportTask
import runtime.LambdaBlock
import tasks.CancellableResult
import tasks.CompletedWithError
import tasks.ContextUpdates
import tasks.DefaultDelayScheduler
import tasks.DelayScheduler
import tasks.DisposeHandler
import tasks.TaskJob
import tasks.TaskLoops
import tasks.TimeoutCancelled
import tasks.TimeoutScope
import transition.ActivityTransitionOptions
import typeface.TypefaceHelper
import ui.ModifierChain

open class MiscUtils() : FontResource.Loader, androidx.compose.ui.window.d_2, TypefaceProvider, DeviceReporter {

    constructor(context: Context) : this()

    override fun createNamed(name: FamilyName, fontWeight: FontWeightSpec, style: Int): Typeface? {
        return createTypeface(name.name, fontWeight, style)
    }

    override fun d(view: View, outRect: Rect) {
        view.getWindowVisibleDisplayFrame(outRect)
    }

    override fun createDefault(fontWeight: FontWeightSpec, style: Int): Typeface? {
        return createTypeface(null, fontWeight, style)
    }

    override fun b(wm: WindowManager, view: View, params: WindowManager.LayoutParams) {
        wm.updateViewLayout(view, params)
    }

    @Throws(InterruptedException::class)
    fun requestApdid(requestclientparam: ApdidRequest): ApdidResult? {
        val rrq = DataReportRequest()
        rrq.os = requestclientparam.os

        rrq.rpcVersion = requestclientparam.rpcVersion
        rrq.bizType = "1"
        val bizData: MutableMap<String?, String?> = HashMap<String?, String?>()
        rrq.bizData = bizData

        bizData.put("apdid", requestclientparam.apdid)
        rrq.bizData.put("apdidToken", requestclientparam.apdidToken)
        rrq.bizData.put("umidToken", requestclientparam.umidToken)
        rrq.bizData.put("dynamicKey", requestclientparam.dynamicKey)
        rrq.deviceData = requestclientparam.deviceData
        val client: ApdidRpcClient? = apdidClient
        val service: DataReportService? = client!!.dataReportService
        if (service != null) {
            ApdidRpcClient.lastResult = null
            Thread(ReportTask(client, rrq)).start()
            // Poll every 50 ms until the report thread stores a result or the wait runs out
            var remaining = 300000
            while (ApdidRpcClient.lastResult == null && remaining >= 0) {
                Thread.sleep(50L)
                remaining -= 50
            }
        }
        val rs: DataReportResult? = ApdidRpcClient.lastResult
        var sus: ApdidResult? = null
        if (rs != null) {
            sus = ApdidResult()
            sus.success = rs.success
            sus.resultCode = rs.resultCode
            val brd = rs.resultData
            if (brd != null) {
                sus.apdid = brd.get("apdid")
                sus.apdidToken = brd.get("apdidToken")
                sus.dynamicKey = brd.get("dynamicKey")
                sus.timeInterval = brd.get("timeInterval")
                sus.webrtcUrl = brd.get("webrtcUrl")
                sus.extraData = ""
                val s = brd.get("drmSwitch")
                if (CoreUtils.isNotEmpty(s)) {
                    if (s!!.length > 0) {
                        sus.drmSwitchFirst = "" + s[0]
                    }
                    if (s.length >= 3) {
                        sus.drmSwitchThird = "" + s[2]
                    }
                }
                if (brd.containsKey("apse_degrade")) {
                    sus.apseDegrade = brd.get("apse_degrade")
                }
            }
        }
        return sus
    }

    @Throws(JSONException::class)
    fun sendBugTrackLog(log: String?): Boolean {
        val apdidNetSdkClient: ApdidRpcClient = apdidClient!!
        if (!CoreUtils.isEmpty(log)) {
            val service: BugTrackMessageService? = apdidNetSdkClient.bugTrackService
            if (service != null) {
                var result: String? = null
                try {
                    result = service.logCollect(CoreUtils.encode(log))
                } catch (e: Throwable) {
                    // ignore
                }
                if (!CoreUtils.isEmpty(result)) {
                    val json = JSONObject(result)
                    return json["success"] as Boolean
                }
            }
        }
        return false
    }

    companion object {
        @JvmField
        var instance: MiscUtils? = null

        @JvmField
        var apdidClient: ApdidRpcClient? = null

        @kotlin.jvm.JvmStatic
        fun getInstance(context: Context?, community: String?): MiscUtils? {
            if (context == null) {
                return null
            }
            if (instance == null) {
                val client = synchronized(ApdidRpcClient::class.java) {
                    if (ApdidRpcClient.instance == null) {
                        ApdidRpcClient.instance = ApdidRpcClient(context, community)
                    }
                    ApdidRpcClient.instance
                }
                apdidClient = client
                instance = MiscUtils()
            }
            return instance
        }

        @JvmField
        var logLevel = Log.VERBOSE /* 2 */ + 5

        @kotlin.jvm.JvmStatic
        fun bytesToHex(bytes: ByteArray): StringBuilder {
            val hexString = StringBuilder(2 * bytes.size)
            for (i in bytes.indices) {
                hexString.append(String.format("%02X ", bytes[i]))
            }
            return hexString
        }

        @kotlin.jvm.JvmStatic
        fun findViewLifecycleOwner(view: View): LifecycleOwner? {
            var v: View? = view
            var lifecycleOwner = v!!.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?

            while (lifecycleOwner == null) {
                when (val parent = v!!.parent) {
                    is View -> {
                        v = parent
                        lifecycleOwner = v.getTag(R.id.view_tree_lifecycle_owner) as LifecycleOwner?
                    }

                    else -> {
                        // We've reached the top-level parent and didn't find a LifecycleOwner
                        return null
                    }
                }
            }
            return lifecycleOwner
        }

        private const val SHA1 = "SHA-1"
        private const val UTF_8 = "UTF-8"

        @kotlin.jvm.JvmStatic
        fun formatLong(value: Long): String {
            return AppUtils.decode(value)
        }

        /** The same hidden-string lookup under the name some callers use. */
        @kotlin.jvm.JvmStatic
        fun decode(value: Long): String {
            return AppUtils.decode(value)
        }

        @kotlin.jvm.JvmStatic
        fun logInfo(tag: String, msg: String) {
            if (logLevel <= Log.INFO) {
                Log.i(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun isFocused(node: FocusElement): Boolean {
            val targetNode = node.coordinator
            return targetNode?.layoutNode?.isAttached == true && targetNode.layoutNode?.isPlaced() == true
        }

        @kotlin.jvm.JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return event.source and source == source
        }

        /**
         * Returns `true` if [char] is whitespace character.
         *
         * We define a whitespace character here as any character which satisfies either one:
         * - it's a unicode whitespace character
         * - it's a unicode space character
         */
        @kotlin.jvm.JvmStatic
        fun isBlankChar(char: Char): Boolean {
            return Character.isWhitespace(char) || Character.isSpaceChar(char)
        }

        @kotlin.jvm.JvmStatic
        fun mapPoint(matrix: FloatArray, point: Long): Long {
            val v = Offsets.x(point)
            val v1 = Offsets.y(point)
            val normalizer =
                (1.0f / (v * matrix[3] + v1 * matrix[7] +
                        matrix[15])).let { if (it.isInfinite() || it.isNaN()) 0f else it }
            val x = (v * matrix[0] + v1 * matrix[4] + matrix[12]) * normalizer
            val y = (v * matrix[1] + v1 * matrix[5] + matrix[13]) * normalizer
            return CoreUtils.packOffset(x, y)
        }

        @kotlin.jvm.JvmStatic
        fun mapRect(matrix: FloatArray, rect: MutableBounds) {
            val packedTopLeft = mapPoint(matrix, CoreUtils.packOffset(rect.left, rect.top))
            val packedBottomLeft = mapPoint(matrix, CoreUtils.packOffset(rect.left, rect.bottom))
            val packedTopRight = mapPoint(matrix, CoreUtils.packOffset(rect.right, rect.top))
            val packedBottomRight = mapPoint(matrix, CoreUtils.packOffset(rect.right, rect.bottom))
            rect.left = minOf(
                minOf(Offsets.x(packedTopLeft), Offsets.x(packedBottomLeft)),
                minOf(Offsets.x(packedTopRight), Offsets.x(packedBottomRight))
            )
            rect.top = minOf(
                minOf(Offsets.y(packedTopLeft), Offsets.y(packedBottomLeft)),
                minOf(Offsets.y(packedTopRight), Offsets.y(packedBottomRight))
            )
            rect.right = maxOf(
                maxOf(Offsets.x(packedTopLeft), Offsets.x(packedBottomLeft)),
                maxOf(Offsets.x(packedTopRight), Offsets.x(packedBottomRight))
            )
            rect.bottom = maxOf(
                maxOf(Offsets.y(packedTopLeft), Offsets.y(packedBottomLeft)),
                maxOf(Offsets.y(packedTopRight), Offsets.y(packedBottomRight))
            )
        }

        @kotlin.jvm.JvmStatic
        fun wrapWithModifier(modifier: ModifierChain): LambdaBlock {
            return AppLabelUtils.lambdaInstance(-1586257396, ModifierContent(modifier), true)
        }

        /**
         * Resumes [continuation] with [result], running it in place on the current event loop
         * when its dispatcher does not need a dispatch.
         */
        @kotlin.jvm.JvmStatic
        fun resumeCancellable(
            continuation: Continuation<Any?>,
            result: Result<Any?>,
            onCancellation: ((Throwable) -> Unit)?
        ) {
            if (continuation is ResumableContinuation) {
                val dispatched = continuation
                val exception = result.exceptionOrNull()
                val state: Any? = if (exception == null) {
                    val value = result.getOrNull()
                    if (onCancellation != null) CancellableResult(value, onCancellation) else value
                } else {
                    CompletedWithError(exception, false)
                }
                val dispatcher = dispatched.dispatcher
                if (dispatcher.needsDispatch()) {
                    dispatched.state = state
                    dispatched.resumeMode = 1
                    dispatched.dispatcher.dispatch(dispatched.context, dispatched)
                } else {
                    val eventLoop = TaskLoops.current()
                    if (eventLoop.isUnconfinedLoopActive()) {
                        dispatched.state = state
                        dispatched.resumeMode = 1
                        eventLoop.dispatchUnconfined(dispatched)
                    } else {
                        eventLoop.incrementUseCount(true)
                        try {
                            var cancelled = false
                            val job = dispatched.context[TaskJob.Key]
                            if (job != null && !job.isActive()) {
                                val cause = job.getCancellationException()
                                dispatched.cancelCompletedResult(state, cause)
                                dispatched.resumeWith(Result.failure(cause))
                                cancelled = true
                            }
                            if (!cancelled) {
                                val delegate = dispatched.delegate
                                val countOrElement = dispatched.countOrElement
                                val context = delegate.context
                                val oldValue = ThreadContexts.update(context, countOrElement)
                                val undispatched = if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                                    ContextUpdates.updateCompletion(delegate, context, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    dispatched.delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContexts.restore(context, oldValue)
                                    }
                                }
                            }
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            dispatched.handleFatalException(e, null)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @kotlin.jvm.JvmStatic
        fun createMeasurePolicy(
            spacing: Float,
            alignment: CrossAlignment,
            orientation: Int,
            arrangement: ArrangeFunction
        ): RowColumnPolicy {
            return RowColumnPolicy(spacing, alignment, orientation, arrangement)
        }

        @kotlin.jvm.JvmStatic
        fun launchPendingIntent(v: View, pendingIntent: PendingIntent, callback: CompatApi?): Boolean {
            val context = v.context
            val bundle = ActivityTransitionOptions.fromView(v, v.width, v.height).toBundle()
            return IceboxPermissions.start(
                context,
                callback,
                PendingIntentTask(pendingIntent, context, bundle, callback, false)
            )
        }

        /**
         * Runs [block] in [scope] with its timeout scheduled; returns the suspension marker
         * when the scope has to wait.
         */
        @kotlin.jvm.JvmStatic
        fun startWithTimeout(scope: TimeoutScope, block: (TimeoutScope, TimeoutScope) -> Any?): Any? {
            val interceptor = scope.continuation.context[ContinuationInterceptor]
            val scheduler = if (interceptor is DelayScheduler) interceptor else null
            val handle = (scheduler ?: DefaultDelayScheduler).scheduleTimeout(
                scope.delayMillis,
                scope,
                scope.scopeContext
            )
            scope.disposeOnCompletion(DisposeHandler(0, handle))
            var result: Any? = try {
                block.invoke(scope, scope)
            } catch (e: Throwable) {
                CompletedWithError(e, false)
            }
            var outcome: Any? = COROUTINE_SUSPENDED
            if (result !== COROUTINE_SUSPENDED) {
                val state = scope.makeCompleting(result)
                if (state !== JobStates.WAITING_CHILDREN) {
                    if (state is CompletedWithError) {
                        val cause = state.cause
                        if (cause !is TimeoutCancelled || cause.coroutine !== scope) {
                            throw cause
                        }
                        if (result is CompletedWithError) {
                            throw result.cause
                        }
                    } else {
                        result = JobStates.unbox(state)
                    }
                    outcome = result
                }
            }
            return outcome
        }

        @kotlin.jvm.JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any?>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half again, capped near the maximum array size
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @kotlin.jvm.JvmStatic
        fun collectionToArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    @Suppress("UNCHECKED_CAST")
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            if (result === array) {
                                // Mark the end of the copied elements in the caller's array
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @kotlin.jvm.JvmStatic
        fun logVerbose(msg: String) {
            if (logLevel <= Log.VERBOSE) {
                Log.v("AppCenter", msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun logWarn(tag: String, msg: String) {
            if (logLevel <= Log.WARN) {
                Log.w(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun sha1Hex(content: String?): String? {
            return try {
                if (CoreUtils.isEmpty(content)) {
                    return null
                }
                val messageDigest = MessageDigest.getInstance(SHA1)
                messageDigest.update(content!!.toByteArray(charset(UTF_8)))
                val hexString = StringBuilder()
                val digest = messageDigest.digest()
                for (aByte in digest) {
                    hexString.append(String.format("%02x", aByte))
                }
                hexString.toString()
            } catch (e: Exception) {
                null
            }
        }

        @kotlin.jvm.JvmStatic
        fun formatStackTrace(t: Throwable?) {
            try {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                t!!.printStackTrace(pw)
                sw.toString()
            } catch (ignore: Throwable) {
            }
        }

        /**
         * Builds an IV of the cipher's block size from the second half of a buffer filled
         * with the 7-bit code points of [in] (or of a random number when [in] is empty).
         */
        @kotlin.jvm.JvmStatic
        fun generateIv(cipher: Cipher?, `in`: String?): ByteArray {
            val random = SecureRandom()
            val aesExtra = cipher!!.blockSize
            var sb: String
            if (TextUtils.isEmpty(`in`)) {
                sb = random.nextDouble().toString()
            } else {
                sb = `in`!!
            }
            val extra = ByteArray(aesExtra * 2)
            val iv = ByteArray(aesExtra)
            random.nextBytes(iv)
            for (i in 1 until extra.size) {
                val b = sb.codePointAt(i % sb.length) and 0x7f
                extra[i] = b.toByte()
                if (i >= aesExtra) {
                    extra[i] = (extra[0].toInt() and b).toByte()
                }
            }
            System.arraycopy(extra, aesExtra, iv, 0, aesExtra)
            return iv
        }

        @kotlin.jvm.JvmStatic
        fun flattenChildren(node: FocusElement): NodeVector<FocusElement> {
            val children0 = node.children

            // Children that are inactive are replaced by their own flattened children
            var allPlainChildren = true
            run {
                var index = 0
                while (index < children0.size) {
                    allPlainChildren =
                        allPlainChildren && !(children0.content[index] as FocusElement).state.isInactive()
                    index++
                }
            }
            if (allPlainChildren) {
                return node.children
            }
            val flattenedChildren = NodeVector(arrayOfNulls<FocusElement>(16))
            var index = 0
            while (index < children0.size) {
                val child0 = children0.content[index] as FocusElement
                if (!child0.state.isInactive()) {
                    flattenedChildren.add(child0)
                } else {
                    flattenedChildren.addAll(flattenedChildren.size, flattenChildren(child0))
                }
                index++
            }
            return flattenedChildren
        }

        @kotlin.jvm.JvmStatic
        fun binarySearch(toIndex: Int, value: Int, array: IntArray): Int {
            var high = toIndex - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = array[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @kotlin.jvm.JvmStatic
        fun appendShortClassTag(owner: LifecycleOwner?, builder: StringBuilder) {
            val s: String
            if (owner == null) {
                s = "null"
            } else {
                var simpleName = owner.javaClass.simpleName
                if (simpleName.length <= 0) {
                    simpleName = owner.javaClass.name
                    val lastIndexOf = simpleName.lastIndexOf('.')
                    if (lastIndexOf > 0) {
                        simpleName = simpleName.substring(lastIndexOf + 1)
                    }
                }
                builder.append(simpleName)
                builder.append('{')
                s = Integer.toHexString(System.identityHashCode(owner))
            }
            builder.append(s)
        }

        @kotlin.jvm.JvmStatic
        fun checkRadix(radix: Int) {
            val range: IntProgression = IntRange(2, 36)
            if (!(2 <= radix && radix <= range.last)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        @kotlin.jvm.JvmStatic
        fun identityMatrix(): FloatArray {
            return floatArrayOf(
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
            )
        }

        @kotlin.jvm.JvmStatic
        fun colorStateList(color: Int): ColorStateList {
            return ColorStateList.valueOf(color)
        }

        @kotlin.jvm.JvmStatic
        fun colorDrawable(color: Int): ColorDrawable {
            return ColorDrawable(color)
        }

        @kotlin.jvm.JvmStatic
        fun createTypeface(familyName: String?, fontWeight: FontWeightSpec, style: Int): Typeface {
            val typeface: Typeface
            if (style == 0 && fontWeight == FontWeightSpec.DEFAULT && (familyName == null || familyName.length == 0)) {
                typeface = Typeface.DEFAULT
            } else {
                typeface = TypefaceHelper.create(
                    if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                    fontWeight.weight,
                    style == 1
                )
            }
            return typeface
        }

        @kotlin.jvm.JvmStatic
        fun logDebug(tag: String, msg: String) {
            if (logLevel <= Log.DEBUG) {
                Log.d(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun formatTag(tag: String?, msg: String?) {
            String.format("[%s][%s]", tag, msg ?: "")
        }

        @kotlin.jvm.JvmStatic
        fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
            if (c == other) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upper = Character.toUpperCase(c)
            val otherUpper = Character.toUpperCase(other)
            return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
        }

        @kotlin.jvm.JvmStatic
        fun logError(tag: String, msg: String) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg)
            }
        }

        @kotlin.jvm.JvmStatic
        fun logErrorWithCause(tag: String, msg: String, t: Throwable) {
            if (logLevel <= Log.ERROR) {
                Log.e(tag, msg, t)
            }
        }

        @kotlin.jvm.JvmStatic
        fun findFocusedLeaf(node: FocusElement): FocusElement? {
            return when (node.state.ordinal) {
                0, 2 -> node
                1, 4 -> {
                    val child = node.focusedChild
                    if (child != null) findFocusedLeaf(child) else null
                }
                3, 5 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @kotlin.jvm.JvmStatic
        fun findFocusedAncestor(node: FocusElement): FocusElement? {
            val parent = node.parent ?: return null
            return when (node.state.ordinal) {
                1 -> node
                0, 2, 3, 4, 5 -> findFocusedAncestor(parent)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @kotlin.jvm.JvmStatic
        fun getLayoutBounds(node: FocusElement): Bounds {
            val layoutNode = node.coordinator
            if (layoutNode != null) {
                val coordinates = CoreUtils.rootOf(layoutNode) as CoordinatorNode
                val localBounds = coordinates.boundsOf(layoutNode, false)
                if (localBounds != null) return localBounds
            }
            return Bounds.EMPTY
        }

        @JvmField
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val orientationAttrs = intArrayOf(android.R.attr.orientation)

        @JvmField
        val drawableAttrs = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration
        )

        @JvmField
        val itemAttrs = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val transitionAttrs = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible
        )

        @JvmField
        val coordinatorAttrs = intArrayOf(R.attr.keylines, R.attr.statusBarBackground)

        @JvmField
        val coordinatorLayoutAttrs = intArrayOf(
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
        )

        @JvmField
        val stringTable = arrayOf(
            "\ufff8\ud6c0\uff8b\uff8b\uff8f\uffc5\uffd0\uffd0\ufff7\ud6c0\uff8b\uff8b\uff8f\uff8c\uffc5\uffd0\uffd0\ufff3\ud6cb\uff93\uff96\uff8f\uff9d\uff90\uff9e\uff8d\uff9b\uffc5\uffd0\uffd0\ufff6\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\ufff3\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uff9b\uff94\uffc5\uffd0\uffd0\ufff3\ud6df\uff9a\uff9c\uff97\uff9e\uff8b\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\ufff4\ud6c9\uff9c\uff8b\uff96\uff89\uff96\uff8b\uff86\uffc5\uffd0\uffd0\ufffa\ud6cf\uff8f\uffc5\uffd0\uffd0\ufff6\ud6cc\uff96\uff9e\uff93\uff90\uff98\uffc5\uffd0\uffd0\ufff6\ud6cc\uff96\uff9e\uff93\uff90\uff98\uffc5\uffd0\uffd0\uffff\ufffe\ud687\ufffa\ud6cf\uff8f\uffc5\uffd0\uffd0\uffff\ufffe\ud687\ufff3\ud6cb\uff93\uff96\uff8f\uff9d\uff90\uff9e\uff8d\uff9b\uffc5\uffd0\uffd0\uffff\ufffe\uf68e\ufff6\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\uffff\uffcd\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uffc5\uffd0\uffd0\uff8f\uff93\uff9e\uff8b\uff99\uff90\uff8d\uff92\uff9e\uff8f\uff96\uffd0\uff8c\uff8b\uff9e\uff8d\uff8b\uff9e\uff8f\uff8f\uffc0\uff9e\uff8f\uff8f\uffb6\uff9b\uffc2\uffcd\uffcf\uffcf\uffcf\uffcf\uffcf\uffc9\uffc8\uffd9\uff8a\uff8d\uff93\uffc2\ufffa\ud6fd\uffab\uffb9\uffd2\uffc7\uffe5\ud6c9\uff91\uff9b\uff8d\uff90\uff96\uff9b\uffd1\uff96\uff91\uff8b\uff9a\uff91\uff8b\uffd1\uff9e\uff9c\uff8b\uff96\uff90\uff91\uffd1\uffa9\uffb6\uffba\uffa8\uffe4\ud6cb\uff90\uff92\uffd1\uff9a\uff98\uffd1\uff9e\uff91\uff9b\uff8d\uff90\uff96\uff9b\uffd1\uffbe\uff93\uff96\uff8f\uff9e\uff86\uffb8\uff8f\uff97\uff90\uff91\uff9a\ufff3\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uff9b\uff94\uffc5\uffd0\uffd0\uffff\ufff3\ud6df\uff9a\uff9c\uff97\uff9e\uff8b\uff8f\uff9e\uff86\uffc5\uffd0\uffd0\uffff\ufff4\ud6c9\uff9c\uff8b\uff96\uff89\uff96\uff8b\uff86\uffc5\uffd0\uffd0\uffff\ufff8\ud6d8\uff9e\uff86\uffb6\uff91\uff99\uff90\ufff8\ud6d8\uff9e\uff86\uffb6\uff91\uff99\uff90\uffe4\ud6cb\uff90\uff92\uffd1\uff9a\uff98\uffd1\uff9e\uff91\uff9b\uff8d\uff90\uff96\uff9b\uffd1\uffbe\uff93\uff96\uff8f\uff9e\uff86\uffb8\uff8f\uff97\uff90\uff91\uff9a\uffcd\ud6c9\uff93\uff96\uff8f\uff9e\uff86\uff8c\uffc5\uffd0\uffd0\uff8f\uff93\uff9e\uff8b\uff99\uff90\uff8d\uff92\uff9e\uff8f\uff96\uffd0\uff8c\uff8b\uff9e\uff8d\uff8b\uff9e\uff8f\uff8f\uffc0\uff9e\uff8f\uff8f\uffb6\uff9b\uffc2\uffcd\uffcf\uffcf\uffcf\uffcf\uffcf\uffc9\uffc8\uffd9\uff8a\uff8d\uff93\uffc2\ufffa\ud687\uff8f\uff8d\uff9a\uff99\ufff9\ud6c1\uff91\uff94\uffb8\uffaf\uffcd\ufff9\ud6c1\uff91\uff94\uffb8\uffaf\uffcd\ufff9\ud6cf\uffb8\uff9d\uff8d\uffc9\uffc9\ufff9\ud6cf\uffb8\uff9d\uff8d\uffc9\uffc9\ufff9\ud6cf\uffb8\uff9d\uff8d\uffc9\uffc9\ufff9\ud6ce\uff9a\uff88\uff89\uff9e\uffdb\ufff9\ud6ce\uff9a\uff88\uff89\uff9e\uffdb\ufff9\ud698\uffdc\uffb4\uff95\uff99\uff9a\ufff9\ud698\uffdc\uffb4\uff95\uff99\uff9a\ufff9\ud69c\uffc8\uff9e\uffc6\uffc9\uffc9\ufff9\ud69c\uffc8\uff9e\uffc6\uffc9\uffc9\ufff8\ud691\uffca\uffce\uffce\uffce\uffca\uff9e\ufff8\ud691\uffca\uffce\uffce\uffce\uffca\uff9e\ufff9\ud691\uffcd\uffc6\uffce\uffcf\uffba\ufff9\ud691\uffcd\uffc6\uffce\uffcf\uffba\ufff9\ud6e7\uffb0\uffb9\uffae\uff91\uffaf\ufff9\ud6e7\uffb0\uffb9\uffae\uff91\uffaf\ufff9\ud691\uffcc\uffb3\uffb9\uffcd\uff96\ufff9\ud691\uffcc\uffb3\uffb9\uffcd\uff96\ufff7\ud691\uffcd\uffbb\uffbb\uffcd\uffba\uffcf\uffce\ufff7\ud691\uffcd\uffbb\uffbb\uffcd\uffba\uffcf\uffce\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud698\uffcc\uffcd\uffb9\uffbe\uffc9\ufff9\ud699\uffcd\uffbd\uffbd\uffc7\uffbb\ufff9\ud699\uffcd\uffbd\uffbd\uffc7\uffbb\ufff9\ud699\uffcd\uffbd\uffbd\uffc7\uffbb\ufff9\ud69e\uffce\uffcd\uffcf\uff9c\uff96\ufff9\ud69e\uffce\uffcd\uffcf\uff9c\uff96\ufffe\ud68c"
        )

        @JvmField
        val colorStateListItemAttrs = intArrayOf(
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.alpha,
            R.attr.lStar
        )

        @JvmField
        val fontFamilyAttrs = intArrayOf(
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val fontFamilyFontAttrs = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
        )

        @JvmField
        val gradientColorAttrs = intArrayOf(
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
        )

        @JvmField
        val gradientColorItemAttrs = intArrayOf(android.R.attr.color, android.R.attr.offset)

        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        @JvmField
        val EMPTY_OBJECT_ARRAY = arrayOfNulls<Any>(0)

        @JvmField
        val UNDEFINED = Marker("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = Marker("REUSABLE_CLAIMED")

        @JvmField
        val placeholderHolder = PlaceholderHolder()
    }
}
