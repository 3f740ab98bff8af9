/*
 * Callback reporting that the item at a position became selected.
 */
package cn.vallario.app.pictureselector.listeners;

import android.view.View;

public interface OnItemSelectListener {
    void onItemSelected(View view, int position);
}
