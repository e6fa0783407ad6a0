/*
 * Holds the details of a scenic-spot ticket order and turns them into a share message. The
 * constructor fills every field at once, and the getters and setters change single fields
 * afterwards. getStr reads the stored date, scenery name, address and sceneryId, and sends the
 * date through parseData first. This means the date's format decides whether the message shows a
 * short month-day form or the raw text.
 */
package com.qualerel.entity.Scenery;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 景区订单分享信息
 */
public class SceneryOrderShareInfo implements Serializable{

	/**
	 * Assigns the eight arguments to fields in the order given, with no checks, so null or empty
	 * values are stored as they are. Because this constructor is declared, the class has no
	 * no-argument constructor.
	 */
	public SceneryOrderShareInfo(String person_name, String date,
			String scenery_name, String lowest_price, String discount,
			String scenery_address, String web_url, String sceneryId) {
		super();
		this.person_name = person_name;
		this.date = date;
		this.scenery_name = scenery_name;
		this.lowest_price = lowest_price;
		this.discount = discount;
		this.scenery_address = scenery_address;
		this.web_url = web_url;
		this.sceneryId = sceneryId;
	}
	
	/**
	 * @return 最低价
	 */
	public String getLowest_price() {
		return lowest_price;
	}
	/**
	 * @param lowest_price 最低价
	 */
	public void setLowest_price(String lowest_price) {
		this.lowest_price = lowest_price;
	}
	/**
	 * @return 构建好的标题文字
	 */
	public String getStr(){
		// The message is built by string concatenation, so a null field appears as the text
		// "null". The scenery name appears twice, once after the date and once before the address.
		// The message ends with a ticket detail page address that has sceneryId spliced into the
		// file name.
		return "我刚在\"示例出行\"订了 "+parseData(this.date)+" "+this.scenery_name+"的门票，一起去玩吧~~手机预订既方便又有折扣价！"+this.scenery_name+"位于"+this.scenery_address+",http://m.travel.example/tickets/ticketsdetail_"+this.sceneryId+".html";
	}

	private String person_name;//用户姓名
	private String date;//游玩时间
	private String scenery_name;//景区名称
	private String lowest_price;//最低价格
	private String discount;//是否打折
	private String scenery_address;//景区地址
	private String web_url;//景区网址
	private String sceneryId;//景区ID

	public String getPerson_name() {
		return person_name;
	}
	public void setPerson_name(String person_name) {
		this.person_name = person_name;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getScenery_name() {
		return scenery_name;
	}
	/**
	 * 景区名称
	 * @param scenery_name
	 */
	public void setScenery_name(String scenery_name) {
		this.scenery_name = scenery_name;
	}
	/**
	 * @return 是否打折
	 */
	public String getDiscount() {
		return discount;
	}
	/**
	 * @param discount 是否打折
	 */
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	/**
	 * @return 景区地址
	 */
	public String getScenery_address() {
		return scenery_address;
	}
	/**
	 * @param scenery_address 景区地址
	 */
	public void setScenery_address(String scenery_address) {
		this.scenery_address = scenery_address;
	}
	/**
	 * @return 景区网址
	 */
	public String getWeb_url() {
		return web_url;
	}
	/**
	 * @param web_url 景区网址
	 */
	public void setWeb_url(String web_url) {
		this.web_url = web_url;
	}
	/**
	 * @return 景区ID
	 */
	public String getSceneryId() {
		return sceneryId;
	}
	/**
	 * @param sceneryId 景区ID
	 */
	public void setSceneryId(String sceneryId) {
		this.sceneryId = sceneryId;
	}
	
	// 把"yyyy年M月dd"格式的日期转成"M月d日"，解析失败时原样返回
	private String parseData(String date){
		String result=date;
		// A new formatter is made on each call, so no formatter state is shared between objects or
		// threads.
		SimpleDateFormat df = new SimpleDateFormat("yyyy年M月dd");
		try {
			// parse reads from the start of the string and ignores any text after the day. A
			// string that does not begin in this pattern throws ParseException, and result then
			// keeps the original text.
			Date d=df.parse(date);
			// getMonth is zero-based, hence the +1. getDate returns an int, so a day written as 08
			// comes out as 8, giving "M月8日".
			result=(d.getMonth()+1) +"月"+ d.getDate()+"日";
		} catch (ParseException e) {
		}
		// Only ParseException is caught above; anything else thrown by the parse reaches the
		// caller.
		return result;
	}
}
