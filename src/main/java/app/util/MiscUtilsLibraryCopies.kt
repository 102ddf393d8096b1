package app.util

import android.graphics.Rect
import font.FontResource
import font.TypefaceProvider
import report.DeviceReporter
import android.graphics.Typeface
import android.view.WindowManager
import apdid.ApdidRequest
import apdid.ApdidResult
import app.oblanex.AppLabelUtils
import collection.NodeVector
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService
import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import content.ModifierContent
import core.PlaceholderHolder
import dispatch.Marker
import dispatch.ResumableContinuation
import dispatch.ThreadContexts
import focus.FocusElement
import font.FamilyName
import font.FontWeightSpec
import functions.ArrangeFunction
import geometry.Bounds
import geometry.MutableBounds
import geometry.Offsets
import jobs.JobStates
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import layout.CrossAlignment
import layout.RowColumnPolicy
import node.CoordinatorNode
import org.json.JSONException
import org.json.JSONObject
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
import typeface.TypefaceHelper
import ui.ModifierChain

// Moved out of MiscUtils.kt: R8 had merged these copies of Jetpack Compose (fonts, focus, layout
// geometry), kotlinx-coroutines internals and the Alipay security SDK's device-id client into the
// app's MiscUtils. They use those libraries' internals, so this file stays out of the build
// (README, "Left out of the build"); MiscUtils.kt keeps the app's own members.
open class MiscUtils() : FontResource.Loader, androidx.compose.ui.window.d_2, TypefaceProvider, DeviceReporter {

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

        @kotlin.jvm.JvmStatic
        fun isFocused(node: FocusElement): Boolean {
            val targetNode = node.coordinator
            return targetNode?.layoutNode?.isAttached == true && targetNode.layoutNode?.isPlaced() == true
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
            return when (parent.state.ordinal) {
                1 -> parent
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
        val UNDEFINED = Marker("UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = Marker("REUSABLE_CLAIMED")

        @JvmField
        val placeholderHolder = PlaceholderHolder()
    }
}
