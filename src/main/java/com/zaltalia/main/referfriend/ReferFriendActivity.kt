/*
 * Shows the user's referral code and lets them copy it or share a referral link, acting as the
 * view for ReferFriendPresenter. User actions (a long press on the code or the share button) go to
 * the presenter, and the presenter answers through showReferralCodeText, showReferralUrl and
 * shareReferralCode. Views must be bound before attachView and the listener setup, observeUser
 * runs on every start, and the view is detached on destroy. Sharing builds one explicit
 * ACTION_SEND intent for each app that accepts plain text and offers them all in a chooser.
 */
package com.zaltalia.main.referfriend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.zaltalia.R
import com.zaltalia.base.LocalizedActivity
import javax.inject.Inject

class ReferFriendActivity : LocalizedActivity(), ReferFriendView {

    @BindView(R.id.referral_code_text)
    lateinit var referralCodeText: TextView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    lateinit var referFriendPresenter: ReferFriendPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_refer_friend)
        // Binding has to come before referralCodeText and toolbar are used below, because lateinit
        // fields throw until they are assigned.
        ButterKnife.bind(this)
        referFriendPresenter.attachView(this)
        referralCodeText.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                referFriendPresenter.onShareCode()
                // Returning true consumes the long press, so no further long-click handling runs.
                return true
            }
        })
        setSupportActionBar(toolbar)
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so coming back to the screen asks the presenter to observe the user
        // again.
        referFriendPresenter.observeUser()
    }

    override fun onDestroy() {
        super.onDestroy()
        referFriendPresenter.detachView()
    }

    @OnClick(R.id.referral_share_button)
    fun onShareButtonClick() {
        referFriendPresenter.onShareUrl()
    }

    override fun showReferralCodeText(referralCode: String) {
        referralCodeText.text = referralCode
    }

    override fun showReferralUrl(referralUrl: String?) {
        // A null URL, or a device with no matching share targets, leaves the screen unchanged.
        if (referralUrl == null) return
        val shareIntents = buildShareIntents(referralUrl)
        if (shareIntents.isEmpty()) return
        // The first intent becomes the chooser's main target and the rest are added as extra
        // initial choices; with three matching apps, one goes to createChooser and two go into
        // EXTRA_INITIAL_INTENTS.
        val firstIntent = shareIntents.removeAt(0)
        val chooserIntent = Intent.createChooser(
                firstIntent,
                resources.getString(R.string.share))
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                shareIntents.toTypedArray())
        startActivity(chooserIntent)
    }

    override fun shareReferralCode(code: String?) {
        if (code == null) return
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The code goes on the clipboard as plain text under this label, and a toast then confirms
        // the copy.
        val clip = ClipData.newPlainText("uscreferralcode", code)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.copied), Toast.LENGTH_LONG).show()
    }

    /**
     * Creates intents with contents of the referral url
     */
    private fun buildShareIntents(referralUrl: String): ArrayList<Intent> {
        val targetedShareIntents = ArrayList<Intent>()
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"

        val resInfo: List<ResolveInfo>

        // If no activity resolves ACTION_SEND with text/plain, the list comes back empty and
        // showReferralUrl stops.
        if (share.resolveActivity(packageManager) != null) {
            resInfo = packageManager.queryIntentActivities(share, 0)
            if (resInfo.isNotEmpty()) {
                for (i in resInfo.indices) {
                    val resolveInfo = resInfo[i]
                    val packageName = resolveInfo.activityInfo.packageName
                    val className = resolveInfo.activityInfo.name
                    val targetedShareIntent = Intent()
                    // Setting the component makes each intent open exactly that app's activity,
                    // without asking the system to resolve it again.
                    targetedShareIntent.component = ComponentName(packageName, className)
                    targetedShareIntent.setPackage(packageName)
                    targetedShareIntent.action = Intent.ACTION_SEND

                    // The test is a case-sensitive match on the activity class name: a class under
                    // a package segment named mail matches, but one ending in ComposeMailActivity
                    // does not and gets the plain-text message instead.
                    if (className.contains("mail")) {
                        targetedShareIntent.type = "message/rfc822"
                        targetedShareIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.refer_friend_email_body, referralUrl))
                        targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.refer_friend_email_subject))
                    } else {
                        targetedShareIntent.type = "text/plain"
                        targetedShareIntent.putExtra(Intent.EXTRA_TEXT, resources.getString(R.string.refer_friend_share_text, referralUrl))
                    }
                    targetedShareIntents.add(targetedShareIntent)
                }
            }
        }
        return targetedShareIntents
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's home button behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
