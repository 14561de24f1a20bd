/*
 * Holds one place record, with a province, city and area name and the area's code, as plain fields
 * with getters and setters and no checks; every field starts null.
 */
package com.jalsavan.zxweather.bean;

/**
 * One row of table geo: a province, a city of it, an area of that city, and the area's code.
 */
public class Weather {
	private String proviceName;
	private String cityName;
	private String areaName;
	private String codeId;

	public String getProviceName() {
		return proviceName;
	}

	public void setProviceName(String proviceName) {
		this.proviceName = proviceName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getCodeId() {
		return codeId;
	}

	public void setCodeId(String codeId) {
		this.codeId = codeId;
	}
}
