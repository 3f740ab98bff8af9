/*
 * Decides which card types a sales-record screen offers, either from a server response or from the
 * user's role. Both methods return a new instance whose cards list keeps a fixed order: TimeCard,
 * CoachCard, TimesCard, PrepaidCard.
 */
package cn.vallario.app.crm.model;

import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.enums.RoleType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemSalesCardTypes extends BaseItem {

    public List<ItemSalesRecord.CardType> cards;

    public static ItemSalesCardTypes parseItem(JSONObject json) throws JSONException {
        ItemSalesCardTypes item = new ItemSalesCardTypes();
        List<ItemSalesRecord.CardType> cardTypes = new ArrayList<>();
        // A flag of 0 includes the type and any other value leaves it out; for example timeCard=0,
        // personCard=1, onceCard=0, valueCard=1 yields [TimeCard, TimesCard].
        if (0 == getInt(json, "timeCard")) {
            cardTypes.add(ItemSalesRecord.CardType.TimeCard);
        }
        if (0 == getInt(json, "personCard")) {
            cardTypes.add(ItemSalesRecord.CardType.CoachCard);
        }
        if (0 == getInt(json, "onceCard")) {
            cardTypes.add(ItemSalesRecord.CardType.TimesCard);
        }
        if (0 == getInt(json, "valueCard")) {
            cardTypes.add(ItemSalesRecord.CardType.PrepaidCard);
        }
        item.cards = cardTypes;
        return item;
    }

    /**
     * Membership and Coach roles get all four types and Receptionist gets only PrepaidCard; any
     * other role, including null, gets an empty list.
     */
    public static ItemSalesCardTypes parseItemByUserRole(RoleType roleType) {
        ItemSalesCardTypes item = new ItemSalesCardTypes();
        List<ItemSalesRecord.CardType> cardTypes = new ArrayList<>();
        if (roleType == RoleType.Membership) {
            cardTypes.add(ItemSalesRecord.CardType.TimeCard);
            cardTypes.add(ItemSalesRecord.CardType.CoachCard);
            cardTypes.add(ItemSalesRecord.CardType.TimesCard);
            cardTypes.add(ItemSalesRecord.CardType.PrepaidCard);
        } else if (roleType == RoleType.Coach) {
            cardTypes.add(ItemSalesRecord.CardType.TimeCard);
            cardTypes.add(ItemSalesRecord.CardType.CoachCard);
            cardTypes.add(ItemSalesRecord.CardType.TimesCard);
            cardTypes.add(ItemSalesRecord.CardType.PrepaidCard);
        } else if (roleType == RoleType.Receptionist) {
            cardTypes.add(ItemSalesRecord.CardType.PrepaidCard);
        }

        // cards is never null when either method returns, though it may be empty.
        item.cards = cardTypes;
        return item;
    }
}
