/*
 * Holds one record with city, trainShengId, modifyType, version and two further strings eCity and
 * eCity1, all with plain getters and setters and no checks.
 */
package com.qualerel.entity.Train;

import java.io.Serializable;

/**
 * 类名称：TrainShengObject<br>
 * 类描述：火车省份
 */
public class TrainShengObject implements Serializable{
	/**
	 * The class is Serializable without a declared serialVersionUID, so adding or renaming any
	 * field here changes the derived id.
	 */
	private String city;
	private String modifyType;
	private String trainShengId;
	private String version;
	/**
	 * eCity and eCity1 are independent values; their accessors keep the lower-case e, as in
	 * geteCity, so renaming either field requires renaming its accessors too.
	 */
	private String eCity;
	private String eCity1;

	public String getCity() {
		return city;
	}

	public String getModifyType() {
		return modifyType;
	}

	public String getTrainShengId() {
		return trainShengId;
	}

	public String getVersion() {
		return version;
	}

	public String geteCity() {
		return eCity;
	}

	public String geteCity1() {
		return eCity1;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setModifyType(String modifyType) {
		this.modifyType = modifyType;
	}

	public void setTrainShengId(String trainShengId) {
		this.trainShengId = trainShengId;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void seteCity(String eCity) {
		this.eCity = eCity;
	}

	public void seteCity1(String eCity1) {
		this.eCity1 = eCity1;
	}

}
