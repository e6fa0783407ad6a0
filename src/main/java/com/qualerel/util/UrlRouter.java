package com.qualerel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.dialog.MessageDialog2;
import com.qualerel.entity.Scenery.Scenery;
import com.qualerel.entity.Travel.TravelLineObject;
import com.qualerel.train.TongchengMainUIActivity;
import com.qualerel.train.base.TongChengApplication;
import com.qualerel.train.common.OrderCruiseShipDetail;
import com.qualerel.train.common.OrderFlightDetail;
import com.qualerel.train.common.OrderHotelDetail;
import com.qualerel.train.common.OrderTrainDetail;
import com.qualerel.train.common.OrderTravelDetail;
import com.qualerel.train.common.OrderVacationDetail;
import com.qualerel.train.flight.FlightCommentsActivity;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.flight.FlightMainFragmentActivity;
import com.qualerel.train.hotel.HotelActivity;
import com.qualerel.train.hotel.HotelCommentsActivity;
import com.qualerel.train.hotel.HotelDetailActivity;
import com.qualerel.train.hotel.HotelSearchActivity;
import com.qualerel.train.hotel.HotelTuanGouActivity;
import com.qualerel.train.hotel.HotelTuanGouDetailActivity;
import com.qualerel.train.hotel.HotelViewMode;
import com.qualerel.train.hotel.HotelSearchFilter;
import com.qualerel.train.hotel.HotelSearchOptions;
import com.qualerel.train.map.LocationHelper;
import com.qualerel.train.model.DateRangeInfo;
import com.qualerel.train.model.PassengerInfo;
import com.qualerel.train.model.TicketDetail;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TrainRoute;
import com.qualerel.train.scenery.OrderSceneryDetail;
import com.qualerel.train.scenery.SceneryCommentsActivity;
import com.qualerel.train.scenery.SceneryDetailActivity;
import com.qualerel.train.scenery.SceneryOrderSubmitActivity;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.train.scenery.ui.SceneryMainPageActivity;
import com.qualerel.train.setting.LoginActivity;
import com.qualerel.train.setting.WebViewActivity;
import com.qualerel.train.share.ShareHelper;
import com.qualerel.train.strategy.StrategyCityMainActivity;
import com.qualerel.train.strategy.StrategyMainActivity;
import com.qualerel.train.strategy.StrategySceneryDetailActivity;
import com.qualerel.train.train.TrainSearchActivity;
import com.qualerel.train.travel.TravelDetailActivity;
import com.qualerel.train.travel.TravelListActivity;
import com.qualerel.train.travel.TravelMainActivity;
import com.qualerel.train.vacation.VacationDetailActivity;
import com.qualerel.train.vacation.VacationListFragmentActivity;
import com.qualerel.train.vacation.VacationMainFragmentActivity;
import com.qualerel.train.vacation.cruise.CruiseMainActivity;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Central URL routing for in-app deep links (tctravel:// and internal web URLs).
 * Maps URL path segments to Activity launches for: hotel, scenery, flight, vacation, travel,
 * strategy, train, group-buy, cruise, sign-in, WeChat pay, and WebView fallback.
 */
public class UrlRouter {

    public static WebView currentWebView = null;

    public static String fillUrlPlaceholders(String url) {
        if (!TextUtils.isEmpty(AppConfig.userToken)) {
            url = url.replace("tcwvmid", AppConfig.userToken);
        }
        if (!TextUtils.isEmpty(AppConfig.appVersion)) {
            url = url.replace("tcwvver", AppConfig.appVersion);
        }
        if (ToastUtil.longitude != 0) {
            url = url.replace("tcwvlon", String.valueOf(ToastUtil.longitude));
        }
        if (ToastUtil.latitude != 0) {
            url = url.replace("tcwvlat", String.valueOf(ToastUtil.latitude));
        }
        if (!TextUtils.isEmpty(AppConfig.hotelCity.getcId())) {
            url = url.replace("tcwvcid", AppConfig.hotelCity.getcId());
        }
        if (!TextUtils.isEmpty(AppConfig.versionType)) {
            url = url.replace("tcwvvtp", AppConfig.versionType.toLowerCase());
        }
        return url.replace("tcwvrefid", AppConfig.getServerUrl());
    }

    private static boolean isAppHostUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)
                && !"tctravel".equalsIgnoreCase(scheme)) {
            return false;
        }
        return "mobile.travel.example".equalsIgnoreCase(uri.getHost());
    }

    public static void openNearbySceneryList(Activity paramActivity) {
        Intent localIntent = new Intent(paramActivity, SceneryListActivity.class);
        localIntent.putExtra("mIsSearchNear", true);
        localIntent.putExtra("lon", ToastUtil.longitude);
        localIntent.putExtra("lat", ToastUtil.latitude);
        paramActivity.startActivity(localIntent);
    }

    public static void openLoginForNotice(Activity paramActivity, PassengerInfo paramPassengerInfo) {
        Intent localIntent = new Intent();
        localIntent.setClass(paramActivity, LoginActivity.class);
        localIntent.putExtra("fromMode", 100);
        localIntent.putExtra("NoticeToolsBundle", paramPassengerInfo);
        localIntent.putExtra("TAG", "NoticeTools");
        paramActivity.startActivityForResult(localIntent, 1);
    }

    public static void openHotelDetail(Activity paramActivity, String hotelId) {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar localCalendar1 = CalendarUtil.today();
        String comeDate = localSimpleDateFormat.format(localCalendar1.getTime());
        Calendar localCalendar2 = CalendarUtil.today();
        localCalendar2.set(5, 1 + localCalendar2.get(5));
        String leaveDate = localSimpleDateFormat.format(localCalendar2.getTime());
        Intent localIntent = new Intent();
        localIntent.setClass(paramActivity, HotelDetailActivity.class);
        Bundle localBundle = new Bundle();
        TrainRoute localTrainRoute = new TrainRoute();
        localTrainRoute.setStartStation(hotelId);
        localTrainRoute.setEndStation(comeDate);
        localTrainRoute.setTransferCity(leaveDate);
        localTrainRoute.setStartDate(localCalendar1);
        localTrainRoute.setEndDate(localCalendar2);
        localTrainRoute.setRoundTrip(true);
        localBundle.putSerializable("data", localTrainRoute);
        localIntent.putExtras(localBundle);
        paramActivity.startActivity(localIntent);
    }

    public static void openFlightList(Activity activity, String departureCode, String arrivalCode, String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = CalendarUtil.today();
        try {
            date = dateFormat.parse(dateText);
        } catch (ParseException ignored) {
        }
        calendar.setTime(date);
        TicketOrderParams orderparams = new TicketOrderParams();
        orderparams.setFromStation(departureCode);
        orderparams.setToStation(arrivalCode);
        orderparams.setTrainNo(getAirportName(activity, departureCode));
        orderparams.setSeatClass(getAirportName(activity, arrivalCode));
        orderparams.setDate(calendar);
        orderparams.setTicketIds(new ArrayList<Integer>());
        Intent intent = new Intent(activity, FlightListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", orderparams);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void openVacationOrderDetail(Activity paramActivity, String memberId, String orderId, String orderSerialId, String cruiseFlag) {
        if (AppConfig.loggedIn) {
            if (memberId.equals(AppConfig.userToken)) {
                Intent localIntent = new Intent();
                if ("1".equals(cruiseFlag)) {
                    localIntent.setClass(paramActivity, OrderCruiseShipDetail.class);
                } else {
                    localIntent.setClass(paramActivity, OrderVacationDetail.class);
                }
                localIntent.putExtra("orderId", orderId);
                localIntent.putExtra("orderSerialId", orderSerialId);
                paramActivity.startActivity(localIntent);
            } else {
                showOrderUnavailable(paramActivity);
            }
        } else {
            PassengerInfo localPassengerInfo = new PassengerInfo();
            if ("1".equals(cruiseFlag)) {
                localPassengerInfo.setType(11);
            } else {
                localPassengerInfo.setType(7);
            }
            localPassengerInfo.setMemberId(memberId);
            localPassengerInfo.setOrderId(orderId);
            localPassengerInfo.setOrderSerialId(orderSerialId);
            openLoginForNotice(paramActivity, localPassengerInfo);
        }
    }

    public static boolean openUrl(Activity parentActivity, String url2Open, String param) {
        return routeUrl(parentActivity, url2Open, param, (WebView) null);
    }

    public static boolean routeUrl(Activity activity, String url, String title, WebView webview) {
        currentWebView = webview;
        String decodedUrl = URLDecoder.decode(url);
        String targetUrl = isAppHostUrl(decodedUrl) ? fillUrlPlaceholders(decodedUrl) : decodedUrl;
        if (targetUrl.startsWith("tctravel://")) {
            targetUrl = targetUrl.replace("tctravel://", "http://");
            if (targetUrl.startsWith("http://")) {
                String hostAndPath = targetUrl.replace("http://", "");
                String[] pathParts = hostAndPath.split("/");
                if (pathParts.length >= 2) {
                    String[] refParts = pathParts[1].split("_");
                    if (refParts.length >= 2) {
                        // Remember the ref id and strip it from the first path segment
                        String entryName = refParts[0];
                        AppConfig.serverEnv = 2;
                        AppConfig.alternateRefId = refParts[1];
                        hostAndPath = "";
                        for (int index = 0; index < pathParts.length; index++) {
                            if (index == 0) {
                                hostAndPath = hostAndPath + pathParts[index];
                            } else if (index == 1) {
                                hostAndPath = hostAndPath + "/" + entryName;
                            } else {
                                hostAndPath = hostAndPath + "/" + pathParts[index];
                            }
                        }
                    }
                }
                targetUrl = "http://" + hostAndPath;
            }
        }
        if (targetUrl.contains("http://mobile.travel.example/")) {
            String path = targetUrl.replace("http://mobile.travel.example/", "");
            String[] segments = path.split("/");
            if (segments.length > 1) {
                String entry = segments[0];
                if (entry.startsWith("internal")) {
                    String[] entryParts = entry.split("_");
                    if (entryParts.length >= 2) {
                        AppConfig.serverEnv = 2;
                        AppConfig.alternateRefId = entryParts[1];
                    }
                    if (segments.length > 3) {
                        String module = segments[1];
                        String action = segments[2];
                        String argument = segments[3];
                        if ("hotel".equals(module)) {
                            if ("details".equals(action)) {
                                openHotelDetail(activity, argument);
                            } else if ("orderdetails".equals(action)) {
                                if (segments.length > 4) {
                                    openHotelOrderDetail(activity, argument, segments[4]);
                                }
                            } else if ("comment".equals(action)) {
                                if (segments.length > 4) {
                                    openHotelComments(activity, argument, segments[4]);
                                }
                            } else if ("list".equals(action)) {
                                openHotelSearch(activity, argument);
                            } else if ("nearby".equals(action)) {
                                openHotelSearchByKeywords(activity, argument);
                            }
                        } else if ("scenery".equals(module)) {
                            if ("details".equals(action)) {
                                openSceneryDetail(activity, argument);
                            } else if ("orderdetails".equals(action)) {
                                if (segments.length > 4) {
                                    openSceneryOrderDetail(activity, argument, segments[4]);
                                }
                            } else if ("comment".equals(action)) {
                                if (segments.length > 4) {
                                    openSceneryComments(activity, argument, segments[4]);
                                }
                            } else if ("list".equals(action)) {
                                openSceneryListByName(activity, argument);
                            } else if ("book".equals(action)) {
                                if (segments.length > 5) {
                                    openSceneryBooking(activity, argument, segments[4], segments[5]);
                                } else if (segments.length > 4) {
                                    openSceneryBooking(activity, argument, segments[4], "");
                                }
                            }
                        } else if ("flight".equals(module)) {
                            if ("list".equals(action) && segments.length > 4) {
                                String flightDate;
                                if (segments.length > 5) {
                                    flightDate = segments[5];
                                } else {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                    Calendar calendar = CalendarUtil.today();
                                    calendar.add(5, 1);
                                    flightDate = dateFormat.format(calendar.getTime());
                                }
                                openFlightList(activity, argument, segments[4], flightDate);
                            } else if ("orderdetails".equals(action)) {
                                if (segments.length > 4) {
                                    openFlightOrderDetail(activity, argument, segments[4]);
                                }
                            } else if ("comment".equals(action)) {
                                if (segments.length > 4) {
                                    openFlightComments(activity, argument, segments[4]);
                                }
                            }
                        } else if ("selftrip".equals(module)) {
                            if ("list".equals(action)) {
                                openTravelSearch(activity, argument);
                            } else if ("details".equals(action)) {
                                openTravelDetail(activity, argument, segments.length > 4 ? segments[4] : "");
                            } else if ("orderdetails".equals(action)) {
                                if (segments.length > 4) {
                                    openTravelOrderDetail(activity, argument, segments[4]);
                                }
                            } else if ("comment".equals(action)) {
                            }
                        } else if ("holiday".equals(module)) {
                            if ("list".equals(action)) {
                                openVacationSearch(activity, argument);
                            } else if ("details".equals(action)) {
                                openVacationDetail(activity, argument, segments.length > 4 ? segments[4] : "");
                            } else if ("orderdetails".equals(action) && segments.length > 5) {
                                openVacationOrderDetail(activity, argument, segments[4], segments[5], "0");
                            }
                        } else if ("guide".equals(module)) {
                            if ("citydetails".equals(action)) {
                                if (segments.length > 5) {
                                    openStrategyCity(activity, argument, segments[4], segments[5]);
                                }
                            } else if ("scenerydetails".equals(action) && segments.length > 5) {
                                openStrategySceneryDetail(activity, argument, segments[4], segments[5]);
                            }
                        } else if ("train".equals(module)) {
                            if ("orderdetails".equals(action) && segments.length > 4) {
                                openTrainOrderDetail(activity, argument, segments[4]);
                            }
                        } else if ("hotelgroupby".equals(module)) {
                            if ("list".equals(action)) {
                                if (segments.length > 4) {
                                    openHotelGroupBuyList(activity, argument, segments[4]);
                                }
                            } else if ("details".equals(action) && segments.length > 3) {
                                openHotelGroupBuyDetail(activity, argument);
                            }
                        } else if ("cruise".equals(module)) {
                            if ("list".equals(action)) {
                                if (segments.length > 5) {
                                    openCruiseSearch(activity, argument, segments[4], segments[5]);
                                }
                            } else if ("details".equals(action)) {
                                openVacationDetail(activity, argument, segments.length > 4 ? segments[4] : "");
                            } else if ("orderdetails".equals(action)) {
                                if (segments.length > 5) {
                                    openVacationOrderDetail(activity, argument, segments[4], segments[5], "1");
                                } else if (segments.length > 4) {
                                    openVacationOrderDetail(activity, argument, segments[4], "", "1");
                                }
                            }
                        } else if ("common".equals(module) && "pay".equals(action) && segments.length > 5 && "weixin".equals(argument)) {
                            payByWeixin(activity, segments[4], segments[5]);
                        }
                    } else if (segments.length > 2) {
                        String module = segments[1];
                        String action = segments[2];
                        if ("selftrip".equals(module)) {
                            if ("home".equals(action)) {
                                openTravelMain(activity);
                            }
                        } else if ("holiday".equals(module)) {
                            if ("home".equals(action)) {
                                openVacationMain(activity);
                            }
                        } else if ("hotel".equals(module)) {
                            if ("home".equals(action)) {
                                openHotelMain(activity);
                            }
                        } else if ("flight".equals(module)) {
                            if ("home".equals(action)) {
                                openFlightMain(activity);
                            }
                        } else if ("scenery".equals(module)) {
                            if ("home".equals(action)) {
                                openSceneryMain(activity);
                            }
                        } else if ("nearby".equals(module)) {
                            if (ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {
                                if ("scenery".equals(action)) {
                                    openNearbySceneryList(activity);
                                } else if ("hotel".equals(action)) {
                                    openHotelNearby(activity);
                                } else if ("selftrip".equals(action)) {
                                    openNearbyTravelList(activity);
                                }
                            } else {
                                LocationHelper.getInstance(activity).setCallback(new NearbyLocationListener(action, activity));
                                LocationHelper.getInstance(activity).startLocating(true);
                                ToastUtil.showToast("\u6B63\u5728\u5B9A\u4F4D\u4E2D", activity);
                            }
                        } else if ("share".equals(module)) {
                            if ("all".equals(action)) {
                                shareCurrentPage(activity);
                            } else if ("weixin".equals(action)) {
                                refreshWebView(activity);
                            }
                        } else if ("guide".equals(module)) {
                            if ("home".equals(action)) {
                                openStrategyMain(activity);
                            }
                        } else if ("cruise".equals(module)) {
                            if ("home".equals(action)) {
                                openCruiseMain(activity);
                            }
                        } else if ("train".equals(module)) {
                            if ("home".equals(action)) {
                                openTrainSearch(activity);
                            }
                        } else if ("common".equals(module)) {
                            if ("close".equals(action) && !activity.isFinishing()) {
                                activity.finish();
                            }
                        } else if ("hotelgroupby".equals(module)) {
                            if ("list".equals(action)) {
                                openHotelGroupBuyList(activity, null, null);
                            }
                        } else if ("tchome".equals(module) && "tchome".equals(action)) {
                            openMainUi(activity);
                        }
                    } else if (segments.length > 1) {
                        String module = segments[1];
                        if ("login".equals(module)) {
                            return requireLogin(activity);
                        }
                        if ("hotelgroupby".equals(module)) {
                            openHotelGroupBuyList(activity, null, null);
                        } else if ("sign".equals(module)) {
                            openSignIn(activity);
                        } else if ("tchome".equals(module)) {
                            openMainUi(activity);
                        }
                    }
                } else if ("announcement".equals(entry)) {
                    openWebPage(activity, title, path.replace("announcement/", ""));
                } else if ("external".equals(entry)) {
                    try {
                        Uri uri = Uri.parse(path.replace("external/", ""));
                        activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    } catch (Exception exception) {
                    }
                } else {
                    openWebPage(activity, title, targetUrl);
                }
            } else {
                openWebPage(activity, title, targetUrl);
            }
        } else {
            openWebPage(activity, title, targetUrl);
        }
        return true;
    }

    public static boolean routeTcTravelPath(Activity activity, String scheme, String host, List<String> pathSegments) {
        boolean hasRefId = false;
        if (TextUtils.isEmpty(scheme) || !"tctravel".equals(scheme)) {
            return hasRefId;
        }
        String fullPath = "";
        String firstSegment = "";
        if (pathSegments.size() > 0) {
            firstSegment = pathSegments.get(0);
            for (int k = 0; k < pathSegments.size(); k++) {
                fullPath = (new StringBuilder(String.valueOf(fullPath))).append("/").append((String) pathSegments.get(k)).toString();
            }
        }
        String entryName = "";
        if (!TextUtils.isEmpty(firstSegment) && firstSegment.contains("_")) {
            String[] refParts = firstSegment.split("_");
            entryName = refParts[0];
            String refId = refParts[1];
            if (!TextUtils.isEmpty(refId)) {
                AppConfig.linkRefId = refId;
                AppConfig.serverEnv = 2;
                AppConfig.alternateRefId = AppConfig.linkRefId;
                hasRefId = true;
            }
        } else {
            AppConfig.linkRefId = "";
            AppConfig.serverEnv = 1;
        }
        String targetUrl;
        if (!TextUtils.isEmpty(entryName)) {
            String restPath = "";
            for (int i1 = 1; i1 < pathSegments.size(); i1++) {
                restPath = (new StringBuilder(String.valueOf(restPath))).append("/").append((String) pathSegments.get(i1)).toString();
            }

            targetUrl = (new StringBuilder("http://")).append(host).append("/").append(entryName).append(restPath).toString();
        } else {
            targetUrl = (new StringBuilder("http://")).append(host).append(fullPath).toString();
        }
        openUrl(activity, targetUrl, "");
        return hasRefId;
    }

    public static void openNearbyTravelList(Activity paramActivity) {
        Intent localIntent = new Intent(paramActivity, TravelListActivity.class);
        DateRangeInfo localDateRangeInfo = new DateRangeInfo();
        localDateRangeInfo.setStartDate("\u5468\u8fb9\u6e38");
        localIntent.putExtra("TravelSearchBundle", localDateRangeInfo);
        localIntent.putExtra("isNearby", true);
        paramActivity.startActivity(localIntent);
    }

    public static void openTravelSearch(Activity paramActivity, String parmaString) {
        Intent localIntent = new Intent(paramActivity, TravelListActivity.class);
        DateRangeInfo localDateRangeInfo = new DateRangeInfo();
        localDateRangeInfo.setStartTime(parmaString);
        localDateRangeInfo.setStartDate(parmaString);
        localIntent.putExtra("TravelSearchBundle", localDateRangeInfo);
        paramActivity.startActivity(localIntent);
    }

    public static void dispatchNoticeAction(Activity parentActivity, PassengerInfo passengerinfo) {
        int type;
        String memberId;
        String orderSerialId;
        String orderId;
        String title;
        String url;

        type = passengerinfo.getType();
        memberId = passengerinfo.getMemberId();
        orderSerialId = passengerinfo.getOrderSerialId();
        orderId = passengerinfo.getOrderId();
        title = passengerinfo.getTitle();
        url = passengerinfo.getUrl();
        switch (type) {
            default:
                break;

            case 0:
                openHotelOrderDetail(parentActivity, memberId, orderSerialId);
                break;

            case 1:
                openSceneryOrderDetail(parentActivity, memberId, orderSerialId);
                break;

            case 2:
                openFlightOrderDetail(parentActivity, memberId, orderSerialId);
                break;

            case 3:
                openHotelComments(parentActivity, memberId, orderSerialId);
                break;

            case 4:
                openSceneryComments(parentActivity, memberId, orderSerialId);
                break;

            case 5:
                openFlightComments(parentActivity, memberId, orderSerialId);
                break;

            case 6:
                openTravelOrderDetail(parentActivity, memberId, orderSerialId);
                break;

            case 7:
                openVacationOrderDetail(parentActivity, memberId, orderId, orderSerialId, "0");
                break;

            case 8:
                openSignIn(parentActivity);
                break;

            case 9:
                openTrainOrderDetail(parentActivity, memberId, orderSerialId);
                break;

            case 10:
                if (AppConfig.loggedIn)
                    openWebPage(parentActivity, title, isAppHostUrl(url) ? fillUrlPlaceholders(url) : url);
                break;

            case 11:
                openVacationOrderDetail(parentActivity, memberId, orderId, orderSerialId, "1");
                break;
        }
    }

    public static void openWebPage(Activity activity, String title, String url) {
        if (!TextUtils.isEmpty(url) && url.contains("tcwvclogin") && !AppConfig.loggedIn) {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(10);
            passengerinfo.setMemberId("");
            passengerinfo.setOrderId("");
            passengerinfo.setOrderSerialId("");
            passengerinfo.setTitle(title);
            passengerinfo.setUrl(url);
            openLoginForNotice(activity, passengerinfo);
        } else if (currentWebView != null) {
            currentWebView.loadUrl(url);
        } else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    public static void openSceneryBooking(Activity paramActivity, String sceneryId, String ticketId, String timeStr) {
        Intent localIntent = new Intent(paramActivity, SceneryOrderSubmitActivity.class);
        localIntent.putExtra("sceneryId", sceneryId);
        localIntent.putExtra("priceId", ticketId);
        localIntent.putExtra("bookingDate", timeStr);
        localIntent.putExtra("isQRCode", true);
        paramActivity.startActivity(localIntent);
    }

    public static void openTravelMain(Activity paramActivity) {
        paramActivity.startActivity(new Intent(paramActivity, TravelMainActivity.class));
    }

    public static void openVacationSearch(Activity activity, String cityAndDest) {
        Intent intent1 = new Intent(activity, VacationListFragmentActivity.class);
        intent1.putExtra("activity_tag", "sys_activity");
        intent1.putExtra("tag", 0);
        String[] parts = cityAndDest.split("_");
        if (parts.length > 1) {
            intent1.putExtra("leaveCityId", parts[0]);
            intent1.putExtra("dest", parts[1]);
        } else
        if (parts.length > 0) {
            intent1.putExtra("leaveCityId", "");
            intent1.putExtra("dest", parts[0]);
        }
        intent1.putExtra("isFromSearch", true);
        activity.startActivity(intent1);
    }

    public static void openTravelDetail(Activity parentActivity, String lineId, String bookingDate) {
        TravelLineObject travellineobject;
        Bundle bundle;
        travellineobject = new TravelLineObject();
        travellineobject.setlId(lineId);
        bundle = new Bundle();
        bundle.putSerializable("TravelLineObject", travellineobject);
        if (!TextUtils.isEmpty(bookingDate)) {
            SimpleDateFormat simpledateformat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date date = new Date();
            Calendar calendar = CalendarUtil.today();
            try {
                date = simpledateformat.parse(bookingDate);
            } catch (ParseException parseexception) {
            }
            calendar.setTime(date);
            bundle.putSerializable("bookingDate", calendar);
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(parentActivity, TravelDetailActivity.class);
        parentActivity.startActivity(intent);

    }

    public static void openStrategyCity(Activity paramActivity, String typeStr, String cityId, String cityName) {
        Intent localIntent = new Intent(paramActivity, StrategyCityMainActivity.class);
        localIntent.putExtra("desCityId", cityId);
        localIntent.putExtra("desCityName", cityName);
        localIntent.putExtra("desCityType", typeStr);
        paramActivity.startActivity(localIntent);
    }

    public static void openVacationMain(Activity paramActivity) {
        Intent localIntent = new Intent(paramActivity, VacationMainFragmentActivity.class);
        localIntent.putExtra("activity_tag", "zxing_vacation");
        paramActivity.startActivity(localIntent);
    }

    public static void openHotelGroupBuyDetail(Activity paramActivity, String parmaString) {
        Intent intent = new Intent(paramActivity, HotelTuanGouDetailActivity.class);
        intent.putExtra("groupBuyId", parmaString);
        paramActivity.startActivity(intent);
    }

    public static void openVacationDetail(Activity paramActivity, String typeId, String tag) {
        Intent localIntent = new Intent(paramActivity, VacationDetailActivity.class);
        localIntent.putExtra("detailTag", 0);
        localIntent.putExtra("selectVacationLineId", typeId);
        localIntent.putExtra("activity_tag", "sys_activity");
        paramActivity.startActivity(localIntent);
    }

    public static void openStrategySceneryDetail(Activity paramActivity, String typeStr, String sceneryId, String sceneryName) {
        Intent localIntent = new Intent(paramActivity, StrategySceneryDetailActivity.class);
        localIntent.putExtra("sceneryId", sceneryId);
        localIntent.putExtra("sceneryName", sceneryName);
        if ("3".equals(typeStr)) {
            typeStr = "20";
        }
        localIntent.putExtra("cityType", typeStr);
        paramActivity.startActivity(localIntent);
    }

    public static void openMainUi(Activity paramActivity) {
        if ((paramActivity == null) || ((paramActivity instanceof TongchengMainUIActivity))) {
            return;
        }
        Intent localIntent = new Intent(paramActivity, TongchengMainUIActivity.class);
        localIntent.setFlags(67108864);
        localIntent.addFlags(536870912);
        paramActivity.startActivity(localIntent);
    }

    public static void openSceneryListByName(Activity paramActivity, String sceneryName) {
        Intent localIntent = new Intent(paramActivity,
                SceneryListActivity.class);
        localIntent.putExtra("mSceneryName", sceneryName);
        paramActivity.startActivity(localIntent);
    }

    public static void openHotelGroupBuyList(Activity paramActivity, String cityId, String cityName) {
        Intent localIntent = new Intent(paramActivity, HotelTuanGouActivity.class);
        if (!TextUtils.isEmpty(cityId))
            localIntent.putExtra("cityId", cityId);
        if (!TextUtils.isEmpty(cityName))
            localIntent.putExtra("cityName", cityName);
        paramActivity.startActivity(localIntent);
    }

    public static void openCruiseSearch(Activity paramActivity, String leaveCityId, String dest, String cityName) {
        Intent localIntent = new Intent(paramActivity,
                VacationListFragmentActivity.class);
        localIntent.putExtra("activity_tag", "cruise_search_activity");
        localIntent.putExtra("tag", 1);
        localIntent.putExtra("leaveCityId", leaveCityId);
        localIntent.putExtra("title", cityName);
        localIntent.putExtra("dest", dest);
        localIntent.putExtra("isFromSearch", false);
        paramActivity.startActivity(localIntent);
    }

    public static void openHotelMain(Activity paramActivity)
    {
        paramActivity.startActivity(new Intent(paramActivity, HotelActivity.class));
    }

    public static void openHotelSearch(Activity activity, String searchArgs) {
        Intent intent = new Intent(activity, HotelSearchActivity.class);
        String[] parts = searchArgs.split("_");
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        Calendar calendar = CalendarUtil.today();
        String comeDate = simpledateformat.format(calendar.getTime());
        Calendar calendar1 = CalendarUtil.today();
        calendar1.add(5, 1);
        String leaveDate = simpledateformat.format(calendar1.getTime());
        HotelSearchFilter hotelsearchfilter = new HotelSearchFilter();
        hotelsearchfilter.setComeDate(comeDate);
        hotelsearchfilter.setLeaveDate(leaveDate);
        hotelsearchfilter.setComeCalendar(calendar);
        hotelsearchfilter.setLeaveCalendar(calendar1);
        if (parts.length > 0)
            hotelsearchfilter.setCityId(parts[0]);
        // parts[1] is the city name, which the filter doesn't carry (its cityName holds the check-in date).
        if (parts.length > 2)
            hotelsearchfilter.setKeyword(parts[2]);
        HotelSearchOptions hotelsearchoptions = new HotelSearchOptions();
        if (parts.length > 3)
            hotelsearchoptions.tagName = parts[3];
        if (parts.length > 4)
            hotelsearchoptions.tagId = parts[4];
        if (parts.length > 5)
            hotelsearchoptions.tagType = parts[5];
        hotelsearchfilter.setKeyOptions(hotelsearchoptions);
        HotelActivity.handleKeyOption(intent, hotelsearchfilter,
                hotelsearchoptions);
        intent.putExtra("data", hotelsearchfilter);
        intent.putExtra("state", HotelViewMode.LIST_LAILON);
        activity.startActivity(intent);
    }

    public static void openHotelOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderHotelDetail.class);
                intent.putExtra("OrderID", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(0);
            passengerinfo.setMemberId(memberKey);
            passengerinfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerinfo);
        }
    }

    public static void openFlightMain(Activity parentActivity) {
        Intent localIntent = new Intent(parentActivity, FlightMainFragmentActivity.class);
        localIntent.setFlags(67108864);
        localIntent.addFlags(536870912);
        parentActivity.startActivity(localIntent);
    }

    public static void openHotelSearchByKeywords(Activity parentActivity, String paramString) {
        Intent localIntent = new Intent(parentActivity, HotelSearchActivity.class);
        String[] arrayOfString = paramString.split("_");
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar localCalendar1 = CalendarUtil.today();
        String comeDate = localSimpleDateFormat.format(localCalendar1.getTime());
        Calendar localCalendar2 = CalendarUtil.today();
        localCalendar2.add(5, 1);
        String leaveDate = localSimpleDateFormat.format(localCalendar2.getTime());
        HotelSearchFilter localHotelSearchFilter = new HotelSearchFilter();
        localHotelSearchFilter.setComeDate(comeDate);
        localHotelSearchFilter.setLeaveDate(leaveDate);
        localHotelSearchFilter.setComeCalendar(localCalendar1);
        localHotelSearchFilter.setLeaveCalendar(localCalendar2);
        if (arrayOfString.length > 0)
            localHotelSearchFilter.setCityId(arrayOfString[0]);
        // arrayOfString[1] is the city name, which the filter doesn't carry (its cityName holds the check-in date).
        if (arrayOfString.length > 2)
            localHotelSearchFilter.setLongitude(arrayOfString[2]);
        if (arrayOfString.length > 3)
            localHotelSearchFilter.setLatitude(arrayOfString[3]);
        HotelSearchOptions localHotelSearchOptions = new HotelSearchOptions();
        if (arrayOfString.length > 4)
            localHotelSearchOptions.tagName = arrayOfString[4];
        if (arrayOfString.length > 5)
            localHotelSearchOptions.tagId = arrayOfString[5];
        if (arrayOfString.length > 6)
            localHotelSearchOptions.tagType = arrayOfString[6];
        localHotelSearchFilter.setKeyOptions(localHotelSearchOptions);
        localHotelSearchFilter.setDistance(HotelSearchFilter.distanceCodes[5]);
        localIntent.putExtra("rangeIndex", 5);
        HotelActivity.handleKeyOption(localIntent, localHotelSearchFilter, localHotelSearchOptions);
        localIntent.putExtra("data", localHotelSearchFilter);
        localIntent.putExtra("state", HotelViewMode.LIST_LAILON);
        parentActivity.startActivity(localIntent);
    }

    public static void openSceneryOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderSceneryDetail.class);
                intent.putExtra("OrderID", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo localPassengerInfo = new PassengerInfo();
            localPassengerInfo.setType(1);
            localPassengerInfo.setMemberId(memberKey);
            localPassengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, localPassengerInfo);
        }
    }

    public static void openSceneryMain(Activity parentActivity) {
        Intent localIntent = new Intent(parentActivity, SceneryMainPageActivity.class);
        parentActivity.startActivity(localIntent);
    }

    public static void openSceneryDetail(Activity paramActivity, String sceneryId) {
        Scenery localScenery = new Scenery();
        localScenery.setSceneryId(sceneryId);
        localScenery.setSceneryName("");
        Intent localIntent = new Intent();
        localIntent.setClass(paramActivity, SceneryDetailActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("sceneryObject", localScenery);
        localBundle.putString("cityName", "");
        localIntent.putExtras(localBundle);
        paramActivity.startActivity(localIntent);
    }

    public static void openTravelOrderDetail(Activity activity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(activity, OrderTravelDetail.class);
                intent.putExtra("orderId", orderId);
                activity.startActivity(intent);
            } else {
                showOrderUnavailable(activity);
            }
        } else {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(6);
            passengerinfo.setMemberId(memberKey);
            passengerinfo.setOrderSerialId(orderId);
            openLoginForNotice(activity, passengerinfo);
        }
    }

    private static String getAirportName(Activity activity, String airportCode) {
        FlightCityDatabase flightcitydatabase = new FlightCityDatabase(activity);
        String cityName = flightcitydatabase.getCityNameByAirportCode(airportCode);
        flightcitydatabase.close();
        if (cityName == null)
            cityName = "";
        return cityName;
    }

    public static void openSignIn(Activity parentActivity) {
        if (AppConfig.loggedIn) {
            DailySignHelper.openDailySign(parentActivity);
        } else {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(8);
            passengerinfo.setMemberId("");
            passengerinfo.setOrderId("");
            passengerinfo.setOrderSerialId("");
            openLoginForNotice(parentActivity, passengerinfo);
        }
    }

    public static void openFlightOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderFlightDetail.class);
                intent.putExtra("orderId", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(2);
            passengerinfo.setMemberId(memberKey);
            passengerinfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerinfo);
        }
    }

    public static void openHotelComments(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, HotelCommentsActivity.class);
                TicketDetail ticketdetail = new TicketDetail();
                ticketdetail.setFromStation(AppConfig.userToken);
                ticketdetail.setDepartTime(orderId);
                intent.putExtra("hotelCommentBundle", ticketdetail);
                parentActivity.startActivity(intent);
            } else {
                showOrderUnavailable(parentActivity);
            }
        } else {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(3);
            passengerinfo.setMemberId(memberKey);
            passengerinfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerinfo);
        }
    }

    public static boolean requireLogin(Activity paramActivity) {
        if (!AppConfig.loggedIn) {
            Intent localIntent = new Intent();
            localIntent.setClass(paramActivity, LoginActivity.class);
            localIntent.putExtra("fromMode", 100);
            localIntent.putExtra("TAG", "NoticeTools");
            paramActivity.startActivityForResult(localIntent, 1234);
            return true;
        }
        return false;
    }

    public static void shareCurrentPage(Activity activity) {
        if (activity instanceof WebViewActivity) {
            ShareHelper sharehelper = new ShareHelper((WebViewActivity) activity);
            sharehelper.initShare();
            String imageUrl = !TextUtils.isEmpty(((WebViewActivity) activity).getTcshareimg()) ? ((WebViewActivity) activity).getTcshareimg() : sharehelper.getShareImagePath();
            sharehelper.share(((WebViewActivity) activity).getTcsharetext(),
                    ((WebViewActivity) activity).getTcsharetext(), ((WebViewActivity) activity).getTcshareurl(),
                    imageUrl);
        } else {
            ToastUtil.showToast("\u6682\u4E0D\u652F\u6301\u8BE5\u529F\u80FD", activity);
        }
    }

    public static void openSceneryComments(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, SceneryCommentsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                intent.putExtras(bundle);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo localPassengerInfo = new PassengerInfo();
            localPassengerInfo.setType(4);
            localPassengerInfo.setMemberId(memberKey);
            localPassengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, localPassengerInfo);
        }
    }

    public static void refreshWebView(Activity activity) {
        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).webview_handler.sendEmptyMessage(4);
        } else {
            ToastUtil.showToast("\u6682\u4E0D\u652F\u6301\u8BE5\u529F\u80FD", activity);
        }
    }

    public static void openFlightComments(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, FlightCommentsActivity.class);
                intent.putExtra("orderId", orderId);
                parentActivity.startActivity(intent);
            } else {
                showOrderUnavailable(parentActivity);
            }

        } else {
            PassengerInfo passengerinfo = new PassengerInfo();
            passengerinfo.setType(5);
            passengerinfo.setMemberId(memberKey);
            passengerinfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerinfo);
        }
    }

    public static void openStrategyMain(Activity parentActivity) {
        parentActivity.startActivity(new Intent(parentActivity,
                StrategyMainActivity.class));
    }

    public static void payByWeixin(Activity activity, String payArg1, String payArg2) {
        if (activity instanceof WebViewActivity) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
            if (iwxapi.isWXAppInstalled()) {
                boolean flag = false;
                if (iwxapi.getWXAppSupportAPI() >= 0x22000001)
                    flag = true;
                if (flag) {
                    ((WebViewActivity) activity).startWeiXinPay(payArg1, payArg2);
                } else {
                    ToastUtil.showToast("\u60A8\u7684\u5FAE\u4FE1\u7248\u672C\u4E0D\u652F\u6301\u652F\u4ED8\uFF0C\u8BF7\u5347\u7EA7\u81F3\u6700\u65B0\u7248\u672C", activity);
                }
            } else {
                ToastUtil.showToast("\u672A\u5B89\u88C5\u5FAE\u4FE1\u5BA2\u6237\u7AEF", activity);
            }
        } else {
            ToastUtil.showToast("\u6682\u4E0D\u652F\u6301\u8BE5\u529F\u80FD", activity);
        }
    }

    public static void openCruiseMain(Activity parentActivity) {
        Intent localIntent = new Intent(parentActivity, CruiseMainActivity.class);
        parentActivity.startActivity(localIntent);
    }

    public static void openTrainOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent localIntent = new Intent(parentActivity, OrderTrainDetail.class);
                localIntent.putExtra("orderId", orderId);
                parentActivity.startActivity(localIntent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo localPassengerInfo = new PassengerInfo();
            localPassengerInfo.setType(9);
            localPassengerInfo.setMemberId(memberKey);
            localPassengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, localPassengerInfo);
        }
    }

    public static void openTrainSearch(Activity activity) {
        Intent localIntent = new Intent(activity, TrainSearchActivity.class);
        activity.startActivity(localIntent);
    }

    public static void showOrderUnavailable(Activity activity) {
        if ((activity == null) || activity.isFinishing()) {
            ToastUtil.showToast("\u5F53\u524D\u767B\u5F55\u7528\u6237\u65E0\u6CD5\u64CD\u4F5C\u8BE5\u8BA2\u5355",
                    TongChengApplication.getInstance()
                            .getApplicationContext());
        } else {
            (new MessageDialog2(activity, new OrderDialogListener(), 8,
                    "\u5F53\u524D\u767B\u5F55\u7528\u6237\u65E0\u6CD5\u64CD\u4F5C\u8BE5\u8BA2\u5355", "",
                    "")).showCentered();
        }

    }

    static void openHotelNearby(Activity parentActivity) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = CalendarUtil.today();
        String comeDate = simpledateformat.format(calendar.getTime());
        Calendar calendar1 = CalendarUtil.today();
        calendar1.add(5, 1);
        String leaveDate = simpledateformat.format(calendar1.getTime());
        HotelSearchFilter hotelsearchfilter = new HotelSearchFilter();
        hotelsearchfilter.setComeDate(comeDate);
        hotelsearchfilter.setLeaveDate(leaveDate);
        hotelsearchfilter.setComeCalendar(calendar);
        hotelsearchfilter.setLeaveCalendar(calendar1);
        Intent intent = new Intent(parentActivity, HotelSearchActivity.class);
        intent.putExtra("state", HotelViewMode.LIST_LAILON);
        hotelsearchfilter.setPriceFilter("11");
        hotelsearchfilter.setSortType("5");
        hotelsearchfilter.setLatitude((new StringBuilder()).append(ToastUtil.latitude).toString());
        hotelsearchfilter.setLongitude((new StringBuilder()).append(ToastUtil.longitude).toString());
        hotelsearchfilter.setDistance(HotelSearchFilter.distanceCodes[5]);
        intent.putExtra("rangeIndex", 5);
        intent.putExtra("data", hotelsearchfilter);
        parentActivity.startActivity(intent);
    }

}
