/*
 * Backs the editor for a rule's webhook action. It seeds the URL, body, method and distinct flag
 * from the rule's action of type -1001, falling back to hint strings or defaults, and rebuilds a
 * Rule.Action from the current values. Each property lookup uses first, which throws if the rule
 * has no such action. During scope setup it registers method, body and URL changes with the
 * enclosing RuleEditPage. It also loads up to five recent notifications into items as display
 * rows.
 */
package app.rule

import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.text.format.DateUtils
import app.binding2.Observables
import app.binding2.StringObservable
import app.events.RxUtils
import app.lifecycle.LifecycleEvent
import app.lifecycle.ManagedComponent
import app.listeners.MenuClickListener
import app.locale.NotificationUtils
import app.notification.NotificationCache
import app.notification5.ApiRequest
import app.notification5.Rule
import app.notify2.AppInfoCache
import app.pkg.PackageUser
import app.view.BaseActivity
import com.mirotra.base.util.StringUtils
import com.mirotra.nq.R
import popup.PopupMenuHelper

class WebhookActionPresenter(activity: BaseActivity, rule: Rule) : ManagedComponent(activity) {
    /**
     * When there is no webhook or no URL, the hint string becomes the actual starting value, not
     * just a placeholder.
     */
    val urlInput = StringObservable((rule.actions.first { it.type == -1001 }.webhook?.url) ?: context.getString(R.string.webhook_url_hint))
    val bodyInput = StringObservable((rule.actions.first { it.type == -1001 }.webhook?.body) ?: context.getString(R.string.webhook_body_hint))

    /**
     * Listing 1 before 0 puts GET first in the popup. The else branch, which gives a null label,
     * is never reached for these two values.
     */
    private val methodOptions = (arrayOf(1, 0).map { PopupMenuHelper.PopupMenuItem(it,
        when(it) {
            0 -> context.getString(R.string.title_webhook_request_method_post)
            1 -> context.getString(R.string.title_webhook_request_method_get)
            else -> null
        }
    ) }).toList()
    var distinct = (rule.actions.first { it.type == -1001 }.webhook?.distinct) ?: false

    /**
     * Defaults to 1, the value labelled GET.
     */
    private var method = (rule.actions.first { it.type == -1001 }.webhook?.method) ?: 1
        // 286 is the method's binding field: its label, the post-body row and the change check.
        set(value) { field = value; notifyPropertyChanged(286) }

    /**
     * Both this and requestMethodDispatcher assign through the setter, so every selection notifies
     * the bindings.
     */
    val onMethodSelected: (Int) -> Unit = { method = it }

    /** The request method for Java readers (RuleEditModel's post-body row, WebhookEditBinding). */
    fun getMethod(): Int = method

    /** WebhookEditBinding's method popup: its rows (GET, POST) and its row click. */
    val requestMethodOptions: java.util.ArrayList<PopupMenuHelper.PopupMenuItem> = java.util.ArrayList(methodOptions)
    val requestMethodDispatcher: PopupMenuHelper.ItemSelectListener = PopupMenuHelper.ItemSelectListener { method = it }

    override fun getLayoutId(): Int = 372

    override fun initScope() {
        super.initScope()
        (find(RuleEditPage::class.java))?.subscribeAll(
            Observables.mapToObservable(286, this),
            Observables.mapToValues(bodyInput),
            Observables.mapToValues(urlInput)
        )

        // Results are delivered on the computation scheduler and the subscription is disposed on
        // Destroy. The cast adapts the autodispose proxy to the list type.
        RxUtils.subscribe(NotificationCache.queryTopRules(context, 5).observeOn(io.reactivex.schedulers.Schedulers.computation()).`as`(untilState<Any>(LifecycleEvent.Destroy)) as com.uber.autodispose.MaybeSubscribeProxy<List<StatusBarNotification>>, { sbns: List<StatusBarNotification> ->
            items = sbns.map { sbn ->
              NotificationItem(
                      timeText = DateUtils.getRelativeTimeSpanString(sbn.postTime),
                      contentText = arrayOf(NotificationUtils.getTitle(sbn), NotificationUtils.getText(sbn), NotificationUtils.getSubText(sbn)).filterNotNull().map { it.toString().trim() }.filter { !StringUtils.isNullOrBlankText(it) }.distinct().joinToString("\n").trim(),
                      packageName = AppInfoCache.getAppTitle(context, PackageUser(sbn.packageName, sbn.user)),
                      action = MenuClickListener(12, sbn)
              )
            }.toTypedArray()
            // Fires only after items is assigned. Because items is lateinit, reading it before the
            // first result throws.
            notifyPropertyChanged(100)
        })
    }

    /**
     * Builds a fresh action on each call, copying the URL as it stands. An empty body is stored as
     * null instead of "".
     */
    fun buildWebhookAction(): Rule.Action {
        return Rule.Action().also {
            it.type = -1001
            it.webhook = ApiRequest().also {
                it.url = urlInput.get()
                it.method = method
                it.distinct = distinct
                it.body = if (TextUtils.isEmpty(bodyInput.get())) null else bodyInput.get()
            }
        }
    }

    /**
     * Plain row holder for one recent notification. Its action carries the notification to a
     * MenuClickListener.
     */
    class NotificationItem(
        var timeText: CharSequence? = null,
        var contentText: String? = null,
        var packageName: String? = null,
        var action: MenuClickListener? = null
    )

    lateinit var items: Array<NotificationItem>
}
