/*
 * Activity base that wraps a subclass layout in a shared layout holding a Toolbar, chosen by three
 * theme flags read in setContentView. setupToolbar finds a custom title TextView and a clickable
 * home title inside the toolbar. onCreate then installs the toolbar as the action bar and sets up
 * or hides the up button and home title. setTitle keeps the custom title in step with the activity
 * title. A single "next" menu item is built from a menu title, and clicks on it or on home go to
 * overridable hooks.
 */
package app.base;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.util.ViewFinder;

public abstract class ToolbarActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView title;
    private ViewGroup contentContainer;
    private TextView homeTitle;
    private boolean showHomeTitle = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs onInit and setupViews. If a subclass calls setContentView from one
        // of them, toolbar and title are already found when the checks below run.
        super.onCreate(savedInstanceState);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // With a custom title view present, the action bar's own title is turned off so the
            // text does not appear twice.
            if (title != null) {
                android.support.v7.app.ActionBar actionBar = getSupportActionBar();
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        // Action bar set-up below runs whenever one exists, whether it came from the toolbar above
        // or from the theme.
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (showsBackButton()) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }else{
                // Without an up button the home title is hidden here, even if the theme asked to
                // show it.
                actionBar.setDisplayHomeAsUpEnabled(false);
                if(homeTitle != null)
                {
                    homeTitle.setVisibility(View.GONE);
                }
            }
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayUseLogoEnabled(false);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Defaults when the theme leaves a flag unset: use a toolbar, do not overlay it, and show
        // the home title. The TypedArray must be recycled once read.
        TypedArray a = obtainStyledAttributes(ThemeAttrs.MajorTheme);
        boolean useToolbar = a.getBoolean(ThemeAttrs.MajorTheme_windowToolBar, true);
        boolean toolbarOverlay = a.getBoolean(ThemeAttrs.MajorTheme_toolBarOverlay, false);
        showHomeTitle = a.getBoolean(ThemeAttrs.MajorTheme_showToolBarHomeTitle, true);
        a.recycle();

        if (useToolbar) {
            if (!toolbarOverlay)
                super.setContentView(LayoutRes.mj__layout_base);
            else
                super.setContentView(LayoutRes.mj__layout_base_overlay);

            // Both lookups need the base layout set just above; the content container is searched
            // for before any subclass views exist.
            contentContainer = ViewFinder.findView(this, Ids.base_content);
            toolbar = ViewFinder.findView(this, Ids.base_toolbar);
            setupToolbar(toolbar);

            if (!toolbarOverlay) {
                // In the stacked layout, only the container's first child is kept, so the subclass
                // layout inflated next becomes child 1. For example, a container with children [A,
                // B, C] is trimmed to [A].
                while (contentContainer.getChildCount() > 1)
                    contentContainer.removeViewAt(contentContainer.getChildCount() - 1);
            } else {
                // In overlay mode the container is emptied. The toolbar is added back after the
                // content, making it the last child so it is drawn on top.
                contentContainer.removeAllViews();
            }

            LayoutInflater.from(this).inflate(layoutResId, contentContainer);
            if (!toolbarOverlay) {
                // Weight 1 makes the content fill the space left after child 0. The cast assumes
                // the container is a LinearLayout and throws otherwise.
                View actualContent = contentContainer.getChildAt(1);
                if (actualContent != null) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) actualContent.getLayoutParams();
                    lp.weight = 1;
                    actualContent.setLayoutParams(lp);
                }
            } else {
                contentContainer.addView(toolbar);
            }

        } else {
            // With the theme flag off, the layout is set directly and toolbar stays null, so
            // onCreate uses only a theme-provided action bar, if any.
            super.setContentView(layoutResId);
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        // The listener is created once and reused if setupToolbar runs again.
        if (homeClickListener == null)
            homeClickListener = new NavigationClickListener(this);
        this.toolbar = toolbar;
        // Either view may be missing from the toolbar, which leaves the field null; every later
        // use checks for that.
        title = ViewFinder.findView(toolbar, Ids.base_title);
        homeTitle = ViewFinder.findView(toolbar, Ids.base_home_title);
        if (homeTitle != null) {
            homeTitle.setVisibility(showHomeTitle ? View.VISIBLE : View.GONE);
            homeTitle.setOnClickListener(homeClickListener);
        }
    }

    public void setHomeTitle(CharSequence text) {
        if (homeTitle != null) {
            // Null or empty text hides the home title instead of showing it blank.
            if (!TextUtils.isEmpty(text)) {
                homeTitle.setText(text);
                homeTitle.setVisibility(View.VISIBLE);
            } else {
                homeTitle.setVisibility(View.GONE);
            }
        }
    }

    public void updateHomeTitleMargin() {
        if (homeTitle != null) {
            android.support.v7.app.ActionBar actionBar = getSupportActionBar();
            // With no action bar, or with the up arrow shown, the left margin is set to 0.
            // Otherwise it is set to container_padding, so the title does not sit flush with the
            // edge. Only the left margin changes; the other three are kept.
            if (actionBar == null || (actionBar.getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) homeTitle.getLayoutParams();
                lp.setMargins(0, lp.topMargin, lp.rightMargin, lp.bottomMargin);
                homeTitle.setLayoutParams(lp);
            } else {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) homeTitle.getLayoutParams();
                int margin = getResources().getDimensionPixelSize(Dimens.container_padding);
                lp.setMargins(margin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
                homeTitle.setLayoutParams(lp);
            }
        }
    }

    private View.OnClickListener homeClickListener;

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Copies the current activity title into the custom title view, because a title set before
        // the toolbar existed would not have reached it.
        if (title != null)
            title.setText(getTitle());
    }

    @Override
    public void setTitle(CharSequence title) {
        // Both setTitle overloads update the framework title and then mirror it into the custom
        // title view when one exists.
        super.setTitle(title);
        if (this.title != null)
            this.title.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        if (this.title != null)
            this.title.setText(titleId);
    }

    /**
     * Whether the action bar shows the up button.
     * <p>Can be overridden by subclasses.</p>
     */
    public boolean showsBackButton() {
        // With the default false, onCreate turns the up button off and hides the home title.
        return false;
    }

    /**
     * Close the Activity
     * <p/>
     * <p>Can be overridden to implement custom behavior upon exit
     */
    public void closeScreen() {
        // Reached from onHomePressed, so overriding this changes what both the up button and the
        // home title do.
        finish();
    }

    // menu next//////////////////////////////////////////////////////////////

    private int menuIconRes = 0;
    private CharSequence menuTitle;

    /**
     * Compares references, not text, so equal text in a new object still invalidates.
     * invalidateOptionsMenu makes the framework call onCreateOptionsMenu again.
     */
    public void setMenuTitle(CharSequence title) {
        if (menuTitle != title) {
            menuTitle = title;
            invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        // Both handled ids return true; any other item goes to the superclass.
        if (id == Ids.base_menu_next) {
            onMenuNextClicked(id);
        } else if (id == android.R.id.home) {
            onHomePressed();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The "next" item is inflated only when an icon resource is nonzero or the menu title is
        // non-empty; otherwise the menu is left untouched.
        if (menuIconRes != 0 || !TextUtils.isEmpty(menuTitle)) {
            getMenuInflater().inflate(Menus.mj__base_menu, menu);
            MenuItem nextItem = menu.findItem(Ids.base_menu_next);
            if (menuIconRes != 0)
                nextItem.setIcon(menuIconRes);
            if (!TextUtils.isEmpty(menuTitle))
                nextItem.setTitle(menuTitle);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Shared by the up button and the home-title click listener; by default it closes the screen.
     */
    public void onHomePressed() {
        closeScreen();
    }

    /**
     * No-op hook; subclasses override it to act on the "next" item, whose id is passed in.
     */
    public void onMenuNextClicked(int menuNextId) {
    }

}
