/*
 * Plain holder for a potential customer's entered details and related ids, with no parsing or
 * behavior of its own.
 */
package cn.vallario.app.crm.model;

public class ItemPotentialCustomer {

    public int potentialCustomerId;
    public String potentialCustomerName;
    public String potentialCustomerPhoneNumber;
    public int potentialCustomerFocusValue;
    public int memberShipOrCoachId;
    public int potentialCustomerSourceId;
    public String potentialCustomerRemark;
    public int potentialCustomerGender;
}
