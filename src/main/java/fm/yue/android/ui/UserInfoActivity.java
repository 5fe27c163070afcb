/*
 * Profile screen. It shows the avatar and rows for nickname, gender, city and birthday, and lets
 * the user change the avatar, log out, or open password change from the home title. onCreate first
 * renders the cached profile from ProfileRepository, then fetches a fresh one from the API and
 * saves it. The toolbar's next menu toggles between NORMAL and MODIFIED modes and sends every
 * row's text to the server in separate update calls. Gender, location and birthday are picked in
 * dialogs built here, and a posted PasswordChangeEvent closes the screen.
 */
package fm.yue.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.base.EventBusHelper;
import app.base.ToolbarActivity;
import app.util.Logger;
import app.util.ViewFinder;

import fm.yue.android.api.ApiClient;
import fm.yue.android.api.DataExtractFunc;
import fm.yue.android.api.RetryTransformer;
import fm.yue.android.event.LogoutEvent;
import fm.yue.android.event.PasswordChangeEvent;
import fm.yue.android.store.ProfileRepository;
import fm.yue.android.store.ProfileSaver;
import fm.yue.android.store.SettingsPrefs;
import fm.yue.android.view.EditRowHolder;
import fm.yue.android.view.numberpicker.NumberPickerValueChanges;
import fm.yue.ui.dialog.AlertDialogBuilder;

import fm.yue.app.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UserInfoActivity extends ToolbarActivity
        implements View.OnClickListener {

    @BindView(R.id.avatar)
    ImageView mAvatar;
    @BindView(R.id.user_info_panel)
    ViewGroup mUserInfoPanel;

    @BindView(R.id.nickname)
    ViewGroup mNicknameGroup;
    @BindView(R.id.gender)
    ViewGroup mGenderGroup;
    @BindView(R.id.city)
    ViewGroup mCityGroup;
    @BindView(R.id.birthday)
    ViewGroup mBirthdayGroup;
    @BindView(R.id.login_out)
    Button mLoginOut;

    /**
     * These wrap each row group and give access to its edit view, text and editable flag. They are
     * created in setupViews and are null until then.
     */
    EditRowHolder nicknameView;
    EditRowHolder genderView;
    EditRowHolder cityView;
    EditRowHolder birthdayView;

    private com.squareup.picasso.Picasso picasso;
    CityListSubscriber loader;

    /**
     * Starts as null so the first setState(NORMAL) in onCreate passes the equality check and
     * actually locks the rows.
     */
    private EditMode state = null;

    /**
     * Maps the displayed male and female labels to gender codes 1 and 0. It is filled in onCreate
     * from string resources, so lookups compare against the row's visible text.
     */
    private HashMap<String, Integer> genderCodes = new HashMap<>(8);

    /**
     * Shared by the nickname, gender and city groups. The birthday group gets no group listener;
     * only its edit view is wired, through pickerClickListener.
     */
    private View.OnClickListener groupClickListener = new GroupClickListener(this);

    private View.OnClickListener pickerClickListener = new RowClickListener(this);

    @Override
    protected void setupViews() {
        setContentView(fm.yue.app.R.layout.layout_user_info);
        // Must run after setContentView and before any @BindView field below is used.
        ButterKnife.bind(this);

        mNicknameGroup.setOnClickListener(groupClickListener);
        mGenderGroup.setOnClickListener(groupClickListener);
        mCityGroup.setOnClickListener(groupClickListener);

        // The holders wrap groups that are already bound, so they must be created after
        // ButterKnife.bind.
        nicknameView = new EditRowHolder(mNicknameGroup);
        genderView = new EditRowHolder(mGenderGroup);
        cityView = new EditRowHolder(mCityGroup);
        birthdayView = new EditRowHolder(mBirthdayGroup);

        // All four edit views share one RowClickListener instance.
        nicknameView.getEditView().setOnClickListener(pickerClickListener);
        genderView.getEditView().setOnClickListener(pickerClickListener);
        cityView.getEditView().setOnClickListener(pickerClickListener);
        birthdayView.getEditView().setOnClickListener(pickerClickListener);

        mAvatar.setOnClickListener(this);
        mLoginOut.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so onPasswordModified receives
        // PasswordChangeEvent only while this screen exists.
        EventBusHelper.register(this);
        SwipeBackIndicator indicator = new SwipeBackIndicator(this);
        indicator.addSwipeIcon();
        // The toolbar title is left empty, and the home title carries the password-change label;
        // onHomePressed opens PassModifyActivity.
        setTitle("");

        setHomeTitle(getString(fm.yue.app.R.string.title_passwd_modify));
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra defaults to true, so logout is hidden only when the caller passes
            // showLogout=false. INVISIBLE keeps the button's layout space.
            boolean showLogout = intent.getBooleanExtra("showLogout", true);
            if (!showLogout) {
                mLoginOut.setVisibility(View.INVISIBLE);
            }
        }
        // Keyed by the displayed strings, so refreshUserInfo can turn the gender row's text back
        // into a code. Text matching neither label sends no gender update.
        genderCodes.put(getString(fm.yue.app.R.string.gender_male), 1);
        genderCodes.put(getString(fm.yue.app.R.string.gender_famle), 0);

        picasso = com.squareup.picasso.Picasso.with(this);
        updateHomeTitleMargin();
        // This subscriber first receives the cached profile. It is then passed to loadUserInfo,
        // where UnsubscribeAction receives it with each network result.
        UserInfoResultSubscriber infoResultSubscriber = new UserInfoResultSubscriber(this);
        ProfileRepository.loadProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(infoResultSubscriber);
        // setState(NORMAL) calls setEditable on the row holders and sets the menu title, so the
        // holders must already exist here.
        setState(EditMode.NORMAL);
        loadUserInfo(infoResultSubscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBusHelper.unregister(this);
    }


    @Override
    public void onClick(View v) {
        // The avatar opens a two-item chooser whose order (camera first, gallery second)
        // AvatarChoiceClickListener relies on.
        if (v == mAvatar) {
            String[] items = new String[]{
                    getString(fm.yue.app.R.string.take_picture),
                    getString(fm.yue.app.R.string.get_picture_from_gallery),
            };
            AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setTitle(fm.yue.app.R.string.title_choice_avatar);
            builder.setItems(items, new AvatarChoiceClickListener(this));
            builder.show();
        } else if (v == mLoginOut) {
            // Logout clears the token, resets its refresh time to 0 and removes the cached profile
            // before LogoutEvent is posted. Listeners therefore see the signed-out preferences.
            SettingsPrefs.getInstance().setToken(null);
            SettingsPrefs.getInstance().setTokenRefreshed(0L);
            SettingsPrefs.getInstance().setLastUserProfile(null);
            EventBusHelper.getBus().post(new LogoutEvent());
            showToastRes(fm.yue.app.R.string.tip_login_out_sucess);
            this.finish();
        }
    }

    /**
     * startImageCrop and startTintedImageCrop both send results to an AvatarCropSubscriber holding
     * this activity. The tinted variant also passes the colorPrimaryDark color and ends the chain
     * with a() instead of b().
     */
    final void startImageCrop() {
        com.a.a.a.b_2 options = new com.a.a.a.b_2();
        options.a(512.0F, 512.0F);
        com.a.a.a_2.a(this)
                .a(options)
                .b()
                .subscribe(new AvatarCropSubscriber(this));
    }

    final void startTintedImageCrop() {
        com.a.a.a.b_2 options = new com.a.a.a.b_2();
        options.a(ContextCompat.getColor(this, fm.yue.app.R.color.colorPrimaryDark));
        options.a(512.0F, 512.0F);
        com.a.a.a_2.a(this)
                .a(options)
                .a()
                .subscribe(new AvatarCropSubscriber(this));
    }

    /**
     * Only writes a debug log when logging is on; the current avatar is left unchanged.
     */
    public void onAvatarCancelled() {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("User cancel change avatar");
        }
    }

    public void uploadAvatar(String path) {
        if (Logger.isEnabled()) {
            Logger.getInstance().debug("avatar:" + path);
        }
        File avatarFile = new File(path);
        loadAvatar(Uri.fromFile(avatarFile).toString());
        // The whole file is sent as one multipart form part named "avatar", using the file's own
        // name as the filename.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", avatarFile.getName(), body);
        // The upload is retried, its data extracted and the profile saved before the switch to the
        // main thread. AvatarChangeAction then runs, and UserInfoResultSubscriber receives the
        // result.
        ApiClient.getService()
                .uploadAvatar(part)
                .compose(RetryTransformer.forRetry())
                .map(new DataExtractFunc())
                .doOnNext(new ProfileSaver())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new AvatarChangeAction(this))
                .subscribe(new UserInfoResultSubscriber(this));
    }

    @Override
    public void onMenuNextClicked(int menuId) {
        super.onMenuNextClicked(menuId);
        // Each press toggles the mode and then calls refreshUserInfo, so all four fields are sent
        // in both directions of the toggle.
        if (state == EditMode.NORMAL) {
            setState(EditMode.MODIFIED);
        } else {
            setState(EditMode.NORMAL);
        }
        refreshUserInfo();
    }

    @Override
    public void onHomePressed() {
        // Home opens password change instead of leaving the screen.
        Intent intent = new Intent(this, PassModifyActivity.class);
        startActivity(intent);
    }

    /**
     * PasswordChangeEvent is posted after a password change or recovery, so this screen closes then as
     * well.
     */
    @com.squareup.otto.Subscribe
    public void onPasswordModified(PasswordChangeEvent event) {
        finish();
    }

    /**
     * true shows the "finished" label on the menu; false clears the menu title.
     */
    void showSaveResult(boolean result) {
        if (result) {
            setMenuTitle(getString(fm.yue.app.R.string.title_finished));
        } else {
            setMenuTitle("");
        }
    }

    final void showGenderPicker() {
        // The dialog items come from R.array.genders, and GenderPickListener gets the same array
        // so a tapped index can be read against it.
        String[] genderItems = getResources().getStringArray(fm.yue.app.R.array.genders);

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(fm.yue.app.R.string.title_gender);
        builder.setItems(genderItems, new GenderPickListener(this, genderItems));
        builder.show();
    }

    final void showLocationPicker() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the view becomes the dialog's custom view.
        View contentView = inflater.inflate(fm.yue.app.R.layout.inc_province_pick, null);

        MaterialNumberPicker provincePicker = ViewFinder.findView(contentView, fm.yue.app.R.id.province);
        MaterialNumberPicker cityPicker = ViewFinder.findView(contentView, fm.yue.app.R.id.city);

        ProvincePicker provinceAdapter = new ProvincePicker(provincePicker);
        CityPicker cityAdapter = new CityPicker(cityPicker);

        // The province request starts before the dialog is built, and its result reaches
        // ProvinceSubscriber on the main thread. The dialog can therefore appear before any
        // provinces are loaded.
        ApiClient.getService()
                .getProvinces()
                .compose(RetryTransformer.forRetry())
                .map(new DataExtractFunc())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProvinceSubscriber(this, provinceAdapter, provincePicker, cityAdapter));

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(getString(fm.yue.app.R.string.title_choice_location));
        builder.setCustomView(contentView);
        builder.setNegativeButton(fm.yue.app.R.string.action_cancel, null);
        // Cancel has no listener and only dismisses. OK passes both wrappers and pickers to
        // LocationPickConfirmListener.
        builder.setPositiveButton(fm.yue.app.R.string.btn_ok, new LocationPickConfirmListener(this, provinceAdapter, provincePicker, cityAdapter, cityPicker));
        builder.show();
    }

    final void showBirthdayPicker() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(fm.yue.app.R.layout.inc_birthday_pick, null);

        MaterialNumberPicker yearPicker = ViewFinder.findView(contentView, fm.yue.app.R.id.year);
        MaterialNumberPicker monthPicker = ViewFinder.findView(contentView, fm.yue.app.R.id.month);
        MaterialNumberPicker dayPicker = ViewFinder.findView(contentView, fm.yue.app.R.id.day);

        YearPicker yearAdapter = new YearPicker(yearPicker);
        MonthPicker monthAdapter = new MonthPicker(monthPicker);
        DayPicker dayAdapter = new DayPicker(dayPicker);

        // The default year value is 36. Under the mapping used below (year Y becomes Y - 1960 +
        // 1), that is 1995.
        yearPicker.setValue(36);

        CharSequence birthdayText = birthdayView.getText();
        if (!TextUtils.isEmpty(birthdayText)) {
            String birthday = birthdayText.toString();
            // Expects exactly three dash-separated parts; any other text leaves the defaults.
            // Example: "1990-05-12" sets year value 31, month 5 and day 12.
            String[] birthdays = birthday.split("-");
            if (birthdays.length == 3) {
                //set year
                try {
                    // Each part is parsed in its own try, so a bad month does not stop the year or
                    // day from being set.
                    int year = Integer.parseInt(birthdays[0]);
                    // Years before 1960 keep the default value 36; months and days below 1 are
                    // likewise skipped.
                    if (year >= 1960) {
                        yearPicker.setValue(year - 1960 + 1);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                //set month
                try {
                    int month = Integer.parseInt(birthdays[1]);
                    if (month >= 1) {
                        monthPicker.setValue(month);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                //set day
                try {
                    int day = Integer.parseInt(birthdays[2]);
                    if (day >= 1) {
                        dayPicker.setValue(day);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // The year and month pickers share one listener; the day picker has none.
        EmptyValueChangeListener changeListener = new EmptyValueChangeListener(this);
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(fm.yue.app.R.string.title_choice_birthday);
        builder.setCustomView(contentView);
        builder.setNegativeButton(fm.yue.app.R.string.action_cancel, null);
        builder.setPositiveButton(fm.yue.app.R.string.btn_ok, new BirthdayPickConfirmListener(this, yearAdapter, yearPicker, monthAdapter, monthPicker, dayAdapter, dayPicker));
        builder.show();
    }

    /**
     * Debounces value changes by 100 ms, so quick scrolling emits only the last value.
     * ProvinceLogAction runs on the debounce timer's scheduler before the switch, and
     * CitySelectedAction runs on the main thread.
     */
    final void watchPickerChanges(MaterialNumberPicker picker, ProvincePicker provinceAdapter, CityPicker cityAdapter) {
        NumberPickerValueChanges.changes(picker)
                .debounce(100L, TimeUnit.MILLISECONDS)
                .doOnNext(new ProvinceLogAction(this, provinceAdapter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CitySelectedAction(this, provinceAdapter, cityAdapter));
    }

    void setState(EditMode newState) {
        // Setting the current mode again does nothing, so the NORMAL branch runs only on a real
        // change.
        if (state == newState) {
            return;
        }
        state = newState;
        // Only NORMAL changes the views: it clears the menu title and locks every row. MODIFIED
        // only records the state.
        if (state == EditMode.NORMAL) {
            showSaveResult(false);
            nicknameView.setEditable(false);
            genderView.setEditable(false);
            cityView.setEditable(false);
            birthdayView.setEditable(false);
        }
    }

    private void loadUserInfo(UserInfoResultSubscriber onNext) {
        // Fetches the profile with retry and saves it through ProfileSaver. On the main thread,
        // UnsubscribeAction then receives the cached-profile subscriber before a new
        // UserInfoResultSubscriber renders the result.
        ApiClient.getService()
                .getProfile()
                .compose(RetryTransformer.forRetry())
                .map(new DataExtractFunc())
                .doOnNext(new ProfileSaver())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new UnsubscribeAction(this, onNext))
                .subscribe(new UserInfoResultSubscriber(this));
    }

    void loadAvatar(String url) {
        // A null or empty URL shows the default icon. Otherwise Picasso loads a circle sized to
        // R.dimen.avatar_size, with ic_avatar as placeholder.
        if (TextUtils.isEmpty(url)) {
            mAvatar.setImageResource(fm.yue.app.R.mipmap.ic_avatar);
        } else {
            picasso.load(url)
                    .placeholder(fm.yue.app.R.mipmap.ic_avatar)
                    .transform(new CircleTransformation())
                    .resizeDimen(R.dimen.avatar_size, R.dimen.avatar_size)
                    .into(mAvatar);
        }
    }

    /**
     * Sends nickname, gender, birthday and city as four independent requests, each with retry,
     * with no order between them. Only the location result is moved to the main thread; the other
     * three subscribers receive on the thread their request emits on.
     */
    public void refreshUserInfo() {
        ApiClient.getService()
                .updateNickname(nicknameView.getText().toString())
                .compose(RetryTransformer.forRetry())
                .map(new DataExtractFunc())
                .subscribe(new NicknameSubscriber(this));

        String genderName = genderView.getText().toString();
        // Example: a row showing the male label gives code 1, while an empty or unknown label
        // gives null and no gender request.
        Integer code = genderCodes.get(genderName);
        if (code != null) {
            ApiClient.getService()
                    .updateGender(code)
                    .compose(RetryTransformer.forRetry())
                    .map(new DataExtractFunc())
                    .subscribe(new GenderSubscriber(this));
        }

        ApiClient.getService()
                .updateBirthday(birthdayView.getText().toString())
                .compose(RetryTransformer.forRetry())
                .map(new DataExtractFunc())
                .subscribe(new BirthdaySubscriber(this));

        ApiClient.getService()
                .updateLocation(cityView.getText().toString())
                .compose(RetryTransformer.forRetry())
                .map(new DataExtractFunc())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationSubscriber(this));
    }

    final void showModifySuccess() {
        // Shows a fixed toast, then closes the screen.
        showToast("修改完成");
        this.finish();
    }
}
