/*
 * Opens the premium page on the launched app and checks the subscription status against the
 * billing flag set for the test; resetProcess clears that flag before each test.
 */
package com.smile.parkour.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActivityKt;

import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.general.ParkourApp;
import com.smile.parkour.games.viewmodel.PremiumViewModel;

import org.junit.Test;

import t3.Billing;

/** The premium screen and its billing stand-in. */
public class PremiumTest extends AppTest {

    private static PremiumViewModel openPremium(MainActivity activity) {
        // Navigates by destination id, with no menu item, and takes the view model from the
        // activity's store.
        ActivityKt.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.nav_premium);
        idle();
        return new ViewModelProvider(activity).get(PremiumViewModel.class);
    }

    @Test
    public void premiumScreenShowsUnpaidAndCancelClosesIt() {
        MainActivity activity = launchToHome();
        PremiumViewModel viewModel = openPremium(activity);
        assertEquals(R.id.nav_premium, destination(activity));
        assertEquals(Boolean.FALSE, viewModel.getSubStatusLiveData().getValue());
        assertFalse(ParkourApp.isPremium);
        // Cancel closes the page and returns to nav_home.
        page(activity).requireView().findViewById(R.id.cancel_btn).performClick();
        idle();
        assertEquals(R.id.nav_home, destination(activity));
    }

    @Test
    public void aPaidSubscriptionReachesTheStatus() {
        // Set before launch, so the status is true and isPremium is set once the page opens.
        Billing.setSubscribedForTest(true);
        MainActivity activity = launchToHome();
        PremiumViewModel viewModel = openPremium(activity);
        assertEquals(Boolean.TRUE, viewModel.getSubStatusLiveData().getValue());
        assertTrue(ParkourApp.isPremium);
    }
}
