/*
 * Shows the country terms-agreement dialog and turns its buttons and inline links into
 * TermsDialogAction events on a PublishSubject. The injected presenter observes those events and
 * answers through showMessage. The presenter is attached in onCreate, starts observing in the
 * first onStart after the view is made, and is detached in onDestroyView. onDestroyView also
 * resets the observing flag, so the next onStart observes again. The country code comes from the
 * arguments set by Companion.newInstance and is passed to the presenter for the agreement request.
 */
package com.zaltalia.main.injection;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.animation.AppUtils;
import com.zaltalia.base.CachedDialogFragment;
import com.zaltalia.data.CountryStore;
import com.zaltalia.models.Country;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

public final class TermsDialogFragment extends CachedDialogFragment implements EventSource {
    /**
     * Static entry point for creating the dialog with or without a country code.
     */
    public static final Companion FACTORY = new Companion();
    @Inject
    public CountryStore countryStore;
    private String countryCode;
    private HashMap cachedViews;
    /**
     * Events emitted while no observer is subscribed are dropped, so the presenter must be
     * observing before the user can click.
     */
    private io.reactivex.subjects.PublishSubject<TermsDialogAction> dialogActionSubject = io.reactivex.subjects.PublishSubject.create();
    @Inject
    public TermsDialogPresenter presenter;
    /**
     * onStart can run several times for one view; this flag makes the presenter subscribe only
     * once per view.
     */
    private boolean actionsObserved;

    @Override
    public Observable<TermsDialogAction> observeEvents() {
        return dialogActionSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Null when the dialog was made without a country code.
        this.countryCode = arguments != null ? arguments.getString("country_code") : null;
        // blockingGet blocks the calling thread until the country store yields a country.
        String countryName = ((Country) countryStore.getCountryOrDefault().blockingGet()).name();
        String agreementText = getString(R.string.agreement_popup_text, countryName);
        String linkTerms = getString(R.string.agreement_popup_terms_conditions_link);
        String linkPrivacy = getString(R.string.agreement_popup_privacy_policy_link);
        ClickableSpan clickableTextTermsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                dialogActionSubject.onNext(TermsDialogAction.TERMS_AND_CONDITION_CLICK);
            }
        };
        ClickableSpan clickableTextPrivacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                dialogActionSubject.onNext(TermsDialogAction.PRIVACY_CLICK);
            }
        };
        // Both links are marked on one SpannableString, and each span lands on the first
        // occurrence of its link text in the agreement text.
        SpannableString spannableText = new SpannableString(agreementText);
        linkify(spannableText, linkTerms, clickableTextTermsSpan);
        linkify(spannableText, linkPrivacy, clickableTextPrivacySpan);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title also includes the country name. Button clicks only emit AGREED or CANCELED;
        // the presenter decides what follows.
        builder.setTitle(getString(R.string.agreement_popup_title, countryName))
                .setView(createContentView(spannableText))
                .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogActionSubject.onNext(TermsDialogAction.AGREED);
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogActionSubject.onNext(TermsDialogAction.CANCELED);
                    }
                });
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Detaching here and resetting actionsObserved lets a recreated view subscribe again in
        // onStart.
        super.onDestroyView();
        presenter.detachView();
        actionsObserved = false;
        clearCachedViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!actionsObserved) {
            actionsObserved = true;
            presenter.observeActions(this.countryCode);
        }
    }

    private final View createContentView(final SpannableString charSequence) {
        // Inflated with no parent because AlertDialog attaches it through setView.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_text_view, null, false);
        TextView textView = (TextView) layout.findViewById(R.id.dialog_text_view);
        textView.setText(charSequence);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return layout;
    }

    /**
     * Locates the link text with indexOf, spans exactly its length and returns the same string it
     * was given.
     */
    private final SpannableString linkify(SpannableString contentView, String link, ClickableSpan span) {
        int startIndex = contentView.toString().indexOf(link);
        contentView.setSpan(span, startIndex, startIndex + link.length(), 18);
        return contentView;
    }

    /**
     * The presenter calls this with a policy URL to open.
     */
    @Override
    public void showMessage(String url) {
        AppUtils.openUrl(getContext(), url);
    }

    public static final class Companion {
        private Companion() {
        }

        public final TermsDialogFragment newInstance() {
            // Passes an empty code, which newInstance treats as no code.
            return newInstance("");
        }

        public final TermsDialogFragment newInstance(String countryCode) {
            TermsDialogFragment dialog = new TermsDialogFragment();
            // A null or empty code leaves the dialog without arguments, so onCreateDialog reads a
            // null country code.
            if (countryCode == null || countryCode.length() == 0) {
                return dialog;
            }
            Bundle bundle = new Bundle();
            bundle.putString("country_code", countryCode);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
