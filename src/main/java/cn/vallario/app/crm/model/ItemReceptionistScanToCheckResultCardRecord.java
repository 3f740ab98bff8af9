/*
 * Serializable record of one card's title, money spent and money remaining.
 */
package cn.vallario.app.crm.model;

import java.io.Serializable;

public class ItemReceptionistScanToCheckResultCardRecord implements Serializable {
    public double remainMoney;
    public String title;
    public double spendMoney;
}
