/*
 * Membership helpers that map a membership name to its icon and build a camera capture intent
 * writing into a given file through a FileProvider. They also fill a profile message view from an
 * AccountMessage. When payment is missing, the message becomes clickable and opens a dialog whose
 * listener opens the login URL.
 */
package com.zaltalia.animation;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.USCApp;
import com.zaltalia.main.NoPaymentDialog;
import com.zaltalia.models.AccountMessage;

import java.io.File;
import java.util.List;

public class MembershipUtils {

  /**
   * Matching is exact and case-sensitive; each flex variant shares its base size's icon, unknown
   * names such as "XS" fall back to the S icon, and a null name throws from the String switch.
   */
  public static int membershipDrawable(String name) {
    switch (name) {
      case "Health":
        return R.drawable.ic_health_membership;
      case "XL":
        return R.drawable.ic_xl_membership;
      case "S flex":
        //fall through
      case "S":
        return R.drawable.ic_s_membership;
      case "M":
        //fall through
      case "M flex":
        return R.drawable.ic_m_membership;
      case "L":
        //fall through
      case "L flex":
        return R.drawable.ic_l_membership;
      default:
        return R.drawable.ic_s_membership;
    }
  }

  private static void showLoginDialog(FragmentActivity context) {
    NoPaymentDialog fragment = new NoPaymentDialog();
    fragment.setListener(() -> AppUtils.openUrl(context, USCApp.getInstance().translate("login")));
    fragment.show(context.getSupportFragmentManager(), "dialog");
  }

  public static Intent buildCameraIntent(Activity activity, File imageFile) {

    // An existing file is deleted so the capture starts fresh; otherwise the parent directories
    // are created so the file can be written.
    if (imageFile.exists()) {
      imageFile.delete();
    } else {
      imageFile.getParentFile().mkdirs();
    }
    // The authority must match a FileProvider declared in the manifest, or getUriForFile throws
    // IllegalArgumentException.
    Uri fileProvider =  FileProvider.getUriForFile(
        activity,
        "com.zaltalia.provider",
            imageFile);

    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT,fileProvider );

    // grant the camera app write access to the output uri, depending on the API level
    if (Build.VERSION.SDK_INT >= 21) {
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    } else if (Build.VERSION.SDK_INT >= 16) {
      intent.setClipData(ClipData.newUri(activity.getContentResolver(), "photo", fileProvider));
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    } else {
      // Below API 16 the intent carries no grant, so each activity able to handle it is granted
      // write access directly.
      List<ResolveInfo> resInfoList = activity.getPackageManager()
          .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      for (ResolveInfo resolveInfo : resInfoList) {
        String packageName = resolveInfo.activityInfo.packageName;
        activity.grantUriPermission(packageName, fileProvider, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    }
    return intent;
  }

  public  static void bindAccountMessage(FragmentActivity context, TextView txtProfileMessage, AccountMessage accountSummary) {

    // The missing-payment message takes precedence; when neither branch applies, the view keeps
    // its current text and listener.
    if (accountSummary.isPaymentMissing()) {
      txtProfileMessage.setText(Html.fromHtml(context.getString(R.string.account_message_no_payment)));
      txtProfileMessage.setOnClickListener(v -> showLoginDialog(context));
    } else if (accountSummary.messageOpt().b()){
      txtProfileMessage.setText(accountSummary.messageOpt().a(""));
    }
  }
}
