/*
 * Callbacks to show, hide or switch fragments by integer id, plus passing data in an Intent.
 */
package cn.vallario.app.pictureselector.listeners;

import android.content.Intent;
import android.os.Bundle;

public interface TransactionListener {
    void showFragment(int which,Bundle bundle);
    void hideFragment(int from,int to);
    void switchFragment(int which, Bundle bundle);
    void exchangeData(Intent intent);
}
