/*
 * Orders hotel list items by ascending lowest price, parsed from text; comparing "299" with "158"
 * gives 1, so the cheaper item sorts first.
 */
package com.qualerel.entity.Hotel;

import java.util.Comparator;

/**
 * 按照价格排序
 */
public class HotelListItemPriceComparator implements Comparator<HotelListItemObject>
{

	@Override
	public int compare(HotelListItemObject first, HotelListItemObject second)
	{
		// Both prices must parse as floats; a null or non-numeric price throws and stops the sort.
		float firstPrice = Float.parseFloat(first.getLowestPrice());
		float secondPrice = Float.parseFloat(second.getLowestPrice());

		int flag = 0;

		if (firstPrice > secondPrice)
		{
			flag = 1;
		}
		else if (firstPrice == secondPrice)
		{
			flag = 0;
		}
		else if (firstPrice < secondPrice)
		{
			flag = -1;
		}

		return flag;
	}

}
