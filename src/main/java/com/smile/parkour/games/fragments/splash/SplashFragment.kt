/*
 * Drives the splash screen from the activity-scoped SplashViewModel, which it shares with
 * TrafficFragment. Progress values fill the bar, and reaching 100 while the state is Loading moves
 * it to ToTraffic. The state collector then routes each state in turn: ToTraffic opens the traffic
 * screen when an ad URL exists and otherwise becomes ToAds; ToAds shows an ad once; ToNext opens
 * the main screen. The AdManager flags are reset each time the view is created and cleared on
 * destroy.
 */
package com.smile.parkour.games.fragments.splash

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AdLoadedHandler
import app.ads.AdManager
import app.remote.AdUrlConfig
import app.splash.lambdas.SplashNextStateAction
import app.splash.lambdas.SplashState
import com.smile.parkour.games.BindingFragment
import com.smile.parkour.games.R
import com.smile.parkour.games.databinding.SplashFragmentBinding
import kotlinx.coroutines.launch
import tasks.runWithActivity
import utils.Utils

class SplashFragment : BindingFragment<SplashFragmentBinding>(SplashFragmentBinding::inflate) {

    /**
     * activityViewModels gives the same instance TrafficFragment uses, so a state it sets is seen
     * here.
     */
    val viewModel: SplashViewModel by activityViewModels()

    private fun onProgress(progress: Int) {
        with (binding) {
            progressBar.progress = progress

            if (progress == 100) {
                // Only Loading advances, so a later 100 after routing has started does not send
                // the flow back to ToTraffic.
                if (viewModel.state.value == SplashState.Loading) {
                    viewModel.setState(SplashState.ToTraffic)
                }
            }
        }
    }

    private fun onState(state: SplashState) {
        when (state) {
            SplashState.ToTraffic -> toTraffic()
            SplashState.ToAds -> toAds()
            SplashState.ToNext -> toNext()
            else -> state
        }
    }

    private fun toTraffic() {
        // A null ad URL skips the traffic screen and goes straight to the ad step.
        if (AdUrlConfig.adUrlFlow.value != null) {
            findNavController().navigate(R.id.open_trafficFragment)
        }
        else {
            viewModel.setState(SplashState.ToAds)
        }
    }

    private fun toAds() {
        // Await is set first, so a repeated collection of the state does nothing instead of
        // starting this step again.
        viewModel.setState(SplashState.Await)
        val activity = requireActivity()
        val onFinished = { toNext() }
        // Ads are only started once per splash session
        if (!AdManager.adShown) {
            runWithActivity(activity) { AdManager.showAd(activity, onFinished) }
        }
    }

    private fun toNext() {
        findNavController().navigate(R.id.open_mainScreenFragment)
        // Leaves the state in Await, which onState ignores, so the collector does not navigate
        // again when it resumes.
        viewModel.setState(SplashState.Await)
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.splashActive = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These flags are reset on every view creation, so each new splash view may show an ad
        // again.
        AdManager.splashActive = true
        AdManager.adShown = false
        val activity = requireActivity()
        val onFinished = { toNext() }
        AdManager.setUp(activity)
        AdManager.preload(activity)
        AdManager.load(activity, AdLoadedHandler(activity, SplashNextStateAction(this, 0)))
        viewModel.startProgress()

        // Collection is tied to the view lifecycle and stops when the view is destroyed, while the
        // view model outlives it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.progress.collect(::onProgress)
        }

        Utils.collect(this, viewModel.state, ::onState)
    }
}
