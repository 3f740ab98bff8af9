/*
 * Supplies user profiles from a local database cache, the server, or both, and binds them to an
 * avatar ImageView and a name TextView. getInfoFromCache only reads the cache, getInfo reads the
 * cache and goes to the server only on a miss, and getInfoNeedUpdate reports any cached entry and
 * then requests the server in every case. getInfoFromServer stores each valid result, posts an
 * EventUserInfoUpdate on EventBus and then invokes the callback. The setUserInfo variants pair
 * these strategies with setInfo, which falls back to a default avatar and name when no profile is
 * available.
 */
package cn.vallario.app.common.util;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.greendao.bean.ItemUserInfo;
import cn.vallario.app.common.greendao.table.DBUserInfoUtil;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.event.EventUserInfoUpdate;
import cn.vallario.app.common.network.RxHttpUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoUtils {
    public interface GetUserInfoCallback{
        /**
         * itemUserInfo可能为空，自行判断
         * isFromServer表示是否从网络请求的
         */
        void onSuccess(ItemUserInfo itemUserInfo, boolean isFromServer);
    }

    /**
     * 获得用户信息（只从缓存中获取）
     */
    public static void getInfoFromCache(int userId, GetUserInfoCallback callback){
        DBUserInfoUtil.getInstance().getUserById(userId, entity -> {
            if(callback != null){
                callback.onSuccess(entity, false);
            }
        });
    }

    /**
     * 获得用户信息（有缓存时从缓存中读取且不会刷新缓存，没缓存时从网络获取并缓存）
     */
    public static void getInfo(int userId, GetUserInfoCallback callback){
        DBUserInfoUtil.getInstance().getUserById(userId, entity -> {
            // On a hit the server is not asked and the cached copy is not refreshed; callback must
            // be non-null on this path since it is called without a check.
            if(entity != null){
                callback.onSuccess(entity, false);
            }else{
                getInfoFromServer(userId, callback);
            }
        });
    }

    /**
     * 获得用户信息（有缓存优先读取缓存，并立即进行网络请求更新缓存，无缓存由于未有缓存不进行异步读取缓存直接显示，只进行网络请求获取并缓存,相当于getInfoNeedUpdate会执行两次网络请求）
     */
    public static void getInfoNeedUpdate(int userId, GetUserInfoCallback callback){
        DBUserInfoUtil.getInstance().getUserById(userId, entity -> {
            // The callback can run twice: first with the cached entity (isFromServer false) and
            // then with the server result; on a miss it runs only once, from the server.
            if(entity != null && callback != null){
                callback.onSuccess(entity, false);
            }
            getInfoFromServer(userId, callback);
        });
    }

    /**
     * 从服务器获取用户信息并缓存
     */
    public static void getInfoFromServer(int userId, GetUserInfoCallback callback){
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("userId",userId);
        RxHttpUtils.post("app/users/message-info", params, new RxHttpUtils.OnResponseListener(){
            @Override
            public void onSuccess(ItemResponseBase responseBase, String msg) throws JSONException {
                JSONObject data = BaseItem.getJSONObject(responseBase.data, "userData");
                ItemUserInfo entity = ItemUserInfo.parseItem(data);
                // A userId of 0 in the parsed data counts as no such user: nothing is stored and
                // the callback gets null.
                if(entity.userId != 0){
                    DBUserInfoUtil.getInstance().insertOrUpdateItem(entity);
                    // The event goes out after the database write and before the callback, so
                    // other listeners receive the same entity that was just cached.
                    EventBus.getDefault().post(new EventUserInfoUpdate(entity));
                    if(callback != null){
                        callback.onSuccess(entity, true);
                    }
                }else{
                    if(callback != null){
                        callback.onSuccess(null, true);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if(callback != null){
                    // Errors are reported through onSuccess with null and isFromServer true; there
                    // is no separate failure callback.
                    callback.onSuccess(null, true);
                }
            }
        });
    }

    public static void setUserInfo(int userId, ImageView ivIcon, int resIcon, TextView tvName, String strNameDefault){
        getInfo(userId, (itemUserInfo, isFromServer) ->{
            setInfo(itemUserInfo, ivIcon,resIcon, tvName,  strNameDefault);
        });
    }

    public static void setUserInfoOnlyCache(int userId, ImageView ivIcon, int resIcon, TextView tvName, String strNameDefault){
        getInfoFromCache(userId, (itemUserInfo, isFromServer)-> {
            setInfo(itemUserInfo, ivIcon,resIcon, tvName,  strNameDefault);
        });
    }

    public static void setUserInfoNeedUpdate(int userId, ImageView ivIcon, int resIcon, TextView tvName, String strNameDefault){
        // Because getInfoNeedUpdate may answer twice, the views can be set once from cache and
        // again from the server.
        getInfoNeedUpdate(userId, (itemUserInfo, isFromServer)-> {
            setInfo(itemUserInfo, ivIcon,resIcon, tvName,  strNameDefault);
        });
    }

    private static void setInfo(ItemUserInfo itemUserInfo, ImageView ivIcon, int resIcon, TextView tvName, String strNameDefault){
        if(itemUserInfo != null){
            if(ivIcon != null){
                // A resIcon of 0 selects R.drawable.default_avatar as the placeholder.
                ImageUtils.loadImage(App.getInstance(), itemUserInfo.avatar, ivIcon, resIcon != 0 ? resIcon : R.drawable.default_avatar);
            }
            if(tvName != null){
                // An empty name falls back to strNameDefault; if that is null the TextView keeps
                // whatever it showed before.
                if(!TextUtils.isEmpty(itemUserInfo.name)){
                    tvName.setText(itemUserInfo.name);
                }else if(strNameDefault != null){
                    tvName.setText(strNameDefault);
                }
            }
        }else{
            if(ivIcon != null){
                ivIcon.setImageResource(resIcon != 0 ? resIcon : R.drawable.default_avatar);
            }
            if(tvName != null && strNameDefault != null){
                tvName.setText(strNameDefault);
            }
        }
    }
}
