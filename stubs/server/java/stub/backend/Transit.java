// Backend stand-in for the app's four APIs (MainApi, GpsApi, PtisApi, SocketApi): this file is its transit model (corridors, stops, polylines, moving buses, route options).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The city's network as read from data.json. A corridor's "path" lists stop ids and [lat, lng]
 * waypoints from its origin to its toward terminal; direction A runs along it and direction B back.
 * Each bus drives a loop (A then B) at its own speed, waits {@code dwell_seconds} at every stop,
 * and starts the loop at {@code offset} (a fraction of the loop), so its place is a function of the
 * clock alone.
 */
final class Transit {

    static final class Stop {
        String id, name;
        double lat, lng;
        final List<Corridor> corridors = new ArrayList<>();
    }

    /** A vertex of a direction's path; {@code s} is its distance in km from the direction's start. */
    static final class Pt {
        double lat, lng, s;
        Stop stop;
    }

    static final class Direction {
        Corridor corridor;
        boolean forward;
        String origin, toward;
        final List<Pt> pts = new ArrayList<>();
        final List<Integer> stopIdx = new ArrayList<>(); // index in pts of each stop, in order
        double length;

        Stop stop(int i) { return pts.get(stopIdx.get(i)).stop; }
        double stopS(int i) { return pts.get(stopIdx.get(i)).s; }
        int stopCount() { return stopIdx.size(); }
        int indexOf(String stopId) {
            for (int i = 0; i < stopCount(); i++) if (stop(i).id.equals(stopId)) return i;
            return -1;
        }
        String encoded() { return encode(pts, 0, pts.size() - 1); }
        /** Encoded part of the path between stops i and j (inclusive). */
        String encodedBetween(int i, int j) { return encode(pts, stopIdx.get(i), stopIdx.get(j)); }
    }

    static final class Bus {
        Corridor corridor;
        String id, imei, name, plate, speech;
        double speedKmh, offset;
        int lagSeconds;
    }

    /** One stop visit of a corridor's loop; {@code gapKm} is the distance from the previous visit. */
    static final class Node {
        Direction dir;
        int stop;
        double gapKm;
    }

    static final class Corridor {
        int id, order;
        String kor, city, pref, color, origin, toward, hours;
        Direction a, b;
        final List<Bus> buses = new ArrayList<>();
        final List<Node> loop = new ArrayList<>();

        double averageSpeed() {
            double sum = 0;
            for (Bus bus : buses) sum += bus.speedKmh;
            return buses.isEmpty() ? 25 : sum / buses.size();
        }
        Direction direction(String origin, String toward) {
            if (origin != null && origin.equalsIgnoreCase(a.origin)) return a;
            if (origin != null && origin.equalsIgnoreCase(b.origin)) return b;
            if (toward != null && toward.equalsIgnoreCase(a.toward)) return a;
            if (toward != null && toward.equalsIgnoreCase(b.toward)) return b;
            return null;
        }
    }

    /** Where a bus is at one instant. */
    static final class BusState {
        Bus bus;
        Direction dir;
        int node;       // loop index of the stop it is at (dwelling) or driving to
        boolean dwelling;
        double s, lat, lng, speedKmh;
        float angle;
        int lastStop;   // index in dir of the last stop reached (the current one when dwelling)
        int nextStop;   // index in dir of the next stop to reach
        double tau;     // seconds into its loop
    }

    final Map<String, Stop> stops = new LinkedHashMap<>();
    final List<Corridor> corridors = new ArrayList<>();
    final double dwellSeconds;

    Transit(JsonObject data) {
        JsonObject settings = data.getAsJsonObject("settings");
        dwellSeconds = settings.get("dwell_seconds").getAsDouble();
        for (JsonElement e : data.getAsJsonArray("stops")) {
            JsonObject o = e.getAsJsonObject();
            Stop st = new Stop();
            st.id = o.get("id").getAsString();
            st.name = o.get("name").getAsString();
            st.lat = o.get("lat").getAsDouble();
            st.lng = o.get("lng").getAsDouble();
            stops.put(st.id, st);
        }
        int order = 0;
        for (JsonElement e : data.getAsJsonArray("corridors")) {
            JsonObject o = e.getAsJsonObject();
            Corridor c = new Corridor();
            c.order = ++order;
            c.id = o.get("id").getAsInt();
            c.kor = o.get("kor").getAsString();
            c.city = o.get("city").getAsString();
            c.pref = o.get("pref").getAsString();
            c.color = o.get("color").getAsString();
            c.origin = o.get("origin").getAsString();
            c.toward = o.get("toward").getAsString();
            c.hours = o.get("hours").getAsString();
            JsonArray path = o.getAsJsonArray("path");
            List<JsonElement> items = new ArrayList<>();
            path.forEach(items::add);
            c.a = direction(c, items, true);
            Collections.reverse(items);
            c.b = direction(c, items, false);
            for (int i = 0; i < c.a.stopCount(); i++) {
                Stop st = c.a.stop(i);
                if (!st.corridors.contains(c)) st.corridors.add(c);
            }
            for (Direction d : new Direction[]{c.a, c.b}) {
                for (int i = 0; i < d.stopCount(); i++) {
                    Node n = new Node();
                    n.dir = d;
                    n.stop = i;
                    n.gapKm = i == 0 ? 0 : d.stopS(i) - d.stopS(i - 1);
                    c.loop.add(n);
                }
            }
            int lag = 0;
            for (JsonElement be : o.getAsJsonArray("buses")) {
                JsonObject bo = be.getAsJsonObject();
                Bus bus = new Bus();
                bus.corridor = c;
                bus.id = bo.get("id").getAsString();
                bus.imei = bo.get("imei").getAsString();
                bus.name = bo.get("name").getAsString();
                bus.plate = bo.get("plate").getAsString();
                bus.speech = bo.get("speech").getAsString();
                bus.speedKmh = bo.get("speed_kmh").getAsDouble();
                bus.offset = bo.get("offset").getAsDouble();
                bus.lagSeconds = (lag++ * 2) % 5;
                c.buses.add(bus);
            }
            corridors.add(c);
        }
    }

    private Direction direction(Corridor c, List<JsonElement> items, boolean forward) {
        Direction d = new Direction();
        d.corridor = c;
        d.forward = forward;
        d.origin = forward ? c.origin : c.toward;
        d.toward = forward ? c.toward : c.origin;
        double s = 0;
        Pt prev = null;
        for (JsonElement item : items) {
            Pt p = new Pt();
            if (item.isJsonArray()) {
                p.lat = item.getAsJsonArray().get(0).getAsDouble();
                p.lng = item.getAsJsonArray().get(1).getAsDouble();
            } else {
                Stop st = stops.get(item.getAsString());
                if (st == null) throw new IllegalArgumentException("corridor " + c.kor + ": unknown stop " + item);
                p.stop = st;
                p.lat = st.lat;
                p.lng = st.lng;
            }
            if (prev != null) s += km(prev.lat, prev.lng, p.lat, p.lng);
            p.s = s;
            if (p.stop != null) d.stopIdx.add(d.pts.size());
            d.pts.add(p);
            prev = p;
        }
        d.length = s;
        return d;
    }

    Corridor corridor(String kor) {
        if (kor == null) return null;
        for (Corridor c : corridors) if (c.kor.equalsIgnoreCase(kor.trim())) return c;
        return null;
    }

    Corridor corridorById(String id) {
        if (id == null) return null;
        for (Corridor c : corridors) if (String.valueOf(c.id).equals(id.trim())) return c;
        return null;
    }

    List<Bus> buses() {
        List<Bus> all = new ArrayList<>();
        for (Corridor c : corridors) all.addAll(c.buses);
        return all;
    }

    // ---- the clock-driven loop of each bus ----

    private double travelSeconds(Bus bus, Node n) { return n.gapKm / bus.speedKmh * 3600.0; }

    double loopSeconds(Bus bus) {
        double t = 0;
        for (Node n : bus.corridor.loop) t += travelSeconds(bus, n) + dwellSeconds;
        return t;
    }

    private double tau(Bus bus, long epochMs) {
        double period = loopSeconds(bus);
        double t = epochMs / 1000.0 + bus.offset * period;
        double r = t % period;
        return r < 0 ? r + period : r;
    }

    /** Seconds into the loop at which the bus reaches node k. */
    private double arrival(Bus bus, int k) {
        double t = 0;
        List<Node> loop = bus.corridor.loop;
        for (int m = 0; m <= k; m++) {
            t += travelSeconds(bus, loop.get(m));
            if (m < k) t += dwellSeconds;
        }
        return t;
    }

    BusState state(Bus bus, long epochMs) {
        BusState st = new BusState();
        st.bus = bus;
        st.tau = tau(bus, epochMs);
        List<Node> loop = bus.corridor.loop;
        double t = 0;
        for (int k = 0; k < loop.size(); k++) {
            Node n = loop.get(k);
            double travel = travelSeconds(bus, n);
            if (st.tau < t + travel) { // driving towards node k
                double fraction = travel <= 0 ? 1 : (st.tau - t) / travel;
                st.dir = n.dir;
                st.node = k;
                st.dwelling = false;
                st.lastStop = n.stop - 1;
                st.nextStop = n.stop;
                st.s = n.dir.stopS(n.stop - 1) + fraction * n.gapKm;
                st.speedKmh = bus.speedKmh;
                break;
            }
            t += travel;
            if (st.tau < t + dwellSeconds || k == loop.size() - 1) { // waiting at node k
                st.dir = n.dir;
                st.node = k;
                st.dwelling = true;
                st.lastStop = n.stop;
                st.nextStop = Math.min(n.stop + 1, n.dir.stopCount() - 1);
                st.s = n.dir.stopS(n.stop);
                st.speedKmh = 0;
                break;
            }
            t += dwellSeconds;
        }
        place(st);
        return st;
    }

    private void place(BusState st) {
        List<Pt> pts = st.dir.pts;
        for (int i = 1; i < pts.size(); i++) {
            Pt p = pts.get(i - 1), q = pts.get(i);
            if (st.s <= q.s || i == pts.size() - 1) {
                double seg = q.s - p.s;
                double f = seg <= 0 ? 0 : Math.max(0, Math.min(1, (st.s - p.s) / seg));
                st.lat = p.lat + f * (q.lat - p.lat);
                st.lng = p.lng + f * (q.lng - p.lng);
                st.angle = (float) bearing(p.lat, p.lng, q.lat, q.lng);
                return;
            }
        }
        st.lat = pts.get(0).lat;
        st.lng = pts.get(0).lng;
    }

    /** Seconds until the bus is next at the given stop of the given direction (0 while it waits there). */
    double secondsUntil(Bus bus, long epochMs, Direction dir, int stop) {
        BusState st = state(bus, epochMs);
        int k = nodeIndex(bus.corridor, dir, stop);
        if (st.dwelling && st.node == k) return 0;
        double period = loopSeconds(bus);
        double d = (arrival(bus, k) - st.tau) % period;
        return d < 0 ? d + period : d;
    }

    static int nodeIndex(Corridor c, Direction dir, int stop) {
        return dir == c.a ? stop : c.a.stopCount() + stop;
    }

    /** Minutes until the first of the corridor's buses reaches that stop of that direction, or null without buses. */
    Double nextArrivalMinutes(Direction dir, int stop, long epochMs) {
        Double best = null;
        for (Bus bus : dir.corridor.buses) {
            double m = secondsUntil(bus, epochMs, dir, stop) / 60.0;
            if (best == null || m < best) best = m;
        }
        return best;
    }

    // ---- route options: walk to a stop, ride one corridor, walk to the destination ----

    static final class Option {
        Direction dir;
        int board, alight;
        double walk1Km, rideKm, walk2Km, minutes, walkKmh;
        Double etaMinutes;
    }

    List<Option> options(double oLat, double oLng, double dLat, double dLng, String pref,
                         double walkKmh, double maxWalkKm, long epochMs, int max) {
        List<Option> out = new ArrayList<>();
        double walkAllMinutes = km(oLat, oLng, dLat, dLng) / walkKmh * 60; // an option must beat walking
        for (Corridor c : corridors) {
            if (pref != null && !pref.isEmpty() && !pref.equals(c.pref)) continue;
            double v = c.averageSpeed();
            for (Direction d : new Direction[]{c.a, c.b}) {
                Option best = null;
                int n = d.stopCount();
                for (int i = 0; i < n - 1; i++) {
                    double w1 = km(oLat, oLng, d.stop(i).lat, d.stop(i).lng);
                    if (w1 > maxWalkKm) continue;
                    for (int j = i + 1; j < n; j++) {
                        double w2 = km(d.stop(j).lat, d.stop(j).lng, dLat, dLng);
                        if (w2 > maxWalkKm) continue;
                        double ride = d.stopS(j) - d.stopS(i);
                        double minutes = (w1 + w2) / walkKmh * 60 + ride / v * 60 + dwellSeconds * (j - i - 1) / 60.0;
                        if (best == null || minutes < best.minutes) {
                            best = new Option();
                            best.dir = d;
                            best.board = i;
                            best.alight = j;
                            best.walk1Km = w1;
                            best.walk2Km = w2;
                            best.rideKm = ride;
                            best.minutes = minutes;
                            best.walkKmh = walkKmh;
                        }
                    }
                }
                if (best != null && best.minutes < walkAllMinutes) {
                    best.etaMinutes = nextArrivalMinutes(d, best.board, epochMs);
                    out.add(best);
                }
            }
        }
        out.sort((x, y) -> Double.compare(x.minutes, y.minutes));
        return out.size() > max ? new ArrayList<>(out.subList(0, max)) : out;
    }

    // ---- geometry ----

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        double deg = Math.toDegrees(Math.atan2(y, x));
        return (deg + 360) % 360;
    }

    /** Google's encoded polyline format (precision 1e5) of pts[from..to]. */
    static String encode(List<Pt> pts, int from, int to) {
        double[][] ll = new double[to - from + 1][];
        for (int i = from; i <= to; i++) ll[i - from] = new double[]{pts.get(i).lat, pts.get(i).lng};
        return encode(ll);
    }

    static String encode(double[]... latLngs) {
        StringBuilder sb = new StringBuilder();
        long pLat = 0, pLng = 0;
        for (double[] p : latLngs) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - pLat, sb);
            encodeValue(lng - pLng, sb);
            pLat = lat;
            pLng = lng;
        }
        return sb.toString();
    }

    private static void encodeValue(long v, StringBuilder sb) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            sb.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        sb.append((char) (v + 63));
    }
}
