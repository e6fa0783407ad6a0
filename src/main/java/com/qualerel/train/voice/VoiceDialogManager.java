/*
 * Turns a speech engine's JSON recognition result into navigation to one of five travel search
 * screens: scenery tickets, flight booking, hotel booking, train schedules and flight status. The
 * constructor builds the engine, its dialog parameters and a touch controller, and startListening,
 * stopListening and cancelListening drive the engine. Each result reaches handleRecognition, which
 * calls parseResult. parseResult echoes the spoken text to the chat view after a short delay and
 * picks a dispatcher by the semantic action name. Each dispatcher reads slots from the "param"
 * object, builds an Intent with extras, and starts the matching activity from chatActivity, or
 * shows a toast when required data is missing.
 */
package com.qualerel.train.voice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.quavador.AIEngineConfig;
import com.quavador.client.QuavaDorEngine;
import com.quavador.param.DialogParams;
import com.qualerel.database.FlightCityDatabase;
import com.qualerel.entity.Flight.FlightCityObject;
import com.qualerel.train.flight.FlightListActivity;
import com.qualerel.train.flight.dynamic.FlightDynamicListActivity;
import com.qualerel.train.hotel.HotelSearchActivity;
import com.qualerel.train.hotel.HotelSearchFilter;
import com.qualerel.train.hotel.HotelSearchOptions;
import com.qualerel.train.hotel.HotelViewMode;
import com.qualerel.train.model.TicketOrderParams;
import com.qualerel.train.model.TrainDetailParams;
import com.qualerel.train.model.TransferRoute;
import com.qualerel.train.model.TravelInfo;
import com.qualerel.train.scenery.ui.SceneryListActivity;
import com.qualerel.train.train.TrainCZListActivity;
import com.qualerel.train.train.TrainDetailActivity;
import com.qualerel.train.train.TrainZZListActivity;
import com.qualerel.util.DateUtils;
import com.qualerel.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音对话交互控制类
 */
public class VoiceDialogManager {

    /**
     * Created in initEngine; startListening, stopListening and cancelListening all use this one
     * instance.
     */
    private QuavaDorEngine speechEngine;
    /**
     * Created once in initEngine and reused by every startListening call, which changes only its
     * VAD and volume flags before each start.
     */
    private DialogParams dialogParams;
    /**
     * Supplies the Activity used as context for intents, databases and toasts, plus the leftLayout
     * view used for delayed posting.
     */
    ChatActivity chatActivity;
    VoiceRecognitionController touchHandler;
    /**
     * Passed as the distance code for a nearby hotel search.
     */
    private String searchRadius = "4000";

    /**
     * Shared pattern for hotel check-in and check-out strings and for the train departure date
     * string.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Calls initEngine right away, so speechEngine and dialogParams exist before any start, stop
     * or cancel call.
     */
    public VoiceDialogManager(ChatActivity chatActivity){
        this.chatActivity = chatActivity;
        /** 初始化引擎 */
        initEngine();
    }

    /**
     * 处理识别后引擎返回的数据
     */
    void handleRecognition(String result) {
        // Passed to parseResult, which does not read or write it.
        String[] resultArgs = new String[2];
        try {
            /** 解析引擎返回的识别结果 */
            parseResult(result, resultArgs);
        } catch (Exception e) {
            // parseResult catches only JSONException, so this catches the runtime exceptions that
            // escape the dispatchers, such as NumberFormatException from hotel price or flight
            // hour parsing.
            e.printStackTrace();
        }
        // Runs whether or not parsing threw, so the chat screen always returns to its ready state
        // after a result.
        chatActivity.showReadyState();
    }

    /**
     * 景点门票语义处理
     */
    private void dispatchSceneryIntent(JSONObject json, String input) throws JSONException {
        // A result without "param" starts nothing in this domain.
        if(json.has("param")){
            JSONObject param = json.getJSONObject("param");
            /** 判断语义中是否存在属性 attraction 景点，如果存在，则通过景点名称搜索景点 */
            if(param.has("attraction")){
                // The branches form an else-if chain, so an attraction slot with an empty name
                // starts nothing, even when city or distance slots are also present.
                String attraction = param.getString("attraction");
                if(!TextUtils.isEmpty(attraction)){
                    Intent intent = new Intent(chatActivity.getActivity(), SceneryListActivity.class);
                    intent.putExtra("mIsSearchNear", false);
                    intent.putExtra("mSceneryName", attraction);
                    intent.putExtra("input", input);
                    chatActivity.getActivity().startActivity(intent);
                }
            }
            /** 判断语义中是否存在属性 city 城市，如果存在，则按城市搜索景点 */
            else if(param.has("city")){
                // The city slot must be an object holding both "id" and "name"; a missing key
                // throws JSONException, which parseResult catches and prints.
                JSONObject cityObject = param.getJSONObject("city");
                String cityId = cityObject.getString("id");
                String cityName = cityObject.getString("name");
                /** 判断，如果还存在 type 类型，则按照城市和主题搜索景点 */
                if(param.has("type")){
                    JSONObject typeObject = param.getJSONObject("type");
                    String typeId = typeObject.getString("id");
                    String typeName = typeObject.getString("name");
                    // typeName and cityName are only checked for emptiness; the theme and city are
                    // passed to the list screen by id alone.
                    if(!TextUtils.isEmpty(typeId) && !TextUtils.isEmpty(typeName) &&
                            !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)){
                        Intent intent = new Intent(chatActivity.getActivity(), SceneryListActivity.class);
                        intent.putExtra("mIsSearchNear", false);
                        intent.putExtra("mCityId", cityId);
                        intent.putExtra("mThemeId", typeId);
                        intent.putExtra("input", input);
                        chatActivity.getActivity().startActivity(intent);
                    }
                }else{
                    if(!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)){
                        Intent intent = new Intent(chatActivity.getActivity(), SceneryListActivity.class);
                        intent.putExtra("mIsSearchNear", false);
                        intent.putExtra("mCityId", cityId);
                        intent.putExtra("input", input);
                        chatActivity.getActivity().startActivity(intent);
                    }
                }
             }
            /** 如果以上条件都不满足，则按照距离远近搜索景点 */
            else if (param.has("distance")) {
                // A coordinate of 0 means no location fix; both must be non-zero before a nearby
                // search is started.
                if (ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {
                    Intent intent = new Intent(chatActivity.getActivity(), SceneryListActivity.class);
                    intent.putExtra("mIsSearchNear", true);
                    intent.putExtra("lat", ToastUtil.latitude);
                    intent.putExtra("lon", ToastUtil.longitude);
                    chatActivity.getActivity().startActivity(intent);
                } else {
                    ToastUtil.showToast("未获取定位信息", chatActivity.getActivity());
                }
            }
        }
    }

    /**
     * 根据机场code查询城市名
     */
    private String lookupDbValue(String airportCode){
        // Opens and closes the city database on each call, so repeated lookups never share a
        // connection.
        FlightCityDatabase flightCityDatabase =  new FlightCityDatabase(
                chatActivity.getActivity());
        String cityName = flightCityDatabase.getCityNameByAirportCode(airportCode);
        flightCityDatabase.close();
        // An unknown code becomes "" rather than null, so the callers' TextUtils.isEmpty checks
        // treat it as a missing city.
        if(cityName == null)
            cityName = "";
        return cityName;
    }

    /**
     * Builds a TicketOrderParams for FlightListActivity from the city, airport, date and time-slot
     * slots, and returns early with a toast when an airport code cannot be found. City slots are
     * resolved first, and airport slots then override them.
     */
    private void dispatchFlightIntent(JSONObject json, String input) throws JSONException {
        if (json.has("param")) {
            JSONObject param = json.getJSONObject("param");
            /** 判断语义中是否存在属性 departCity 机票出发的城市和属性 arriveCity 机票到达的城市 */
            String arriveAirportCode = null;
            String departAirportCode = null;
            String departCityName = null;
            String arriveCityName = null;
            String departDate = null;
            String departTimeInt = null;
            // Time-slot codes for the flight list: 0 for all day, 1 morning, 2 afternoon, 3
            // evening, 4 before 06:00, as chosen below.
            ArrayList<Integer> ticketIds = new ArrayList<>();

            Intent intent = new Intent(chatActivity.getActivity(), FlightListActivity.class);
            TicketOrderParams ticketOrder = new TicketOrderParams();

            if(param.has("departCity")){
                departCityName = param.getJSONObject("departCity").getString("name");
                FlightCityDatabase flightCityDatabase =  new FlightCityDatabase(
                        chatActivity.getActivity());
                FlightCityObject flightCityObject = flightCityDatabase.getCityByName(departCityName);
                flightCityDatabase.close();
                departAirportCode = flightCityObject.getAirportCode();
                // The city was found, but it has no airport code, so the search stops here.
                if(TextUtils.isEmpty(departAirportCode)){
                    ToastUtil.showToast("你说的城市目前没有机场", chatActivity.getActivity());
                    return;
                }
            }

            if(param.has("arriveCity")){
                arriveCityName = param.getJSONObject("arriveCity").getString("name");
                FlightCityDatabase flightCityDatabase =  new FlightCityDatabase(
                        chatActivity.getActivity());
                FlightCityObject flightCityObject = flightCityDatabase.getCityByName(arriveCityName);
                flightCityDatabase.close();
                arriveAirportCode = flightCityObject.getAirportCode();
                if(TextUtils.isEmpty(arriveAirportCode)){
                    ToastUtil.showToast("你说的城市目前没有机场", chatActivity.getActivity());
                    return;
                }
            }

            if (param.has("departDate")) {
                departDate = param.getString("departDate");
            }
            // Expected as a range such as "08:00-09:00"; only the hour part of each end is
            // compared.
            if (param.has("departTimeInt")) {    //departTimeInt  时间段
                departTimeInt = param.getString("departTimeInt");

                // Example: "08:00-08:59" gives startHour and endHour "08", so hour 8 is under 12
                // and code 1 is added. "08:00-12:00" has different hours and adds 0. Text without
                // "-" or ":" adds nothing, and because departTimeInt is then non-empty, ticketIds
                // stays empty.
                if (departTimeInt.contains("-")) {
                    String[] times = departTimeInt.split("-");
                    if (times[0].contains(":") && times[1].contains(":")) {
                        String startHour = times[0]
                                .substring(0, times[0].indexOf(":"));
                        String endHour = times[1]
                                .substring(0, times[1].indexOf(":"));
                        if (startHour.equals(endHour)) {
                            // A non-numeric hour throws NumberFormatException, which
                            // handleRecognition catches.
                            int hour = Integer.parseInt(startHour);
                            if (hour < 6) {
                                ticketIds.add(4);
                            } else if (hour < 12) {
                                ticketIds.add(1);
                            } else if (hour < 18) {
                                ticketIds.add(2);
                            } else if (hour < 24) {
                                ticketIds.add(3);
                            }
                        } else {
                            ticketIds.add(0);
                        }
                    }
                }

            }

            /** 判断语义中是否存在属性 departAirport 出发机场 和 属性 arriveAirport 到达机场 */
            if (param.has("departAirport")) {
                // Runs after the city lookups, so an explicit airport replaces the city-derived
                // code, and the city name is looked up again from that code.
                departAirportCode = param.getJSONObject("departAirport").getString("code");
                departCityName = lookupDbValue(departAirportCode);
            }
            if (param.has("arriveAirport")) {
                arriveAirportCode = param.getJSONObject("arriveAirport").getString("code");
                arriveCityName = lookupDbValue(arriveAirportCode);
            }

            /** 出发和到达机场编码都不能为空 */
            if (TextUtils.isEmpty(arriveAirportCode) || TextUtils.isEmpty(departAirportCode)) {
                ToastUtil.showToast("没有搜索到相关信息", chatActivity.getActivity());
                return;
            }


            if (!TextUtils.isEmpty(departCityName)
                    && !TextUtils.isEmpty(arriveCityName)
                    && !TextUtils.isEmpty(arriveAirportCode)
                    && !TextUtils.isEmpty(departAirportCode)) {

                // These checks compare the resolved city names, so they also apply when the name
                // came from an airport code. Beijing is tested before Shanghai, and both cities
                // can be replaced independently.
                if(departCityName.equals("北京")){
                    departAirportCode = "PEK";
                }
                if(arriveCityName.equals("北京")){
                    arriveAirportCode = "PEK";
                }
                if(departCityName.equals("上海")){
                    departAirportCode = "SHA";
                }
                if(arriveCityName.equals("上海")){
                    arriveAirportCode = "SHA";
                }

                // The depart and arrive city names are carried in the trainNo and seatClass fields
                // next to the airport codes.
                ticketOrder.setFromStation(departAirportCode);
                ticketOrder.setTrainNo(departCityName);
                ticketOrder.setToStation(arriveAirportCode);
                ticketOrder.setSeatClass(arriveCityName);
            }
            // Parsed with yyyy-MM-dd; on a ParseException the stack trace is printed and the order
            // keeps no date.
            if (!TextUtils.isEmpty(departDate)) {               // 出发日期
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date currentDate = null;
                try {
                    currentDate = format.parse(departDate);
                    Calendar c = Calendar.getInstance();
                    c.setTime(currentDate);
                    ticketOrder.setDate(c);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // With no spoken date the search defaults to tomorrow.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                ticketOrder.setDate(c);
            }

            if(TextUtils.isEmpty(departTimeInt)){
                // 0 is added only when no time range was given, which requests every time slot.
                ticketIds.add(0);                               //查询全部
            }
            ticketOrder.setTicketIds(ticketIds);

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", ticketOrder);
            // The "flight" tag and the spoken input travel with the order so the list screen can
            // tell the search came from voice chat.
            intent.putExtra("chat_tag", "flight");
            intent.putExtra("input", input);
            intent.putExtras(bundle);
            chatActivity.getActivity().startActivity(intent);
        }

    }

    private void sendInputDelayed(String input){
        // Posted to the UI thread's queue with a 150 ms delay, so the spoken text is added by
        // RecognizeResultRunnable after parseResult has already dispatched the result.
        chatActivity.leftLayout.postDelayed(new RecognizeResultRunnable(this, input), 150);
    }

    /**
     * 语音到达酒店的处理方法
     * @throws JSONException
     */
    private void dispatchHotelIntent(JSONObject json, String input) throws JSONException {

        // Builds a HotelSearchFilter from the date, star and price slots, then picks one search
        // mode in this order: hotel plus city, city without landmark, landmark, distance. Results
        // without "param" are ignored.
        if (json.has("param")) {
            JSONObject param = json.getJSONObject("param");
            String savedTime = null;
            String clearTime = null;
            String starName = null;
            /** 定义一个酒店查询条件对象（用于传递给搜索酒店界面 HotelSearchActivity） */
            HotelSearchFilter filter = new HotelSearchFilter();

            if (param.has("checkInDate")) {//入住日期
                savedTime = param.getString("checkInDate");
            }
            if (param.has("checkOutDate")) {//离店日期
                clearTime = param.getString("checkOutDate");
            }

            /** 判断语义中是否存在属性 star 星级标准 */
            if (param.has("star")) {
                starName = param.getString("star");
            }

            /** 判断语义中是否存在属性 priceRange 价格区间(不是必须词槽)
             * 将价格范围转换成对应的价格等级，添加到筛选条件中
             * */
            if (param.has("priceRange")) {
                // Example: max 250 falls in the "<= 300" band and sets brand "2"; max 800 sets
                // "5". When only min is non-zero, such as min 500 with max 0, no brand is set.
                // When both are 0, brand is "".
                JSONObject priceRange = param.getJSONObject("priceRange");
                int priceMax = 0, priceMin = 0;
                if (priceRange.has("max")) {
                    // Integer.valueOf on non-numeric text throws NumberFormatException;
                    // parseResult lets it pass and handleRecognition catches it.
                    priceMax = Integer.valueOf(priceRange.getString("max"));
                }
                if (priceRange.has("min")) {
                    priceMin = Integer.valueOf(priceRange.getString("min"));
                }

                if(priceMax!=0 || priceMin!=0){
                    if(priceMax > 0){
                        if(priceMax <= 200){
                            filter.setBrand("1");
                        }else  if(priceMax <= 300){
                            filter.setBrand("2");
                        }else  if(priceMax <= 400){
                            filter.setBrand("3");
                        }else  if(priceMax <= 600){
                            filter.setBrand("4");
                        }else{
                            filter.setBrand("5");
                        }
                    }
                }else{
                    filter.setBrand("");
                }

            }

            // Uses the first starNames entry whose text contains the spoken star and applies the
            // sortCodes value at the same index; with no match the filter is left unchanged.
            if(starName!=null){
                //重要筛选排序条件
                for (int i = 0; i < HotelSearchFilter.starNames.length; i++) {
                    if(HotelSearchFilter.starNames[i].contains(starName)){
                        filter.setDistanceFilter(HotelSearchFilter.sortCodes[i]);
                        break;
                    }
                }
            }

            // Both dates are required; the raw strings are also stored through setCityName and
            // setDistrictName. If either fails to parse, the catch is empty and null calendars are
            // set for any date not yet parsed.
            if (!TextUtils.isEmpty(savedTime) && !TextUtils.isEmpty(clearTime)) {  // 入住与离店时间不为空
                filter.setCityName(savedTime);
                filter.setDistrictName(clearTime);
                Calendar checkInCalendar = null, checkOutCalendar = null;
                try {
                    Date checkIn = dateFormat.parse(savedTime);
                    checkInCalendar = Calendar.getInstance();
                    checkInCalendar.setTime(checkIn);

                    Date checkOut = dateFormat.parse(clearTime);
                    checkOutCalendar = Calendar.getInstance();
                    checkOutCalendar.setTime(checkOut);

                } catch (ParseException e) {

                }

                filter.setCheckInDate(checkInCalendar);
                filter.setCheckOutDate(checkOutCalendar);

            } else {
                // Default stay: check in today, check out tomorrow. Calendar's lenient set rolls a
                // day past the month's end into the next month.
                Calendar now = DateUtils.today();
                Calendar dayaLater = DateUtils.today();
                dayaLater.set(Calendar.DATE, dayaLater.get(Calendar.DATE) + 1);

                String savedTimeNow = dateFormat.format(now.getTime());
                String clearTimeNow = dateFormat.format(dayaLater.getTime());
                filter.setCityName(savedTimeNow);
                filter.setDistrictName(clearTimeNow);
                filter.setCheckInDate(now);
                filter.setCheckOutDate(dayaLater);
            }

            // "-1" marks that no hotel slot was given.
            String hotelId = "-1";
            /** 判断语义中是否存在 hotel 酒店，存在则取其 id */
            if (param.has("hotel")){
                JSONObject object = param.getJSONObject("hotel");
                hotelId = object.getString("id");
            }

            // A specific hotel is searched only when a city slot is also present. The hotel id
            // goes in areaName, the city id in starFilter, and "1" selects recommended ordering.
            if(!"-1".equals(hotelId) && param.has("city")){
                String cityId = param.getJSONObject("city").getString("id");
                // An empty hotel or city id starts nothing, and the later branches are not tried.
                if (!TextUtils.isEmpty(hotelId) && !TextUtils.isEmpty(cityId)) {
                    Intent intent = new Intent(chatActivity.getActivity(), HotelSearchActivity.class);
                    intent.putExtra("state", HotelViewMode.LIST_LAILON);
                    filter.setAreaName(hotelId);
                    filter.setStarFilter(cityId);
                    /** 设置【推荐排序】 */
                    filter.setPriceFilter("1");
                    intent.putExtra("input", input);
                    intent.putExtra("data", filter);

                    chatActivity.getActivity().startActivity(intent);
                }
            }

            else if(param.has("city") && !param.has("landmark")){
                String cityId = param.getJSONObject("city").getString("id");
                filter.setStarFilter(cityId);

                /** 这里需要设置【推荐排序】 */
                filter.setPriceFilter("1");
                if(!TextUtils.isEmpty(cityId)){
                    Intent intent = new Intent(chatActivity.getActivity(), HotelSearchActivity.class);
                    intent.putExtra("state", HotelViewMode.LIST_LAILON);
                    intent.putExtra("input", input);
                    intent.putExtra("data", filter);
                    chatActivity.getActivity().startActivity(intent);
                }
            }
            /** 不存在搜索酒店属性，则判断语义中是否存在 landmark 搜素标志位置 */
            else if (param.has("landmark")){
                JSONObject landmark = param.getJSONObject("landmark");
                String askName = landmark.getString("name");
                String askType = landmark.getString("type");
                // The top-level city slot takes precedence; the landmark's own city is used only
                // when that slot is absent.
                String cityId = null;

                if(param.has("city")){
                    cityId = param.getJSONObject("city").getString("id");
                }

                if(cityId==null && landmark.has("city")){
                    cityId = landmark.getJSONObject("city").getString("id");
                }

                // Without any city id the landmark search starts nothing.
                if(!TextUtils.isEmpty(cityId)){
                    filter.setStarFilter(cityId);
                    /** 重要【此处设置 手动价格筛选为推荐排序】 */
                    filter.setPriceFilter("1");
                    String askId = null;
                    if(landmark.has("id")){
                        askId = landmark.getString("id");
                    }

                    HotelSearchOptions hotelSearchCondition = new HotelSearchOptions();
                    Intent intent = new Intent(chatActivity.getActivity(), HotelSearchActivity.class);
                    intent.putExtra("state", HotelViewMode.LIST_LAILON);

                    // Maps the landmark type name to a tag type; the third and fourth types both
                    // map to "4".
                    String[][] tagIds = {{"行政区", "3"}, {"商业区", "2"}, {"交通枢纽", "4"}, {"热门景点", "4"}};
                    for (String[] id : tagIds) {
                        // The first matching type adds the landmark as the search location, starts
                        // the screen and returns. An unknown type falls through below and starts
                        // the same screen without a location.
                        if(id[0].equals(askType)){
                            hotelSearchCondition.tagId = askId;
                            hotelSearchCondition.tagName = askName;
                            hotelSearchCondition.tagType = id[1];
                            filter.setSearchLocation(hotelSearchCondition);

                            intent.putExtra("input", input);
                            intent.putExtra("data", filter);
                            chatActivity.getActivity().startActivity(intent);
                            return;
                        }
                    }
                    intent.putExtra("input", input);
                    intent.putExtra("data", filter);
                    chatActivity.getActivity().startActivity(intent);
                }
            }

            /** 不存在搜素标志位置，则按照距离远近搜索酒店 */
            else if (param.has("distance")) {
                // The nearby search passes latitude and longitude as strings in bdName and
                // sectionName, uses "11" as the price filter and searchRadius as the distance
                // code. No "input" extra is added in this branch.
                if (ToastUtil.latitude != 0 && ToastUtil.longitude != 0) {

                    filter.setPriceFilter("11");
                    filter.setBdName(""+ToastUtil.latitude);
                    filter.setSectionName(""+ToastUtil.longitude);
                    filter.setDistanceCode(searchRadius);

                    Intent intent = new Intent(chatActivity.getActivity(), HotelSearchActivity.class);
                    intent.putExtra("state", HotelViewMode.LIST_LAILON);
                    intent.putExtra("data", filter);
                    chatActivity.getActivity().startActivity(intent);
                } else {
                    ToastUtil.showToast("未获取定位信息", chatActivity.getActivity());
                }
            }
        }
    }

    /**
     * Chooses between three train screens. A train number opens the train's detail, a single city
     * opens the city's train list, and a distinct depart and arrive city pair opens the route list
     * for tomorrow.
     */
    private void dispatchTrainIntent(JSONObject json, String input) throws JSONException {
        String departCityName = null;
        String arriveCityName = null;

        if (json.has("param")) {
            JSONObject param = json.getJSONObject("param");
            /** 获取出发城市  departCity  和目的城市  arriveCity */
            if (param.has("departCity")) {
                departCityName = param.getJSONObject("departCity").getString("name");
            }
            if (param.has("arriveCity")) {
                arriveCityName = param.getJSONObject("arriveCity").getString("name");
            }

            if (param.has("departTimeInt")) {
                param.getString("departTimeInt");
            }

            /** 判断语句中是否已经指定车次号 */
            String trainNo = null;
            if (param.has("no")) {
                trainNo = param.getString("no");
            }

            /** 单一城市语义分析  获取城市 */
            String cityName = null;
            if (param.has("city")) {
                cityName = param.getJSONObject("city").getString("name");
            }

            /**  出发城市或目的城市为空时 */
            if (TextUtils.isEmpty(departCityName) || TextUtils.isEmpty(arriveCityName)) {

                /** 单一列车号语义分析  获取列车号  */
                if (!TextUtils.isEmpty(trainNo)) {
                    Intent intent = new Intent(chatActivity.getActivity(), TrainDetailActivity.class);
                    Bundle bundle = new Bundle();
                    TrainDetailParams schedule = new TrainDetailParams();
                    // The detail screen receives only the train number, with a stop count of 0.
                    schedule.setStopCount(0);
                    schedule.setTrainNo(trainNo);
                    bundle.putSerializable("data", schedule);
                    intent.putExtras(bundle);
                    chatActivity.getActivity().startActivity(intent);

                }/** 单一城市语义分析  获取城市  */
                else if (!TextUtils.isEmpty(cityName)) {
                    // 查询城市车次数据
                    Intent intent = new Intent(chatActivity.getActivity(), TrainCZListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cityName", cityName);
                    intent.putExtras(bundle);
                    chatActivity.getActivity().startActivity(intent);
                }
            } /** 出发城市与目的城市都不为空时  双城市语义分析  */
            else if (departCityName.equals(arriveCityName)) {
                ToastUtil.showToast("您的出发城市与到达城市相同，请重试", chatActivity.getActivity());
            } else {
                /** 按出发城市和到达城市查询 */
                TransferRoute route = new TransferRoute();
                route.setDepartureCity(departCityName);
                route.setArrivalCity(arriveCityName);
                // 默认明天
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                // Tomorrow's date, formatted as yyyy-MM-dd, is carried in the route's transferCity
                // field.
                route.setTransferCity(dateFormat.format(c.getTime()));
                Intent intent = new Intent(chatActivity.getActivity(), TrainZZListActivity.class);
                intent.putExtra("data", route);
                chatActivity.getActivity().startActivity(intent);

            }
        }
    }

    /**
     * 查询航班动态处理方法
     * @throws JSONException
     */
    private void dispatchFlightStatusIntent(JSONObject json, String input) throws JSONException {
        // Opens FlightDynamicListActivity for today, either for a depart and arrive city pair or,
        // when the pair is incomplete, for a flight number. Unlike flight booking, a city without
        // an airport shows a toast but does not stop the flow.
        String departAirportCode = null;
        String arriveAirportCode = null;
        String departCityName = null;
        String arriveCityName = null;
        String flightNo = null;
        if(json.has("param")){
            JSONObject param = json.getJSONObject("param");
            /** 判断语义中是否存在属性 departCity 机票出发的城市 和 属性 arriveCity 或者 flight（航班号） */
            if(param.has("departCity")){
                departCityName = param.getJSONObject("departCity").getString("name");
                FlightCityDatabase flightCityDatabase =  new FlightCityDatabase(
                        chatActivity.getActivity());
                FlightCityObject flightCityObject = flightCityDatabase.getCityByName(departCityName);
                flightCityDatabase.close();
                // A city missing from the database gives a null object; the NullPointerException
                // is caught, the code stays null and a toast is shown.
                try {
                    departAirportCode = flightCityObject.getAirportCode();
                } catch (NullPointerException e) {
                    departAirportCode = null;
                    ToastUtil.showToast("你说的城市目前没有机场", chatActivity.getActivity());
                }
            }

            if(param.has("arriveCity")){
                arriveCityName = param.getJSONObject("arriveCity").getString("name");
                FlightCityDatabase flightCityDatabase =  new FlightCityDatabase(
                        chatActivity.getActivity());
                FlightCityObject flightCityObject = flightCityDatabase.getCityByName(arriveCityName);
                flightCityDatabase.close();
                try {
                    arriveAirportCode = flightCityObject.getAirportCode();
                } catch (NullPointerException e) {
                    arriveAirportCode = null;
                    ToastUtil.showToast("你说的城市目前没有机场", chatActivity.getActivity());
                }
            }

            /** 判断语义中是否存在属性 flight 航班号 和 (属性 departAirport 出发机场 和 属性 arriveAirport 到达机场) */
            if(param.has("flight")){
                flightNo = param.getString("flight");
            }

            // Explicit airports override the city-derived codes and names, in the same way as in
            // flight booking.
            if (param.has("departAirport")) {
                departAirportCode = param.getJSONObject("departAirport").getString("code");
                departCityName = lookupDbValue(departAirportCode);
            }

            if (param.has("arriveAirport")) {
                arriveAirportCode = param.getJSONObject("arriveAirport").getString("code");
                arriveCityName = lookupDbValue(arriveAirportCode);
            }

            // All four values must be present for a route search; otherwise a flight number is
            // used, and with neither nothing is started.
            if(!TextUtils.isEmpty(departCityName)
                    && !TextUtils.isEmpty(arriveCityName)
                    && !TextUtils.isEmpty(arriveAirportCode)
                    && !TextUtils.isEmpty(departAirportCode)){
                // 出发与到达城市相同提示
                if (departCityName.equals(arriveCityName)) {
                    ToastUtil.showToast("您的出发城市和到达城市相同，请重试", chatActivity.getActivity());
                } else{
                    if(departCityName.equals("北京")){
                        departAirportCode = "PEK";
                    }
                    if(arriveCityName.equals("北京")){
                        arriveAirportCode = "PEK";
                    }
                    if(departCityName.equals("上海")){
                        departAirportCode = "SHA";
                    }
                    if(arriveCityName.equals("上海")){
                        arriveAirportCode = "SHA";
                    }

                    TravelInfo travelInfo = new TravelInfo();
                    travelInfo.setFromStation(departAirportCode);
                    travelInfo.setTrainNo(departCityName);
                    travelInfo.setToStation(arriveAirportCode);
                    travelInfo.setSeatClass(arriveCityName);
                    // Flight status is always requested for the current date and time.
                    travelInfo.setDate(Calendar.getInstance());
                    Intent intent = new Intent(chatActivity.getActivity(), FlightDynamicListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", travelInfo);
                    intent.putExtras(bundle);
                    chatActivity.getActivity().startActivity(intent);
                }
            }else if(!TextUtils.isEmpty(flightNo)){
                // A flight-number search leaves the route fields empty and carries the number in
                // remark.
                TravelInfo travelInfo = new TravelInfo();
                travelInfo.setFromStation("");
                travelInfo.setToStation("");
                travelInfo.setRemark(flightNo);
                travelInfo.setTrainNo("");
                travelInfo.setSeatClass("");
                travelInfo.setDate(Calendar.getInstance());
                Intent intent = new Intent(chatActivity.getActivity(), FlightDynamicListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", travelInfo);
                intent.putExtras(bundle);
                chatActivity.getActivity().startActivity(intent);
            }
        }
    }

    /**
     * 初始化引擎 （构建引擎 QuavaDorEngine(Listener listener, AIEngineConfig config)）
     * 需要两个参数，一个是 (Listener listener) 监听事件；另一个是 AIEngineConfig config（配置对象）
     */
    public void initEngine() {
        /** 构造 AIEngine 的配置项 AIEngineConfig */
        AIEngineConfig config = new AIEngineConfig(chatActivity.getActivity(), true);
        config.setAppKey("YOUR_APP_KEY");                         // 设置 appKey
        config.setSecretKey("YOUR_SECRET_KEY");                          // 设置 secretKey
        config.setServer("http://s.api.quavador.com/bayes");    // 设置服务器地址
        // Sets a 15-unit connect timeout, then the same value for the transfer timeout.
        config.setHttpConnectTimeout(15);                               // 设置 超时时间
        config.setHttpTransferTimeout(15);

        /** 构造 AIEngine */
        speechEngine = new QuavaDorEngine(new VoiceSpeechListener(this), config);

        /** 构造 DialogParams 参数，用来设置会话具体参数的 */
        dialogParams = new DialogParams();
        // These values stay fixed for the life of the manager, because startListening only changes
        // the VAD and volume flags.
        dialogParams.setRes("17u");
        dialogParams.setDlgType(1); // 会话类型
        /** 触摸录音控制 */
        touchHandler = new VoiceRecognitionController(chatActivity, this);

    }

    /**
     * 解析引擎返回的识别结果，按语义领域分派给相应业务处理
     */
    public void parseResult(String result, String[] resultArgs) {
        // Expects result.input for the spoken text and result.semantics.request.action for the
        // domain. Unknown actions and missing objects are ignored, and JSON errors are printed
        // here instead of thrown.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("result")) {
                JSONObject inJson = jsonObject.getJSONObject("result");

                String input = null;
                if (inJson.has("input")) {
                    input = inJson.getString("input");
                    // Removes only ASCII spaces, so "北京 到 上海" becomes "北京到上海".
                    input = input.replaceAll(" ","");
                    // Echoes the text before dispatching. When there is no "input" key, input
                    // stays null and the dispatchers receive null.
                    sendInputDelayed(input);
                }

                if (inJson.has("semantics")) {
                    JSONObject json = inJson.getJSONObject("semantics");
                    if (json.has("request")) {
                        json = json.getJSONObject("request");

                        // A missing "action" key throws JSONException, which the catch below
                        // handles.
                        String domain = json.getString("action");
                        if (!TextUtils.isEmpty(domain)) {
                            if ( "景点门票".equals(domain)) {
                                dispatchSceneryIntent(json, input);
                            } else if ("机票预订".equals(domain)) {
                                dispatchFlightIntent(json, input);
                            } else if ("酒店预订".equals(domain)) {
                                dispatchHotelIntent(json, input);
                            } else if ("火车时刻".equals(domain)) {
                                dispatchTrainIntent(json, input);
                            } else if ("航班动态".equals(domain)) {
                                dispatchFlightStatusIntent(json, input);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始录音识别。
     * 需要传入一个参数，表示是否开启 vad。
     */
    public void startListening(boolean useOnlyVad) {
        /**
         * 是否打开 vad。
         * 关闭时同时开启音量回调
         */
        dialogParams.setVadEnable(useOnlyVad);
        // Volume callbacks are switched on only when VAD is off; a call with VAD on does not
        // switch them back off.
        if (!useOnlyVad) {
            dialogParams.setVolEnable(true);
        }
        // Starts a session with the shared dialogParams, including the flags set just above.
        speechEngine.start(dialogParams);
    }

    /**
     * 检测触摸事件，交给 VoiceRecognitionController 处理
     */
    public boolean handleTouch(View v, MotionEvent event){
        // Touch handling belongs to the controller created in initEngine, which is given this
        // manager.
        return touchHandler.handleTouch(v, event);
    }

    public void stopListening() {
        speechEngine.stop();
    }


    public void cancelListening() {
        speechEngine.cancel();
    }

}
