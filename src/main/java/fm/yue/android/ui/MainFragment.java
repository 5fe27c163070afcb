/*
 * Main page fragment with avatar, favourites and night-mode buttons, whose avatar fades as a
 * drawer panel slides. On the event bus it reloads the avatar from ProfileRepository on avatar
 * changes, fetches the profile from the API after login, and resets to the default image on
 * logout. The host must call setDragLayout before onCreate, because onCreate posts a delayed
 * refresh through the drag layout and onPanelSlide reads its state. Favourites and avatar taps
 * open the login screen whenever no token is stored.
 */
package fm.yue.android.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import fm.yue.android.Navigator;
import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractFunc;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.event.AvatarChangeEvent;
import fm.yue.android.event.LogoutEvent;
import fm.yue.android.event.LoginEvent;
import fm.yue.android.store.ProfileRepository;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.ui2.ThemeUtils;
import fm.yue.android.view.DrawerListener;
import fm.yue.android.view.YueDragLayout;
import fm.yue.app.R;
import app.base.BaseActivityFragment;
import app.base.EventBusHelper;
import app.base.ToolbarActivity;
import app.util.ViewFinder;

import rx.android.schedulers.AndroidSchedulers;

public class MainFragment extends BaseActivityFragment implements View.OnClickListener, DrawerListener {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_page;
    }

    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.favorites)
    View mFavor;

    @BindView(R.id.display_mode)
    View mDisplayMode;

    View yueIcon;
    YueDragLayout dragLayout;

    @Override
    protected void initViews() {
        View contentView = getContentView();

        ButterKnife.bind(this, getContentView());

        yueIcon = ViewFinder.findView(contentView, R.id.ic_yue);
        mAvatar.setOnClickListener(this);
        mFavor.setOnClickListener(this);
        mDisplayMode.setOnClickListener(this);
    }

    /**
     * Runs from 1 down to 0 over 100 ms and is not started in this class. onPanelSlide scrubs it
     * to a play time, and AvatarAnimatorListener receives each value.
     */
    private ValueAnimator fadeAnimator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fadeAnimator = ValueAnimator.ofFloat(1, 0);
        fadeAnimator.setDuration(100);
        fadeAnimator.addUpdateListener(new AvatarAnimatorListener(this));

        // Runs MainFragmentRefresher one second after creation. dragLayout must already be set at
        // this point.
        dragLayout.postDelayed(new MainFragmentRefresher(this), 1000);
    }

    public void setDragLayout(YueDragLayout dragLayout) {
        this.dragLayout = dragLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        yueIcon.setOnClickListener(new DebugInfoClickListener(getActivity(), yueIcon));
        // Registered here and unregistered in onDestroy(), so events only arrive between those two
        // calls.
        EventBusHelper.register(this);

        // Set before refreshAvatar runs, so it is ready for any avatar image load that follows.
        picasso = Picasso.with(getActivity());

        refreshAvatar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    public void onDrawerStateChanged(boolean inward) {
    }

    @Override
    public void onPanelSlide(View drawerView, float slideOffset, int side) {
        int lastState = dragLayout.getState();
        // && binds tighter than ||, so this accepts exactly three pairs: (1,2), (2,1) and (1,3),
        // given as side and lastState.
        if (side == ViewDragHelper.EDGE_LEFT && lastState == 2 || lastState == 1 && side == ViewDragHelper.EDGE_RIGHT || side == ViewDragHelper.EDGE_LEFT && lastState == 3) {
            // Offsets at or below 0.2 map to 0 ms and 1.0 maps to 100 ms. For example, 0.6 gives
            // (0.6 - 0.2) / 0.8 * 100 = 50 ms, halfway through the fade.
            float baseOffset = 0.2f;
            float offset = Math.max(baseOffset, slideOffset);
            float playTime = (offset - baseOffset) / (1 - baseOffset) * 100;
            fadeAnimator.setCurrentPlayTime(Math.round(playTime));
        }
    }

    @Override
    public void onPanelStateChanged(int newState) {
    }

    @Override
    public void onPagerOpened(View pager) {
    }

    @Override
    public void onPagerClosed(View pager) {
    }

    @Override
    public void onClick(View v) {
        // Favourites and avatar both need a stored token. TextUtils.isEmpty treats null and ""
        // alike, so either one sends the user to login.
        switch (v.getId()) {
            case R.id.favorites:
                if (!TextUtils.isEmpty(SettingsPrefs.getInstance().getToken())) {
                    startActivity(new Intent(getContext(), LikeActivity.class));
                } else {
                    Navigator.openLogin(getContext());
                }
                break;
            case R.id.avatar:
                if (TextUtils.isEmpty(SettingsPrefs.getInstance().getToken())) {
                    Navigator.openLogin(getContext());
                } else {
                    Navigator.openUserInfo(getContext(), true);
                }
                break;
            case R.id.display_mode:
                ThemeUtils.toggleNightMode(getHostActivity());
                break;
        }
    }

    @Subscribe
    public void onAvatarChanged(AvatarChangeEvent event) {
        refreshAvatar();
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        ToolbarActivity hostActivity = (ToolbarActivity) getActivity();
        // After login the profile is fetched from the API with retry, tied to the host's
        // lifecycle, and delivered on the main thread. The cast assumes the host is a
        // ToolbarActivity.
        ApiClient.getService().getProfile().compose(hostActivity.lifecycle()).compose(RetryTransformer.forRetry()).map(new DataExtractFunc()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AvatarSubscriber(this));
    }

    @Subscribe
    public void onLoginOut(LogoutEvent event) {
        // Logout restores the bundled default avatar without making any request.
        mAvatar.setImageResource(R.mipmap.ic_avatar);
    }

    private void refreshAvatar() {
        // Reads the profile from ProfileRepository, not the API. Called at start-up and on each
        // AvatarChangeEvent.
        ToolbarActivity hostActivity = (ToolbarActivity) getActivity();
        ProfileRepository.loadProfile().compose(hostActivity.lifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AvatarObserver(this));
    }

    Picasso picasso;
}
