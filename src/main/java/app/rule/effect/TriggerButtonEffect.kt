/*
 * Edits a rule's trigger-button action names as string chips held in `chipsBridge.chips`.
 * `loadFromRule` fills the chips from the stored names, or from a default list in a string
 * resource when there are none. `addAction` appends user input, and `applyToRule` writes every
 * chip's text back as the name array. When bound, the chip list is handed to
 * `RuleEditPage.subscribeAll`, the same way `LaterTimeEffect` does.
 */
package app.rule.effect

import android.text.TextUtils
import androidx.appcompat.widget.t0_2
import androidx.databinding.ViewDataBinding
import app.callback.ActionHandler
import app.callback.CallbackAdapter
import app.chips.ListItem
import app.util.DrawableHelper
import app.lifecycle.ComponentHost
import app.notification5.Rule
import app.picker.ExcludeFilter
import app.rule.RuleEditPage
import com.mirotra.base.util.StringUtils
import com.mirotra.design.view.inputChips.InputChipsView
import com.mirotra.nq.R

class TriggerButtonEffect(finder: ComponentHost, rule: Rule) :
    EffectDetailModel(finder, rule) {
    override fun getLayoutId2(): Int = R.layout.rv_edit_rule_effect_detail_trigger_btn
    override fun getBindables(): List<androidx.databinding.Observable> = emptyList()
    override fun onBind(childBinding: ViewDataBinding, position: Int, isBind: Boolean) {
        super.onBind(childBinding, position, isBind)
        if (isBind) {
            find(RuleEditPage::class.java)?.apply {
                subscribeAll(
                    DrawableHelper.toObservable(chipsBridge.chips)
                )
            }
        }
    }

    override fun applyToRule(action: Rule.Action) {
        // This always replaces any existing trigger-button action with a fresh one, so fields
        // other than `actionNames` are not carried over.
        action.triggerButtonAction =
            Rule.TriggerButtonAction().apply { actionNames = chipsBridge.chips.map { it.model as String }.toTypedArray() }
    }

    override fun loadFromRule(action: Rule.Action?) {
        // A null action, trigger-button action or name array all end up as an empty list.
        var actions: Collection<ListItem<String>> = action?.triggerButtonAction?.actionNames
            ?.map {
                ListItem(it).apply {
                    label = it
                    longClickListener = ChipLongClickListener(this@TriggerButtonEffect, this, it)
                }
            }
            ?: emptyList()
        // A stored empty name array also takes this branch, so a rule saved with no names reloads
        // with the defaults.
        if (actions.isEmpty()) {
            // Default actions
            actions = t0_2.a(this)
                .getString(R.string.actions_trigger_btn_default_list)
                .split(", ")
                .map {
                    ListItem(it).apply {
                        label = it
                        longClickListener = ChipLongClickListener(this@TriggerButtonEffect, this, it)
                    }
                }
        }
        chipsBridge.chips.addAll(actions)
    }

    override fun getActionType(): Int =
        257
    /**
     * This stays null unless set from outside this class.
     */
    var chipsView: InputChipsView? = null
    @JvmField val chipsBridge = ChipStyle(finder.context)

    /**
     * Returns false only for null or empty input; a duplicate returns true without adding. For
     * example, with chips ["Done"], addAction("Done") returns true and the list is unchanged.
     */
    fun addAction(input: String?): Boolean {
        if (TextUtils.isEmpty(input)) return false

        // `TextUtils.equals` compares text content and handles null, so the check is by value.
        val existed = chipsBridge.chips.any { item ->
            TextUtils.equals(item.model as String, input)
        }

        if (existed) return true
        val actionItem = ListItem(input).apply {
            label = input
            longClickListener = ChipLongClickListener(this@TriggerButtonEffect, this, input)
        }

        chipsBridge.chips.add(actionItem)
        return true
    }

    val actionListener = ActionHandler(27, this)
    val inputListener = ExcludeFilter(this, 1)
    val removeListener = CallbackAdapter(19, this)
}
