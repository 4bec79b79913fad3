/*
 * Accumulates one day's activity counters: tallies per IP, district, app, network, hour, OS, brand
 * and keyword, plus a list of cell/hour counts and a list of formatted location points. The add
 * methods fold events into these structures, mostly through incrMap, and only addIpCount also
 * raises totalCount. encode writes version, day and total, then each structure as a size-prefixed
 * section. decode reads them back in the same order and replaces every field it reads with a
 * freshly built collection. The sections after cellHourCount depend on the version that was read,
 * so records in older layouts can still be read.
 */
package me.teldedor.db.history;

import com.b.a.a.g;
import com.b.a.a.h;
import com.b.a.a.m;
import com.b.a.a.p;
import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import ipinyou.utils.Tripple;
import ipinyou.utils.TrippleArray;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import me.teldedor.model.types.DayType;

public class DailyActivity implements com.b.a.a.c<DailyActivity>, com.b.a.a.d<DailyActivity>, Serializable {
    /**
     * This value also selects the layout. encode adds brandCount when it is 2 or more, and lbsList
     * only when it is exactly 3. A decoded record keeps the version it was read with, so
     * re-encoding it reproduces its older layout.
     */
    int version = 3;    //当前版本
    protected int day;    //当前记录日期
    protected int totalCount;    //总数
    protected Map<Long, Integer> ipCount = Maps.newHashMap();    //各IP计数

    /**
     * This is the only adder that raises totalCount, so the total is the sum of IP counts and
     * ignores counts passed to the other adders.
     */
    public void addIpCount(long ip, int count) {
        incrMap(ipCount, ip, count);
        totalCount += count;
    }

    public DailyActivity(int day) {
        this.day = day;
    }

    public DailyActivity() {
    }

    protected Map<Integer, Integer> districtCount = Maps.newHashMap();   //各地区活动次数（行政区）

    /**
     * Every call counts the district. Hours 10 to 17 on a WORKDAY, as DayType.fromTimestamp
     * classifies the timestamp, also count toward work. Hours 20 to 23 or 0 to 6 count toward home
     * on any day. For example, hour 12 on a workday feeds district and work, hour 22 on a weekend
     * feeds district and home, and hour 8 feeds district only.
     */
    public void addDistrictCount(long timestamp, int district, int hour, int count) {
        incrMap(districtCount, district, count);

        DayType dayType = DayType.fromTimestamp(timestamp);
        if (hour >= 10 && hour <= 17 && dayType == DayType.WORKDAY) {
            incrMap(workDistrictCount, district, count);
        }

        if (hour >= 20 || hour <= 6) {
            incrMap(homeDistrictCount, district, count);
        }
    }

    protected Map<Integer, Integer> workDistrictCount = Maps.newHashMap();   //工作地（行政区）
    protected Map<Integer, Integer> homeDistrictCount = Maps.newHashMap();   //家庭地址（行政区）


    protected TrippleArray<Long, Integer, Integer> cellHourCount = new TrippleArray<>();   //基站对应小时内的活动次数

    public List<String> lbsList = Lists.newArrayList();

    /**
     * Each coordinate is printed with six decimal places, so lat 31.2, lon 121.5 and radius 100
     * become "31.200000,121.500000,100".
     */
    public void addPoint(double lat, double lon, int radius) {
        String s = String.format("%f,%f,%d", lat, lon, radius);
        lbsList.add(s);
    }

    /**
     * When the entry from current() has the same cell and hour, its count grows; otherwise a new
     * entry is appended. For example, add(5,9,1) followed by add(5,9,2) leaves one entry (5,9,3).
     * Only the current() entry is checked, not the whole array, so the same cell and hour can end
     * up in several entries.
     */
    public void add(long cell, int hour, int count) {
        Tripple<Long, Integer, Integer> current = cellHourCount.current();
        if (current == null) {
            cellHourCount.add(cell, hour, count);
        } else {
            // The stored values are unboxed here, so these are numeric comparisons, not reference
            // comparisons.
            if (current.getValueA() != cell || current.getValueB() != hour) {
                cellHourCount.add(cell, hour, count);
            } else {
                current.setValueC(count + current.getValueC());     // add count
            }
        }
    }


    protected Map<Integer, Integer> appCount = Maps.newHashMap();   //各APP计数

    /**
     * Keys of zero or below are ignored, as in addNetWork, addOs and addBrand; addHour and
     * addDistrictCount accept any key.
     */
    public void addApp(int app, int count) {
        if (app > 0) {
            incrMap(appCount, app, count);
        }
    }

    protected Map<Integer, Integer> networkCount = Maps.newHashMap();   //各网络状态计数

    public void addNetWork(int network, int count) {
        if (network > 0) {
            incrMap(networkCount, network, count);
        }
    }


    protected Map<Integer, Integer> hourCount = Maps.newHashMap();    //活动小时数
    public void addHour(int hour, int count){
        incrMap(hourCount, hour, count);
    }

    protected Map<Integer, Integer> osCount = Maps.newHashMap();  //操作系统计数

    public void addOs(int os, int count) {
        if (os > 0) {
            incrMap(osCount, os, count);
        }
    }

    protected Map<Integer, Integer> brandCount = Maps.newHashMap(); //手机品牌计数

    public void addBrand(int brand, int count) {
        if (brand > 0) {
            incrMap(brandCount, brand, count);
        }
    }


    protected Map<Long, Integer> keywordCount = Maps.newHashMap(); //常用词汇计数

    /**
     * Each occurrence adds count, so a keyword listed twice gains 2 × count.
     */
    public void addKeywords(List<Long> keywords, int count) {
        keywords.forEach(k -> incrMap(keywordCount, k, count));
    }


    /**
     * A missing key starts from 0, so the first call stores count itself. The two overloads differ
     * only in key type.
     */
    public void incrMap(Map<Long, Integer> map, long key, int count) {
        map.put(key, map.getOrDefault(key, 0) + count);
    }

    public void incrMap(Map<Integer, Integer> map, int key, int count) {
        map.put(key, map.getOrDefault(key, 0) + count);
    }

    /**
     * Reads fields in exactly the order encode writes them, including ipCount in two slots, where
     * the later read replaces the earlier. Changing one side without the other misaligns every
     * field that follows.
     */
    @Override
    public DailyActivity decode(g input) {
        version = (int) h.a(input);
        day = (int) h.a(input);
        totalCount = (int) h.a(input);
        ipCount = decodeMapLong(input);
        districtCount = decodeMap(input);
        workDistrictCount = decodeMap(input);
        homeDistrictCount = decodeMap(input);
        appCount = decodeMap(input);
        networkCount = decodeMap(input);
        hourCount = decodeMap(input);
        osCount = decodeMap(input);
        keywordCount = decodeMapLong(input);
        ipCount = decodeMapLong(input);
        cellHourCount = decodeTrippleArray(input);

        // brandCount is present only from version 2, and lbsList only in version 3. For older
        // records these fields keep the values the object already held.
        if (version >= 2) {
            brandCount = decodeMap(input);
        }

        if (version == 3) {
            lbsList = decodeStringList(input);
        }

        return this;
    }


    /**
     * Maps are written in HashMap iteration order. decode does not depend on that order because it
     * rebuilds each map by key.
     */
    @Override
    public void encode(m output) {
        h.a(version, output);
        h.a(day, output);
        h.a(totalCount, output);
        encodeMapLong(ipCount, output);
        encodeMap(districtCount, output);
        encodeMap(workDistrictCount, output);
        encodeMap(homeDistrictCount, output);
        encodeMap(appCount, output);
        encodeMap(networkCount, output);
        encodeMap(hourCount, output);
        encodeMap(osCount, output);
        encodeMapLong(keywordCount, output);
        encodeMapLong(ipCount, output);
        encodeTrippleArray(cellHourCount, output);

        if (version >= 2) {
            encodeMap(brandCount, output);
        }

        if (version == 3) {
            encodeStringList(lbsList, output);
        }
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this)
                .add("version", version)
                .add("day", day)
                .add("totalCount", totalCount)
                .add("ipCount", ipCount)
                .add("districtCount", districtCount)
                .add("workDistrictCount", workDistrictCount)
                .add("homeDistrictCount", homeDistrictCount)
                .add("cellHourCount", cellHourCount)
                .add("appCount", appCount)
                .add("networkCount", networkCount)
                .add("hourCount", hourCount)
                .add("osCount", osCount)
                .add("brandCount", brandCount)
                .add("keywordCount", keywordCount)
                .add("lbsList", lbsList)
                .toString();
    }


    /**
     * Reads a size, then that many cell, hour and count values. Entries are added one by one,
     * without the merge check that add(long, int, int) makes.
     */
    private TrippleArray<Long, Integer, Integer> decodeTrippleArray(g input) {
        int size = (int) h.a(input);
        TrippleArray<Long, Integer, Integer> array = new TrippleArray<>();
        if (size == 0) {
            return array;
        }
        for (int i = 0; i < size; i++) {
            long cell = h.a(input);
            int hour = (int) h.a(input);
            int count = (int) h.a(input);
            array.add(cell, hour, count);
        }
        return array;
    }

    /**
     * Writes the size first and then each string, matching what decodeStringList reads.
     */
    private void encodeStringList(List<String> list, m output) {
        int size = list.size();
        h.a(size, output);
        for (int i = 0; i < size; i++) {
            p.a(list.get(i), output);
        }
    }

    private void encodeTrippleArray(TrippleArray<Long, Integer, Integer> array, m output) {
        int size = array.size();
        h.a(size, output);
        for (int i = 0; i < size; i++) {
            Tripple<Long, Integer, Integer> info = array.get(i);
            h.a(info.getValueA(), output);
            h.a(info.getValueB(), output);
            h.a(info.getValueC(), output);
        }
    }

    private void encodeMapLong(Map<Long, Integer> map, m output) {
        h.a(map.size(), output);
        map.forEach((x, y) -> {
            h.a(x, output);
            h.a(y, output);
        });
    }

    private List<String> decodeStringList(g input) {
        int size = (int) h.a(input);
        List<String> list = Lists.newArrayList();
        for (int i = 0; i < size; i++) {
            list.add(p.c(input));
        }
        return list;
    }

    /**
     * The early return for size zero gives the same empty map the loop would. Values are cast to
     * int, matching the int counts that encodeMapLong writes.
     */
    private Map<Long, Integer> decodeMapLong(g input) {
        int size = (int) h.a(input);
        Map<Long, Integer> map = Maps.newHashMap();
        if (size == 0) {
            return map;
        }

        for (int i = 0; i < size; i++) {
            long key = h.a(input);
            int val = (int) h.a(input);
            map.put(key, val);
        }

        return map;
    }

    private Map<Integer, Integer> decodeMap(g input) {
        int size = (int) h.a(input);

        Map<Integer, Integer> map = Maps.newHashMap();
        if (size == 0) {
            return map;
        }


        for (int i = 0; i < size; i++) {
            int key = (int) h.a(input);
            int val = (int) h.a(input);

            map.put(key, val);
        }

        return map;
    }

    private void encodeMap(Map<Integer, Integer> map, m output) {
        h.a(map.size(), output);
        map.forEach((x, y) -> {
            h.a(x, output);
            h.a(y, output);
        });
    }

    public int getVersion() {
        return version;
    }

    public int getDay() {
        return day;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * The getters return the live collections, so changes made by callers alter what encode
     * writes.
     */
    public Map<Long, Integer> getIpCount() {
        return ipCount;
    }

    public Map<Integer, Integer> getDistrictCount() {
        return districtCount;
    }

    public Map<Integer, Integer> getWorkDistrictCount() {
        return workDistrictCount;
    }

    public Map<Integer, Integer> getHomeDistrictCount() {
        return homeDistrictCount;
    }

    public TrippleArray<Long, Integer, Integer> getCellHourCount() {
        return cellHourCount;
    }

    public Map<Integer, Integer> getAppCount() {
        return appCount;
    }

    public Map<Integer, Integer> getNetworkCount() {
        return networkCount;
    }

    public Map<Integer, Integer> getHourCount() {
        return hourCount;
    }

    public Map<Integer, Integer> getOsCount() {
        return osCount;
    }

    public Map<Integer, Integer> getBrandCount() {
        return brandCount;
    }

    public Map<Long, Integer> getKeywordCount() {
        return keywordCount;
    }

    public List<String> getLbsList() {
        return lbsList;
    }
}
