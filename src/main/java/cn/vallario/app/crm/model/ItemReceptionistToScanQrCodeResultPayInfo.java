/*
 * Serializable pair of amounts: money still lacking and money already paid.
 */
package cn.vallario.app.crm.model;

import java.io.Serializable;

public class ItemReceptionistToScanQrCodeResultPayInfo implements Serializable {
    public double lacksMoney;
    public double hasPayMoney;
}
