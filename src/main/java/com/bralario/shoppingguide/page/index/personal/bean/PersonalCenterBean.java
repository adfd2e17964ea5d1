/*
 * Holds the signed-in user's points, the estimates for this and last month, and the sign-in state
 * and its figures. IndexPersonalCenterPresenterImpl reads these getters when it draws the
 * signed-in view.
 */
package com.bralario.shoppingguide.page.index.personal.bean;

/** The signed-in user's centre figures as the API sends them. */
public class PersonalCenterBean {
    private int point;
    /**
     * This is kept as text and placed unchanged into the personal_money string.
     */
    private String estimate_this_month;
    private String estimate_last_month;
    private boolean signed;
    /**
     * This is shown in the signed-days text. sign_point is shown in the not-signed reminder.
     */
    private int sign_days;
    private int sign_point;

    public int getPoint() {
        return point;
    }

    public String getEstimate_this_month() {
        return estimate_this_month;
    }

    public String getEstimate_last_month() {
        return estimate_last_month;
    }

    public boolean isSigned() {
        return signed;
    }

    public int getSign_days() {
        return sign_days;
    }

    public int getSign_point() {
        return sign_point;
    }
}
