/*
 * Immutable member profile that Gson fills from JSON and Immutables builds: the avatarUrl key
 * feeds the package-private imageUrl(), which imageUrlOpt() passes through b_2.b.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import com.google.gson.annotations.SerializedName;

import org.immutables.value.Value;

@Value.Immutable
public abstract class Member {

    @SerializedName("firstName")
    public abstract String firstName();

    @SerializedName("lastName")
    public abstract String lastName();

    @SerializedName("avatarUrl")
    abstract String imageUrl();

    /**
     * Immutables computes this once from imageUrl() when an instance is built; it is not read from
     * JSON.
     */
    @Value.Derived
    public b_2<String> imageUrlOpt() {
        return b_2.b(imageUrl());
    }

    @SerializedName("membership")
    public abstract Membership membership();

    @SerializedName("referralCode")
    public abstract String referralCode();

    @SerializedName("referralUrl")
    public abstract String referralUrl();

}
