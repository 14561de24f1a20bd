/*
 * Splits a comma-separated list of name|code entries into rows of {name, code}, so "A|1,B|2" gives
 * {{"A","1"},{"B","2"}}.
 */
package com.jalsavan.zxweather.util;

import java.util.StringTokenizer;

/**
 * 天气信息数据解析类
 */
public class WeaterInfoParser
{

    /**
     * 解析城市信息(城市名称|城市代码),
     * */
    public static String[][] parseCity(String cityStr)
    {
        String[][] result = null;
        
        // Null or blank input returns null, not an empty array.
        if (cityStr != null && cityStr.trim().length() != 0)
        {
            StringTokenizer token = new StringTokenizer(cityStr, ",");
            result = new String[token.countTokens()][2];
            int i = 0;
            while (token.hasMoreTokens())
            {
                String temp = token.nextToken();
                // Splitting at the first '|' puts any later '|' into the code; an entry without
                // '|' makes indexOf return -1 and substring throw.
                int location = temp.indexOf('|');
                
                result[i][0] = temp.substring(0, location);
                result[i][1] = temp.substring(location + 1);
                i++;
                
            }
            
        }
        
        return result;
        
    }
}
