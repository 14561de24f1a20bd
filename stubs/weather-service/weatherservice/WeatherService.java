/*
 * Stand-in for the two weather web services that the app names by URL: the city list
 * (http://m.weather.com.cn/data5/city.xml) and a city's weather
 * (http://weather.51wnl.com/weatherinfo/GetMoreWeather?cityCode=...&weatherType=0).
 * It serves both from weather.txt beside it, on loopback only, and points the JVM's standard
 * proxy settings (http.proxyHost, http.proxyPort) at itself, so the app's URLs stay as written.
 * It answers by the request's path and query. See README.md.
 */
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class WeatherService {
	public static final String DATA = "stubs/weather-service/weather.txt";
	private static final String[] KEYS = {"cityid", "city", "fchh", "index_d", "index_uv", "index_tr", "index_co", "index_cl"};
	private static final String[] DAY_KEYS = {"weather", "temp", "wind"};
	private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

	private final Map<String, String[]> cities = new LinkedHashMap<>();
	private final HttpServer server;

	public WeatherService() throws IOException {
		for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
			if (!line.isEmpty() && !line.startsWith("#")) {
				String[] fields = line.split("\\|");
				cities.put(fields[0], fields);
			}
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String body = null;
		if (uri.getPath().equals("/data5/city.xml")) {
			body = cityList();
		} else if (uri.getPath().equals("/weatherinfo/GetMoreWeather") && uri.getQuery() != null) {
			for (String pair : uri.getQuery().split("&")) {
				if (pair.startsWith("cityCode=")) {
					body = weather(pair.substring("cityCode=".length()));
				}
			}
		}
		byte[] bytes = body == null ? "no such page".getBytes(StandardCharsets.UTF_8) : body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** "code|name" pairs joined by commas. */
	private String cityList() {
		StringBuilder list = new StringBuilder();
		for (String[] city : cities.values()) {
			list.append(list.length() == 0 ? "" : ",").append(city[0]).append('|').append(city[1]);
		}
		return list.toString();
	}

	/** {"weatherinfo":{...}} for a known code, with days from today; null for another. */
	private String weather(String code) {
		String[] city = cities.get(code);
		if (city == null) {
			return null;
		}
		Calendar today = Calendar.getInstance();
		Map<String, String> info = new LinkedHashMap<>();
		for (int i = 0; i < KEYS.length; i++) {
			info.put(KEYS[i], city[i]);
		}
		info.put("date_y", today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月"
				+ today.get(Calendar.DAY_OF_MONTH) + "日");
		info.put("week", WEEK[today.get(Calendar.DAY_OF_WEEK) - 1]);
		for (int k = 0; k < DAY_KEYS.length; k++) {
			String[] days = city[KEYS.length + k].split(",");
			for (int day = 0; day < days.length; day++) {
				info.put(DAY_KEYS[k] + (day + 1), days[day]);
			}
		}
		StringBuilder json = new StringBuilder();
		for (Map.Entry<String, String> entry : info.entrySet()) {
			json.append(json.length() == 0 ? "" : ",").append('"').append(entry.getKey()).append("\":\"")
					.append(entry.getValue()).append('"');
		}
		return "{\"weatherinfo\":{" + json + "}}";
	}
}
