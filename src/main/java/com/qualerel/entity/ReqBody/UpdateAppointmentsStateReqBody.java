/*
 * Carries a state update for one payment serial id on behalf of a member; synState is a string, so
 * the state is stored as given with no allowed-value check.
 */
package com.qualerel.entity.ReqBody;

public class UpdateAppointmentsStateReqBody {
    private String memberId;
    private String paySerialId;
    private String synState;

    public String getMemberId() {
        return this.memberId;
    }

    public String getPaySerialId() {
        return this.paySerialId;
    }

    public String getSynState() {
        return this.synState;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPaySerialId(String paySerialId) {
        this.paySerialId = paySerialId;
    }

    public void setSynState(String synState) {
        this.synState = synState;
    }
}
