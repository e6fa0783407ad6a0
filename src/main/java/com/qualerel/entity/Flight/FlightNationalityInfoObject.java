/*
 * Holds a country's Chinese name and a first-letter string, each set on its own; nothing derives
 * or checks the letter against the name, and the class is not Serializable.
 */
package com.qualerel.entity.Flight;

public class FlightNationalityInfoObject
{
	private String countryCNName;
	private String firstLetter;

	public String getCountryCNName()
	{
		return this.countryCNName;
	}

	public String getFirstLetter()
	{
		return this.firstLetter;
	}

	public void setCountryCNName(String countryCNName)
	{
		this.countryCNName = countryCNName;
	}

	public void setFirstLetter(String firstLetter)
	{
		this.firstLetter = firstLetter;
	}
}
