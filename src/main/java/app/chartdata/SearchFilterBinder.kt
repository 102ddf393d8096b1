/*
 * Binds the search EditText to the SearchPresenter and filters list items against the host's
 * fullyOpen flag, searchText and searchLabelVm, which are read fresh on every test call. Until
 * fullyOpen is set, and for items that are not NotificationHistoryItem, everything passes;
 * otherwise an item must match the keywords and the label.
 */
package app.chartdata

import android.view.View
import android.widget.EditText
import app.binding.ViewActionListener
import app.ui.BaseListItem
import com.mirotra.base.util.StringUtils
import notification.history.NotificationHistoryItem
import io.reactivex.functions.Predicate

class SearchFilterBinder(private val host: SearchPresenter) : ViewActionListener, Predicate<Any> {
    override fun onViewAction(view: View) {
        view as EditText
        view.onFocusChangeListener = FocusChangeListener(0, host)
        host.searchInput = view
    }

    override fun test(data: Any): Boolean {
        // 返回该 Item 是否匹配筛选器
        data as BaseListItem

        // 未完全展开时不筛选
        if (!host.fullyOpen.get()) {
            return true
        }

        // 检查 Item 的类型，其他类型不筛选
        if (data !is NotificationHistoryItem) return true

        // 检查搜索框
        host.searchText.get()?.let { raw ->
            if (!StringUtils.isEmptyOrBlank(raw)) {
                // 分解关键词
                val foo = raw.trim { it <= ' ' }.split(" ").toTypedArray()

                // The trimmed text is split on single spaces, so "foo bar" gives two keywords; any
                // one keyword found in the title, text or summary, ignoring case, lets the item
                // through this step.
                val matchTitle = StringUtils.containsAnyIgnoreCase(data.title, *foo)
                        || StringUtils.containsAnyIgnoreCase(data.text, *foo)
                        || StringUtils.containsAnyIgnoreCase(data.summary, *foo)

                if (!matchTitle) return false
            }
        }

        // 检查 label
        val label = host.searchLabelVm
        // Blank search text skips the keyword step, leaving the label check as the only test.
        if (label.matchesNotification(data)) {
            return true
        }

        return false
    }
}
