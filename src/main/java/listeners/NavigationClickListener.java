/*
 * One listener class serves three buttons. target is the object the handler acts on, and its type
 * depends on kind, so each kind must be built with the matching target.
 */
package listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.smile.parkour.games.fragments.home.HomeFragment;
import com.smile.parkour.games.general.MainActivity;

/**
 * Click listeners by kind: 15 the home traffic banner, 18 the top bar's back button, 19 the
 * hamburger.
 */
public final class NavigationClickListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public NavigationClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 15 needs a HomeFragment and kind 18 a MainActivity. Every other kind, not only 19,
        // casts target to DrawerLayout, so a mismatched target throws ClassCastException on click.
        switch (kind) {
            case 15:
                ((HomeFragment) target).onBannerClick();
                break;
            case 18:
                MainActivity.handleBackClick((MainActivity) target, view);
                break;
            default:
                MainActivity.handleHamburgerClick((DrawerLayout) target, view);
                break;
        }
    }
}
