package app.extends_;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Tells whether an installed app store can open a package's market page.
 */
public class MarketChecker {
	public static boolean isMarketAvailable(Context context, String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
	}
}
