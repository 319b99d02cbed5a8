/*
 * Builds AndroidX AlertDialogs whose title, message, buttons and cancel behaviour come from a
 * DialogData callback object, then shows them. createBuilder is the common base: showDialog shows
 * its result, showDialogWithView adds a custom view and may set buttons again, and
 * showLinkedDialog shows that dialog and then rewrites its message TextView so links respond to
 * taps. Button taps go to the data object's click methods, and on dismiss the dialog is removed
 * from a DismissTracker keyed by the context's class name. LinkMovementHandler opens a tapped link
 * with an ACTION_VIEW intent, sending store links to the given package's page.
 */
package app.extends_;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privitra.modules.common.helpers.DismissTracker;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Helpers for building and showing AlertDialogs from callback interfaces.
 */
public class DialogHelper {

	/**
	 * Passes theme 0, which createBuilder treats as the context's default theme.
	 */
	public static AlertDialog.Builder createBuilder(Context context, final DialogData data) { 
		return createBuilder(context, 0, data);
	}
	public static Dialog showDialog(Context context, final DialogData data) { 
		return createBuilder(context, data).show();
	}
	public static AlertDialog.Builder createBuilder(final Context context, int theme, final DialogData data) {
		AlertDialog.Builder builder;
		// Zero selects the one-argument constructor; any other value is passed on as a style
		// resource id.
		if (theme == 0) { 
			builder = new AlertDialog.Builder(context);
		}else{ 
			builder = new AlertDialog.Builder(context, theme);
		}
		builder.setCancelable(data.isCancelable());
		// Blank covers null, whitespace only and the literal "null" (per StringUtils.isBlank), so
		// such a title or message is left unset instead of being shown.
		if (!StringUtils.isBlank(data.getTitle())){
			builder.setTitle(data.getTitle());
		}
		if (!StringUtils.isBlank(data.getMessage())){
			builder.setMessage(data.getMessage());
		} 
		
		// The dismiss listener is registered only on API 17 or above; below that, this builder
		// does not remove the dialog from the tracker.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The tracker key is the context's runtime class name, such as an activity's
					// fully qualified class name, so dialogs are grouped by screen class and not
					// by instance.
					DismissTracker.getInstance().removeDialog(context.getClass().getName(), dialog);
				}
			});
		}
		//-----------------
		if(data.hasPositiveButton()){
			// A button is added only when its has…Button flag is true; the listener ignores the
			// dialog and the which argument and just calls the matching data callback.
			builder.setPositiveButton(data.getPositiveText(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					data.onPositiveClick();
				}
			});
		} 
		if(data.hasNegativeButton()){
			builder.setNegativeButton(data.getNegativeText(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					data.onNegativeClick();
				}
			});
		} 
		if(data.hasNeutralButton()){
			builder.setNeutralButton(data.getNeutralText(), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					data.onNeutralClick();
				}
			});
		} 
		return builder;
	}

	//--------------------------------------------
	public static android.app.Dialog showDialogWithView(final Context context, final ViewDialogData data) {
		// Uses the theme-0 builder, so the title, message and base buttons are already set before
		// the view and the button overrides below are applied.
		AlertDialog.Builder builder = createBuilder(context, data);
		if (data.getView() != null){
			builder.setView(data.getView());
		}
		// When hasButtons() is false, the buttons already set by createBuilder stay as they are;
		// when it is true, the positive and negative slots are set again here with their own text
		// and callback.
		if (data.hasButtons()){
			if(data.hasPositiveButton()){
				builder.setPositiveButton(data.getPositiveText(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						data.onPositiveClick();
					}
				});
			} 
			if(data.hasNegativeButton()){
				builder.setNegativeButton(data.getNegativeText(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						data.onNegativeClick();
					}
				});
			} 
			if(data.hasNeutralButton()){
				builder.setNeutralButton(data.getNeutralText(), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						data.onNeutralClick();
					}
				});
			} 
		}
		// show() both creates and displays the dialog, so the returned Dialog is already on
		// screen.
		return builder.show();
	}
	//--------------------------------------------
	public static android.app.Dialog showLinkedDialog(Context context, String packageName, LinkedDialogData data) { 
		
		// The dialog must be shown first, because the AlertDialog builds its content views during
		// show(); before that, findViewById on the message id finds nothing.
		Dialog dlg = showDialogWithView(context, data);
		TextView view = dlg.findViewById(android.R.id.message);// to set up html text
		// If the message view is not found, the dialog is returned without link handling.
		if (view != null){
			SpannableString message = new SpannableString(data.getMessage());
			// Linkify wraps plain web URLs in URLSpans; the HTML branch passes only the string to
			// Html.fromHtml, so its links come from the HTML markup.
			Linkify.addLinks(message, Linkify.WEB_URLS);
			if (data.isHtml()){
				view.setText(Html.fromHtml(message.toString()));
			}else{
				view.setText(message);
			}  
			// A movement method is needed for link spans to react to taps; the custom handler adds
			// store redirection, while the stock one opens each link's own URL.
			if (data.usesLinkHandler()){
				view.setMovementMethod(new LinkMovementHandler(context, packageName));
			}else{
				view.setMovementMethod(LinkMovementMethod.getInstance());
			}
		}

		return dlg;
	}
	//----------------------------------
	/**
	 * Opens tapped links; Play Store links are redirected to the given package's store page.
	 */
	private static class LinkMovementHandler extends LinkMovementMethod {
		public LinkMovementHandler(Context context, final String packageName){ 
			// The context is held weakly so the handler kept by the TextView does not keep it
			// alive; touches that arrive after it is collected return false.
			contextRef = new WeakReference<Context>(context);
			this.packageName = packageName;
		}
		public Reference<Context> contextRef;
		private String packageName;

		@Override
		public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
			if (contextRef.get() == null) return false;
			Context context = contextRef.get();
			int action = event.getAction(); 
			if (action == MotionEvent.ACTION_UP){
				int x = (int) event.getX(); 
				int y = (int) event.getY(); 

				// Converts the touch point to layout coordinates by removing padding and adding
				// scroll; for example, a tap at x=50 with 16 px padding and no scroll gives x=34.
				x -= widget.getTotalPaddingLeft(); 
				y -= widget.getTotalPaddingTop(); 

				x += widget.getScrollX();
				y += widget.getScrollY(); 

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);
				// With start equal to end, getSpans returns the spans that cover that one offset;
				// only the first is used.
				ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class); 
				if (link.length > 0){
					URLSpan span = (URLSpan)link[0];
					String url = span.getURL(); 
					if (url.contains("play.google.com")){
						android.content.Intent i;
						String link2 = "https://play.google.com/store/apps/details?id=" + packageName + "&feature=search_result";
						if (MarketChecker.isMarketAvailable(context, packageName) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO){
							link2 = "market://details?id=" + packageName;
						}
						i = new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link2)); 
						context.startActivity(i);
					}else{ 
						Uri uri = Uri.parse(url);
						android.content.Intent i = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri); 
						context.startActivity(i);
					}
				}
				// ACTION_UP is consumed even when no link was hit; all other actions go to the
				// standard handler.
				return true;
			}
			return super.onTouchEvent(widget, buffer, event);
		} 
	}

	//----------------------------------
	public static interface DialogData {
		/**
		 * isHtml is read only by showLinkedDialog; createBuilder uses the message as plain text.
		 */
		String getTitle();
		String getMessage();
		boolean isHtml();
		boolean hasPositiveButton();
		String getPositiveText();
		void onPositiveClick();   

		boolean hasNegativeButton();
		String getNegativeText(); 
		void onNegativeClick();   

		boolean hasNeutralButton();
		String getNeutralText(); 
		void onNeutralClick();   
		boolean isCancelable();
	} 
	//----------------------------------
	public static interface ViewDialogData extends DialogData {

		View getView();
		/**
		 * When true, showDialogWithView sets the positive, negative and neutral buttons again.
		 */
		boolean hasButtons();
	} 
	//----------------------------------
	public static interface LinkedDialogData extends ViewDialogData {
		/**
		 * True selects LinkMovementHandler with its store redirection; false selects the stock
		 * LinkMovementMethod.
		 */
		boolean usesLinkHandler();
	}
}
