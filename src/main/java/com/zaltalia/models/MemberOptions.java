/*
 * Immutable member options read from JSON: the package-private message() feeds messageOpt()
 * through b_2.b, and the payment flag is false unless it is set.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class MemberOptions {

    @SerializedName("message")
    abstract String message();

    @Value.Derived
    public b_2<String> messageOpt() {
        return b_2.b(message());
    }

    @SerializedName("missing_payment_method")
    @Value.Default
    public boolean isPaymentMethodMissing() {
        return false;
    }

}
