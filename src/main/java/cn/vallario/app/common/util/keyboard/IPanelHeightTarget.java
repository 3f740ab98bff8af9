/*
 * Interface for a panel that resizes to the keyboard height and reacts to keyboard visibility.
 */
package cn.vallario.app.common.util.keyboard;

public interface IPanelHeightTarget {

    int getHeight();

    void refreshHeight(int panelHeight);

    void onKeyboardShowing(boolean showing);
}
