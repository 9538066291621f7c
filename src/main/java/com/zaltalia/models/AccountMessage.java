/*
 * Immutables value type pairing a message text, exposed through the derived messageOpt, with a
 * payment-missing flag.
 */
package com.zaltalia.models;

import b.b.a.c.b_2;

import org.immutables.value.Value;

@Value.Immutable
public abstract class AccountMessage {

    abstract String message();

    @Value.Derived
    public b_2<String> messageOpt() {
        return b_2.b(message());
    }

    public abstract boolean isPaymentMissing();
}
