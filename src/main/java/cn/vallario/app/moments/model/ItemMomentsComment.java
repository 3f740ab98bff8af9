/*
 * Parses a moment's comment thread from JSON. parseList reads the "comments" array, and parseItem
 * builds each comment, recursing once through parserRecommentList for its "reCommentList" replies.
 * Replies are parsed with isRecomment true, which stops further recursion, so nesting is at most
 * one level and a reply's recomments stays null.
 */
package cn.vallario.app.moments.model;

import cn.vallario.app.common.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMomentsComment extends BaseItem {

    public enum Type {
        Text,
        Image
    }

    public int id;

    public ItemMomentsUser user;

    public String content;

    public long publishTime;

    public Type type;

    public List<ItemMomentsComment> recomments;

    public boolean isRecomment;

    public int imageWidth;

    public int imageHeight;

    /**
     * obj is reused as the loop variable; getJSONArray here is org.json's, so a missing "comments"
     * key throws JSONException.
     */
    public static List<ItemMomentsComment> parseList(JSONObject obj) throws JSONException {

        JSONArray array = obj.getJSONArray("comments");

        List<ItemMomentsComment> items = new ArrayList<>();

        for (int i = 0; i < array.length(); ++i) {

            obj = array.getJSONObject(i);

            ItemMomentsComment item = parseItem(obj, false);

            item.isRecomment = false;

            items.add(item);

        }

        return items;
    }

    private static ItemMomentsComment parseItem(JSONObject obj, boolean isRecomment) throws JSONException {

        // A null object is swapped for an empty one, so every getter below receives an empty
        // object rather than null.
        if (obj == null) {

            obj = new JSONObject();
        }

        ItemMomentsComment comment = new ItemMomentsComment();

        comment.id = getInt(obj, "id");

        comment.content = getString(obj, "content");

        comment.publishTime = getLong(obj, "publishTime") * 1000;

        comment.type = Type.Text;

        // The type defaults to Text and becomes Image only when contentType equals "image"
        // exactly, case included.
        String type = getString(obj, "contentType");
        if ("image".equals(type)) {
            comment.type = Type.Image;
        }

        comment.user = ItemMomentsUser.parseItem(getJSONObject(obj, "user"));

        comment.imageWidth = getInt(obj, "width");

        comment.imageHeight = getInt(obj, "height");

        // The isRecomment argument only controls this recursion; the isRecomment field is set by
        // the callers after parseItem returns.
        if (!isRecomment) {

            comment.recomments = parserRecommentList(getJSONArray(obj, "reCommentList"));

        }

        return comment;
    }

    private static List<ItemMomentsComment> parserRecommentList(JSONArray recommentArray) throws JSONException {

        List<ItemMomentsComment> recomments = new ArrayList<>();

        for (int j = 0; j < recommentArray.length(); ++j) {

            ItemMomentsComment recomment = parseItem(recommentArray.getJSONObject(j), true);

            recomment.isRecomment = true;

            recomments.add(recomment);
        }

        return recomments;
    }
}
