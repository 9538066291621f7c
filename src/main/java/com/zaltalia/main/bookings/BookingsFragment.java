/*
 * Drives the bookings screen. Logged out, it shows a login and register panel. Logged in, it shows
 * a profile header (photo, name, membership number, check-in counts, level) above a tab pager and
 * a QR button. onCreateView inflates and binds the views. onViewCreated turns UserStore,
 * TokenStore and BookingsStore streams and local click subjects into main-thread subscriptions
 * held in one CompositeDisposable, which onDestroyView clears before unbinding. Menu and QR taps
 * go out as UI events on the activity-scoped MainViewModel. BookingsPresenter is attached between
 * onStart and onStop and calls showPermissionRequest and dismiss for the profile-photo flow.
 */
package com.zaltalia.main.bookings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.soundcloud.android.crop.Crop;
import com.zaltalia.R;
import com.zaltalia.base.CachedFragment;
import com.zaltalia.base.ObservableEvents;
import com.zaltalia.base.image.ImageLoader;
import com.zaltalia.base.image.ImageRequest;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.animation.MembershipUtils;
import com.zaltalia.animation.MonthFormatter;
import com.zaltalia.booking.MembershipChecker;
import com.zaltalia.data.BookingsStore;
import com.zaltalia.data.LocalizedStrings;
import com.zaltalia.data.TokenStore;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.api.ApiError;
import com.zaltalia.data.api.ErrorType;
import com.zaltalia.data.state.BookedCoursesState;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.location.PermissionManager;
import com.zaltalia.location.PermissionRequestValue;
import com.zaltalia.login.LoginActivity;
import com.zaltalia.login.WebActivity;
import com.zaltalia.main.EditPhotoDialog;
import com.zaltalia.main.MainModels;
import com.zaltalia.main.MainViewModel;
import com.zaltalia.main.referfriend.ReferFriendActivity;
import com.zaltalia.models.AccountMessage;
import com.zaltalia.models.Member;
import com.zaltalia.ui.customview.tooltip.Tooltip;
import com.zaltalia.views.MembershipLevelView;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.NumberFormat;

import javax.inject.Inject;

public class BookingsFragment extends CachedFragment implements BookingsPermissionView, ObservableEvents {

    @Inject
    BookingsStore checkinStore;
    @Inject
    UserStore memberStore;
    @Inject
    PermissionManager accountStore;
    @Inject
    BookingsPresenter bookingsStore;
    @Inject
    TokenStore membershipStore;
    /**
     * showReferFriendTooltip checks and then sets this flag, so once the tooltip has been shown it
     * is skipped.
     */
    @Inject
    FriendReferenceHighlightStore referFriendTooltip;
    @BindView(R.id.account_status)
    TextView mAccountStatus;
    @BindView(R.id.bookings_toolbar_logout)
    Toolbar mToolbarLogout;
    @BindView(R.id.bookings_toolbar_login)
    Toolbar mToolbarLogin;
    @BindView(R.id.bookings_pager)
    ViewPager mViewPager;
    @BindView(R.id.bookings_tabs)
    TabLayout mTabs;
    @BindView(R.id.qr_button)
    FloatingActionButton qrFab;
    @BindView(R.id.bookings_loggedout_container)
    View mLoggedOutContainer;
    @BindView(R.id.bookings_loggedout_login_button)
    Button mLoginButton;
    @BindView(R.id.bookings_loggedout_register_button)
    Button mRegisterButton;
    @BindView(R.id.user_image)
    ImageView userImageView;
    @BindView(R.id.user_image_progress_bar)
    View imageProgressBar;
    @BindView(R.id.user_name)
    TextView userNameTextView;
    @BindView(R.id.user_number)
    TextView userNumberTextView;
    @BindView(R.id.checkins_stats_month)
    TextView checkInMonthlyStatTextView;
    @BindView(R.id.checkins_stats_total)
    TextView checkInTotalStatTextView;
    @BindView(R.id.user_membership)
    MembershipLevelView userMembershipView;
    @BindView(R.id.user_profile_layout)
    View userProfileLayout;
    @BindView(R.id.refer_friend_button)
    ImageButton referFriendButton;
    @Inject
    LocalizedStrings memberProfile;
    /**
     * Every subscription below is composed with this, so all view updates run on the scheduler
     * from AndroidSchedulers.mainThread().
     */
    final ObservableTransformer schedulerTransformer = upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    private Unbinder unbinder;
    private View rootView;
    /**
     * Last non-empty profile image URL requested; onDestroyView cancels requests tagged with it.
     */
    private String imageUrl;
    /**
     * Only the most recent Snackbar is kept, and dismissSnackbar acts on this one.
     */
    private Snackbar snackbar;
    private MainViewModel viewModel;
    /**
     * The host activity, cast in onAttach; its events() switch the pager to the check-ins tab.
     */
    ObservableEvents callbacks;
    /**
     * One container for the whole fragment. onViewCreated adds every subscription to it, and
     * onDestroyView calls clear() on it before the views are unbound.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * The subjects belong to the fragment instance, not its view, so they survive view recreation
     * and each new onViewCreated subscribes to them again.
     */
    private PublishSubject<Object> drawerClicks = PublishSubject.create();
    private PublishSubject<Object> qrClicks = PublishSubject.create();
    private PublishSubject<Object> registerClicks = PublishSubject.create();
    private PublishSubject<Object> retryClicks = PublishSubject.create();
    /**
     * A BehaviorSubject, so a new subscriber first receives the latest refresh signal;
     * requestRefresh and anyone holding events() feed it.
     */
    private io.reactivex.subjects.BehaviorSubject<Object> refreshSubject = io.reactivex.subjects.BehaviorSubject.create();

    public BookingsFragment() {
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Camera output target cacheDir/photos/ProfilePicCopy.jpeg, rebuilt from the activity on each
     * call, so it needs an attached activity.
     */
    private File profilePicCopyFile() {
        return new File(new File(getActivity().getCacheDir(), "photos"), "ProfilePicCopy.jpeg");
    }

    /**
     * Login and register buttons get plain listeners here, while the QR button, profile image and
     * refer button are wired by the view binder. Both toolbars push to drawerClicks, which
     * onViewCreated maps to a MenuClicked event.
     */
    private void setupClickListeners() {
        mLoginButton.setOnClickListener(v -> LoginActivity.launch(getActivity(), b.b.a.c.b_2.d(), false));
        mRegisterButton.setOnClickListener(v -> registerClicks.onNext(new Object()));
        mToolbarLogout.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        mToolbarLogout.setNavigationOnClickListener(v -> drawerClicks.onNext(new Object()));
        mToolbarLogin.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        mToolbarLogin.setNavigationOnClickListener(v -> drawerClicks.onNext(new Object()));
        // Placeholder background shown until bindProfileImage loads a photo; VectorDrawableCompat
        // inflates the vector drawable on API levels without native vector support.
        ViewCompat.setBackground(userImageView, android.support.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_profile_add_foto, null));
    }

    /**
     * Exactly one toolbar is visible at a time: mToolbarLogout goes with the logged-out panel,
     * mToolbarLogin with the profile layout.
     */
    private void showLoggedOutState() {
        mToolbarLogin.setVisibility(View.GONE);
        userProfileLayout.setVisibility(View.GONE);
        mToolbarLogout.setVisibility(View.VISIBLE);
        mLoggedOutContainer.setVisibility(View.VISIBLE);
    }

    private void showLoggedInState() {
        mToolbarLogin.setVisibility(View.VISIBLE);
        userProfileLayout.setVisibility(View.VISIBLE);
        mToolbarLogout.setVisibility(View.GONE);
        mLoggedOutContainer.setVisibility(View.GONE);
    }

    private void showReferFriendTooltip() {
        // The flag is set right after show(), so later member and refresh pairs skip the tooltip.
        if (!referFriendTooltip.isFriendReferenceHighlighted()) {
            Tooltip.Builder builder = new Tooltip.Builder(getActivity());
            builder.setTarget(referFriendButton);
            builder.setDismissLabel(getString(R.string.got_it));
            builder.setTitle(getString(R.string.refer_a_friend));
            builder.setTitleColor(ContextCompat.getColor(getActivity(), R.color.blue));
            builder.setDismissColor(ContextCompat.getColor(getActivity(), R.color.blue));
            builder.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            builder.setOverlayColor(ContextCompat.getColor(getActivity(), R.color.highlight_overlay));
            builder.setDescription(getString(R.string.refer_friend_highlight_content));
            builder.setRadius(100);
            builder.show();
            referFriendTooltip.setFriendReferenceHighlighted();
        }
    }

    /**
     * Reached through BookingsPermissionView. It opens Crop's image picker from the host activity
     * instead of closing anything, so the pick result goes to the activity.
     */
    @Override
    public void dismiss() {
        Crop.pickImage(getActivity());
    }

    /**
     * Returns the one shared transformer cast to the caller's type; it only changes the observing
     * thread, so the element type is unaffected.
     */
    public <T> ObservableTransformer<T, T> getTransformer() {
        return schedulerTransformer;
    }

    void dismissSnackbar() {
        timber.log.Timber.d("BookingsStore" + "dismissSnackbar");
        // No-op when nothing has been shown or the snackbar is already gone.
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ObservableEvents, or this cast throws ClassCastException.
        callbacks = (ObservableEvents) activity;
    }

    /**
     * Called by the binder's debouncing listener; the tap goes through qrClicks so the QrClicked
     * event is posted on the main thread.
     */
    @OnClick(R.id.qr_button)
    public void onClick() {
        qrClicks.onNext(new Object());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_bookings, container, false);
        // Must follow inflate, since it looks up views in rootView; the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // clear() rather than dispose(), so the same container accepts new subscriptions when the
        // view is created again. It runs before unbind() so no pending emission writes into nulled
        // views.
        disposables.clear();
        super.onDestroyView();
        unbinder.unbind();
        // imageUrl is set only after bindProfileImage submits a request, so nothing is cancelled
        // if no photo was ever loaded.
        if (imageUrl != null) {
            ImageLoader.instance.cancelRequests(imageUrl);
        }
    }

    @OnClick(R.id.user_image)
    void onEditPhotoClick() {
        showEditPhotoDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop limits the presenter's reference to this fragment
        // to the started period.
        bookingsStore.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        bookingsStore.detachView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the same MainViewModel instance is returned to anything that
        // asks with that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        setupClickListeners();

        // replay().refCount() lets qrEnabled and member share one subscription to the user stream.
        // A later subscriber still receives values already emitted while that subscription stays
        // connected.
        Observable<b.b.a.c.b_2<Member>> memberOption = memberStore.getUserStream()
                .ofType(MembersResult.ValueLoaded.class)
                .map(result -> result.value())
                .replay()
                .refCount();


        // Only messages whose b() is true reach the status text, through a(). accountStatusVisible
        // maps every message to b() and starts with false, so the status text stays hidden until
        // the first message.
        Observable<AccountMessage> accountMessages =
                memberStore.getAccountMessages().filter(message -> message.b()).map(message -> message.a());

        //Make sure first event exists
        Observable<Boolean> accountStatusVisible =
                memberStore.getAccountMessages().map(message -> message.b()).startWith(false);

        // && short-circuits, so a() is read only when b() is true; when b() is false the QR button
        // is disabled.
        Observable<Boolean> qrEnabled =
                memberOption.map(option -> option.b() && MembershipChecker.isActiveMembership(option.a()));

        final Observable<Member> member =
                memberOption.filter(result -> result.b()).map(result -> result.a());

        final Observable<Boolean> loggedIn =
                membershipStore.getAuthStateChanges().map(authState -> authState == TokenStore.AuthState.LOGGED_IN);

        final Observable<Object> retries = this.retryClicks;

        // Each bookings state is logged, then shared by replay().refCount() among the branches
        // below; only Error states pass, mapped to getApiError().
        final Observable<b.b.a.c.b_2<ApiError>> getBookingError =
                checkinStore.bookingsState()
                        .doOnNext(state -> timber.log.Timber.d("BookingsStore" + state.toString()))
                        .replay()
                        .refCount()
                        .ofType(BookedCoursesState.Error.class)
                        .map(error -> error.getApiError());

        Observable<ApiError> apiErrors =
                getBookingError.filter(error -> error.b()).map(error -> error.a());

        // Example: an api error of type SERVER shows its message in a snackbar, and type NETWORK
        // shows the retry snackbar. An Error whose getApiError() has b() false reaches
        // bookingsLoaded and dismisses the current snackbar. Other error types reach no
        // subscriber.
        Observable<String> serverErrorMessages =
                apiErrors.filter(apiError -> apiError.type() == ErrorType.SERVER).map(apiError -> apiError.message());

        Observable<Object> networkErrors =
                apiErrors.filter(apiError -> apiError.type() == ErrorType.NETWORK).map(apiError -> new Object());

        Observable<Object> bookingsLoaded =
                getBookingError.filter(error -> !error.b()).map(error -> new Object());

        // Every event from the host's events() selects the check-ins tab, whatever the event
        // carries.
        Observable<BookingsPagerAdapter.Tab> checkinsTabs =
                callbacks.events().map(event -> BookingsPagerAdapter.Tab.CHECKINS);

        disposables.add(drawerClicks.compose(getTransformer()).subscribe(
                o -> viewModel.postUIEvent(new MainModels.MenuClicked())));
        disposables.add(qrClicks.compose(getTransformer()).subscribe(
                o -> viewModel.postUIEvent(new MainModels.QrClicked())));
        disposables.add(memberStore.getLoadingState().compose(getTransformer()).subscribe(
                loading -> setImageLoading(loading)));
        disposables.add(accountMessages.compose(getTransformer()).subscribe(
                message -> MembershipUtils.bindAccountMessage(getActivity(), mAccountStatus, message)));
        disposables.add(accountStatusVisible.compose(getTransformer()).subscribe(
                visible -> mAccountStatus.setVisibility(visible ? View.VISIBLE : View.GONE)));
        disposables.add(loggedIn.compose(getTransformer()).subscribe(
                isLoggedIn -> setLoggedIn(isLoggedIn)));
        disposables.add(qrEnabled.compose(getTransformer()).subscribe(
                isEnabled -> qrFab.setEnabled(isEnabled)));
        disposables.add(member.compose(getTransformer()).subscribe(
                value -> bindMember(value)));
        // zip pairs the nth member with the nth refresh signal, so the tooltip waits for both. For
        // example, two member updates and one requestRefresh give one showReferFriendTooltip call;
        // the second update waits for another refresh.
        disposables.add(member.zipWith(refreshSubject, (value, o) -> new Object())
                .compose(getTransformer())
                .subscribe(o -> showReferFriendTooltip()));
        // Fired by the retry snackbar's action; reloads both member data and bookings.
        disposables.add(retries.compose(getTransformer()).subscribe(o -> {
            memberStore.requestRefresh();
            checkinStore.refresh();
        }));
        disposables.add(registerClicks.compose(getTransformer()).subscribe(
                o -> WebActivity.start(getActivity())));
        disposables.add(serverErrorMessages.compose(getTransformer()).subscribe(
                message -> showSnackbar(message)));
        disposables.add(networkErrors.compose(getTransformer()).subscribe(
                o -> showRetrySnackbar()));
        disposables.add(bookingsLoaded.compose(getTransformer()).subscribe(
                o -> dismissSnackbar()));
        disposables.add(checkinsTabs.compose(getTransformer()).subscribe(
                tab -> mViewPager.setCurrentItem(tab.index)));
    }

    public void requestRefresh() {
        refreshSubject.onNext(new Object());
    }

    void showEditPhotoDialog() {
        EditPhotoDialog photoDialog = new EditPhotoDialog();
        photoDialog.show(getChildFragmentManager(), "editPhoto");
    }

    public void showRetrySnackbar() {
        timber.log.Timber.d("BookingsStore" + "showRetrySnackbar");
        // LENGTH_INDEFINITE keeps it up until its action is tapped or it is dismissed; the action
        // pushes retryClicks.
        snackbar = Snackbar.make(rootView, getString(R.string.snack_network_retry), Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.snack_network_retry_action, view -> retryClicks.onNext(new Object()));
        snackbar.setActionTextColor(getResources().getColor(R.color.red));
        snackbar.show();
    }

    @OnClick(R.id.refer_friend_button)
    void startReferFriendActivity() {
        startActivity(new Intent(getActivity(), ReferFriendActivity.class));
    }

    /**
     * Returns refreshSubject itself, so a caller can both observe it and push refresh signals.
     */
    @Override
    public Subject<Object> events() {
        return refreshSubject;
    }

    /**
     * Runs on every auth-state emission. Logged in installs a fresh BookingsPagerAdapter and links
     * the tabs to it. Logged out clears the adapter and the tab link.
     */
    private void setLoggedIn(boolean isLoggedIn) {
        qrFab.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        mLoggedOutContainer.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        mTabs.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        if (isLoggedIn) {
            BookingsPagerAdapter pagerAdapter = new BookingsPagerAdapter(getChildFragmentManager(), memberProfile);
            mViewPager.setAdapter(pagerAdapter);
            mTabs.setupWithViewPager(mViewPager);
        } else {
            mViewPager.setAdapter(null);
            mTabs.setupWithViewPager(null);
        }

        if (isLoggedIn) {
            showLoggedInState();
        } else {
            showLoggedOutState();
        }
    }

    private void bindMember(Member value) {
        bindCheckinStats(value);
        userMembershipView.setMemberShip(value.membership().planCode());
        bindProfileImage(value);
        // Example: first name A and last name B give "A B"; the second line is the
        // membership-number label, a colon, a space and membership().number().
        String name = value.firstName() + ' ' + value.lastName();
        userNameTextView.setText(name);
        name = getString(R.string.user_membership_number) + ':' + " " + value.membership().number();
        userNumberTextView.setText(name);
    }

    public void showSnackbar(String errorMessage) {
        snackbar = Snackbar.make(rootView, errorMessage, Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    private void bindProfileImage(Member member) {
        // An absent or empty URL resets the view to the add-photo placeholder: the image is
        // cleared and the background drawable restored.
        String imageUrl = null;
        if (member.imageUrlOpt().b()) {
            imageUrl = member.imageUrlOpt().a();
        }
        if (TextUtils.isEmpty(imageUrl)) {
            userImageView.setImageDrawable(null);
            ViewCompat.setBackground(userImageView,
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_profile_add_foto));
        } else {
            // The URL also serves as the cancellation tag, which is how onDestroyView cancels this
            // request by imageUrl.
            this.imageUrl = imageUrl;
            ImageRequest request = ImageRequest.BUILDER.create(imageUrl, userImageView);
            request.setCancellationTag(imageUrl);
            request.setCallback(new ImageLoader.ImageCallback() {
                @Override
                public void onSuccess(String url, Bitmap bitmap) {
                    // The placeholder background is removed so it does not show behind the loaded
                    // bitmap; onError leaves the view as it was.
                    BookingsFragment.this.userImageView.setBackgroundDrawable(null);
                    BookingsFragment.this.userImageView.setImageBitmap(bitmap);
                }

                @Override
                public void onError(String url) {
                }

            });
            request.submit();
        }
    }

    private void setImageLoading(boolean isLoading) {
        // INVISIBLE rather than GONE keeps the image's space in the layout while the progress bar
        // shows.
        imageProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        userImageView.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showPermissionRequest(Observable<PermissionRequestValue> permissionRequestItem) {
        // Each request value goes to the PermissionManager, and denied results are filtered out.
        // Each grant opens the camera writing to profilePicCopyFile(). startActivityForResult is
        // called on the activity, so the result with request code 8567 goes to the activity's
        // onActivityResult.
        permissionRequestItem
                .flatMapSingle(request -> accountStore.requestPermission(getActivity(), request))
                .filter(isGranted -> isGranted)
                .compose(getTransformer())
                .subscribe(ignored -> {
                    Intent cameraIntent = MembershipUtils.buildCameraIntent(getActivity(), profilePicCopyFile());
                    try {
                        getActivity().startActivityForResult(cameraIntent, 8567);
                    } catch (ActivityNotFoundException exception) {
                        // If no app handles the camera intent, a toast is shown instead of a
                        // crash.
                        AppUtils.showToast(getString(R.string.profile_photo_camera_app_missing));
                    }
                });
    }

    private void bindCheckinStats(Member member) {
        // Example: 3 check-ins with a limit of 8 give "3 / 8" in black, and 8 of 8 gives "8 / 8"
        // in red. A limit of 0 or less gives just "3" and leaves the text color unchanged.
        // NumberFormat uses the default locale, so 1234 may read "1,234".
        String checkinMonthText = NumberFormat.getInstance().format(member.membership().checkinsMonthCount());
        if (member.membership().checkinsMonthLimit() > 0) {
            checkinMonthText +=
                    " / " + NumberFormat.getInstance().format(member.membership().checkinsMonthLimit());
            if (member.membership().checkinsMonthCount() >= member.membership().checkinsMonthLimit()) {
                checkInMonthlyStatTextView.setTextColor(Color.RED);
            } else {
                checkInMonthlyStatTextView.setTextColor(Color.BLACK);
            }
        }

        // The final text is the check-ins title, the current month name, a colon, a space and the
        // count, for example ending in ": 3 / 8".
        checkinMonthText =
                getString(R.string.bookings_tab_checkins_title) + ' ' + MonthFormatter.INSTANCE.getCurrentMonthName() +
                ':' + " " + checkinMonthText;
        checkInMonthlyStatTextView.setText(checkinMonthText);

        // The total line has no limit and no color change.
        String checkinTotalText =
                getString(R.string.bookings_tab_checkins_title) + ' ' + getString(R.string.checkins_stats_total) + ':' +
                " " + NumberFormat.getInstance().format(member.membership().checkinsTotalCount());
        checkInTotalStatTextView.setText(checkinTotalText);
    }

}
