/*
 * Hosts the navigation graph inside a drawer layout with a shared top bar, and reshapes that bar
 * and the drawer on each destination change. onCreate sets the lazily built binding as content and
 * observes the game list and update data. It also wires the NavigationView and the bar buttons,
 * then reads the rate-us flag into AppSession. showUpdateMessage shows a dialog whose button is
 * wired with the update URL, and openUpdate tries to open that URL. On a destroy that is not a
 * configuration change, the GameStore and UpdateStore jobs are cancelled.
 */
package com.smile.parkour.games.general;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationViewKt;

import app.lambdas.home.ObserverFunctionAdapter;

import app.remote.GameStore;
import app.remote.UpdateStore;

import mainscreen.BindingInitializer;
import mainscreen.ChangeCallback;

import com.google.android.material.navigation.NavigationView;
import com.smile.parkour.games.R;
import com.smile.parkour.games.databinding.ActivityMainBinding;
import com.smile.parkour.games.databinding.UpdateAvailableBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import common.AppSession;

import utils.Utils;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.NavigationClickListener;
import listeners.UpdateClickListener;

/**
 * Главный экран с верхней полосой, меню слева и разными страницами.
 * Панель и меню прикреплены к самому экрану, а страницы сменяются внутри.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Built on first access by BindingInitializer; the first access happens in onCreate, just
     * before setContentView.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new BindingInitializer(this, 1));

    private final Lazy adDelayHolderLazy = LazyKt.lazy(new BindingInitializer(this, 0));

    public final ActivityMainBinding getBinding() {
        return (ActivityMainBinding) bindingLazy.getValue();
    }

    /**
     * Cast from the lazily built value, which is created on the first call, like the binding.
     */
    public final FrameLayout getAdDelayHolder() {
        return (FrameLayout) adDelayHolderLazy.getValue();
    }

    // Точки входа для обработчиков нажатий.
    public static void handleUpdateClick(MainActivity activity, String url, View view) {
        // These public static methods only forward to the private handlers below, so code outside
        // this class can invoke them.
        onUpdateClicked(activity, url, view);
    }

    public static void handleBackClick(MainActivity activity, View view) {
        onBackClicked(activity, view);
    }

    public static void handleHamburgerClick(DrawerLayout drawerLayout, View view) {
        onHamburgerClicked(drawerLayout, view);
    }

    // Кнопка "назад" в верхней полосе.
    private static void onBackClicked(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Reuses the activity's own back handling instead of navigating directly.
        activity.onBackPressed();
    }

    // Кнопка меню бургера: открывает меню, если оно закрыто.
    private static void onHamburgerClicked(DrawerLayout drawerLayout, View view) {
        Intrinsics.checkNotNullParameter(drawerLayout, "$drawerLayout");
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            // When the menu is already open, the same button closes it, so it works as a toggle.
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    // Кнопка обновления в диалоге.
    private static void onUpdateClicked(MainActivity activity, String url, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(url, "$url");
        activity.openUpdate(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findNavController, which looks up the nav host among
        // this activity's views.
        setContentView(getBinding().getRoot());

        // Observers registered with this activity as owner are removed when it is destroyed, so
        // these need no manual cleanup.
        waitUpdater();
        final NavController navController = ActivityKt.findNavController(this, R.id.nav_host_fragment_activity_main);
        final DrawerLayout drawerLayout = getBinding().drawerLayout;
        final NavigationView navView = getBinding().navView;
        GameStore.gameListLiveData.observe(this, new ObserverFunctionAdapter(new ChangeCallback(this, 0), 1));

        // NavController calls this for the current destination as soon as the listener is added,
        // then on every change, so the bar matches the first page too.
        navController.addOnDestinationChangedListener((unusedController, destination, unusedBundle) -> {  // При смене страницы:
            Intrinsics.checkNotNullParameter(MainActivity.this, "this$0");
            Intrinsics.checkNotNullParameter(unusedController, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(destination, "destination");
            setTopBarTitle(destination.getId());  // обновляем верхнюю полосу/меню
        });
        // Menu items then navigate to the destination with the same id, and the checked item
        // follows navigation.
        NavigationViewKt.setupWithNavController(navView, navController);
        // Raised in z-order so the menu and drawer draw above the page content and get touches
        // first.
        navView.bringToFront();
        drawerLayout.bringToFront();
        getBinding().appBar.back.setOnClickListener(new NavigationClickListener(this, 18));
        getBinding().appBar.hamburger.setOnClickListener(new NavigationClickListener(drawerLayout, 19));

        final SharedPreferences appPreferences = ParkourApp.appPreferences;
        // A null static here throws UninitializedPropertyAccessException, ending onCreate before
        // the rate-us flag is read.
        if (appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // When rate_us was never saved, rateUsPending becomes true.
        AppSession.rateUsPending = appPreferences.getBoolean("rate_us", true);
    }

    @Override
    public void onDestroy() {
        // A configuration change recreates the activity at once, and the app-wide loads go on.
        if (isChangingConfigurations()) {
            super.onDestroy();
            return;
        }
        // Otherwise both repositories cancel their jobs before super.onDestroy. repo and updater
        // must be initialized and their job fields non-null, or this throws.
        final GameStore repo = ParkourApp.repo;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repo");
            throw null;
        }
        final Job job = repo.job;
        Intrinsics.checkNotNull(job);
        job.cancel(null);
        final UpdateStore updater = ParkourApp.updater;
        if (updater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("updater");
            throw null;
        }
        final Job updateJob = updater.job;
        Intrinsics.checkNotNull(updateJob);
        updateJob.cancel(null);
        // Both cancellations finish before super.onDestroy runs.
        super.onDestroy();
    }

    // Прячет/показывает нужные элементы верхней полосы и меню для выбранной страницы.
    private final void setTopBarTitle(int destinationId) {
        // Every destination starts from the same defaults (drawer unlocked, bar and hamburger
        // visible, back hidden), so nothing carries over from the previous page; the branches
        // below change only what differs.
        unlockDrawer();
        getBinding().appBar.appBarLayout.setVisibility(View.VISIBLE);
        getBinding().appBar.hamburger.setVisibility(View.VISIBLE);
        getBinding().appBar.back.setVisibility(View.GONE);
        // The title text is never reset, so nav_game, survery and any destination not listed keep
        // whatever text was set last.
        if (destinationId == R.id.nav_game) {       // Здесь меню заблокировано,
            lockDrawer();                           // а верхняя полоса спрятана целиком.
            getBinding().appBar.appBarLayout.setVisibility(View.GONE);
        } else if (destinationId == R.id.survery) {  // У опроса тоже прячем верхнюю полосу целиком.
            lockDrawer();
            getBinding().appBar.appBarLayout.setVisibility(View.GONE);
        } else if (destinationId == R.id.nav_home) {         // Для остальных страниц пишем в верхней полосе
            final String title = getString(R.string.menu_home); // их название.
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_home)");
            setScreenTitle(title);
        } else if (destinationId == R.id.nav_user_likes) {
            final String title = getString(R.string.menu_user_likes);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_user_likes)");
            setScreenTitle(title);
        } else if (destinationId == R.id.nav_about_us) {  // Здесь вместо меню бургера показываем "назад".
            final String title = getString(R.string.menu_game);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menu_game)");
            setScreenTitle(title);
            lockDrawer();
            // The back button takes the hamburger's place, and with the drawer locked, the menu
            // can be neither swiped open nor opened by button.
            getBinding().appBar.hamburger.setVisibility(View.GONE);
            getBinding().appBar.back.setVisibility(View.VISIBLE);
        }
    }

    // Показывает заголовок страницы в верхней полосе.
    private final void setScreenTitle(String title) {
        getBinding().appBar.title.setText(title);
    }

    // Блокирует возможность открывать меню бургера.
    private final void lockDrawer() {
        // The drawer stays closed and ignores swipes.
        getBinding().getRoot().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // Разблокирует возможность открывать меню бургера.
    private final void unlockDrawer() {
        // Called at the start of every destination change, so a lock set for one page is lifted on
        // the next.
        getBinding().getRoot().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    // Подписываемся на данные об обновлении.
    private final void waitUpdater() {
        UpdateStore.updateLiveData.observe(this, new ObserverFunctionAdapter(new ChangeCallback(this, 1), 1));
    }

    // Показывает диалог с кнопкой обновления.
    public final void showUpdateMessage(String url) {
        // A fresh layout is inflated on each call, so every call builds and shows its own dialog.
        final UpdateAvailableBinding binding = UpdateAvailableBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        // The listener gets this activity and url, the same pair handleUpdateClick takes.
        binding.updateBtn.setOnClickListener(new UpdateClickListener(3, this, url));
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(binding.getRoot());
        // Back presses and taps outside do not close it, and nothing in this method dismisses it
        // either.
        builder.setCancelable(false);
        builder.create();
        builder.show();
    }

    // Открываем ссылку обновления; если не получилось — показываем сообщение.
    private final void openUpdate(String url) {
        // tryOpen returns whether the link opened; on false, a long toast shows error_no_browser.
        if (Utils.tryOpen(this, url)) {
            return;
        }
        Toast.makeText(this, getString(R.string.error_no_browser), Toast.LENGTH_LONG).show();
    }
}
