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

/**
 * Static helpers and shared string constants for favorites and screen scaling.
 */
public class StrategyFavoriteUtils
{

	public StrategyFavoriteUtils()
	{
	}

	/**
	 * Screen width minus the view's horizontal padding, for example 720 - (16 + 16) = 688.
	 */
	public static int availableWidth(DisplayMetrics displaymetrics, View view)
	{
		return displaymetrics.widthPixels - (view.getPaddingLeft() + view.getPaddingRight());
	}

	/**
	 * Sends nothing unless the user is logged in. s1 chooses between a blog body and an item body.
	 */
	public static void queryFavorite(MyBaseActivity mybaseactivity, String s, String s1)
	{
		if(AppConfig.loggedIn)
		{
			PublicMembershipFavariteReqBody publicmembershipfavaritereqbody = new PublicMembershipFavariteReqBody();
			publicmembershipfavaritereqbody.setMemberId(AppConfig.userToken);
			// Compared by reference, so only the BLOG_PRODUCT_TYPE instance itself, or an
			// identical interned literal, selects the blog branch. An equal string built at
			// runtime takes the item branch.
			if(BLOG_PRODUCT_TYPE == s1)
			{
				publicmembershipfavaritereqbody.setProductType(BLOG_PRODUCT_TYPE);
				publicmembershipfavaritereqbody.setBlogId(s);
			} else
			{
				publicmembershipfavaritereqbody.setProductType(ITEM_PRODUCT_TYPE);
				publicmembershipfavaritereqbody.setItemId(s);
				publicmembershipfavaritereqbody.setItemKind(s1);
			}
			java.lang.reflect.Type type = (new FavoriteResultTypeToken()).getType();
			// Uses table entry 12. The submit methods use entries 8 and 9.
			mybaseactivity.getDataNoDialog(AppConfig.noticeApiTable[12], publicmembershipfavaritereqbody, type);
		}
	}

	// Scales a value laid out for a 540px wide, 1.5 density screen to the current screen.
	public static double scaleForScreen(Activity activity, double d)
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// For example, 1080 px at density 2.0 gives (1080 / 540) / (2.0 / 1.5) = 2 / 1.333 = 1.5
		// times d. At 720 px and density 2.0 the factor is 1.
		return (double)displaymetrics.widthPixels / 540D / ((double)displaymetrics.density / 1.5D) * d;
	}

	public static void setMenuItemVisible(MenuItem menuitem, boolean flag)
	{
		if(flag)
		{
			menuitem.setVisible(true);
			return;
		} else
		{
			menuitem.setVisible(false);
			return;
		}
	}

	/**
	 * Same request body as the activity overload, but loaded through the fragment. Unlike
	 * queryFavorite, it sends even when the user is logged out.
	 */
	public static void submitFavorite(BaseFragment basefragment, String s, String s1, String s2, String s3, Boolean flag)
	{
		PublicMembershipFavariteReqBody publicmembershipfavaritereqbody = new PublicMembershipFavariteReqBody();
		publicmembershipfavaritereqbody.setMemberId(AppConfig.userToken);
		// Reference comparison against NO_ITEM_KIND, unlike the BLOG_PRODUCT_TYPE check in
		// queryFavorite. An equal string that is a different instance goes to the item branch.
		if(s1 == NO_ITEM_KIND)
		{
			publicmembershipfavaritereqbody.setProductType(BLOG_PRODUCT_TYPE);
			publicmembershipfavaritereqbody.setBlogId(s);
		} else
		{
			publicmembershipfavaritereqbody.setProductType(ITEM_PRODUCT_TYPE);
			publicmembershipfavaritereqbody.setItemKind(s1);
			publicmembershipfavaritereqbody.setItemId(s);
		}
		// Set for both blog and item bodies.
		publicmembershipfavaritereqbody.setItemFavType(s2);
		publicmembershipfavaritereqbody.setItemName(s3);
		java.lang.reflect.Type type = (new FavoriteResultTypeToken()).getType();
		// A null flag throws NullPointerException on unboxing. True sends to entry 9 and false to
		// entry 8.
		if(flag.booleanValue())
		{
			basefragment.loadData(AppConfig.noticeApiTable[9], publicmembershipfavaritereqbody, type);
			return;
		} else
		{
			basefragment.loadData(AppConfig.noticeApiTable[8], publicmembershipfavaritereqbody, type);
			return;
		}
	}

	/**
	 * Same as the fragment overload, but sent through the activity without a dialog.
	 */
	public static void submitFavorite(MyBaseActivity mybaseactivity, String s, String s1, String s2, String s3, Boolean flag)
	{
		PublicMembershipFavariteReqBody publicmembershipfavaritereqbody = new PublicMembershipFavariteReqBody();
		publicmembershipfavaritereqbody.setMemberId(AppConfig.userToken);
		if(s1 == NO_ITEM_KIND)
		{
			publicmembershipfavaritereqbody.setProductType(BLOG_PRODUCT_TYPE);
			publicmembershipfavaritereqbody.setBlogId(s);
		} else
		{
			publicmembershipfavaritereqbody.setProductType(ITEM_PRODUCT_TYPE);
			publicmembershipfavaritereqbody.setItemKind(s1);
			publicmembershipfavaritereqbody.setItemId(s);
		}
		publicmembershipfavaritereqbody.setItemFavType(s2);
		publicmembershipfavaritereqbody.setItemName(s3);
		java.lang.reflect.Type type = (new FavoriteResultTypeToken()).getType();
		if(flag.booleanValue())
		{
			mybaseactivity.getDataNoDialog(AppConfig.noticeApiTable[9], publicmembershipfavaritereqbody, type);
			return;
		} else
		{
			mybaseactivity.getDataNoDialog(AppConfig.noticeApiTable[8], publicmembershipfavaritereqbody, type);
			return;
		}
	}

	/**
	 * Does nothing for a null menu item. flag picks the icon and toast, and flag1 true changes
	 * only the icon, without a toast.
	 */
	public static void updateFavoriteIcon(MyBaseActivity mybaseactivity, MenuItem menuitem, boolean flag, boolean flag1)
	{
		if(menuitem != null)
			if(flag)
			{
				if(!flag1)
					mybaseactivity.showToast("\u6536\u85CF\u6210\u529F", false);
				menuitem.setIcon(R.drawable.icon_yisoucang);
				return;
			} else
			{
				if(!flag1)
					mybaseactivity.showToast("\u53D6\u6D88\u6536\u85CF\u6210\u529F", false);
				menuitem.setIcon(R.drawable.icon_soucang);
				return;
			}
	}

	/**
	 * These are not final. The == checks above match only these exact instances, so reassigning
	 * one changes which calls take each branch.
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
	public static String NO_ITEM_KIND = "-1";
	protected static String SCENERY_PAGE_SIZE = "20";
	protected static String STATE_OTHER = "2";
	protected static String STATE_SELECTED = "1";
}
