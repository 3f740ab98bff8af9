/*
 * Shows a titled list dialog with one row per action, labelled by each constant's localized name,
 * and reports the picked constant through a callback.
 */
package cn.vallario.app.im.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.vallario.app.R;

public class DialogIMRowLongClickMenu {

	public static void showAction(Context context, IMRowLongClickAction[] actions, IMRowLongClickResult result) {
		// A null or empty action array shows nothing.
		if (actions == null || actions.length < 1)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.txt_im_row_menu_title));
		CharSequence[] sequences = new CharSequence[actions.length];
		for (int i = 0; i < actions.length; i++) {
			sequences[i] = actions[i].getName(context);
		}
		// Labels follow array order, so the clicked index which maps straight back into actions; a
		// null result ignores the pick.
		builder.setItems(sequences, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (result != null) {
					result.onSelect(actions[which]);
				}
			}
		}).show();
	}

	public interface IMRowLongClickResult {
		void onSelect(IMRowLongClickAction action);
	}

	public static enum IMRowLongClickAction {
		DELETE, RESEND, COPY;

		public String getName(Context context) {
			switch (this) {
			case DELETE:
				return context.getString(R.string.txt_im_row_menu_btn_del);
			case RESEND:
				return context.getString(R.string.txt_im_row_menu_btn_resend);
			case COPY:
				return context.getString(R.string.txt_im_row_menu_btn_copy);
			}
			// Reached only by a constant with no case; all three constants have one.
			return "";
		}
	}

}
