/*
 * Carries a list of FlightReserveRecord entries and a totalCount string. The count is stored apart
 * from the list and is not derived from its size, so the two may differ.
 */
package com.qualerel.entity.ResBodyFlight;

import com.qualerel.entity.Flight.FlightReserveRecord;

import java.util.ArrayList;

/**
 * 
 * @类描述：    预订记录返回实体
 */
public class GetMemberReserveRecordResponseBody {

	private ArrayList<FlightReserveRecord> reserveRecordList;
	private String totalCount;
	
	public ArrayList<FlightReserveRecord> getReserveRecordList() {
		return reserveRecordList;
	}
	
	public String getTotalCount() {
		return totalCount;
	}
	
	public void setReserveRecordList(
			ArrayList<FlightReserveRecord> reserveRecordList) {
		this.reserveRecordList = reserveRecordList;
	}
	
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	
	
}
