/*
 * Holds the filter values of a contact-list request: member id, product id, a needPhone value and
 * two type values, cTypes and lTypes, each kept as a single string. Nothing here splits, parses or
 * validates them, and each is null until set.
 */
package com.qualerel.entity.ReqBody;

public class GetContactListReqBody {
    /**
     * The lowercase-then-uppercase name gives the accessors getcTypes and setcTypes; lTypes
     * follows the same pattern with getlTypes and setlTypes.
     */
    private String cTypes;
    private String lTypes;
    private String memberId;
    private String needPhone;
    private String productId;

    public String getMemberId() {
        return this.memberId;
    }

    public String getNeedPhone() {
        return this.needPhone;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getcTypes() {
        return this.cTypes;
    }

    public String getlTypes() {
        return this.lTypes;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setNeedPhone(String needPhone) {
        this.needPhone = needPhone;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setcTypes(String cTypes) {
        this.cTypes = cTypes;
    }

    public void setlTypes(String lTypes) {
        this.lTypes = lTypes;
    }
}
