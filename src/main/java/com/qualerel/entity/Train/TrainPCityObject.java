/*
 * Holds a city record with city, id, level, modifyType, version and cId, all Strings with plain
 * accessors and no checks.
 */
package com.qualerel.entity.Train;

/**
 * Not Serializable, unlike TrainShengObject, which has city, modifyType and version fields of the
 * same names.
 */
public class TrainPCityObject {
	private String city;
	private String id;
	private String level;
	private String modifyType;
	private String version;
	/**
	 * Kept beside id; nothing here links the two values or requires them to differ.
	 */
	private String cId;

	public String getCity() {
		return city;
	}

	public String getId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public String getModifyType() {
		return modifyType;
	}

	public String getVersion() {
		return version;
	}

	public String getcId() {
		return cId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setModifyType(String modifyType) {
		this.modifyType = modifyType;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setcId(String cId) {
		this.cId = cId;
	}

}
