/*
 * Shows the premium screen: it wires the cancel button and asks the activity-scoped
 * PremiumViewModel to initialise premium data each time the view is created. Cancelling hands the
 * activity to Billing.closePremium with a callback that pops the navigation back stack. A private
 * helper turns a billing-period code into localised text.
 */
package com.smile.parkour.games.fragments.prem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.smile.parkour.games.R
import com.smile.parkour.games.databinding.FragmentPremiumBinding
import com.smile.parkour.games.viewmodel.PremiumViewModel
import t3.Billing

class PremiumFragment : Fragment() {
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance.
     */
    private val viewModel by activityViewModels<PremiumViewModel>()
    /**
     * Inflated on first access, which happens in onCreateView, and the same binding is then
     * reused.
     */
    private val binding by lazy(::createBinding)

    private enum class PeriodType { Day, Week, Month }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.cancelBtn.setOnClickListener { onCancelClick(it) }
        viewModel.initPremium()
        return binding.root
    }

    private fun createBinding() = FragmentPremiumBinding.inflate(layoutInflater)

    private fun onCancelClick(view: View) {
        val activity: FragmentActivity = requireActivity()
        Billing.closePremium(activity) { findNavController().popBackStack() }
    }

    // Turns a billing period such as "P1M" into display text.
    private fun parseSubscriptionPeriod(
        period: String,
        replaceSingleDayAndMonth: Boolean,
    ): String {
        // Strips the leading character and the trailing unit letter, so "P1M" gives "1" and "P12W"
        // gives "12".
        val amountText = period.drop(1).dropLast(1)
        when (val amount = amountText.toIntOrNull()) {
            // A code whose middle is not a whole number, such as "P1Y2M" giving "1Y2", yields an
            // empty string.
            null -> return ""
            else -> {
                // Any unit letter other than M or W, including Y, is treated as days.
                val periodType = if (period.last().toString() == "M") {
                    PeriodType.Month
                } else if (period.last().toString() == "W") {
                    PeriodType.Week
                } else {
                    PeriodType.Day
                }
                // The singular phrasing is used only when the flag is set and the amount is
                // exactly 1.
                if (replaceSingleDayAndMonth && amount == 1) {
                    return when (periodType) {
                        PeriodType.Day -> getString(R.string.for_a_day)
                        PeriodType.Week -> getString(R.string.for_a_week)
                        PeriodType.Month -> getString(R.string.for_one_month)
                    }
                }
                // The amount both picks the plural form and fills the placeholder, so "P3W" picks
                // the form for 3 and shows 3.
                return when (periodType) {
                    PeriodType.Day -> {
                        resources.getQuantityString(
                            R.plurals.plus_days_access_to_premium,
                            amount,
                            amount
                        )
                    }

                    PeriodType.Week -> {
                        resources.getQuantityString(
                            R.plurals.plus_weeks_access_to_premium,
                            amount,
                            amount
                        )
                    }

                    PeriodType.Month -> {
                        resources.getQuantityString(
                            R.plurals.plus_months_access_to_premium,
                            amount,
                            amount
                        )
                    }
                }
            }
        }
    }
}
