/*
 * Mutable member record filled by Gson from JSON and by MemberOld$$Parcelable, which sets the
 * package-private fields directly. Getters expose the fields, and only the account status and its
 * message have setters.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class MemberOld {

    /**
     * Shared instance made with the no-arg constructor, so every field holds its default value:
     * zero or null.
     */
    public static final MemberOld LOGGEDOUT = new MemberOld();

    public static int CITY_INVALID = -999;

    int id;

    String name;

    /**
     * SerializedName maps a JSON key onto each annotated field, and fields without it, such as
     * usc_city, use their own names as keys.
     */
    @SerializedName("created_at")
    Date memberSince;

    @SerializedName("membership_started_at")
    Date membershipStartDate;

    @SerializedName("pause_ends_at")
    Date membershipPauseEndDate;

    int checkInsMonthlyLimit;

    int checkInsMonthCount;

    int checkInsCount;

    Integer usc_city;

    String portraitUrl;

    String number;

    @SerializedName("status")
    AccountStatus accountStatus;

    @SerializedName("status_message")
    String accountStatusMessage;

    MembershipUSCPlan membershipName;

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public String getAccountStatusMessage() {
        return accountStatusMessage;
    }

    public int getCheckInsCount() {
        return checkInsCount;
    }

    public int getCheckInsMonthCount() {
        return checkInsMonthCount;
    }

    public int getCheckInsMonthlyLimit() {
        return checkInsMonthlyLimit;
    }

    /**
     * This is null when the home city is absent, which is why the field is a boxed Integer.
     */
    public Integer getHomeCityId() {
        return usc_city;
    }

    public Date getMemberSince() {
        return memberSince;
    }

    /**
     * Returns the plan that is held in the membershipName field.
     */
    public MembershipUSCPlan getMembership() {
        return membershipName;
    }

    public Date getMembershipPauseEndDate() {
        return membershipPauseEndDate;
    }

    public Date getMembershipStartDate() {
        return membershipStartDate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }


    public void setAccountStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setAccountStatusMessage(String accountStatusMessage) {
        this.accountStatusMessage = accountStatusMessage;
    }
}
