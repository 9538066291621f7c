/*
 * Actions the terms dialog emits: agreeing, opening either policy link, or cancelling.
 */
package com.zaltalia.main.injection;

public enum TermsDialogAction {
    AGREED,
    TERMS_AND_CONDITION_CLICK,
    PRIVACY_CLICK,
    CANCELED
}
