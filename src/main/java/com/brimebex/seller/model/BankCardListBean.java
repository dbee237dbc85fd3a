/*
 * One bank card in a pick list. checked reads false when the answer lacks it. It is the only field
 * screens change, through setChecked, to mark the chosen card.
 */
package com.brimebex.seller.model;

public class BankCardListBean {
    private String bank;
    private int bankAccountId;
    private String bankAccountNum;
    private boolean checked;

    public String getBank() {
        return bank;
    }

    public int getBankAccountId() {
        return bankAccountId;
    }

    public String getBankAccountNum() {
        return bankAccountNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
