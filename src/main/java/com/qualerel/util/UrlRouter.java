package com.qualerel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

    /**
     * Target for openWebPage: when non-null, pages load into this view instead of starting a new
     * WebViewActivity. routeUrl overwrites it on every call, and openUrl passes null. Because it
     * is static, a later openWebPage call, for example from dispatchNoticeAction, loads into
     * whichever view the last routeUrl call supplied.
     */
    public static WebView currentWebView = null;

    /**
     * Substitutes each literal token with a live value only when that value is set, so an unset
     * value leaves its token in the URL. For example, with token "abc" and version "5.0",
     * "...?m=tcwvmid&v=tcwvver" becomes "...?m=abc&v=5.0". AppConfig.hotelCity is dereferenced
     * unconditionally, so it must be non-null.
     */
    public static String fillUrlPlaceholders(String url) {
        if (!TextUtils.isEmpty(AppConfig.userToken)) {
            url = url.replace("tcwvmid", AppConfig.userToken);
        }
        if (!TextUtils.isEmpty(AppConfig.appVersion)) {
            url = url.replace("tcwvver", AppConfig.appVersion);
        }
        // A coordinate of exactly 0 counts as "no location fix", so the lon and lat tokens stay
        // unreplaced until a fix arrives.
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
        // Unlike the other tokens, tcwvrefid is replaced without any emptiness check on the server
        // URL.
        return url.replace("tcwvrefid", AppConfig.getServerUrl());
    }

    /**
     * Returns true only when the trimmed URL has an http, https or tctravel scheme (in any case)
     * and its host equals the app's own host, ignoring case. routeUrl and dispatchNoticeAction use
     * this to decide whether placeholders are filled, so other hosts never receive the substituted
     * values. Null or empty input returns false.
     */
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

    /**
     * Passes the current coordinates as extras. routeUrl calls this only when both are non-zero;
     * otherwise it first starts locating and hands the action to NearbyLocationListener.
     */
    public static void openNearbySceneryList(Activity activity) {
        Intent intent = new Intent(activity, SceneryListActivity.class);
        intent.putExtra("mIsSearchNear", true);
        intent.putExtra("lon", ToastUtil.longitude);
        intent.putExtra("lat", ToastUtil.latitude);
        activity.startActivity(intent);
    }

    /**
     * Starts login for a result with request code 1 and the PassengerInfo under
     * "NoticeToolsBundle". Callers set a type code on the PassengerInfo, and each code matches a
     * case of dispatchNoticeAction that reopens the screen from the same fields.
     */
    public static void openLoginForNotice(Activity activity, PassengerInfo passengerInfo) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("fromMode", 100);
        intent.putExtra("NoticeToolsBundle", passengerInfo);
        intent.putExtra("TAG", "NoticeTools");
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Opens a hotel for a one-night stay from today to tomorrow, packed into a TrainRoute.
     * startStation carries the hotel id, endStation and transferCity carry the check-in and
     * check-out dates as yyyy-MM-dd text, and startDate and endDate carry the same two days as
     * Calendars.
     */
    public static void openHotelDetail(Activity activity, String hotelId) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar comeCalendar = CalendarUtil.today();
        String comeDate = dateFormat.format(comeCalendar.getTime());
        Calendar leaveCalendar = CalendarUtil.today();
        // Moves the leave calendar one day ahead by setting DATE rather than calling add, so
        // crossing a month end depends on the calendar being lenient.
        leaveCalendar.set(Calendar.DATE, 1 + leaveCalendar.get(Calendar.DATE));
        String leaveDate = dateFormat.format(leaveCalendar.getTime());
        Intent intent = new Intent();
        intent.setClass(activity, HotelDetailActivity.class);
        Bundle bundle = new Bundle();
        TrainRoute route = new TrainRoute();
        route.setStartStation(hotelId);
        route.setEndStation(comeDate);
        route.setTransferCity(leaveDate);
        route.setStartDate(comeCalendar);
        route.setEndDate(leaveCalendar);
        route.setRoundTrip(true);
        bundle.putSerializable("data", route);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds the flight search from the two airport codes and a yyyy-MM-dd date string.
     * TicketOrderParams is reused: trainNo holds the departure city name and seatClass the arrival
     * city name, each looked up by getAirportName. The ticket id list starts empty.
     */
    public static void openFlightList(Activity activity, String departureCode, String arrivalCode, String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = CalendarUtil.today();
        // An unparseable date leaves date at the current moment, so the search falls back to now
        // instead of failing.
        try {
            date = dateFormat.parse(dateText);
        } catch (ParseException ignored) {
        }
        // Overwrites the calendar from CalendarUtil.today() with the parsed date, keeping that
        // calendar instance.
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

    /**
     * Has three outcomes. A logged-in user whose token equals memberId gets the order screen: the
     * cruise one when cruiseFlag is "1", otherwise the vacation one. A logged-in user with a
     * different token gets showOrderUnavailable. A logged-out user goes to login with type 11
     * (cruise) or 7, which dispatchNoticeAction maps back here with the same flag. memberId must
     * be non-null when logged in, because equals is called on it.
     */
    public static void openVacationOrderDetail(Activity activity, String memberId, String orderId, String orderSerialId, String cruiseFlag) {
        if (AppConfig.loggedIn) {
            if (memberId.equals(AppConfig.userToken)) {
                Intent intent = new Intent();
                if ("1".equals(cruiseFlag)) {
                    intent.setClass(activity, OrderCruiseShipDetail.class);
                } else {
                    intent.setClass(activity, OrderVacationDetail.class);
                }
                intent.putExtra("orderId", orderId);
                intent.putExtra("orderSerialId", orderSerialId);
                activity.startActivity(intent);
            } else {
                showOrderUnavailable(activity);
            }
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            if ("1".equals(cruiseFlag)) {
                passengerInfo.setType(11);
            } else {
                passengerInfo.setType(7);
            }
            passengerInfo.setMemberId(memberId);
            passengerInfo.setOrderId(orderId);
            passengerInfo.setOrderSerialId(orderSerialId);
            openLoginForNotice(activity, passengerInfo);
        }
    }

    /**
     * Routes with no WebView, which also clears currentWebView, so any web fallback opens in a new
     * WebViewActivity.
     */
    public static boolean openUrl(Activity parentActivity, String url2Open, String param) {
        return routeUrl(parentActivity, url2Open, param, (WebView) null);
    }

    /**
     * Returns true for every path except the bare login route, where it returns requireLogin's
     * result, which is false when the user is already logged in. The title is used only when the
     * URL ends up opened as a web page.
     */
    public static boolean routeUrl(Activity activity, String url, String title, WebView webView) {
        currentWebView = webView;
        // Decoding happens before any splitting, so encoded slashes become real path separators
        // and '+' becomes a space. The one-argument decode uses the platform default charset.
        String decodedUrl = URLDecoder.decode(url);
        // Placeholder tokens are filled only for the app's own host, and the token check runs on
        // the decoded URL.
        String targetUrl = isAppHostUrl(decodedUrl) ? fillUrlPlaceholders(decodedUrl) : decodedUrl;
        if (targetUrl.startsWith("tctravel://")) {
            targetUrl = targetUrl.replace("tctravel://", "http://");
            if (targetUrl.startsWith("http://")) {
                String hostAndPath = targetUrl.replace("http://", "");
                String[] pathParts = hostAndPath.split("/");
                // pathParts[0] is the host, so the ref suffix is looked for only in the first real
                // path segment, and only when at least one exists.
                if (pathParts.length >= 2) {
                    String[] refParts = pathParts[1].split("_");
                    if (refParts.length >= 2) {
                        // Remember the ref id and strip it from the first path segment
                        String entryName = refParts[0];
                        AppConfig.serverEnv = 2;
                        AppConfig.alternateRefId = refParts[1];
                        // Rebuilds host and path with segment 1 replaced by its name before the
                        // underscore. Any text after a second underscore in that segment is
                        // dropped along with the ref id.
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
                // Runs for every tctravel link, so one without a ref suffix still leaves here as a
                // plain http URL with its path unchanged.
                targetUrl = "http://" + hostAndPath;
            }
        }
        // Uses contains and then replace, so every occurrence of the host prefix is removed, not
        // only a leading one. segments[0] is the entry name that picks the branch below.
        if (targetUrl.contains("http://mobile.travel.example/")) {
            String path = targetUrl.replace("http://mobile.travel.example/", "");
            String[] segments = path.split("/");
            // A path with a single segment, such as just the entry name, skips every in-app route
            // and opens as a web page.
            if (segments.length > 1) {
                String entry = segments[0];
                // Matches any entry that starts with "internal", with or without a suffix. An http
                // link with "internal_ref" sets the same ref state as the tctravel rewrite above;
                // for rewritten tctravel links the suffix is already stripped here.
                if (entry.startsWith("internal")) {
                    String[] entryParts = entry.split("_");
                    if (entryParts.length >= 2) {
                        AppConfig.serverEnv = 2;
                        AppConfig.alternateRefId = entryParts[1];
                    }
                    // Four or more segments mean module/action/argument, with segments[4] and [5]
                    // as optional extras. Each route checks its own length, so a route missing a
                    // required extra does nothing and still returns true.
                    if (segments.length > 3) {
                        String module = segments[1];
                        String action = segments[2];
                        String argument = segments[3];
                        // For orderdetails and comment, the argument is the member key and
                        // segments[4] is the order id. For example,
                        // "internal/hotel/orderdetails/M1/O9" calls openHotelOrderDetail(activity,
                        // "M1", "O9").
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
                                // list and nearby both pass the whole underscore-joined argument;
                                // the two helpers read different fields from its parts.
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
                            // Without a date segment, the search defaults to tomorrow. For
                            // example, "internal/flight/list/AAA/BBB" searches from AAA to BBB on
                            // today plus one day, formatted yyyy-MM-dd.
                            if ("list".equals(action) && segments.length > 4) {
                                String flightDate;
                                if (segments.length > 5) {
                                    flightDate = segments[5];
                                } else {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                    Calendar calendar = CalendarUtil.today();
                                    calendar.add(Calendar.DATE, 1);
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
                                // The booking date is optional and defaults to "", which
                                // openTravelDetail treats as "no date".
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
                            // Both guide routes need type, id and name (segments 3 to 5);
                            // openStrategySceneryDetail maps type "3" to "20".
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
                            // The group-buy list needs a city id and a city name; with fewer
                            // segments nothing opens.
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
                                    // The cruise list needs the leave city id, the destination and
                                    // a title, in segments 3, 4 and 5.
                                    openCruiseSearch(activity, argument, segments[4], segments[5]);
                                }
                            } else if ("details".equals(action)) {
                                // Cruise details reuse the vacation detail screen; only order
                                // details go to a cruise-specific screen.
                                openVacationDetail(activity, argument, segments.length > 4 ? segments[4] : "");
                            } else if ("orderdetails".equals(action)) {
                                // The cruise order serial id may be missing and is then passed as
                                // "". The flag is "1", so the cruise order screen or login type 11
                                // is used.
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
                            // Nearby routes need both coordinates non-zero. Otherwise location
                            // starts with the action handed to NearbyLocationListener, a toast is
                            // shown and nothing opens yet.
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
                            // Finishes the current activity, but skips one that is already
                            // finishing.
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
                            // This is the only early return, so the result here is requireLogin's:
                            // true when login was launched, false when the user is already logged
                            // in.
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
                    // Opens whatever follows "announcement/" as the web page URL, with the
                    // caller's title.
                    openWebPage(activity, title, path.replace("announcement/", ""));
                } else if ("external".equals(entry)) {
                    try {
                        // Hands the rest of the path to the system as an ACTION_VIEW Uri. Any
                        // exception, such as no app able to handle it, is swallowed, and routeUrl
                        // still returns true.
                        Uri uri = Uri.parse(path.replace("external/", ""));
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception exception) {
                    }
                } else {
                    // Unknown entry names on the app host open as a web page with the full URL.
                    openWebPage(activity, title, targetUrl);
                }
            } else {
                openWebPage(activity, title, targetUrl);
            }
        } else {
            // Any URL not on the app host, after the tctravel rewrite, opens as a web page.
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
                fullPath = (new StringBuilder(String.valueOf(fullPath))).append("/").append(pathSegments.get(k)).toString();
            }
        }
        String entryName = "";
        // Only the first segment is checked for a ref id. A first segment without an underscore
        // resets linkRefId and serverEnv to 1, so a plain link clears ref state left by an earlier
        // one.
        if (!TextUtils.isEmpty(firstSegment) && firstSegment.contains("_")) {
            String[] refParts = firstSegment.split("_");
            entryName = refParts[0];
            String refId = refParts[1];
            // With an empty ref part, as in "a__b", config is left untouched and false is
            // returned, but entryName "a" still replaces the segment below.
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
        // When a ref id was split off, the first segment is rebuilt from entryName alone and the
        // remaining segments follow unchanged; otherwise the original path is used as is.
        if (!TextUtils.isEmpty(entryName)) {
            String restPath = "";
            for (int i = 1; i < pathSegments.size(); i++) {
                restPath = (new StringBuilder(String.valueOf(restPath))).append("/").append(pathSegments.get(i)).toString();
            }

            targetUrl = (new StringBuilder("http://")).append(host).append("/").append(entryName).append(restPath).toString();
        } else {
            targetUrl = (new StringBuilder("http://")).append(host).append(fullPath).toString();
        }
        // Goes through openUrl, which clears currentWebView, so any web fallback for these links
        // opens a new WebViewActivity.
        openUrl(activity, targetUrl, "");
        return hasRefId;
    }

    /**
     * Marks the list as nearby through an extra flag, with a fixed label stored as the start date
     * of the DateRangeInfo.
     */
    public static void openNearbyTravelList(Activity activity) {
        Intent intent = new Intent(activity, TravelListActivity.class);
        DateRangeInfo dateRangeInfo = new DateRangeInfo();
        dateRangeInfo.setStartDate("\u5468\u8fb9\u6e38");
        intent.putExtra("TravelSearchBundle", dateRangeInfo);
        intent.putExtra("isNearby", true);
        activity.startActivity(intent);
    }

    /**
     * The single search argument fills both startTime and startDate of the DateRangeInfo.
     */
    public static void openTravelSearch(Activity activity, String argument) {
        Intent intent = new Intent(activity, TravelListActivity.class);
        DateRangeInfo dateRangeInfo = new DateRangeInfo();
        dateRangeInfo.setStartTime(argument);
        dateRangeInfo.setStartDate(argument);
        intent.putExtra("TravelSearchBundle", dateRangeInfo);
        activity.startActivity(intent);
    }

    /**
     * Reopens the screen that sent the user to login, using the type code that helper stored.
     * Types 0 to 6 and 9 carry the order id in orderSerialId and pass it back in the same
     * position; 7 and 11 carry both ids; 8 and 10 carry no order. Unknown types do nothing.
     */
    public static void dispatchNoticeAction(Activity parentActivity, PassengerInfo passengerInfo) {
        int type;
        String memberId;
        String orderSerialId;
        String orderId;
        String title;
        String url;

        type = passengerInfo.getType();
        memberId = passengerInfo.getMemberId();
        orderSerialId = passengerInfo.getOrderSerialId();
        orderId = passengerInfo.getOrderId();
        title = passengerInfo.getTitle();
        url = passengerInfo.getUrl();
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
                // Reopens the page only once the user is logged in. Otherwise a URL still carrying
                // tcwvclogin would send openWebPage straight back to login. Placeholders are
                // filled only when the URL is on the app host.
                if (AppConfig.loggedIn)
                    openWebPage(parentActivity, title, isAppHostUrl(url) ? fillUrlPlaceholders(url) : url);
                break;

            case 11:
                openVacationOrderDetail(parentActivity, memberId, orderId, orderSerialId, "1");
                break;
        }
    }

    /**
     * Has three outcomes, checked in order. A URL containing the tcwvclogin marker, opened by a
     * logged-out user, goes to login with type 10, keeping the title and URL for
     * dispatchNoticeAction. Otherwise the URL loads into currentWebView when one is set, or else a
     * new WebViewActivity is started. The marker stays in the URL and is not stripped.
     */
    public static void openWebPage(Activity activity, String title, String url) {
        if (!TextUtils.isEmpty(url) && url.contains("tcwvclogin") && !AppConfig.loggedIn) {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(10);
            passengerInfo.setMemberId("");
            passengerInfo.setOrderId("");
            passengerInfo.setOrderSerialId("");
            passengerInfo.setTitle(title);
            passengerInfo.setUrl(url);
            openLoginForNotice(activity, passengerInfo);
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

    /**
     * Launches scenery booking with isQRCode set to true. The booking date may be "" when the link
     * omitted it.
     */
    public static void openSceneryBooking(Activity activity, String sceneryId, String ticketId, String timeStr) {
        Intent intent = new Intent(activity, SceneryOrderSubmitActivity.class);
        intent.putExtra("sceneryId", sceneryId);
        intent.putExtra("priceId", ticketId);
        intent.putExtra("bookingDate", timeStr);
        intent.putExtra("isQRCode", true);
        activity.startActivity(intent);
    }

    public static void openTravelMain(Activity activity) {
        activity.startActivity(new Intent(activity, TravelMainActivity.class));
    }

    /**
     * Splits the argument at underscores into leave city id and destination. For example,
     * "12_beach" gives "12" and "beach", while "beach" alone gives leave city "" and destination
     * "beach". Parts after the second are ignored.
     */
    public static void openVacationSearch(Activity activity, String cityAndDest) {
        Intent intent = new Intent(activity, VacationListFragmentActivity.class);
        intent.putExtra("activity_tag", "sys_activity");
        intent.putExtra("tag", 0);
        String[] parts = cityAndDest.split("_");
        if (parts.length > 1) {
            intent.putExtra("leaveCityId", parts[0]);
            intent.putExtra("dest", parts[1]);
        } else
        if (parts.length > 0) {
            intent.putExtra("leaveCityId", "");
            intent.putExtra("dest", parts[0]);
        }
        intent.putExtra("isFromSearch", true);
        activity.startActivity(intent);
    }

    /**
     * The booking date is optional. When present it is parsed as yyyy-MM-dd; an unparseable value
     * falls back to the current moment rather than dropping the extra.
     */
    public static void openTravelDetail(Activity parentActivity, String lineId, String bookingDate) {
        TravelLineObject travelLine;
        Bundle bundle;
        travelLine = new TravelLineObject();
        travelLine.setlId(lineId);
        bundle = new Bundle();
        bundle.putSerializable("TravelLineObject", travelLine);
        if (!TextUtils.isEmpty(bookingDate)) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd");
            Date date = new Date();
            Calendar calendar = CalendarUtil.today();
            try {
                date = dateFormat.parse(bookingDate);
            } catch (ParseException e) {
            }
            calendar.setTime(date);
            bundle.putSerializable("bookingDate", calendar);
        }
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(parentActivity, TravelDetailActivity.class);
        parentActivity.startActivity(intent);

    }

    /**
     * The type string passes through unchanged as desCityType, alongside the city id and name.
     */
    public static void openStrategyCity(Activity activity, String typeStr, String cityId, String cityName) {
        Intent intent = new Intent(activity, StrategyCityMainActivity.class);
        intent.putExtra("desCityId", cityId);
        intent.putExtra("desCityName", cityName);
        intent.putExtra("desCityType", typeStr);
        activity.startActivity(intent);
    }

    /**
     * activity_tag "zxing_vacation" is the only extra, and the main vacation screen reads it.
     */
    public static void openVacationMain(Activity activity) {
        Intent intent = new Intent(activity, VacationMainFragmentActivity.class);
        intent.putExtra("activity_tag", "zxing_vacation");
        activity.startActivity(intent);
    }

    public static void openHotelGroupBuyDetail(Activity activity, String groupBuyId) {
        Intent intent = new Intent(activity, HotelTuanGouDetailActivity.class);
        intent.putExtra("groupBuyId", groupBuyId);
        activity.startActivity(intent);
    }

    /**
     * Opens the detail with detailTag 0 and activity_tag "sys_activity", and with the line id as
     * selectVacationLineId.
     */
    public static void openVacationDetail(Activity activity, String typeId, String tag) {
        Intent intent = new Intent(activity, VacationDetailActivity.class);
        intent.putExtra("detailTag", 0);
        intent.putExtra("selectVacationLineId", typeId);
        intent.putExtra("activity_tag", "sys_activity");
        activity.startActivity(intent);
    }

    public static void openStrategySceneryDetail(Activity activity, String typeStr, String sceneryId, String sceneryName) {
        Intent intent = new Intent(activity, StrategySceneryDetailActivity.class);
        intent.putExtra("sceneryId", sceneryId);
        intent.putExtra("sceneryName", sceneryName);
        // Only type "3" is rewritten, to "20"; every other type string passes through unchanged as
        // cityType.
        if ("3".equals(typeStr)) {
            typeStr = "20";
        }
        intent.putExtra("cityType", typeStr);
        activity.startActivity(intent);
    }

    /**
     * Does nothing for a null activity or when already on the main UI activity. CLEAR_TOP plus
     * SINGLE_TOP brings an existing main screen forward, clearing the activities above it, instead
     * of stacking a new one.
     */
    public static void openMainUi(Activity activity) {
        if ((activity == null) || ((activity instanceof TongchengMainUIActivity))) {
            return;
        }
        Intent intent = new Intent(activity, TongchengMainUIActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void openSceneryListByName(Activity activity, String sceneryName) {
        Intent intent = new Intent(activity,
                SceneryListActivity.class);
        intent.putExtra("mSceneryName", sceneryName);
        activity.startActivity(intent);
    }

    /**
     * Each extra is added only when non-empty, so the null city passed by the shorter group-buy
     * routes leaves the screen to pick its own city.
     */
    public static void openHotelGroupBuyList(Activity activity, String cityId, String cityName) {
        Intent intent = new Intent(activity, HotelTuanGouActivity.class);
        if (!TextUtils.isEmpty(cityId))
            intent.putExtra("cityId", cityId);
        if (!TextUtils.isEmpty(cityName))
            intent.putExtra("cityName", cityName);
        activity.startActivity(intent);
    }

    /**
     * Uses the vacation list screen in cruise mode: tag 1, with isFromSearch false, unlike
     * openVacationSearch. The city name becomes the screen title.
     */
    public static void openCruiseSearch(Activity activity, String leaveCityId, String dest, String cityName) {
        Intent intent = new Intent(activity,
                VacationListFragmentActivity.class);
        intent.putExtra("activity_tag", "cruise_search_activity");
        intent.putExtra("tag", 1);
        intent.putExtra("leaveCityId", leaveCityId);
        intent.putExtra("title", cityName);
        intent.putExtra("dest", dest);
        intent.putExtra("isFromSearch", false);
        activity.startActivity(intent);
    }

    public static void openHotelMain(Activity activity)
    {
        activity.startActivity(new Intent(activity, HotelActivity.class));
    }

    /**
     * Reads the argument as cityId_cityName_keyword_tagName_tagId_tagType, and every part after
     * the city id is optional. The stay is always today to tomorrow. For example, "53_X_spa" sets
     * city "53" and keyword "spa" and leaves the tag options empty.
     */
    public static void openHotelSearch(Activity activity, String searchArgs) {
        Intent intent = new Intent(activity, HotelSearchActivity.class);
        String[] parts = searchArgs.split("_");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.CHINA);
        Calendar comeCalendar = CalendarUtil.today();
        String comeDate = dateFormat.format(comeCalendar.getTime());
        Calendar leaveCalendar = CalendarUtil.today();
        leaveCalendar.add(Calendar.DATE, 1);
        String leaveDate = dateFormat.format(leaveCalendar.getTime());
        HotelSearchFilter filter = new HotelSearchFilter();
        filter.setComeDate(comeDate);
        filter.setLeaveDate(leaveDate);
        filter.setComeCalendar(comeCalendar);
        filter.setLeaveCalendar(leaveCalendar);
        if (parts.length > 0)
            filter.setCityId(parts[0]);
        // parts[1] is the city name, which the filter doesn't carry (its cityName holds the check-in date).
        if (parts.length > 2)
            filter.setKeyword(parts[2]);
        HotelSearchOptions options = new HotelSearchOptions();
        if (parts.length > 3)
            options.tagName = parts[3];
        if (parts.length > 4)
            options.tagId = parts[4];
        if (parts.length > 5)
            options.tagType = parts[5];
        filter.setKeyOptions(options);
        // handleKeyOption receives the intent before the filter is attached under "data", so the
        // options it reads are those set just above.
        HotelActivity.handleKeyOption(intent, filter,
                options);
        intent.putExtra("data", filter);
        intent.putExtra("state", HotelViewMode.LIST_LAILON);
        activity.startActivity(intent);
    }

    /**
     * Shows the order only to the logged-in member whose token equals memberKey; another member
     * gets showOrderUnavailable. When logged out, it stores type 0 with the order id in
     * orderSerialId, which dispatchNoticeAction case 0 passes back as orderId. memberKey must be
     * non-null when logged in.
     */
    public static void openHotelOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderHotelDetail.class);
                intent.putExtra("OrderID", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(0);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    /**
     * CLEAR_TOP plus SINGLE_TOP reuses an existing flight main screen instead of stacking another.
     */
    public static void openFlightMain(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, FlightMainFragmentActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        parentActivity.startActivity(intent);
    }

    /**
     * Reads the argument as cityId_cityName_lon_lat_tagName_tagId_tagType, so the longitude and
     * latitude come from the link, not from the device.
     */
    public static void openHotelSearchByKeywords(Activity parentActivity, String searchArgs) {
        Intent intent = new Intent(parentActivity, HotelSearchActivity.class);
        String[] args = searchArgs.split("_");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar comeCalendar = CalendarUtil.today();
        String comeDate = dateFormat.format(comeCalendar.getTime());
        Calendar leaveCalendar = CalendarUtil.today();
        leaveCalendar.add(Calendar.DATE, 1);
        String leaveDate = dateFormat.format(leaveCalendar.getTime());
        HotelSearchFilter filter = new HotelSearchFilter();
        filter.setComeDate(comeDate);
        filter.setLeaveDate(leaveDate);
        filter.setComeCalendar(comeCalendar);
        filter.setLeaveCalendar(leaveCalendar);
        if (args.length > 0)
            filter.setCityId(args[0]);
        // args[1] is the city name, which the filter doesn't carry (its cityName holds the check-in date).
        if (args.length > 2)
            filter.setLongitude(args[2]);
        if (args.length > 3)
            filter.setLatitude(args[3]);
        HotelSearchOptions options = new HotelSearchOptions();
        if (args.length > 4)
            options.tagName = args[4];
        if (args.length > 5)
            options.tagId = args[5];
        if (args.length > 6)
            options.tagType = args[6];
        filter.setKeyOptions(options);
        // The distance code and rangeIndex extra use the same index, 5, so the filter and the
        // range selector agree; changing one means changing both.
        filter.setDistance(HotelSearchFilter.distanceCodes[5]);
        intent.putExtra("rangeIndex", 5);
        HotelActivity.handleKeyOption(intent, filter, options);
        intent.putExtra("data", filter);
        intent.putExtra("state", HotelViewMode.LIST_LAILON);
        parentActivity.startActivity(intent);
    }

    /**
     * Follows the same login and member check as hotel orders, with type 1 and the extra key
     * "OrderID".
     */
    public static void openSceneryOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderSceneryDetail.class);
                intent.putExtra("OrderID", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(1);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    public static void openSceneryMain(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, SceneryMainPageActivity.class);
        parentActivity.startActivity(intent);
    }

    /**
     * The scenery is opened by id alone, with empty scenery and city names.
     */
    public static void openSceneryDetail(Activity activity, String sceneryId) {
        Scenery scenery = new Scenery();
        scenery.setSceneryId(sceneryId);
        scenery.setSceneryName("");
        Intent intent = new Intent();
        intent.setClass(activity, SceneryDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("sceneryObject", scenery);
        bundle.putString("cityName", "");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Same check as the other order helpers, with login type 6. This screen reads the lowercase
     * "orderId" key, unlike the hotel and scenery order screens.
     */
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
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(6);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(activity, passengerInfo);
        }
    }

    /**
     * Opens and closes a FlightCityDatabase on every call, so openFlightList opens it twice. A
     * code with no match gives "" rather than null.
     */
    private static String getAirportName(Activity activity, String airportCode) {
        FlightCityDatabase cityDatabase = new FlightCityDatabase(activity);
        String cityName = cityDatabase.getCityNameByAirportCode(airportCode);
        cityDatabase.close();
        if (cityName == null)
            cityName = "";
        return cityName;
    }

    /**
     * A logged-in user goes straight to daily sign-in. Otherwise login is stored with type 8,
     * which dispatchNoticeAction turns back into this call.
     */
    public static void openSignIn(Activity parentActivity) {
        if (AppConfig.loggedIn) {
            DailySignHelper.openDailySign(parentActivity);
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(8);
            passengerInfo.setMemberId("");
            passengerInfo.setOrderId("");
            passengerInfo.setOrderSerialId("");
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    /**
     * Flight orders use the same member check, with login type 2 and the lowercase "orderId"
     * extra.
     */
    public static void openFlightOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderFlightDetail.class);
                intent.putExtra("orderId", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(2);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    /**
     * Passes the comment data in a reused TicketDetail: fromStation holds the current user token
     * and departTime holds the order id. Login type 3 maps back here.
     */
    public static void openHotelComments(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, HotelCommentsActivity.class);
                TicketDetail ticketDetail = new TicketDetail();
                ticketDetail.setFromStation(AppConfig.userToken);
                ticketDetail.setDepartTime(orderId);
                intent.putExtra("hotelCommentBundle", ticketDetail);
                parentActivity.startActivity(intent);
            } else {
                showOrderUnavailable(parentActivity);
            }
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(3);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    /**
     * Launches login with request code 1234 and no PassengerInfo, and returns true only when it
     * did so; a logged-in user gets false and nothing opens.
     */
    public static boolean requireLogin(Activity activity) {
        if (!AppConfig.loggedIn) {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("fromMode", 100);
            intent.putExtra("TAG", "NoticeTools");
            activity.startActivityForResult(intent, 1234);
            return true;
        }
        return false;
    }

    /**
     * Works only from a WebViewActivity, using the page's share text as both title and body, with
     * its share URL. The page's share image is used when set; otherwise ShareHelper's own image
     * path is used. Other activities get a toast.
     */
    public static void shareCurrentPage(Activity activity) {
        if (activity instanceof WebViewActivity) {
            ShareHelper shareHelper = new ShareHelper((WebViewActivity) activity);
            shareHelper.initShare();
            String imageUrl = !TextUtils.isEmpty(((WebViewActivity) activity).getTcshareimg()) ? ((WebViewActivity) activity).getTcshareimg() : shareHelper.getShareImagePath();
            shareHelper.share(((WebViewActivity) activity).getTcsharetext(),
                    ((WebViewActivity) activity).getTcsharetext(), ((WebViewActivity) activity).getTcshareurl(),
                    imageUrl);
        } else {
            ToastUtil.showToast("\u6682\u4E0D\u652F\u6301\u8BE5\u529F\u80FD", activity);
        }
    }

    /**
     * Scenery comments pass the order id in a Bundle, with login type 4.
     */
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
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(4);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    /**
     * Reached from the "share/weixin" route. It signals the hosting WebViewActivity through its
     * webview_handler, and other activities get the same toast as shareCurrentPage.
     */
    public static void refreshWebView(Activity activity) {
        if (activity instanceof WebViewActivity) {
            ((WebViewActivity) activity).webview_handler.sendEmptyMessage(4);
        } else {
            ToastUtil.showToast("\u6682\u4E0D\u652F\u6301\u8BE5\u529F\u80FD", activity);
        }
    }

    /**
     * Flight comments use login type 5, and the screen receives only the order id.
     */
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
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(5);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    public static void openStrategyMain(Activity parentActivity) {
        parentActivity.startActivity(new Intent(parentActivity,
                StrategyMainActivity.class));
    }

    /**
     * Has three preconditions, each with its own toast on failure: the caller is a
     * WebViewActivity, the WeChat app is installed, and its supported API level meets the
     * threshold. Both arguments go unchanged to startWeiXinPay; from routeUrl they are segments 4
     * and 5 of "common/pay/weixin/x/y".
     */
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
        Intent intent = new Intent(parentActivity, CruiseMainActivity.class);
        parentActivity.startActivity(intent);
    }

    /**
     * Train orders follow the same member check, with login type 9, which dispatchNoticeAction
     * case 9 maps back here.
     */
    public static void openTrainOrderDetail(Activity parentActivity, String memberKey, String orderId) {
        if (AppConfig.loggedIn) {
            if (memberKey.equals(AppConfig.userToken)) {
                Intent intent = new Intent(parentActivity, OrderTrainDetail.class);
                intent.putExtra("orderId", orderId);
                parentActivity.startActivity(intent);
            } else
                showOrderUnavailable(parentActivity);
        } else {
            PassengerInfo passengerInfo = new PassengerInfo();
            passengerInfo.setType(9);
            passengerInfo.setMemberId(memberKey);
            passengerInfo.setOrderSerialId(orderId);
            openLoginForNotice(parentActivity, passengerInfo);
        }
    }

    /**
     * Opens the train search screen with no extras.
     */
    public static void openTrainSearch(Activity activity) {
        Intent intent = new Intent(activity, TrainSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * A dialog needs a live window, so a null or finishing activity gets a toast on the
     * application context instead. Otherwise a centred MessageDialog2 is shown, with
     * OrderDialogListener handling its buttons.
     */
    public static void showOrderUnavailable(Activity activity) {
        if ((activity == null) || activity.isFinishing()) {
            ToastUtil.showToast("\u5F53\u524D\u767B\u5F55\u7528\u6237\u65E0\u6CD5\u64CD\u4F5C\u8BE5\u8BA2\u5355",
                    TongChengApplication.getInstance()
                            .getApplicationContext());
        } else {
            (new MessageDialog2(activity, new OrderDialogListener(), View.GONE,
                    "\u5F53\u524D\u767B\u5F55\u7528\u6237\u65E0\u6CD5\u64CD\u4F5C\u8BE5\u8BA2\u5355", "",
                    "")).showCentered();
        }

    }

    /**
     * Searches hotels around the device's current coordinates, converted to decimal strings, for a
     * today-to-tomorrow stay. routeUrl calls it only when both coordinates are non-zero. The fixed
     * price filter and sort codes are sent as is, and the distance code and rangeIndex again share
     * index 5.
     */
    static void openHotelNearby(Activity parentActivity) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar comeCalendar = CalendarUtil.today();
        String comeDate = dateFormat.format(comeCalendar.getTime());
        Calendar leaveCalendar = CalendarUtil.today();
        leaveCalendar.add(Calendar.DATE, 1);
        String leaveDate = dateFormat.format(leaveCalendar.getTime());
        HotelSearchFilter filter = new HotelSearchFilter();
        filter.setComeDate(comeDate);
        filter.setLeaveDate(leaveDate);
        filter.setComeCalendar(comeCalendar);
        filter.setLeaveCalendar(leaveCalendar);
        Intent intent = new Intent(parentActivity, HotelSearchActivity.class);
        intent.putExtra("state", HotelViewMode.LIST_LAILON);
        filter.setPriceFilter("11");
        filter.setSortType("5");
        filter.setLatitude((new StringBuilder()).append(ToastUtil.latitude).toString());
        filter.setLongitude((new StringBuilder()).append(ToastUtil.longitude).toString());
        filter.setDistance(HotelSearchFilter.distanceCodes[5]);
        intent.putExtra("rangeIndex", 5);
        intent.putExtra("data", filter);
        parentActivity.startActivity(intent);
    }

}
