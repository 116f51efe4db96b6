/*
 * Holds one flow package entry: the flow amount as text, a package id, a recommend flag in both
 * int and text form, and a price as a double.
 */
package com.lannoro.foundation.entity;

public class FlowBean {
    private String flowCont;
    private int flowPackageId;
    /**
     * isRecommend and isRecommendStr are set independently, and nothing keeps the text in step
     * with the int.
     */
    private int isRecommend;
    private String isRecommendStr;
    /**
     * money is a double, so amounts such as 0.1 are binary approximations; toString prints the
     * double as it is, e.g. 9.9.
     */
    private double money;
    public FlowBean() {
    }

    /**
     * Parameters follow field order: flowCont, flowPackageId, isRecommend, isRecommendStr, money.
     */
    public FlowBean(String flowCont,int flowPackageId,int isRecommend, String isRecommendStr, double money) {
        this.flowCont = flowCont;
        this.flowPackageId=flowPackageId;
        this.isRecommend=isRecommend;
        this.isRecommendStr = isRecommendStr;
        this.money = money;
    }

    public String getFlowCont() {
        return flowCont;
    }

    public int getFlowPackageId() {
        return flowPackageId;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getIsRecommendStr() {
        return isRecommendStr;
    }

    public double getMoney() {
        return money;
    }

    public void setFlowCont(String flowCont) {
        this.flowCont = flowCont;
    }

    public void setFlowPackageId(int flowPackageId) {
        this.flowPackageId = flowPackageId;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsRecommendStr(String isRecommendStr) {
        this.isRecommendStr = isRecommendStr;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    @Override
    public String toString() {
        // Only isRecommendStr is quoted; flowCont is printed without quotes even though it is a
        // String.
        return "FlowBean{" +
                "flowCont=" + flowCont +
                ", flowPackageId=" + flowPackageId +
                ", isRecommend=" + isRecommend +
                ", isRecommendStr='" + isRecommendStr + '\'' +
                ", money=" + money +
                '}';
    }
}
