/*
 * Immutable membership value that Gson fills from JSON, holding the plan, options, state flags,
 * check-in counters and agreements.
 */
package com.zaltalia.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.immutables.value.Value;

@Value.Immutable
public interface Membership {

    @SerializedName("number")
    String number();

    @SerializedName("options")
    MemberOptions options();

    /**
     * From here on, some JSON keys differ from their accessors: stateful feeds state(),
     * checkinsMonthLeft feeds checkinsLeftInMonth(), cityId feeds homeCity() and planType feeds
     * planCode().
     */
    @SerializedName("stateful")
    MembershipState state();

    @SerializedName("status")
    String status();

    @SerializedName("checkinsTotalCount")
    int checkinsTotalCount();

    @SerializedName("checkinsMonthCount")
    int checkinsMonthCount();

    @SerializedName("checkinsMonthLeft")
    int checkinsLeftInMonth();

    @SerializedName("checkinsMonthLimit")
    int checkinsMonthLimit();

    @SerializedName("cityId")
    Integer homeCity();

    @SerializedName("planType")
    String planCode();

    @SerializedName("planName")
    String planName();


    @SerializedName("agreements")
    List<Agreement> agreementList();

}
