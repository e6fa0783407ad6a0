/*
 * Orders hotel list items by ascending numeric distance, parsed from text with Float.parseFloat;
 * for "1.5" against "0.8" it returns 1, placing the nearer item first.
 */
package com.qualerel.entity.Hotel;

import java.util.Comparator;

/**
 * 按照距离排序
 */
public class HotelListItemDistanceComparator implements Comparator<HotelListItemObject>
{

	@Override
	public int compare(HotelListItemObject first, HotelListItemObject second)
	{
		// A null distance throws NullPointerException and non-numeric text NumberFormatException,
		// which aborts the whole sort.
		float firstDistance = Float.parseFloat(first.getDistance());
		float secondDistance = Float.parseFloat(second.getDistance());

		int flag = 0;

		if (firstDistance > secondDistance)
		{
			flag = 1;
		}
		else if (firstDistance == secondDistance)
		{
			flag = 0;
		}
		else if (firstDistance < secondDistance)
		{
			flag = -1;
		}

		return flag;
	}

}
