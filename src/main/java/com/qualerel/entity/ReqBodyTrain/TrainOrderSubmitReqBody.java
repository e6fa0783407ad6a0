/*
 * Builds the order-submit request for a train ticket from three parts: top-level trip fields, a
 * mailing Receipt and a ContactInfo, plus a list of passengers. Passenger, Receipt, City and
 * ContactInfo are inner (non-static) classes, so each must be created through an enclosing
 * instance, e.g. body.new Passenger(). The passenger list is created along with the object and
 * exposed by its getter, so callers add passengers to it directly; there is no setter for it. A
 * Receipt holds a City, giving a two-level address.
 */
package com.qualerel.entity.ReqBodyTrain;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 火车票提交订单请求参数
 */

public class TrainOrderSubmitReqBody implements Serializable {
	private String memberId;
	private String tQueryKey;
	private String trainNo;
	private String fromCityPy;
	private String toCityPy;
	private String postFee;
	/**
	 * Left null until setReceipt is called; no receipt is created by default.
	 */
	private Receipt receipt;
	private ContactInfo contactInfo;
	/**
	 * Created eagerly and never replaced, since no setter exists. getPassengers returns this same
	 * list, so anything added through it becomes part of the request.
	 */
	private ArrayList<Passenger> passengers = new ArrayList<Passenger>();

	public ArrayList<Passenger> getPassengers() {
		return passengers;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	/**
	 * The setter name keeps the field's lower-case first letter, giving settQueryKey.
	 */
	public void settQueryKey(String tQueryKey) {
		this.tQueryKey = tQueryKey;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public void setFromCityPy(String fromCityPy) {
		this.fromCityPy = fromCityPy;
	}

	public void setToCityPy(String toCityPy) {
		this.toCityPy = toCityPy;
	}

	public void setPostFee(String postFee) {
		this.postFee = postFee;
	}

	/**
	 * Stores the given Receipt as is. It must be an inner instance of some
	 * TrainOrderSubmitReqBody, but not necessarily this one.
	 */
	public void setReceipt(Receipt receipt) {
		this.receipt = receipt;
	}

	public void setContactInfo(ContactInfo contactInfo) {
		this.contactInfo = contactInfo;
	}

	/** 乘客 */
	public class Passenger implements Serializable {
		private String passengerId;
		private String passenType;
		private String name;
		private String idType;
		private String idCard;
		private String passenBirthday;
		private String ticketPrice;
		private String seatClass;
		private String insurCount;
		private String insurId;
		private String insurPrice;

		/**
		 * Only four passenger fields have getters; the rest are write-only here.
		 */
		public String getPassenType() {
			return passenType;
		}

		public String getName() {
			return name;
		}

		public String getIdType() {
			return idType;
		}

		public String getIdCard() {
			return idCard;
		}

		public void setPassengerId(String passengerId) {
			this.passengerId = passengerId;
		}

		public void setPassenType(String passenType) {
			this.passenType = passenType;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setIdType(String idType) {
			this.idType = idType;
		}

		public void setIdCard(String idCard) {
			this.idCard = idCard;
		}

		public void setPassenBirthday(String passenBirthday) {
			this.passenBirthday = passenBirthday;
		}

		public void setTicketPrice(String ticketPrice) {
			this.ticketPrice = ticketPrice;
		}

		public void setSeatClass(String seatClass) {
			this.seatClass = seatClass;
		}

		public void setInsurCount(String insurCount) {
			this.insurCount = insurCount;
		}

		public void setInsurId(String insurId) {
			this.insurId = insurId;
		}

		public void setInsurPrice(String insurPrice) {
			this.insurPrice = insurPrice;
		}
	}

	/** 报销凭证邮寄信息 */
	public class Receipt implements Serializable {
		private City city;
		private String address;
		private String mobile;
		private String userName;
		private String zip;

		public void setCity(City city) {
			this.city = city;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public void setZip(String zip) {
			this.zip = zip;
		}
	}

	/** 省市区 */
	public class City implements Serializable {
		private String province;
		private String city;
		private String district;

		public void setProvince(String province) {
			this.province = province;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public void setDistrict(String district) {
			this.district = district;
		}
	}

	/** 联系人 */
	public class ContactInfo implements Serializable {
		private String name;
		private String phone;

		public void setName(String name) {
			this.name = name;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}
	}
}
