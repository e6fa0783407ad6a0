/*
 * Describes one insurance option as strings: visible name, code, unit price, clause text, type
 * name and insured amount. Each getter and setter reads or writes its field directly, with null
 * for any field never set.
 */
package com.qualerel.entity.Flight;

import java.io.Serializable;

public class InsuranceObject implements Serializable
{
		private String datatext ;	//	String	%who用户可见的保险种类名称%
		private String datakey ;	//	String	%who保险种类对应的保险code值%
		/**
		 * A per-copy price held as text. A total for several copies, such as 3 copies at "20"
		 * giving 60, must be computed by the caller after parsing.
		 */
		private String price ;	//	String	%who单份保险的价格% 单位元
		private String insClause; //String
		private String insureTypeName; //String
		private String insureAmount;
		public String getDatakey()
		{
			return datakey;
		}
		public String getDatatext()
		{
			return datatext;
		}
		public String getInsClause() {
			return insClause;
		}
		public String getInsureAmount() {
			return insureAmount;
		}
		public String getInsureTypeName() {
			return insureTypeName;
		}
		public String getPrice()
		{
			return price;
		}
		public void setDatakey(String datakey)
		{
			this.datakey = datakey;
		}
		public void setDatatext(String datatext)
		{
			this.datatext = datatext;
		}
		public void setInsClause(String insClause) {
			this.insClause = insClause;
		}
		public void setInsureAmount(String insureAmount) {
			this.insureAmount = insureAmount;
		}
		public void setInsureTypeName(String insureTypeName) {
			this.insureTypeName = insureTypeName;
		}
		public void setPrice(String price)
		{
			this.price = price;
		}
	
}
