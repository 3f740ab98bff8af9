/*
 * Button type that reuses ViewClubBtn1 unchanged, adding no layout, sizing or behavior of its own.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;

import androidx.annotation.NonNull;

public class ViewClubBtn5 extends ViewClubBtn1 {
    public ViewClubBtn5(@NonNull Context context) {
        super(context);
    }
}
