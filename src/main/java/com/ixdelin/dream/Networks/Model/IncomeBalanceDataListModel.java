/*
 * Receives one row of an income and balance breakdown from JSON through Gson, mapping each
 * capitalized, underscore-separated key onto a string field. The row carries a type label and
 * earnings such as referral, matching, generation, club, daily, incentive, agent and purchase
 * commissions, with a total income. It also carries deductions such as service charge, charity
 * fund, withdrawal, SMS consumption, mobile recharge and outgoing internal transfer, plus expense
 * and balance. Every value stays a string exactly as the JSON gave it, and the getters and setters
 * only read and write the fields.
 */
package com.ixdelin.dream.Networks.Model;

import com.google.gson.annotations.SerializedName;

public class IncomeBalanceDataListModel {

    /**
     * Gson matches on these annotation values, not on field names, so a Java field can be renamed
     * without changing which JSON key fills it, while editing an annotation string changes the key
     * that must appear.
     */
    @SerializedName("Type")
    private String type;
    @SerializedName("Product_Purchase")
    private String productPurchase;
    @SerializedName("Referral_Commission")
    private String referralCommission;
    @SerializedName("Matching_Bonus")
    private String matchingBonus;
    @SerializedName("Generation_Bonus")
    private String generationBonus;
    @SerializedName("Club_Bonus")
    private String clubBonus;
    @SerializedName("Daily_Bonus")
    private String dailyBonus;
    @SerializedName("Incentive_Commission")
    private String incentiveCommission;
    @SerializedName("Agent_Commission")
    private String agentCommission;
    @SerializedName("Purchase_Commission")
    private String purchaseCommission;
    /**
     * When a key is missing from the JSON, Gson leaves the field null, so the getters can return
     * null for absent amounts.
     */
    @SerializedName("Income")
    private String income;
    @SerializedName("Service_Charge")
    private String serviceCharge;
    @SerializedName("Charity_Fund")
    private String charityFund;
    @SerializedName("Withdrawal")
    private String withdrawal;
    /**
     * The field name starts with a lowercase s before "MS", and its accessors are
     * getSMSConsumption and setSMSConsumption; the JSON key still comes only from the annotation.
     */
    @SerializedName("SMS_Consumption")
    private String sMSConsumption;
    @SerializedName("Mobile_Recharge")
    private String mobileRecharge;
    /**
     * This key contains parentheses, so the JSON key must match it character for character,
     * brackets included.
     */
    @SerializedName("Internal_Transfer_(Out)")
    private String internalTransferOut;
    @SerializedName("Expense")
    private String expense;
    /**
     * Balance arrives as a string like the other amounts; any numeric use, such as comparing it
     * with the withdrawal, needs parsing by the caller.
     */
    @SerializedName("Balance")
    private String balance;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReferralCommission() {
        return referralCommission;
    }

    public void setReferralCommission(String referralCommission) {
        this.referralCommission = referralCommission;
    }

    public String getMatchingBonus() {
        return matchingBonus;
    }

    public void setMatchingBonus(String matchingBonus) {
        this.matchingBonus = matchingBonus;
    }

    public String getGenerationBonus() {
        return generationBonus;
    }

    public void setGenerationBonus(String generationBonus) {
        this.generationBonus = generationBonus;
    }

    public String getClubBonus() {
        return clubBonus;
    }

    public void setClubBonus(String clubBonus) {
        this.clubBonus = clubBonus;
    }

    public String getDailyBonus() {
        return dailyBonus;
    }

    public void setDailyBonus(String dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    public String getIncentiveCommission() {
        return incentiveCommission;
    }

    public void setIncentiveCommission(String incentiveCommission) {
        this.incentiveCommission = incentiveCommission;
    }

    public String getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(String agentCommission) {
        this.agentCommission = agentCommission;
    }

    public String getPurchaseCommission() {
        return purchaseCommission;
    }

    public void setPurchaseCommission(String purchaseCommission) {
        this.purchaseCommission = purchaseCommission;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getCharityFund() {
        return charityFund;
    }

    public void setCharityFund(String charityFund) {
        this.charityFund = charityFund;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public String getMobileRecharge() {
        return mobileRecharge;
    }

    public void setMobileRecharge(String mobileRecharge) {
        this.mobileRecharge = mobileRecharge;
    }

    public String getProductPurchase() {
        return productPurchase;
    }

    public void setProductPurchase(String productPurchase) {
        this.productPurchase = productPurchase;
    }

    public String getSMSConsumption() {
        return sMSConsumption;
    }

    public void setSMSConsumption(String sMSConsumption) {
        this.sMSConsumption = sMSConsumption;
    }

    public String getInternalTransferOut() {
        return internalTransferOut;
    }

    public void setInternalTransferOut(String internalTransferOut) {
        this.internalTransferOut = internalTransferOut;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


}
