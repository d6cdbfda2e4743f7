/*
 * Shows the traffic screen reached from the splash flow. On view creation it sets the shared
 * splash state to ToAds, so the splash screen runs its ad step once it handles that state. Cancel
 * pops back to the splash screen.
 */
package com.smile.parkour.games.fragments.traffic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.splash.lambdas.SplashState
import com.smile.parkour.games.BindingFragment
import com.smile.parkour.games.databinding.FragmentTrafficBinding
import com.smile.parkour.games.fragments.splash.SplashViewModel

class TrafficFragment : BindingFragment<FragmentTrafficBinding>(FragmentTrafficBinding::inflate) {

    private val viewModel: SplashViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setState(SplashState.ToAds)

        with (binding) {
            cancelBtn.setOnClickListener { findNavController().popBackStack() }
        }
    }

}
