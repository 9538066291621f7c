/*
 * Keeps the current user's referral code and URL and pushes them to an attached ReferFriendView.
 * Nothing happens until observeUser is called. It subscribes to the user store's stream, keeps
 * only loaded results, maps each one to its member value, and handles it on the main thread by
 * caching the code and URL and showing the code. The share handlers read the cached fields, so
 * before the first usable result arrives they pass null to the view. The subscription is handed to
 * addDisposable.
 */
package com.zaltalia.main.referfriend;

import com.zaltalia.base.BasePresenter;
import com.zaltalia.data.UserStore;
import com.zaltalia.data.state.MembersResult;
import com.zaltalia.models.Member;

import b.b.a.c.b_2;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

public final class ReferFriendPresenter extends BasePresenter<ReferFriendView> {

    private String referralCode;

    private String referralUrl;

    private final UserStore userStore;

    @Inject
    public ReferFriendPresenter(UserStore userStore) {
        this.userStore = userStore;
    }

    /**
     * Skips silently when no code has been cached yet or when getView() returns null; in that case
     * nothing is retried later.
     */
    private final void showReferralCode() {
        String code = this.referralCode;
        if (code != null) {
            ReferFriendView view = this.getView();
            if (view != null) {
                view.showReferralCodeText(code);
            }

        }
    }

    public final void onShareCode() {
        ReferFriendView view = this.getView();
        if (view != null) {
            view.shareReferralCode(this.referralCode);
        }

    }

    public final void onShareUrl() {
        ReferFriendView view = this.getView();
        if (view != null) {
            view.showReferralUrl(this.referralUrl);
        }

    }

    public final void observeUser() {
        Disposable disposable = this.userStore.getUserStream().ofType(MembersResult.ValueLoaded.class)
                .map(UserExtractor.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<b_2<Member>>() {
                    @Override
                    public final void accept(b_2<Member> user) {
                        // Only results for which b() returns true update the fields; any other
                        // result leaves the previous code and URL unchanged.
                        if (user.b()) {
                            ReferFriendPresenter.this.referralCode = user.a().referralCode();
                            ReferFriendPresenter.this.referralUrl = user.a().referralUrl();
                            ReferFriendPresenter.this.showReferralCode();
                        }

                    }
                });
        this.addDisposable(disposable);
    }


}
