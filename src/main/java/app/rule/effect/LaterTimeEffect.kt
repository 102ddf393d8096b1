/*
 * Edits the later times of day and an include-ongoing flag for a rule action, holding the times as
 * chips in `chips.chips` and the flag in `ongoingState`. `loadFromRule` fills both from a
 * `Rule.Action`, and `applyToRule` writes them back, so a load must come before an apply for the
 * stored values to survive. When bound, the chip list is handed to `RuleEditPage.subscribeAll`.
 * `showTimePicker` opens a dialog seeded from a chip's stored time and passes the chip to
 * `TimeSetListener`.
 */
package app.rule.effect

import android.app.TimePickerDialog
import androidx.appcompat.widget.t0_2
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.chartdata.InfoClickListener
import app.chips.ListItem
import app.util.DrawableHelper
import app.lifecycle.ComponentHost
import app.listeners.SettingsClickListener
import app.notification2.ActionClickListener
import app.notification5.Rule
import app.rule.RuleEditPage
import app.rule.TimeSetListener
import app.util.common.singletonListOf
import com.mirotra.base.util.TimeUtil
import com.mirotra.nq.R

class LaterTimeEffect(finder: ComponentHost, rule: Rule) :
    EffectDetailModel(finder, rule) {
    override fun getLayoutId2(): Int = R.layout.rv_edit_rule_effect_detail_later
    @JvmField val chips = TimeChipBridge(finder.context)
    val ongoingState = ObservableBoolean()
    val chipChangeListener = SettingsClickListener(16, this)
    /** SettingsClickListener's name for showTimePicker. */
    fun pickTime(listItem: ListItem<Int>?) = showTimePicker(listItem)

    fun showTimePicker(listItem: ListItem<Int>?) {
        // A null item or an item with a null model falls back to 0, which is then split into hour
        // and minute by `TimeUtil`.
        val initialTime = listItem?.model ?: 0
        // The final `false` is `TimePickerDialog`'s is24HourView flag, so the picker shows a
        // 12-hour clock.
        val timePickerDialog = TimePickerDialog(
            t0_2.a(this),
            TimeSetListener(1, listItem, this),
            TimeUtil.getHourOfDay(initialTime),
            TimeUtil.getMinuteOfHour(initialTime),
            false
        )
        timePickerDialog
            .setTitle(R.string.title_dialog_choose_time)
        timePickerDialog.show()
    }

    val timeFormatter = InfoClickListener(3)
    val actionClickListener = ActionClickListener(4)

    /**
     * `ongoingState` is the only observable exposed here; the cast widens the singleton list to
     * the declared return type.
     */
    override fun getBindables(): List<androidx.databinding.Observable> =
        singletonListOf(ongoingState) as List<androidx.databinding.Observable>

    override fun onBind(childBinding: ViewDataBinding, position: Int, isBind: Boolean) {
        super.onBind(childBinding, position, isBind)
        // Subscribing happens only when binding, not when unbinding; if no `RuleEditPage` is
        // found, nothing is subscribed.
        if (isBind) {
            find(RuleEditPage::class.java)?.apply {
                subscribeAll(
                    DrawableHelper.toObservable(chips.chips)
                )
            }
        }
    }

    override fun applyToRule(action: Rule.Action) {
        action.includeOngoing = ongoingState.get()
        // Each chip's model is cast to `Int`, so a non-Int model would throw here; an empty chip
        // list stores an empty array, never null.
        action.laterTimeOfDays =
            chips.chips.map { it.model as Int }.toIntArray().takeIf { it.isNotEmpty() } ?: intArrayOf()
    }

    /**
     * A null action leaves the chips untouched and sets the flag to false.
     */
    override fun loadFromRule(action: Rule.Action?) {
        action
            ?.getLaterTimes()
            ?.map { time ->
                ListItem(time).apply {
                    label = TimeUtil.formatTimeOfDay(t0_2.a(this@LaterTimeEffect), time)
                    clickListener = EffectClickListener(1, this, this@LaterTimeEffect)
                }
            }
            ?.also {
                // The loaded times are appended rather than replacing existing chips, so loading
                // twice would list each time twice.
                chips.chips.addAll(it)
            }
        ongoingState.set(action?.includeOngoing ?: false)
    }

    override fun getActionType(): Int =
        -1
}
