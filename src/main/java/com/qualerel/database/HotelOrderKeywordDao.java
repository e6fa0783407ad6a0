/*
 * Saves a member's hotel order search keyword through GenericEntityDb. A keyword the member
 * already has is deleted and saved again. Otherwise one entry is removed first when the member
 * already has five or more.
 */
package com.qualerel.database;

import android.content.Context;

import com.qualerel.entity.Hotel.HotelOrderKeyWordObject;

import java.util.ArrayList;

public class HotelOrderKeywordDao {

	/**
	 * 保存到数据库
	 * @param context
	 * @param hotelOrderKeyword
	 */
	public static void saveKeywordObject(Context context,
			HotelOrderKeyWordObject hotelOrderKeyword) {
		if (hotelOrderKeyword != null) {
			try {
				GenericEntityDb<HotelOrderKeyWordObject> baseDb = new GenericEntityDb<HotelOrderKeyWordObject>(
						context, new HotelOrderKeyWordObject(), "keywordId");
				ArrayList<HotelOrderKeyWordObject> tempList = baseDb
						.queryWhere(new String[] { "keywordId", "memberId" },
								new String[] { hotelOrderKeyword.getKeywordId(),
										hotelOrderKeyword.getMemberId() });
				// Deleting the existing match first means the save below re-adds it rather than
				// storing a second copy.
				if (tempList != null && tempList.size() > 0) {
					for (HotelOrderKeyWordObject temp : tempList) {
						baseDb.deleteByKey(temp.getKeywordId());
					}
				} else {
					ArrayList<HotelOrderKeyWordObject> deleteList = baseDb
							.queryWhere(new String[] { "memberId" },
									new String[] { hotelOrderKeyword
											.getMemberId() });
					// Example: with five saved keywords for the member, the last one in the
					// returned list is removed, and the new keyword brings the count back to five.
					if (deleteList.size() >= 5) {
						baseDb.deleteByKey(deleteList.get(deleteList.size() - 1)
								.getKeywordId());
					}
				}
				baseDb.save(hotelOrderKeyword);
				baseDb.close();
			} catch (Exception e) {
			}
		}
	}

}
