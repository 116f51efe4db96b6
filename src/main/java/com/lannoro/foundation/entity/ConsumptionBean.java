/*
 * Plain holder for one purchase record with four text fields: flow count, money, pay type text and
 * purchase date. No value is parsed or checked.
 */
package com.lannoro.foundation.entity;

public class ConsumptionBean {
    private String flowCount;
    private String money;
    private String payTypeStr;
    private String purchaseDate;

    public ConsumptionBean() {
    }

    /**
     * All four arguments are Strings, so call sites must keep the order flowCount, money,
     * payTypeStr, purchaseDate.
     */
    public ConsumptionBean(String flowCount, String money, String payTypeStr, String purchaseDate) {
        this.flowCount = flowCount;
        this.money = money;
        this.payTypeStr = payTypeStr;
        this.purchaseDate = purchaseDate;
    }

    public String getFlowCount() {
        return flowCount;
    }

    public String getMoney() {
        return money;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setFlowCount(String flowCount) {
        this.flowCount = flowCount;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    @Override
    public String toString() {
        // Prints each field in single quotes; a null field appears as 'null'.
        return "ConsumptionBean{" +
                "flowCount='" + flowCount + '\'' +
                ", money='" + money + '\'' +
                ", payTypeStr='" + payTypeStr + '\'' +
                ", purchaseDate='" + purchaseDate + '\'' +
                '}';
    }
}
