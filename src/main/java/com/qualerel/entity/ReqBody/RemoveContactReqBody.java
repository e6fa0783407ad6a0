/*
 * Names one contact to remove by contact id and product id; both are strings, null until their
 * setters run, and neither is checked here.
 */
package com.qualerel.entity.ReqBody;

public class RemoveContactReqBody {
    private String contactId;
    private String productId;

    /**
     * 联系人ID
     */
    public String getContactId() {
        return this.contactId;
    }

    /**
     * 产品ID
     */
    public String getProductId() {
        return this.productId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
