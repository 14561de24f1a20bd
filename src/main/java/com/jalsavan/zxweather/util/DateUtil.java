/*
 * Static helpers that convert between Date, Calendar and strings, mostly in yyyy-MM-dd form, and
 * build Chinese weekday and relative-time labels. Every method makes its own SimpleDateFormat, so
 * no formatter is shared between calls. The relative-time methods measure from today's midnight in
 * the default time zone and sort the gap into whole days of 86400000 ms. getDateContent(Date) also
 * draws on getTimeTitle, isCurrentWeek, getWeekDay and getDetailedTime.
 */
package com.jalsavan.zxweather.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {

	/**
	 * The sign of the result gives the order: negative when startTime is the earlier day, 0 when
	 * both are the same day. parseDate returns null on bad input, so an unparsable startTime
	 * throws NullPointerException here.
	 */
	public static int compareDate(String startTime, String endTime) {
		Date date_1 = parseDate(startTime);
		Date date_2 = parseDate(endTime);
		int result = date_1.compareTo(date_2);
		return result;
	}

	/**
	 * Catches every exception, including one for a null string, and returns null instead of
	 * throwing.
	 */
	public static Date parseDate(String date_str) {
		Date date = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd");
			// 日期解析
			date = simpleDateFormat.parse(date_str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

    /**
     * monthOfYear is zero-based, like Calendar.MONTH, and gets 1 added. So (2013, 6, 5) gives
     * "2013-07-05". The test is < 9 because the shown month is one higher: 8 becomes "09" and 9
     * becomes "10".
     */
    public static String getRealDate(int year,int monthOfYear,int dayOfMonth){
        String monthSTR;
        if(monthOfYear<9){
            monthSTR = "0"+(monthOfYear+1);
        }else{
            monthSTR = (monthOfYear+1)+"";
        }
        String daySTR;
        if(dayOfMonth<=9){
            daySTR = "0"+dayOfMonth;
        }else{
            daySTR = dayOfMonth+"";
        }
        return year+"-"+monthSTR+"-"+daySTR;
    }

    /**
     * Pads each part to two digits, so (8, 5) gives "08:05" and (14, 30) gives "14:30".
     */
    public static String getRealDate(int hourOfDay,int minuteOfHour){
        String hourSTR;
        if(hourOfDay<=9){
            hourSTR = "0"+hourOfDay;
        }else{
            hourSTR = hourOfDay+"";
        }
        String minuteSTR;
        if(minuteOfHour<=9){
            minuteSTR = "0"+minuteOfHour;
        }else{
            minuteSTR = minuteOfHour+"";
        }
        return hourSTR+":"+minuteSTR;
    }

    public static String getCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = sdf.format(new Date());
        return str;
    }
    
    public static String getFestivalCurrentTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String str = sdf.format(new Date());
        return str;
    }

    /**
     * Calendar.MONTH counts from 0, so 1 is added. A Thursday in July 2013 gives "2013年7月  星期四".
     */
    public static String getCurDayInfo(){
        Calendar c = Calendar.getInstance();  
        int year = c.get(Calendar.YEAR); 
        int month = c.get(Calendar.MONTH) + 1; 
        int week = c.get(Calendar.DAY_OF_WEEK);
        return year+"年"+month+"月"+"  "+getWeek(week);
    }

    public static String getCurDayInfo(Context context){
        Calendar c = Calendar.getInstance();  
        String lunarDate = getCurLunarDate(context, c);
        int week = c.get(Calendar.DAY_OF_WEEK);
        return "农历 "+lunarDate+"  "+getWeek(week);
    }
    
    /**
     * 得到农历日期
     */
    public static String getCurLunarDate(Context context,Calendar c){
    	// Uses the Calendar's instant in milliseconds, and the Context only for resources, to
    	// build the lunar month and day name.
    	LunarCalendar lc = new LunarCalendar(c.getTimeInMillis());				
	    DateFormatter fomatter = new DateFormatter(context.getResources());
	    String result = fomatter.getLunarMonthAndDayName(lc);
	    return result;
    }
    
    /**
     * Today's day of the month as two digits, for example 5 gives "05".
     */
    public static String getCurDay(){
        int day = Calendar.getInstance().get(Calendar.DATE);
        String result;
        if(day<=9){
            result = "0"+day;
        }else{
            result = day+"";
        }
        return result;
    }

    /**
     * Expects Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday. Any other value
     * returns an empty string.
     */
    public static String getWeek(int dayOfWeek){
        String strWeek = "";
        switch (dayOfWeek) {
         case  1: strWeek = "星期日";break;
         case  2: strWeek = "星期一";break;
         case  3: strWeek = "星期二";break;
         case  4: strWeek = "星期三";break;
         case  5: strWeek = "星期四";break;
         case  6: strWeek = "星期五";break;
         case  7: strWeek = "星期六";break;
        }
        return strWeek;
    }

      /**
    * 获得和当前时间的差距
    * @param oldStr
    * @return String
    */
    public static String getDateDistance(String oldStr){
	    // Both dates are cut to midnight, so result is a whole number of days in ms. More than one
	    // day in the future gives "未来". A gap from minus one day up to 0 gives "今天", and up to
	    // plus one day gives "昨天  ". Parsing reads only the start of the string, so "2013-07-08
	    // 10:00" is accepted.
	    String resultStr = "";
	    Date now=new Date();
	    SimpleDateFormat days=new SimpleDateFormat("yyyy-MM-dd");
	    String todayStr=days.format(now);

	    try {
		    Date today = days.parse(todayStr);
		    Date old = days.parse(oldStr);

		    long result = today.getTime() - old.getTime();
		    if(result<-86400000){
		        resultStr = "未来";
		        return resultStr;
		    }else if(result>=-86400000 && result<=0){   //未来一天之内
		        resultStr = "今天";
		        return resultStr;
		    }else if(result>0 && result<=86400000){ // 当前时间之前1天以内
		        resultStr = "昨天  ";
		        return resultStr;
		    }

		    // Whole days. For example, 45 days gives 45/30 = 1, so "1个月前", and 400 days gives
		    // 400/365 = 1, so "1年前". A gap of one day never gets here, because the previous branch
		    // already returned.
		    long num = result/(86400000);
		    if (num > 0 && num < 31) {
		        resultStr = num+"天前";
		    }else if(num>=31 && num<=365){
		        num = num/30;
		        resultStr = num+"个月前";
		    }else if(num>365){
		        num = num/365;
		        resultStr = num+"年前";
		    }
	    } catch (ParseException e) {
		    // On a parse failure the text after the first space is returned. Input with no space
		    // throws ArrayIndexOutOfBoundsException.
		    resultStr = oldStr.split(" ")[1];
		    e.printStackTrace();
	    }

	    return resultStr;
	}
	    
    /**
     * Same as the two-argument form with no time appended. It declares ParseException, but the
     * overload it calls catches that exception itself.
     */
    public static String getDateContent(String target) throws ParseException {
        return getDateContent(target, false);
    }

	/**
	 * A "." switches to the millisecond pattern, for example "2013-01-08 10:20:30.123". A parse
	 * failure returns "".
	 */
	public static String getDateContent(String target, boolean addTime) { // addTime参数控制是否要返回时间部分
		String pattern = "yyyy-MM-dd HH:mm:ss";
		if (target.contains(".")) {
			pattern = "yyyy-MM-dd HH:mm:ss.SSS";
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Date targetDate;
		try {
			targetDate = format.parse(target);
			if (targetDate != null) {
				return getDateContent(targetDate, addTime);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return "";
	}

	// 规则：
	// 1.如果是未来时间，就返回“未来”
	// 2.如果是当天时间，就按照早上、上午、中午、下午、晚上的时段标志时加上具体时间
	// 3.如果是昨天时间，就返回如“昨天  早上”这种字符串
	// 4.如果是本周内的时间，就返回星期X这样的当天日期
	// 5.最后，剩下的都是一周外的时间，都返回日期，比如：2013-01-08
	public static String getDateContent(Date old, boolean addTime) throws ParseException {
		Date now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String todayStr = format.format(now);
		Date today;
		today = format.parse(todayStr);    // 当天凌晨时间
		// Negative means old is after today's midnight. For example, today at 09:30 gives "上午
		// 09:30", and that branch returns before addTime is looked at. Yesterday at 07:15 is
		// 16h45m back, so it gives "昨天  早上", or "昨天  早上 07:15" when addTime is true.
		long result = today.getTime() - old.getTime();
		String resultStr = "";
		if(result < -86400000){
			resultStr = "未来";
		} else if (result >= -86400000 && result <= 0) { // 未来一天之内
			resultStr = getTimeTitle(old) + " " + getDetailedTime(dateToString(old).split(" ")[1]);
			return resultStr;
		} else if (result > 0 && result <= 86400000) { // 当前时间之前1天以内
			resultStr = "昨天  " + getTimeTitle(old);
		} else if (isCurrentWeek(old)) {
			resultStr = getWeekDay(dateToStr(old));
		} else {
			resultStr = dateToString(old).split(" ")[0];
		}
		// Appends HH:mm to the label of every branch except the same-day one, which has already
		// returned. That includes "未来" and the plain date.
		resultStr = addTime ? (resultStr + " " + getDetailedTime(dateToString(old).split(" ")[1])) : resultStr;
		return resultStr;
	}

	/**
	 * Uses the hour in the default time zone. 0–6 maps to 凌晨, 7–8 to 早上, 9–12 to 上午, 13–14 to 中午,
	 * 15–18 to 下午, and 19–23 to 晚上.
	 */
	private static String getTimeTitle(Date old) {
		int hour = old.getHours();
		if (hour >= 0 && hour <= 6) {
			return "凌晨";
		} else if (hour > 6 && hour <= 8) {
			return "早上";
		} else if (hour > 8 && hour <= 12) {
			return "上午";
		} else if (hour > 12 && hour <= 14) {
			return "中午";
		} else if (hour > 14 && hour <= 18) {
			return "下午";
		} else {
			return "晚上";
		}
	}
	   
    public static String dateToString(Date date){   // 2012-10-30 08:03:20
        SimpleDateFormat df   =   new   SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = df.format(date);
        return str;
    }

	public static String dateToStr(Date date) {   // 2012-10-30
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String str = df.format(date);
		return str;
	}
	    
	/**
	 * Both bounds start from now and keep the current week. The first day is set to Monday before
	 * DAY_OF_WEEK, so the week runs from Monday 00:00:00.000 to Sunday 23:59:59. Both ends count
	 * as inside the week.
	 */
	public static boolean isCurrentWeek(Date oldDate) {
		Calendar currentStartDate = new GregorianCalendar();
		currentStartDate.setFirstDayOfWeek(Calendar.MONDAY);
		currentStartDate.set(Calendar.HOUR_OF_DAY, 00);
		currentStartDate.set(Calendar.MINUTE, 00);
		currentStartDate.set(Calendar.SECOND, 00);
		currentStartDate.set(Calendar.MILLISECOND, 0);
		currentStartDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		Date startDate = currentStartDate.getTime();

		Calendar currentEndDate = new GregorianCalendar();
		currentEndDate.setFirstDayOfWeek(Calendar.MONDAY);
		currentEndDate.set(Calendar.HOUR_OF_DAY, 23);
		currentEndDate.set(Calendar.MINUTE, 59);
		currentEndDate.set(Calendar.SECOND, 59);
		// MILLISECOND is not reset on the end bound, so it keeps the current millisecond value.
		currentEndDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		Date endDate = currentEndDate.getTime();

		if ((oldDate.getTime() < startDate.getTime()) || (oldDate.getTime() > endDate.getTime())) {
			return false;
		}
		return true;
	}
	   
	/**
	 * Parses yyyy-MM-dd and names the weekday through getWeek(int). A string that fails to parse
	 * gives null, and setTime(null) then throws.
	 */
	public static String getWeekDay(String DateStr) {
		Date date = StringToDate(DateStr);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		int week = c.get(Calendar.DAY_OF_WEEK);

		String weekDay = DateUtil.getWeek(week);
		return weekDay;
	}

	/**
	 * Cuts everything from the last colon on, so "08:03:20" becomes "08:03". A string with no
	 * colon makes substring throw.
	 */
	public static String getDetailedTime(String time) {
		return time.substring(0, time.lastIndexOf(":"));
	}
	   
    /**
     * 将 "周一" "周二" 转换为 "星期一" "星期二"
     * @param str
     * @return
     */
    public static String getWeek(String str){
        // The input is trimmed first. Any value not in the table is returned trimmed but otherwise
        // as it was. Note that 周日 maps to 星期天, while getWeek(int) gives 星期日.
        String s = str.trim();
        if(s.equals("周一")){
            s="星期一";
        }else if(s.equals("周二")){
            s="星期二";
        }else if(s.equals("周三")){
            s="星期三";
        }else if(s.equals("周四")){
            s="星期四";
        }else if(s.equals("周五")){
            s="星期五";
        }else if(s.equals("周六")){
            s="星期六";
        }else if(s.equals("周日")){
            s="星期天";
        }
        return s;
    }
    
    /**
     * 获得当前月份的最小天数日期  2013-07-01
     * @return
     */
    public static String getNowDateMonthForm(){
        // The month is passed zero-based, because getRealDate adds 1 itself. The minimum day of a
        // Gregorian month is 1.
        Calendar ca=Calendar.getInstance();
        int year=ca.get(Calendar.YEAR);
        int month=ca.get(Calendar.MONTH);
        int minDay=ca.getActualMinimum(Calendar.DAY_OF_MONTH);
        return getRealDate(year,month,minDay);
    }
    
    /**
     * 获得当前月份的最大天数日期  2013-07-31
     * @return
     */
    public static String getNowDateMonthTo(){
        // getActualMaximum follows the real length of the current month, for example 29 in
        // February of a leap year.
        Calendar ca=Calendar.getInstance();
        int year=ca.get(Calendar.YEAR);
        int month=ca.get(Calendar.MONTH);
        int maxDay=ca.getActualMaximum(Calendar.DAY_OF_MONTH);
        return getRealDate(year,month,maxDay);
    }
    
    /**
     * 获得今天的日期  2013-07-25
     * @return
     */
    public static String getNowDate(){
        Calendar ca=Calendar.getInstance();
        int year=ca.get(Calendar.YEAR);
        int month=ca.get(Calendar.MONTH);
        int day=ca.get(Calendar.DAY_OF_MONTH);
        return getRealDate(year, month, day);
    }
    
    /**
     * 获得dateStr年、月、日
     * getDateOfYearOrMonthOrDay("2011-07-08",0)
     * 数据时间格式：xxxx-xx-xx-->如：2011-07-08
     * @param dateStr
     * @return
     */
    public static int getDateOfYearOrMonthOrDay(String dateStr,int index){
        // Null is turned into "" so it hits the empty check. The string must contain "-", and
        // index must be 0, 1 or 2.
        if(dateStr==null){
            dateStr="";
        }
        if(dateStr.trim().equals("")){
            throw new IllegalArgumentException("日期字符串dateStr不能为空！");
        }else{
            if(dateStr.trim().equals("")){
                throw new IllegalArgumentException("dateStr应当是xxxx-xx-xx的例如2011-07-08日期形式！");
            }else if(!dateStr.contains("-")){
                throw new IllegalArgumentException("dateStr应当是xxxx-xx-xx的例如2011-07-01日期形式！");
            }else if(index<0||index>2){
                throw new IllegalArgumentException("index应该是0、1或者2");
            }else{
                if(dateStr.trim().equals("")){
                    throw new IllegalArgumentException(
                            "dateStr应当是xxxx-xx-xx的例如2011-07-08日期形式！");
                }
            }
        }
        int result=0;
        
        if(dateStr!=null&&dateStr.length()>0&&index>=0){
            // For "2011-07-08" with index 1, the part is "07", which becomes 7. A string with
            // fewer than index+1 parts throws ArrayIndexOutOfBoundsException, and a part that is
            // not a number throws NumberFormatException.
            String[] strs=dateStr.split("-");
            String strItem=strs[index];
            String resultStr=strItem;
            // 去掉开头的0
            if(strItem.startsWith("0")){
                resultStr=strItem.substring(1);
            }
            result=Integer.parseInt(resultStr);
        }
        return result;
        
    }
    
    //将字符串日期转换成Date类型日期(例如2011-12-09)
	public static Date StringToDate(String str) {
		// Returns null when the string does not start with a yyyy-MM-dd date.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return date;
	}

	// 日期转换成字符串
	public static String DateToString(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String strDate = sdf.format(date);
		return strDate;
	}

	// 日期转换成字符串
	public static String Date2String(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = sdf.format(date);
		return strDate;
	}

	// 将字符串转换成日期
	public static Date String2Date(String str) {
		// Needs the minutes, so "2011-12-09" on its own fails to parse and gives null.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date strDate = null;
		try {
			strDate = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return strDate;
	}
	/**
	 * Only hour and minute are parsed, so the date fields keep the formatter's defaults: 1 January
	 * 1970 in the default time zone. Returns null on failure.
	 */
	public static Date StringTurnDate(String str) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Date strDate = null;
		System.out.println(str);
		try {
			strDate = sdf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return strDate;
	}
}
