/*
 * Serializable holder of the scanned member's avatar, name, card number and phone.
 */
package cn.vallario.app.crm.model;

import java.io.Serializable;

public class ItemReceptionistScanToCheckMemberResultUserInfo implements Serializable {
    public String userAvatar;
    public String userName;
    public String userCardNumber;
    public String userPhone;
}
