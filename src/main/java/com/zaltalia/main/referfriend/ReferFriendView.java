/*
 * Callbacks the referral presenter uses to display and share the code and URL.
 */
package com.zaltalia.main.referfriend;

public interface ReferFriendView {

    void showReferralCodeText(String referralCode);

    void shareReferralCode(String referalCode);

    void showReferralUrl(String referralUrl);
}
