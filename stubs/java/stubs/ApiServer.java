/*
 * Stand-in for the two servers this proxy talks to, which can't be had here:
 * the Pelririx POI API (host_dns of pelririx.properties) and the WebRaska
 * address server (webraska_host_dns of webraska.properties). It serves both on
 * the port of host_dns, answering from its own data, stubs/places.tsv and
 * stubs/addresses.tsv, filtered on the query of each request.
 */
package stubs;

import com.pelririx.apirequest.util.ApplicationProperties;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer implements HttpHandler {

	/** Earth radius in metres */
	private static final double EARTH_RADIUS = 6378137;

	private static final String[] POI_METHODS = {"search.byaddress.method", "search.bypoint.method",
			"search.byzip.method", "search.places.bybox"};

	private final ApplicationProperties props = ApplicationProperties.getInstance();

	/** The host of the POI API */
	private final URL poiHost = new URL(props.getStringValue("host_dns"));

	private final List<Map<String, String>> places;

	private final List<Map<String, String>> addresses;

	private ApiServer() throws IOException {
		places = read("stubs/places.tsv");
		addresses = read("stubs/addresses.tsv");
	}

	/**
	 * Serves both APIs until stopped.
	 */
	public static void main(String[] args) throws IOException {
		HttpServer server = start();
		System.out.println("ApiServer listening on " + server.getAddress());
	}

	/**
	 * Starts serving both APIs on the host and port of host_dns.
	 * 
	 * @return the running server
	 */
	public static HttpServer start() throws IOException {
		ApiServer handler = new ApiServer();
		URL poiHost = handler.poiHost;
		HttpServer server = HttpServer.create(new InetSocketAddress(poiHost.getHost(), poiHost.getPort()), 0);
		for (String method : POI_METHODS) {
			server.createContext(poiHost.getPath() + handler.props.getStringValue(method), handler);
		}
		server.createContext(new URL(handler.props.getStringValue("webraska_host_dns")).getPath(), handler);
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
		String xml;
		if (exchange.getHttpContext().getPath().startsWith(poiHost.getPath())) {
			String credentials = props.getStringValue("key") + ":" + props.getStringValue("secret");
			String expected = "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
			if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"pelririx\"");
				exchange.sendResponseHeaders(401, -1);
				exchange.close();
				return;
			}
			xml = places(query);
		} else {
			xml = addresses(query);
		}
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/**
	 * @return the places that the query of the POI API matches, as PoiParser reads them
	 */
	private String places(Map<String, List<String>> query) {
		StringBuffer xml = new StringBuffer("<search><places>");
		int count = 0;
		int limit = limit(query, "limit");
		for (Map<String, String> place : places) {
			if (count >= limit || !isPlace(place, query)) {
				continue;
			}
			count++;
			xml.append("<place>");
			leaf(xml, "id", place.get("id"));
			leaf(xml, "name", place.get("name"));
			leaf(xml, "average_rating", place.get("average_rating"));
			leaf(xml, "review_count", place.get("review_count"));
			xml.append("<category>");
			leaf(xml, "id", place.get("category_id"));
			leaf(xml, "name", place.get("category"));
			xml.append("<subcategory>");
			leaf(xml, "id", place.get("subcategory_id"));
			leaf(xml, "name", place.get("subcategory"));
			xml.append("</subcategory></category><address>");
			leaf(xml, "street", place.get("street"));
			leaf(xml, "number", place.get("number"));
			leaf(xml, "district", place.get("district"));
			leaf(xml, "zipcode", place.get("zipcode"));
			xml.append("<city>");
			leaf(xml, "name", place.get("city"));
			leaf(xml, "state", place.get("state"));
			leaf(xml, "country", place.get("country"));
			xml.append("</city></address><point>");
			leaf(xml, "lat", place.get("lat"));
			leaf(xml, "lng", place.get("lng"));
			xml.append("</point>");
			leaf(xml, "main_url", place.get("main_url"));
			leaf(xml, "icon_url", place.get("icon_url"));
			leaf(xml, "other_url", place.get("other_url"));
			xml.append("<phone>");
			leaf(xml, "country", place.get("phone_country"));
			leaf(xml, "area", place.get("phone_area"));
			leaf(xml, "number", place.get("phone_number"));
			xml.append("</phone></place>");
		}
		return xml.append("</places></search>").toString();
	}

	/**
	 * Whether the place meets each parameter of the query that narrows the search
	 */
	private static boolean isPlace(Map<String, String> place, Map<String, List<String>> query) {
		String lat = first(query, "lat");
		String lng = first(query, "lng");
		String radius = first(query, "radius_mt");
		if (lat != null && lng != null && radius != null
				&& distance(Double.parseDouble(lat), Double.parseDouble(lng), Double.parseDouble(place.get("lat")),
						Double.parseDouble(place.get("lng"))) > Double.parseDouble(radius)) {
			return false;
		}
		String zipcode = first(query, "zipcode");
		String term = first(query, "term");
		return !beyond(query, "se_lat", place.get("lat"), 1) && !beyond(query, "nw_lat", place.get("lat"), -1)
				&& !beyond(query, "se_lng", place.get("lng"), -1) && !beyond(query, "nw_lng", place.get("lng"), 1)
				&& (zipcode == null || place.get("zipcode").startsWith(zipcode))
				&& (term == null || place.get("name").toUpperCase().contains(term.toUpperCase()))
				&& is(query, "country", 0, place.get("country")) && is(query, "state", 0, place.get("state"))
				&& is(query, "city", 0, place.get("city")) && is(query, "street", 0, place.get("street"))
				&& is(query, "district", 0, place.get("district"))
				&& is(query, "category_id", 0, place.get("category_id"))
				&& is(query, "subcategory_id", 0, place.get("subcategory_id"));
	}

	/**
	 * @return the addresses that the query of the address server matches, as
	 *         AddressParser reads them in its mode server_1.3
	 */
	private String addresses(Map<String, List<String>> query) {
		if (!props.getStringValue("user").equals(first(query, "user"))
				|| !props.getStringValue("pass").equals(first(query, "pass"))) {
			return "<response><message code=\"700\">Wrong user or password</message></response>";
		}
		StringBuffer navpos = new StringBuffer();
		int count = 0;
		int limit = limit(query, "maxlistsize");
		for (Map<String, String> address : addresses) {
			if (count >= limit || !isAddress(address, query)) {
				continue;
			}
			count++;
			String district = address.get("district");
			String street = address.get("street");
			navpos.append("<navpos>");
			leaf(navpos, "name", address.get("name"));
			leaf(navpos, "country", address.get("country"));
			leaf(navpos, "state", address.get("state"));
			leaf(navpos, "county", address.get("county"));
			leaf(navpos, "city", " hasstreet=\"" + (street.length() > 0 ? "yes" : "no") + "\"",
					district.length() > 0 ? district + " (" + address.get("city") + ")" : address.get("city"));
			leaf(navpos, "code", address.get("code"));
			leaf(navpos, "street", " numbers=\"" + (address.get("num").length() > 0) + "\"", street);
			leaf(navpos, "street", address.get("xstreet"));
			leaf(navpos, "num", address.get("num"));
			leaf(navpos, "type", " code=\"" + address.get("type") + "\"", address.get("type_name"));
			navpos.append("<navid latitude=\"").append(address.get("lat")).append("\" longitude=\"")
					.append(address.get("lng")).append("\"/></navpos>");
		}
		String message = count > 0 ? "<message code=\"200\">OK</message>" : "<message code=\"980\">No match found</message>";
		return "<response>" + message + navpos + "</response>";
	}

	/**
	 * Whether the address meets each parameter of the query that narrows the search
	 */
	private static boolean isAddress(Map<String, String> address, Map<String, List<String>> query) {
		return is(query, "state", 0, address.get("state")) && is(query, "city", 0, address.get("city"))
				&& is(query, "country", 0, address.get("country")) && is(query, "county", 0, address.get("county"))
				&& is(query, "code", 0, address.get("code")) && is(query, "street", 0, address.get("street"))
				&& is(query, "street", 1, address.get("xstreet")) && is(query, "streetnum", 0, address.get("num"))
				&& is(query, "type", 0, address.get("type")) && is(query, "name", 0, address.get("name"));
	}

	/**
	 * Whether the n-th value of the parameter is absent or equal to the value, ignoring case
	 */
	private static boolean is(Map<String, List<String>> query, String name, int n, String value) {
		List<String> values = query.get(name);
		return values == null || values.size() <= n || values.get(n).equalsIgnoreCase(value);
	}

	/**
	 * Whether the value lies below the bound the parameter gives (sign 1), or above it (sign -1)
	 */
	private static boolean beyond(Map<String, List<String>> query, String name, String value, int sign) {
		String bound = first(query, name);
		return bound != null && sign * (Double.parseDouble(value) - Double.parseDouble(bound)) < 0;
	}

	private static int limit(Map<String, List<String>> query, String name) {
		String limit = first(query, name);
		return limit == null ? Integer.MAX_VALUE : Integer.parseInt(limit);
	}

	private static String first(Map<String, List<String>> query, String name) {
		List<String> values = query.get(name);
		return values == null ? null : values.get(0);
	}

	/**
	 * @return the great-circle distance between two points, in metres
	 */
	private static double distance(double latA, double lngA, double latB, double lngB) {
		double dLat = Math.toRadians(latB - latA);
		double dLng = Math.toRadians(lngB - lngA);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(latA)) * Math.cos(Math.toRadians(latB)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
	}

	private static void leaf(StringBuffer xml, String tag, String text) {
		leaf(xml, tag, "", text);
	}

	/**
	 * Appends an element with its text, unless the text is empty
	 */
	private static void leaf(StringBuffer xml, String tag, String attributes, String text) {
		if (text.length() > 0) {
			xml.append("<").append(tag).append(attributes).append(">")
					.append(text.replace("&", "&amp;").replace("<", "&lt;")).append("</").append(tag).append(">");
		}
	}

	private static Map<String, List<String>> query(String rawQuery) throws IOException {
		Map<String, List<String>> query = new HashMap<String, List<String>>();
		if (rawQuery == null) {
			return query;
		}
		for (String pair : rawQuery.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				String name = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
				if (!query.containsKey(name)) {
					query.put(name, new ArrayList<String>());
				}
				query.get(name).add(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return query;
	}

	/**
	 * @return the records of a tab separated file, by the names of its first line
	 */
	private static List<Map<String, String>> read(String file) throws IOException {
		List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
		String[] header = lines.get(0).split("\t");
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		for (String line : lines.subList(1, lines.size())) {
			String[] cells = line.split("\t", -1);
			Map<String, String> record = new HashMap<String, String>();
			for (int i = 0; i < header.length; i++) {
				record.put(header[i], i < cells.length ? cells[i] : "");
			}
			records.add(record);
		}
		return records;
	}
}
