/*
 * Holds the app's process-wide settings as public static fields: the service base address, fields
 * for a user token and member details, feature flags, share and ad links, and tables that map
 * remote method names to handler paths. There is no instance state, so any code can read or
 * overwrite these fields directly. The methods derive their results from the fields at call time:
 * getLoginStatus reads userToken and memberId, getAccountKey joins userIdentity with a city name
 * chosen by cityMode, and getServerUrl picks a ref id by serverEnv. The alias fields near the end
 * share the table arrays, so they must stay declared after the tables they name.
 */
package com.qualerel.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.qualerel.entity.Hotel.HotelCityObject;
import com.qualerel.entity.common.ShareInfoObject;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.helper.NetworkHelper;

public class AppConfig {
	
	/**
	 * Ends with a slash, and the handler paths in the tables below begin without one. The field is
	 * not final, so it can be repointed at run time, and readers see the new value on their next
	 * access.
	 */
	public static String mobileApiUrl="http://api.travelapp.example/";
	
	public static String blogDetailUrl="http://touch.travelapp.example/blogdetail_";
	
	/**
	 * Starts as null, not empty. getLoginStatus treats null as no login and an empty string as a
	 * possible fake login, so clearing a session by assigning "" gives a different status than
	 * assigning null.
	 */
	public static String userToken;
	public static String memberName;
	/**
	 * getLoginStatus treats an empty memberId and the string "0" the same way: neither counts as a
	 * member id for the fake-login test.
	 */
	public static String memberId;
	public static String memberPhone;
	
	public static boolean debugMode = false;
	
	public static int sortType = 0;
	
	public static String defaultCityCode = "0";
	
	public static int retryCount = 0;
	
	/**
	 * Starts empty. getAccountKey puts it first in the key, followed by a bar, whenever it is
	 * used.
	 */
	public static String userIdentity = "";

	public static String authCode = "";
	
	public static String sessionId = "";
	
	public static String lastOrderNo = "";
	
	public static BaseResp lastWxResp = null;
	
	public static String pendingToken = "";
	
	public static boolean autoLoginEnabled = true;
	
	/**
	 * Computed once, when the class initializes. userToken is still null at that point, so this
	 * starts false, and later assignments to userToken do not update it; getLoginStatus reads the
	 * token afresh instead.
	 */
	public static boolean loggedIn = userToken != null;
	
	public static LoginMode loginMode = LoginMode.ERealLogin;
	
	public  static String defaultLocale = "1";
	
	public static String deviceId = "";
	
	public static boolean notifyEnabled = true;
	
	public static boolean cacheEnabled = true;

	/**
	 * Created once when the class loads, so it is non-null unless code reassigns it. Screens that
	 * change its fields all change this one shared object.
	 */
	public static HotelCityObject hotelCity = new HotelCityObject();

	public static  String hotelRefId = "5866720";
	
	/**
	 * getServerUrl returns this value instead of the application's ref id when serverEnv is 2.
	 */
	public static  String alternateRefId = "23593452";
	
	/**
	 * Only the value 2 changes getServerUrl's result. The default 1, or any other value, keeps the
	 * application's ref id.
	 */
	public static int serverEnv = 1;
	
	/**
	 * getAccountKey returns defaultCityName in mode 1 when there is no identity, and for any mode
	 * other than 1 or 2. secondaryCityName is read only in mode 2.
	 */
	public static String defaultCityName = "";
	public static String secondaryCityName = "";
	
	/**
	 * Chooses the branch in getAccountKey: 1 and 2 have their own rules, and every other value
	 * falls back to defaultCityName.
	 */
	public static int cityMode = 1;
	
	public static String flightClass = "1";
	public static String hotelClass = "1";
	public static String sceneryClass = "1";
	public static String trainClass = "1";
	public static String channelId = "3";
	public static String coachClass = "1";

	public static  String touristClass = "1";
	
	public static String paymentChannel = "00";
	
	public static String appVersion = "6.3.0";
	public static String platform = "android";
	public static String platformLabel = "Android";
	
	public static boolean offlineMode = false;
	
	public static String shareTitle = "";
	public static String shareText = "";
	public static String shareImageUrl = "";
	public static String shareUrl = "";
	
	public static ShareInfoObject shareInfo;
	
	/**
	 * The bracketed tokens are placeholders for the hotel name, hotel address and hotel id.
	 * Nothing in this class substitutes them, so the text stays literal here.
	 */
	public static String hotelShareTemplate = "我在\"示例出行\"发现了性价比很高的酒店：[酒店名]，酒店位于[酒店地址].你帮我参考参考吧：http://m.travelapp.example/hotel/jiudian_[酒店id].html";
	/**
	 * Same sentence as the hotel template, but its placeholders carry the group-buy prefix and its
	 * link points to the group-buy detail page.
	 */
	public static String groupBuyShareTemplate = "我在\"示例出行\"发现了性价比很高的酒店：[团购酒店名]，酒店位于[团购酒店地址].你帮我参考参考吧：http://m.travelapp.example/tuan/hotel/detail_[团购酒店id].html";
	public static String cityShareUrl = "";
	public static String flightShareUrl = "";
	public static String hotelShareUrl = "";
	public static String sceneryShareUrl = "";
	public static String trainShareUrl = "";
	
	public static String coachShareUrl="";
	public static String holidayShareUrl = "";
	public static String selfTripShareUrl = "";
	public static String travelShareUrl = "";
	
	public static String adPosition = "1";
	public static String adTitle = "";
	public static String adLink = "";
	public static String adImageUrl = "";
	public static String adTarget = "";
	public static String adExtraOne = "";
	public static String adExtraTwo = "";
	
	public static String promoCode = "";
	public static String promoText = "";
	public static String helpUrlPrefix = "";
	public static String noticeUrl = "";
	public static String bannerUrl = "";
	
	public static String homeSiteUrl = "http://m.travelapp.example";
	
	/**
	 * The ad addresses share one host and path and differ only in their final segment. Changing
	 * the host means editing each literal separately.
	 */
	public static String homeAdUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/598";
	
	public static String splashAdUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/597";
	
	public static String helpPageUrl = "http://app.travelapp.example/client/Html/help.html";
	
	public static String newsPageUrl = "http://m.travelapp.example/deal/android/tcnews.html";
	
	/**
	 * Each product has its own Alipay callback page on the mobile site; these addresses differ
	 * only in the page name.
	 */
	public static String flightAlipayCallbackUrl = "http://m.travelapp.example/deal/tcflightalipaycallback.html";
	
	public static String dujiaAlipayCallbackUrl = "http://m.travelapp.example/deal/tcdujiaalipaycallback.html";
	
	public static String bannerAdUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/1037";
	
	public static String promoAdUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/529";
	
	public static String sceneryAlipayCallbackUrl = "http://m.travelapp.example/deal/tcsceneryalipaycallback.html";
	
	public static String selfTripAlipayCallbackUrl = "http://m.travelapp.example/deal/tcselftripalipaycallback.html";
	
	public static String groupBuyAlipayCallbackUrl = "http://m.travelapp.example/deal/tctuangoualipaycallback.html";
	
	/**
	 * The refid value is written into this literal and matches hotelRefId's digits. Because it is
	 * a fixed string, changing hotelRefId does not change this URL.
	 */
	public static String flightIndexUrl = "http://m.travelapp.example/iflight/index.html?refid=5866720";
	
	public static String flightAdUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/591";
	
	public static String hotelAdUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/593";
	
	/**
	 * Reuses bannerAdUrl's path and adds two query parameters. A change to bannerAdUrl does not
	 * carry over here.
	 */
	public static String wvBannerUrl = "http://ad.travelapp.example/client/General/AppAdverInfo/1037?wvc2=1&wvc3=1";
	
	public static String linkRefId = "";

	/** The version type the update check and the web pages name (tcwvvtp). */
	public static String versionType = "atrain";

	/** The data versions of the bundled flight city tables, before the service sends newer ones. */
	public static final String FLIGHT_CITY_DEFAULT_VERSION = "0";
	public static final String FLIGHT_INTER_CITY_DEFAULT_VERSION = "0";

	public static String pendingUrl = "";
	public static String pendingTitle = "";

	/**
	 * All members are static, so an instance carries no data of its own, and this constructor does
	 * no work.
	 */
	public AppConfig() {
	}

	// Environment 2 uses the alternate ref id, every other environment the application's one
	public static String getServerUrl() {
		// The result is a ref id string rather than an address. TongChengApplication.refId is read
		// on every call, so a change there shows up at once. With the default serverEnv of 1, the
		// application's ref id comes back.
		String url = TongChengApplication.refId; 
		if (serverEnv == 2) {
			url = alternateRefId;
		}
		return url;
	}


	
	/**
	 * Each row holds three strings: the remote method name, the handler path that serves it, and a
	 * one-digit code ("0", "1", "3" or "4" in this table). Several rows share a handler, so a
	 * single handler path serves many method names.
	 */
	public static String[][] commonApiTable = {
		{"GetDataStatus", "Common/General/SearchHandler.ashx", "0"},
		{"GetSearchKeyword", "hotel/queryhandler.ashx", "1"},
		{"GetAllChangeData", "Common/General/SearchHandler.ashx", "0"},
		{"SAVEUSERFEEDBACK", "Common/General/ClientFeedBackHandler.ashx", "3"},
		{"Login", "Common/Membership/MembershipHandler.ashx", "3"},
		{"RegisterV2", "Common/Membership/MembershipHandler.ashx", "3"},
		{"getStayInCity", "hotel/queryhandler.ashx", "3"},
		{"", "", "0"},
		{"GetVerificationCode", "Common/Membership/MembershipHandler.ashx", "3"},
		{"UpdatePasswordWithoutOriginal", "Common/Membership/MembershipHandler.ashx", "3"},
		{"UpdatePassword", "Common/Membership/MembershipHandler.ashx", "3"},
		{"GetProvinceList", "Common/General/AdministrativeDivisionsHandler.ashx", "4"},
		{"GetCityListByProvinceId", "Common/General/AdministrativeDivisionsHandler.ashx", "4"},
		{"GetCountyListByCityId", "Common/General/AdministrativeDivisionsHandler.ashx", "4"},
		{"GetFlightCity", "Flight/queryhandler.ashx", "0"},
		{"UpdateUserInfo", "Common/Membership/MembershipHandler.ashx", "3"},
		{"GetRecommendIndex","Common/general/RecommendHandler.ashx ","4"},
		{"GetMemberOrderCollect","common/membership/OrderCenterHandler.ashx","4"},
		{"getverificationcoderegister","common/membership/membershiphandler.ashx","3"},
		{"confirmverificationcoderegister","common/membership/membershiphandler.ashx","3"},
		{"CheckMobileRegister","common/membership/membershiphandler.ashx","3"},
		
	};
	
	/**
	 * Also reachable as membershipApis, which points to this same array. A row changed through
	 * either name is seen through both.
	 */
	public static String[][] noticeApiTable = {
		{"GetNoticeInfo", "Common/general/noticehandler.ashx", "3"},
		{"GetPayNotice", "Common/general/noticehandler.ashx", "4"},
		{"flightalisecurepay", "flight/paymenthandler.ashx", "3"},
		{"getcalendarholiday", "Common/general/calendarhandler.ashx", "3"},
		{"GetAdvertisement", "Common/general/noticehandler.ashx", "3"},
		{"GetAndroidOpenImg", "Common/general/noticehandler.ashx", "3"},
		{"GetCouponTips", "Common/membership/CouponHandler.ashx", "3"},
		{"GetAllTips", "Common/general/noticehandler.ashx", "3"},
		{"AddMembershipFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"DeleteMembershipFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"GetMembershipHotelFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"GetMembershipSceneryFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"checkfavariteexistproduct", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"GetUpdateMemberMobileCode", "Common/membership/membershiphandler.ashx", "3"},
		{"ConfirmMemberMobileCode", "Common/membership/membershiphandler.ashx", "3"},
		{"GetVersionInfo", "Common/general/versionhandler.ashx", "3"},
		{"QueryMemberInfo", "Common/membership/membershiphandler.ashx", "3"},
		{"SocialUserBind", "Common/membership/membershiphandler.ashx", "3"},
		{"GetAlipaySign", "Common/membership/membershiphandler.ashx", "3"},
		{"saveclientcrash", "Common/general/noticehandler.ashx", "3"},
		{"ConfirmMemberMobileCode", "Common/membership/membershiphandler.ashx ", "3"},
		
	};
	
	/**
	 * Shared with hotelApis and hotelServices. Order and group-buy handlers sit beside the hotel
	 * query handler, so one table covers searching, booking and group-buy payment.
	 */
	public static String[][] hotelApiTable = {
		{"GetHotelList", "hotel/queryhandler.ashx", "4"},
		{"GetHotelListByLonlat", "hotel/queryhandler.ashx", "3"},
		{"GetHotelBookingPolicy", "hotel/queryhandler.ashx", "3"},
		{"GetHotelInfo", "hotel/queryhandler.ashx", "4"},
		{"GetHotelRoomList", "hotel/queryhandler.ashx", "3"},
		{"GetCommentInfo", "hotel/commenthandler.ashx", "4"},
		{"GetCommentlist", "hotel/commenthandler.ashx", "4"},
		{"CommentHotelOrder", "hotel/commenthandler.ashx", "3"},
		{"GetHotelOrderLevelPrice", "hotel/orderhandler.ashx", "3"},
		{"GetRecommendSceneryByHotel", "Common/general/RecommendHandler.ashx", "3"},
		{"GetHotelGroupBuyList", "Hotel/HotelGroupBuyQueryHandler.ashx", "4"},
		{"GetFilterCondition", "Hotel/HotelGroupBuyQueryHandler.ashx", "4"},
		{"GetHotelGroupBuyInfo", "Hotel/HotelGroupBuyQueryHandler.ashx", "3"},
		{"HotelGroupBuySubmitOrder", "Hotel/HotelGroupBuyOrderHandler.ashx", "3"},
		{"SubmitCreditCardInfo", "Hotel/HotelGroupBuyPaymentHandler.ashx", "3"}, 
		{"GroupbuyAlipayPayment", "Hotel/HotelGroupBuyPaymentHandler.ashx", "3"},
		{"GetHotelGroupByOrderList", "Hotel/HotelGroupBuyOrderHandler.ashx", "3"},
		{"GetHotelGroupbuyTickets", "Hotel/HotelGroupBuyOrderHandler.ashx", "3"},
		{"GetMemberOrderHotel","hotel/queryhandler.ashx","3"},
		{"SubmitHotelOrderCheckInfo", "hotel/orderhandler.ashx", "3"},
		{"ChangeOrder","hotel/orderhandler.ashx","3"},
	};

	/**
	 * Besides the domestic Flight handlers, this table holds membership contact, coupon,
	 * cash-account and credit-card rows, one hotel query row, and the InterFlight query, order and
	 * payment rows. flightRequests, SERVICE_METHODS and memberServices all point to this same
	 * array.
	 */
	public static String[][] flightApiTable = {
		{"GetFlightPrice", "Flight/queryhandler.ashx", "3"},
		{"GetFlightStopInfo", "Flight/queryhandler.ashx", "4"},
		{"GetFlightMailList", "Flight/queryhandler.ashx", "4"},
		{"FlightFZLowestPrice", "Flight/queryhandler.ashx", "3"},
		{"GetTGQ", "Flight/queryhandler.ashx", "3"},
		{"GetFlightRate", "Flight/queryhandler.ashx", "3"},
		{"GetCouponList", "Common/membership/CouponHandler.ashx", "3"},
		{"GetMemberAllCoupon", "Common/membership/CouponHandler.ashx", "3"},
		{"CreateFlightTempOrder", "flight/orderhandler.ashx", "3"},
		{"CreateFlightOrder", "flight/orderhandler.ashx", "3"},
		{"CancelFlightOrder", "flight/orderhandler.ashx", "3"},
		{"GetFlightPrice", "Flight/queryhandler.ashx", "3"},
		{"GetFlightStopInfo", "Flight/queryhandler.ashx", "3"},
		{"GetContactList", "Common/membership/contactHandler.ashx", "3"},
		{"AddContact", "Common/membership/contactHandler.ashx", "3"},
		{"RemoveContact", "Common/membership/contactHandler.ashx", "3"},
		{"GetFlightOrderList", "flight/orderhandler.ashx", "3"},
		{"GetFlightOrderdetail", "flight/orderhandler.ashx", "3"},
		{"GetFlightTempOrder", "flight/orderhandler.ashx", "3"},
		{"GetMemberCashAccountDetail", "Common/membership/cashaccounthandler.ashx", "3"},
		{"GetMemberCashAccountInfo", "Common/membership/cashaccounthandler.ashx", "3"},
		{"GetFlightInsuranceList", "flight/queryhandler.ashx", "4"},
		{"FlightPriceCheck", "flight/orderhandler.ashx", "3"},
		{"QueryReciver", "Common/membership/ReciverHandler.ashx", "3"},
		{"AddReciver", "Common/membership/ReciverHandler.ashx", "3"},
		{"UpdateReciver", "Common/membership/ReciverHandler.ashx", "3"},
		{"RemoveReciver", "Common/membership/ReciverHandler.ashx", "3"},
		{"gettgqorder", "flight/orderhandler.ashx", "4"},
		{"getflightaircraftinfo", "Flight/queryhandler.ashx", "3"}, 
		{"getCreditCardTypeList", "Common/membership/CreditCardHandler.ashx", "3"}, 
		{"FlightCreditCardPayment", "Flight/paymenthandler.ashx", "3"},
		{"FlightAlipayPayment", "Flight/paymenthandler.ashx", "3"},
		{"GetCouponConsumption", "Common/membership/CouponHandler.ashx", "3"},
		{"GetAirCompanyPub", "Flight/queryhandler.ashx", "3"},
		{"ActiveCoupon", "Common/membership/CouponHandler.ashx", "3"},
		{"updatecontact", "Common/membership/contactHandler.ashx", "3"},
		{"CreateCouponForRegister", "Common/membership/CouponHandler.ashx", "3"},
		{"FlightCommentCheck", "Flight/CommentHandler.ashx", "3"},
		{"FlightOrderComment", "Flight/CommentHandler.ashx", "3"},
		{"GetFlightAirportList", "Flight/queryhandler.ashx", "4"},
		{"GetAirportBusInfo", "Flight/queryhandler.ashx", "4"},
		{"GetFlightAirportTaxiList", "Flight/queryhandler.ashx", "4"},
		{"GetAirCompanyTel","Flight/queryhandler.ashx", "4"},
		{"GetFlightAirportSubwayList", "Flight/queryhandler.ashx", "4"},
		{"GetFlightCommentList", "Flight/CommentHandler.ashx", "4"},
		{"FlightBeforePayCheck", "flight/orderhandler.ashx", "3"},
		{"FlightUnionPay","Flight/paymenthandler.ashx", "3"},
		{"GetCommonCreditCardList","Common/membership/creditcardhandler.ashx","3"},
		{"DeleteCommonCreditCard","Common/membership/creditcardhandler.ashx", "3"},
		{"SaveCommonCreditCard","Common/membership/creditcardhandler.ashx", "3"},
		{"GetFlightOrderListSOA","flight/orderhandler.ashx","3"},
		{"CheckCreditCardExist","Common/membership/creditcardhandler.ashx", "3"},
		{"FlightCreditCardPayment","Flight/paymenthandler.ashx", "3"},
		{"GetFlightOrderdetailRealTime","flight/orderhandler.ashx","3"},
		{"OnlineSeatSelection", "Flight/queryhandler.ashx","3"},
		{"GetLowestPriceTendQuery","Flight/queryhandler.ashx", "3"},
		{"GetFlightNoInfo","Flight/queryhandler.ashx", "3"},
		{"FlightAddOrderMail","flight/orderhandler.ashx", "3"},
	
		{"NonMemberCreateFlightOrder","flight/orderhandler.ashx","3"},
		{"NonMemberGetFlightOrderDetail","flight/orderhandler.ashx","3"},
		{"NonMemberGetFlightOrderDetailRealtime","flight/orderhandler.ashx","3"},
		{"NonMemberCancelFlightOrder","flight/orderhandler.ashx","3"},
		{"GetRefundFee","flight/orderhandler.ashx","3"},
		{"RefundOrder","flight/orderhandler.ashx","3"},
		{"FlightYiLianPay","Flight/paymenthandler.ashx","3"},
		{"UpdateContact","Common/membership/contactHandler.ashx","3"},
		{"GetHotelListByLonlat","hotel/queryhandler.ashx","3"},
		{"flightproductinfo", "flight/queryhandler.ashx", "4"},
		{"GetFlightAirportFacilities", "flight/queryhandler.ashx", "4"},
		{"AirportNameAutoComplete", "flight/queryhandler.ashx","4"},
		{"validationapply", "flight/orderhandler.ashx","3"},
		{"ChangeDate", "flight/orderhandler.ashx","3"},
		{"EndorseFlight","flight/orderhandler.ashx", "3"},
		{"FlightRedPacketQuery","Flight/queryhandler.ashx","3"},
		{"GettGQ", "Flight/queryhandler.ashx","3"},
		{"FlightWeixinPayment","Flight/paymenthandler.ashx","3"},
		{"GetFlightOrderPayInfo", "Flight/orderhandler.ashx","3"},
		{"MaintainReserveRecord", "Flight/orderhandler.ashx","3"},
		{"GetMemberReserveRecord","Flight/orderhandler.ashx","3"},
		{"GetRefundRule","Flight/queryhandler.ashx","3"},
		{"Flightgaiqian","Flight/orderhandler.ashx","3"},
		{"Endorseflight","Flight/orderhandler.ashx","3"},
		{"GetFlightAirportCity","Flight/queryhandler.ashx","3"},
		{"GetProductConfigBox","Flight/queryhandler.ashx","3"},
		{"GetCityList", "InterFlight/queryhandler.ashx", "3"},
		{"queryflightinter", "InterFlight/queryhandler.ashx", "3"},
		{"CreateTempOrder", "InterFlight/OrderHandler.ashx", "3"},
		{"GetTempOrder", "InterFlight/OrderHandler.ashx", "3"},
		{"CreateInterOrder", "InterFlight/OrderHandler.ashx", "3"},
		{"getcountrylist", "interflight/queryhandler.ashx", "4"},
		{"queryorderlist", "interflight/orderhandler.ashx", "3"},
		{"QueryOrderDetail", "InterFlight/OrderHandler.ashx", "3"},
		{"GetPayinfo", "InterFlight/OrderHandler.ashx", "3"},
		{"CheckPrice","InterFlight/OrderHandler.ashx", "3"},
		{"creditpay","InterFlight/paymenthandler.ashx", "3"},
		{"Cancelinterorder","InterFlight/Orderhandler.ashx", "3"},
		{"GetProductConfigBox", "Flight/queryhandler.ashx", "3"},
	   
	};

	/**
	 * Mixes scenery query, order, comment and payment handlers with a few common handlers, such as
	 * the membership and notice handlers.
	 */
	public static String[][] sceneryApiTable = {
		{"SubmitOrder", "scenery/orderhandler.ashx", "3"},
		{"PriceCalendar", "scenery/queryhandler.ashx", "3"},
		{"GetOrderDetail", "scenery/orderhandler.ashx", "3"},
		{"CancelOrder", "scenery/orderhandler.ashx", "3"},
		{"GetSceneryList", "scenery/queryhandler.ashx", "4"},
		{"SceneryPriceSearch", "scenery/queryhandler.ashx", "3"},
		{"GetSceneryListByLonLat", "scenery/queryhandler.ashx", "3"},
		{"GetSceneryDetail", "scenery/queryhandler.ashx", "4"},
		{"GetSceneryImageList", "scenery/queryhandler.ashx", "4"},
		{"QueryMemberInfo", "Common/membership/MembershipHandler.ashx", "3"},
		{"GetCommentList", "scenery/commenthandler.ashx", "4"},
		{"noMemberSubmitOrder", "scenery/orderhandler.ashx", "3"},
		{"OrderComment", "scenery/commenthandler.ashx", "3"},
		{"AlipayPayment", "scenery/Paymenthandler.ashx", "3"},
		{"GetOrderList", "scenery/orderhandler.ashx", "3"},
		{"NoMemberCancelOrder","scenery/orderhandler.ashx", "3"},
		{"getscenerynameautocomplete","scenery/queryhandler.ashx","4"},
		{"NonMemberGetSceneryOrderDetail","scenery/orderhandler.ashx", "3"},
		{"GetOrderDetailRealTime", "scenery/orderhandler.ashx", "3"},
		{"NonMemberGetSceneryOrderDetailRealTime","scenery/orderhandler.ashx","3"},
		{"GetMemberDayByCityIdAndProvinceId","scenery/queryhandler.ashx","3"},
		{"GetSceneryThemeList", "scenery/queryhandler.ashx", "4"},
		{"GetOrderTwoCode","scenery/orderhandler.ashx","3"},
		{"BaiduPlaceSearch","scenery/queryhandler.ashx","3"},
		{"getrecommendhotelbyscenery", "Common/general/RecommendHandler.ashx","3"},
		{"GetSceneryShowList", "scenery/queryhandler.ashx", "4"},
		{"SceneryAreaMarketingSearch","scenery/queryhandler.ashx", "4"},
		{"GetHaveSceneryCityList","scenery/queryhandler.ashx","3"},
		{"ScenerySearchByFlag", "scenery/queryhandler.ashx","3"},
		{"SceneryPictureUpload", "scenery/orderhandler.ashx", "3"},
        {"GetSceneryPicture", "scenery/queryhandler.ashx", "3"},
    	{"getSceneryPicture", "scenery/queryhandler.ashx", "3"},
		{"DeleteSceneryPicture","scenery/queryhandler.ashx", "3"},
		{"SceneryIndexInfo", "scenery/queryhandler.ashx", "3"},
		{"SceneryAreaMarketHotSeal","scenery/queryhandler.ashx", "3"},
		{"SceneryAliSecurePay","scenery/Paymenthandler.ashx", "3"},
		{"SceneryHotKey","scenery/queryhandler.ashx","3"},
		{"GetImgListByUser","scenery/queryhandler.ashx","3"},
		{"GetTrafficTool","scenery/commenthandler.ashx","3"},
		{"GetNearLatLonList","scenery/queryhandler.ashx","3"},
		{"getcityweather", "Common/general/noticehandler.ashx","3"},
		{"GetBuyNoticeList","scenery/queryhandler.ashx","3"},
		{"SceneryWeixinPayment","scenery/Paymenthandler.ashx","3"},
		{"GetRefundProgress","scenery/orderhandler.ashx","3"},
		{"CreateRefundBill","scenery/orderhandler.ashx","3"},
		{"ordercontent","scenery/orderhandler.ashx","3"},
		{"getmemberordercount","scenery/queryhandler.ashx","3"},
		{"getpaylist","scenery/PaymentHandler.ashx","3"},
		{"GetSceneryQrCode","scenery/queryhandler.ashx","3"},
		{"sceneryunionpay","scenery/PaymentHandler.ashx","3"},
		{"SceneryYiYuanSubmit","scenery/orderhandler.ashx","3"},
		 
	};
	/**
	 * Both names also appear in sceneryApiTable in mixed case, with the same handler path and
	 * code; only the spelling differs here.
	 */
	public static String[][] scenerySearchApiTable = {
    	{"getmemberdaybycityidandprovinceid", "scenery/queryhandler.ashx", "3"},
    	{"scenerysearchbyflag", "scenery/queryhandler.ashx", "3"},
    };

	/**
	 * Payment rows point at hotel/paymenthandler.ashx and the common Weixin payment handler, while
	 * card management uses the membership credit-card handler. flightServices, creditCardServices
	 * and HOLIDAY_CREDIT_CARD_API_TABLE all share this array.
	 */
	public static String[][] creditCardApiTable = {
		{"GetCreditCardTypeList", "Common/membership/creditcardhandler.ashx", "3"},
		{"GetCommonCreditCardList", "Common/membership/creditcardhandler.ashx", "3"},
		{"SaveCommonCreditCard", "Common/membership/creditcardhandler.ashx", "3"},
		{"DeleteCommonCreditCard", "Common/membership/creditcardhandler.ashx", "3"},
		{"CheckCreditCardExist", "Common/membership/creditcardhandler.ashx", "3"},
		{"CreditCardPayment", "hotel/paymenthandler.ashx", "3"},
		{"NonMemberCreditCardPayment","hotel/paymenthandler.ashx", "3"},
		{"GetPayBank","Common/membership/creditcardhandler.ashx", "3"},
		{"GetAliMobileWapBank","Common/membership/CreditCardHandler.ashx","4"},
		{"weixinpayment","common/pay/WeixinPaymentHandler.ashx","3"},
		{"updateAppointmentsState","common/pay/WeixinPaymentHandler.ashx","3"},
		
	};

	/**
	 * Label-handler rows (autocomplete, location tips, keyword search) carry code "4", and
	 * order-handler rows carry "3". hotelOrderServices and hotelSearchApis share this array.
	 */
	public static String[][] hotelOrderApiTable = {
		{"HotelLocationTip", "hotel/Labelhandler.ashx", "4"},
		{"HotelNameAutoComplete","hotel/Labelhandler.ashx", "4"},
		{"HotelLocationAutoComplete", "hotel/Labelhandler.ashx", "4"},
		{"GetHotelOrderList", "hotel/orderhandler.ashx", "3"},
		{"GetHotelOrderDetail", "hotel/orderhandler.ashx", "3"},
		{"CancelHotelOrder", "hotel/orderhandler.ashx", "3"},
		{"SubmitHotelOrder", "hotel/orderhandler.ashx", "3"},
		{"NonMemberGetHotelOrderDetail", "hotel/orderhandler.ashx", "3"},
		{"NonMemberCancelHotelOrder", "hotel/orderhandler.ashx", "3"},
		{"NonMemberSubmitHotelOrder","hotel/orderhandler.ashx", "3"},
		{"HotelSearchKeywordGroup","hotel/Labelhandler.ashx","4"},
		{"HotelSearchKeyword", "hotel/Labelhandler.ashx", "4"},
		{"hotelsearchtype", "hotel/Labelhandler.ashx","4"},
		{"GetHotelOrderDetailRealtime", "hotel/orderhandler.ashx","3"},
		{"NonMemberGetHotelOrderDetailRealtime", "hotel/orderhandler.ashx","3"},
		{"SubmitLastRoomHotelOrder", "hotel/orderhandler.ashx","3"},
		{"nonmembersubmitlastroomhotelorder", "hotel/orderhandler.ashx","3"},
		{"lastroomorderdetail","hotel/orderhandler.ashx","3"},
		{"nonmemberlastroomorderdetail", "hotel/orderhandler.ashx","3"},
		{"cancellastroomorder", "hotel/orderhandler.ashx","3"},
		{"nonmembercancellastroomorder", "hotel/orderhandler.ashx","3"},
		{"lastroomorderlist", "hotel/orderhandler.ashx","3"},
		{"HotelPretendDeleteOrder", "hotel/orderhandler.ashx","3"},
		{"NoMemberHotelPretendDeleteOrder", "hotel/orderhandler.ashx","3"},
		{"DeleteLastRoomOrder", "hotel/orderhandler.ashx","3"},
		{"NonMemberDeleteLastRoomOrder", "hotel/orderhandler.ashx","3"},
		{"HotelSearchtype", "hotel/Labelhandler.ashx","4"}
	};
	/**
	 * Holds a single row. dynamicRequests, declared just below, needs this table to be initialized
	 * first.
	 */
	public static String[][] flightDynamicApiTable = {
		  {"GetFlightDynamic","flight/FlightDynamicHandler.ashx","3"},
	};
	public static String[][] dynamicRequests = flightDynamicApiTable; // the flight-status table as OrderFlightDetail names it
	
	/**
	 * Every row uses the same train extra-data handler; the one for GetTrainOrderList differs only
	 * in the case of its first path segment. trainServices shares this array.
	 */
	public static String[][] trainApiTable = {
		{"GetTrainScheduleByNo", "Common/General/TrainExtDataHandler.ashx", "4"},
		{"GetTrainScheduleBySrcDest", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"GetTrainTicketAgentsByDistrict", "Common/General/TrainExtDataHandler.ashx", "4"},
		{"GetTrainPCity", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"GetACTrainNos", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"GetTrainCityList", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"GetTrainScheduleBySrc", "Common/General/TrainExtDataHandler.ashx", "4"},
		{"updatetraininfo", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"getTrainSeatsByNo", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"PreBookCheck", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"GetTrainOrderList", "common/General/TrainExtDataHandler.ashx", "3"},
		{"GetTrainOrderDetails", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"TrainOrderSubmit", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"GetTrainInsurances", "Common/General/TrainExtDataHandler.ashx", "4"},
		{"AlipayPayment", "Common/General/TrainExtDataHandler.ashx", "3"},
		{"AliSecurepayPayment", "Common/General/TrainExtDataHandler.ashx", "3"}, 
		{"TrainOrderCancel", "Common/General/TrainExtDataHandler.ashx", "3"},
	};
	
	
	/**
	 * No alias points at this array, so code refers to it as coachApiTable.
	 */
	public static String[][] coachApiTable ={
		{"getlines", "Common/general/CoachQueryHandler.ashx", "4"},
		{"getLineDetailInfo", "Common/general/CoachQueryHandler.ashx","3"},
		{"getStations", "Common/general/CoachQueryHandler.ashx","4"},
		{"getTicketOffices","Common/general/CoachQueryHandler.ashx","4"},
		{"GetLineCityList","Common/general/CoachQueryHandler.ashx","4"},
		{"GetLineCityByKeyword","Common/general/CoachQueryHandler.ashx","4"},
	};
	
	/**
	 * Some method names here, such as GetBlogInfo, GetHuandeng and GetSceneryByCityId, also appear
	 * in travelGuideApiTable. There they map to the travel/TouristGuide path, and their codes do
	 * not always match.
	 */
	public static String[][] touristGuideApiTable = {
		{"GetTouristGuideList", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetSceneryTouristGuideListBySceneryId", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetProvinceList", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetCityByPid", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetOutCountry", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetOutCityByCountryId", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetSceneryByCityId", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetHuandeng", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetBlogInfo", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetOutSceneryByOutCityId", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetSearch", "Common/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetMembershipTouristGuideFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"GetAllCityList","Common/TouristGuide/TouristGuideHandler.ashx", "3"},
		{"ModifyDesWantGone","Common/TouristGuide/TouristGuideHandler.ashx", "3"},
	};
	/**
	 * Favourite lookups go to the membership favourite handler, while the rest go to the
	 * travel/TouristGuide handler.
	 */
	public static String[][] travelGuideApiTable = {
		{"GetCityDetail", "travel/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetBlogInfo", "travel/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetMembershipTouristGuideFavarite", "Common/membership/membershipfavaritehandler.ashx","3"},
        {"GetDesIndex","travel/TouristGuide/TouristGuideHandler.ashx","3"},
        {"GetCityList","travel/TouristGuide/TouristGuideHandler.ashx","4"},
        {"GetSceneryByCityId",  "travel/TouristGuide/TouristGuideHandler.ashx",  "3"},
        {"GetOutSceneryByOutCityId",  "travel/TouristGuide/TouristGuideHandler.ashx",  "3"},
		{"getmembershipblogfavarite","Common/membership/membershipfavaritehandler.ashx","3"},
        {"GetSceneryDetail", "travel/TouristGuide/TouristGuideHandler.ashx", "4"},
		{"GetDesComment", "travel/TouristGuide/TouristGuideHandler.ashx", "4"},
		 {"GetHuandeng", "travel/TouristGuide/TouristGuideHandler.ashx", "4"},
	};
	
	
	/**
	 * Query, order, comment and payment handlers sit under travel/holiday; the favourite lookup
	 * uses the common membership handler. vacationServices, vacationApis and HOLIDAY_API_TABLE all
	 * share this array.
	 */
	public static String[][] holidayApiTable = {
		{"GetHolidayLineList", "travel/holiday/queryhandler.ashx", "4"},
		{"GetLineDetail", "travel/holiday/queryhandler.ashx", "3"},
		{"GetRecommendLineInfo", "travel/holiday/queryhandler.ashx", "4"},
		{"CruiseLinerIndex", "travel/holiday/queryhandler.ashx", "4"},
		{"gEtRecommendLineInfo", "travel/holiday/queryhandler.ashx", "4"},
		{"geTRecommendLineInfo", "travel/holiday/queryhandler.ashx", "4"},
		{"AddOrderRequire", "travel/holiday/orderhandler.ashx", "3"},
		{"GetHolidayCityTag", "travel/holiday/queryhandler.ashx", "4"},
		{"GetMembershipHolidayFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
		{"GetHolidayOrderList","travel/holiday/orderhandler.ashx", "3"},
		{"GetHolidayOrderDetail","travel/holiday/orderhandler.ashx", "3"},
		{"HolidayOrderComment", "travel/holiday/commenthandler.ashx", "3"},
		{"GetTravelNameAutoComplete","travel/holiday/queryhandler.ashx", "3"},
		{"GetCommentSummary", "travel/holiday/commenthandler.ashx", "4"},
		{"GetCommentByLineId","travel/holiday/commenthandler.ashx","4"},
		{"HolidaySubmitOrder","travel/holiday/orderhandler.ashx","4"},
		{"holidaycreditcardpay", "travel/holiday/paymenthandler.ashx", "3"},
		{"holidayalisecurepay","travel/holiday/paymenthandler.ashx","3"},
		{"HolidayAlipayPayment","travel/holiday/paymenthandler.ashx","3"},
		{"holidaysubmitorder","travel/holiday/orderhandler.ashx","3"},
		{"cruisearrivecity","travel/holiday/queryhandler.ashx","3"},
		{"cruiseleavecity","travel/holiday/queryhandler.ashx","3"},
		{"HolidayWeixinPayment","travel/holiday/paymenthandler.ashx","3"},
		{"holidayunionpaypayment","travel/holiday/paymenthandler.ashx","3"},
		{"GetRecommendCruiseLine", "travel/holiday/queryhandler.ashx", "4"},
	};
	/**
	 * Shared with travelApis. Apart from the favourite lookup on the membership handler, every row
	 * is served by a travel/selftrip query, order, payment or comment handler.
	 */
	public static String[][] selfTripApiTable = {
			{"GetLineList", "travel/selftrip/queryhandler.ashx", "4"},
	    {"GetLineImageList", "travel/selftrip/queryhandler.ashx", "4"},
	    {"GetLinePackages", "travel/selftrip/queryhandler.ashx", "3"},
	    {"GetLineBuyNotice", "travel/selftrip/queryhandler.ashx", "4"},
	    
	    {"GetSelfTripCityInfo", "travel/selftrip/queryhandler.ashx", "4"},
	    {"GetSelfTripOrderList", "travel/selftrip/orderhandler.ashx", "3"},
	    {"GetSelfTripOrderDetail", "travel/selftrip/orderhandler.ashx", "3"},
	    {"CancelOrder", "travel/selftrip/orderhandler.ashx", "3"},
	    {"SelfTripSubmitOrder", "travel/selftrip/orderhandler.ashx", "3"},
	    
	    {"GetLineListFilterInfo", "travel/selftrip/queryhandler.ashx", "4"},
	    {"GetSelfTripZhuanTiList", "travel/selftrip/queryhandler.ashx", "4"},
	    {"KeywordAutoComplete", "travel/selftrip/queryhandler.ashx", "4"},
	    
	    {"SelfTripCreditCardPay", "travel/selftrip/paymenthandler.ashx", "3"},
	    {"SelfTripAlipayPayment", "travel/selftrip/paymenthandler.ashx", "3"},
	    {"SelfTripAliSecurePay", "travel/selftrip/paymenthandler.ashx", "3"},
	    {"SelfTripPriceCalendar", "travel/selftrip/queryhandler.ashx", "3"},
	    {"getCommentList", "travel/selftrip/commenthandler.ashx", "4"},
	    {"GetSelfTripOrderTips", "travel/selftrip/queryhandler.ashx", "3"},
	    {"GetMembershipSelfTripFavarite", "Common/membership/membershipfavaritehandler.ashx", "3"},
	    
	    {"SelfTripOrderComment", "travel/selftrip/commenthandler.ashx", "3"},
	    {"GetLonLatByLineId", "travel/selftrip/queryhandler.ashx", "3"},
	    {"GetSelfTripHSImageList", "travel/selftrip/queryhandler.ashx", "3"},
	    {"GetselfTripHSImageList", "travel/selftrip/queryhandler.ashx", "3"},
	    {"GetSelftripRecommentLine", "travel/selftrip/queryhandler.ashx", "3"},
	    {"selftripyilianpay", "travel/selftrip/paymenthandler.ashx", "3"},
	    {"TravelIndexInfo", "travel/selftrip/queryhandler.ashx", "3"},
	    {"GetSelfTripPlay", "travel/selftrip/queryhandler.ashx", "4"},
	    {"NonMemberSelfTripSubmitOrder", "travel/selftrip/orderhandler.ashx", "3"},
	    {"GetSelfTripCityNewInfo","travel/selftrip/queryhandler.ashx","4"},
	    {"GetNonMemberSelfTripOrderDetail","travel/selftrip/orderhandler.ashx","3"},
	    {"SelfTripWeixinPayment","travel/selftrip/paymenthandler.ashx","3"},
	    {"NoMemberSelfTripCreditCardPay","travel/selftrip/paymenthandler.ashx","3"},
	    {"SelfTripOrderRefundChangeApply","travel/selftrip/orderhandler.ashx","3"},
	    {"GetSelfTripKeywordRecommend","travel/selftrip/queryhandler.ashx","3"},
	    {"LineOrderSelectRefundChangeApply","travel/selftrip/orderhandler.ashx ","3"},
	   {"GetPhoneExclusiveList","travel/selftrip/queryhandler.ashx","4"},
	   {"GetTusSecKill","travel/selftrip/queryhandler.ashx","3"},
	};
	/**
	 * Combines the general require-order handler, flight order-handler seat rows and the notice
	 * handler's send log.
	 */
	public static String[][] onlineSeatApiTable = {
		{"AddRequireOrder","Common/membership/GeneralRequireOrderHandler.ashx","3"},
		{"QueryRequireOrder","Common/membership/GeneralRequireOrderHandler.ashx","3"},
		{"GetOnlineSeat","flight/orderhandler.ashx","3"},
		{"BookOnlineSeat","flight/orderhandler.ashx","3"},
		{"CancelOnlineSeat","flight/orderhandler.ashx","3"},
		{"JudgeOnlineSeat","flight/orderhandler.ashx","3"},
		{"GetSendLog","common/general/NoticeHandler.ashx","3"}
		
	};
	/**
	 * The require-order rows and the member-growth rows use two different handlers under
	 * common/membership.
	 */
	public static String[][] requireApiTable = {
		{"CompleteRequire","common/membership/RequireOrderHandler.ashx","3"},
		{"AddRequire","common/membership/RequireOrderHandler.ashx","3"},
		{"QueryRequire","common/membership/RequireOrderHandler.ashx","3"},
		{"CityAutoComplete", "common/membership/RequireOrderHandler.ashx","3"},
		{"CancelRequire","common/membership/RequireOrderHandler.ashx","3"},
		{"RequireActivityControl","common/membership/RequireOrderHandler.ashx","3"},
		{"getmembergrowthsummary", "common/Membership/MemberGrowthHandler.ashx","3"},
		{"AddMemberGrowth", "common/Membership/MemberGrowthHandler.ashx","3"},
	};
	
	
	// The tables as the screens name them
	public static String[][] travelApis = selfTripApiTable;
	/**
	 * Each alias copies the array reference, not the rows, so edits to a row show up under every
	 * name. Reassigning the original field later does not update an alias. Because static fields
	 * initialize in order, moving an alias above its table would leave the alias null.
	 */
	public static String[][] flightRequests = flightApiTable;
	public static String[][] SERVICE_METHODS = flightApiTable;
	public static String[][] vacationServices = holidayApiTable;
	public static String[][] vacationApis = holidayApiTable;
	public static String[][] HOLIDAY_API_TABLE = holidayApiTable;
	/**
	 * Points at noticeApiTable, which holds notice, favourite and membership rows.
	 */
	public static String[][] membershipApis = noticeApiTable;
	/**
	 * Points at flightApiTable, not at a membership table.
	 */
	public static String[][] memberServices = flightApiTable;
	public static String[][] hotelOrderServices = hotelOrderApiTable;
	public static String[][] hotelSearchApis = hotelOrderApiTable;
	public static String[][] hotelApis = hotelApiTable;
	public static String[][] hotelServices = hotelApiTable;
	/**
	 * Holds the credit-card table, not flightApiTable, so code that reads flightServices gets card
	 * and payment rows.
	 */
	public static String[][] flightServices = creditCardApiTable;
	public static String[][] creditCardServices = creditCardApiTable;
	public static String[][] HOLIDAY_CREDIT_CARD_API_TABLE = creditCardApiTable;
	public static String[][] trainServices = trainApiTable;

	/** Location needs a network connection (the location service is network based). */
	public static boolean isLocationAvailable(Context context) {
		// Any value other than 0 from NetworkHelper.getNetworkType gives true. Nothing is cached
		// here; each call asks again.
		return NetworkHelper.getNetworkType(context) != 0;
	}

	// An empty (not null) token with a valid member id counts as a fake login
	public static LoginState getLoginStatus() {
		// The fake-login test runs first because an empty token is also non-null and would
		// otherwise reach ELogin. Trace: token "" with memberId "1024" gives EFakeLogin; token ""
		// with memberId "0" or empty fails this test and, being non-null, gives ELogin; a null
		// token gives ENoLogin whatever memberId holds.
		if("".equals(userToken) && !TextUtils.isEmpty(memberId) && !"0".equals(memberId)) {
			return LoginState.EFakeLogin;
		}
		
		if(userToken == null) {
			return LoginState.ENoLogin;
		} else {
			return LoginState.ELogin;
		}
	}
	
	/**
	 * Builds a key from userIdentity and a city name, with a bar between them whenever an identity
	 * is used. Every value is read from the static fields at call time, so the result changes as
	 * soon as those fields do.
	 */
	public static String getAccountKey() {
		if(AppConfig.cityMode == 1) {
			// Mode 1 with identity "u7" gives "u7|" and no city part. An empty or null identity
			// returns defaultCityName alone, which is empty until something sets it.
			if(!TextUtils.isEmpty(AppConfig.userIdentity)) {
				return AppConfig.userIdentity+"|";
			} else {
				return AppConfig.defaultCityName;
			}
		} else if(AppConfig.cityMode == 2) {
			// Mode 2 takes this short path only when both values are empty. It then returns
			// secondaryCityName itself, so the result is that empty or null value.
			if(TextUtils.isEmpty(AppConfig.userIdentity) && TextUtils.isEmpty(AppConfig.secondaryCityName)) {
				return AppConfig.secondaryCityName;
			} else {
				// Reached when either value is present. Identity "" with city "S" gives "|S";
				// identity "u7" with a null city gives "u7|null", because Java string
				// concatenation writes null as the text null.
				return AppConfig.userIdentity+"|"+AppConfig.secondaryCityName;
			}
		} else {
			// Any mode other than 1 or 2, such as 0 or 3, falls back to defaultCityName.
			return AppConfig.defaultCityName;
		}
	}
	
	
}
