/*
 * Callback for a tap on an item, given its view and position.
 */
package cn.vallario.app.pictureselector.listeners;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
