/*
 * Static helpers for the strategy screens: a width and a scale calculation, menu item visibility,
 * and favorite requests. queryFavorite and the two submitFavorite overloads build a
 * PublicMembershipFavariteReqBody carrying AppConfig.userToken, fill it either as a blog body or
 * as an item body, and send it with the FavoriteResultTypeToken type to an entry of
 * AppConfig.noticeApiTable. updateFavoriteIcon switches the menu icon between two drawables, with
 * an optional toast.
 */
package com.qualerel.train.strategy;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.actionbarsherlock.view.MenuItem;
import com.qualerel.entity.ReqBody.PublicMembershipFavariteReqBody;
import com.qualerel.train.R;
import com.qualerel.train.base.BaseFragment;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.AppConfig;

public class StrategyFavoriteUtils
{

	public StrategyFavoriteUtils()
	{
	}

	/**
	 * Width left inside the view's horizontal padding on a full-width screen: 1080 pixels with 20
	 * and 20 padding gives 1040.
	 */
	public static int availableWidth(DisplayMetrics displayMetrics, View view)
	{
		return displayMetrics.widthPixels - (view.getPaddingLeft() + view.getPaddingRight());
	}

	/**
	 * Sends nothing unless the user is logged in. itemKind chooses between a blog body and an item body.
	 */
	public static void queryFavorite(MyBaseActivity activity, String id, String itemKind)
	{
		if(AppConfig.loggedIn)
		{
			// The blog branch sets blogId and no item kind; the item branch sets itemId and passes
			// itemKind on as the item kind.
			PublicMembershipFavariteReqBody reqBody = new PublicMembershipFavariteReqBody();
			reqBody.setMemberId(AppConfig.userToken);
			if(BLOG_PRODUCT_TYPE == itemKind)
			{
				reqBody.setProductType(BLOG_PRODUCT_TYPE);
				reqBody.setBlogId(id);
			} else
			{
				reqBody.setProductType(ITEM_PRODUCT_TYPE);
				reqBody.setItemId(id);
				reqBody.setItemKind(itemKind);
			}
			java.lang.reflect.Type type = (new FavoriteResultTypeToken()).getType();
			// Uses entry 12 of noticeApiTable, the same call form as the activity submitFavorite
			// overload.
			activity.getDataNoDialog(AppConfig.noticeApiTable[12], reqBody, type);
		}
	}

	// Scales a value laid out for a 540px wide, 1.5 density screen to the current screen.
	public static double scaleForScreen(Activity activity, double value)
	{
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// For example, 1080 px at density 2.0 gives (1080 / 540) / (2.0 / 1.5) = 2 / 1.333 = 1.5
		// times value. At 720 px and density 2.0 the factor is 1.
		return (double)displayMetrics.widthPixels / 540D / ((double)displayMetrics.density / 1.5D) * value;
	}

	/**
	 * Same as menuItem.setVisible(visible); a null menuItem throws NullPointerException.
	 */
	public static void setMenuItemVisible(MenuItem menuItem, boolean visible)
	{
		if(visible)
		{
			menuItem.setVisible(true);
			return;
		} else
		{
			menuItem.setVisible(false);
			return;
		}
	}

	/**
	 * Builds the same body as the activity overload but sends it through the fragment's loadData;
	 * unlike queryFavorite, neither overload checks AppConfig.loggedIn.
	 */
	public static void submitFavorite(BaseFragment fragment, String id, String itemKind, String itemFavType, String itemName, Boolean isFavorited)
	{
		PublicMembershipFavariteReqBody reqBody = new PublicMembershipFavariteReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		// NO_ITEM_KIND selects the blog body with id as blogId; any other itemKind becomes an item
		// body with id as itemId.
		if(itemKind == NO_ITEM_KIND)
		{
			reqBody.setProductType(BLOG_PRODUCT_TYPE);
			reqBody.setBlogId(id);
		} else
		{
			reqBody.setProductType(ITEM_PRODUCT_TYPE);
			reqBody.setItemKind(itemKind);
			reqBody.setItemId(id);
		}
		// Favorite type and name are set for both bodies.
		reqBody.setItemFavType(itemFavType);
		reqBody.setItemName(itemName);
		java.lang.reflect.Type type = (new FavoriteResultTypeToken()).getType();
		// A null isFavorited throws NullPointerException on unboxing. True sends to entry 9 and false to
		// entry 8.
		if(isFavorited.booleanValue())
		{
			fragment.loadData(AppConfig.noticeApiTable[9], reqBody, type);
			return;
		} else
		{
			fragment.loadData(AppConfig.noticeApiTable[8], reqBody, type);
			return;
		}
	}

	/**
	 * Sends through the activity's getDataNoDialog; the branches and the true-to-9, false-to-8
	 * choice match the fragment overload.
	 */
	public static void submitFavorite(MyBaseActivity activity, String id, String itemKind, String itemFavType, String itemName, Boolean isFavorited)
	{
		PublicMembershipFavariteReqBody reqBody = new PublicMembershipFavariteReqBody();
		reqBody.setMemberId(AppConfig.userToken);
		if(itemKind == NO_ITEM_KIND)
		{
			reqBody.setProductType(BLOG_PRODUCT_TYPE);
			reqBody.setBlogId(id);
		} else
		{
			reqBody.setProductType(ITEM_PRODUCT_TYPE);
			reqBody.setItemKind(itemKind);
			reqBody.setItemId(id);
		}
		reqBody.setItemFavType(itemFavType);
		reqBody.setItemName(itemName);
		java.lang.reflect.Type type = (new FavoriteResultTypeToken()).getType();
		if(isFavorited.booleanValue())
		{
			activity.getDataNoDialog(AppConfig.noticeApiTable[9], reqBody, type);
			return;
		} else
		{
			activity.getDataNoDialog(AppConfig.noticeApiTable[8], reqBody, type);
			return;
		}
	}

	/**
	 * Does nothing for a null menu item. isFavorited picks the icon and toast, and iconOnly true changes
	 * only the icon, without a toast.
	 */
	public static void updateFavoriteIcon(MyBaseActivity activity, MenuItem menuItem, boolean isFavorited, boolean iconOnly)
	{
		if(menuItem != null)
			if(isFavorited)
			{
				if(!iconOnly)
					activity.showToast("\u6536\u85CF\u6210\u529F", false);
				menuItem.setIcon(R.drawable.icon_yisoucang);
				return;
			} else
			{
				if(!iconOnly)
					activity.showToast("\u53D6\u6D88\u6536\u85CF\u6210\u529F", false);
				menuItem.setIcon(R.drawable.icon_soucang);
				return;
			}
	}

	/**
	 * Plain static fields, not final: BLOG_PRODUCT_TYPE, ITEM_PRODUCT_TYPE and NO_ITEM_KIND are
	 * read on each favorite call, so reassigning one changes every later request.
	 */
	protected static String BLOG_TYPE_DEFAULT = "11";
	public static String BLOG_PRODUCT_TYPE = "11";
	public static String BLOG_URL_PREFIX = "http://app.guide.example/deal/clientapp/bloginfo_";
	public static String BLOG_URL_SUFFIX = ".html?wvc3=1";
	protected static String DEFAULT_PAGE_INDEX = "1";
	protected static String DEFAULT_PAGE_SIZE = "20";
	public static String FLAG_ON = "1";
	protected static String ITEM_PRODUCT_TYPE = "10";
	public static String KIND_FOUR = "4";
	public static String KIND_ONE = "1";
	public static String KIND_THREE = "3";
	public static String KIND_TWO = "2";
	protected static String LIST_TYPE_DEFAULT = "3";
	/**
	 * Compared only inside submitFavorite, to pick the blog body.
	 */
	public static String NO_ITEM_KIND = "-1";
	protected static String SCENERY_PAGE_SIZE = "20";
	protected static String STATE_OTHER = "2";
	protected static String STATE_SELECTED = "1";
}
