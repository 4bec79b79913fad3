/*
 * Sorts a user-agent string into browser, operating system, maker, model and device type by
 * substring checks, and reads an os version with a regular expression. parse fills the fields for
 * the getters; each starts at NULL or zero and is only assigned on a match, so a second parse on
 * the same instance keeps earlier values the new string does not replace.
 */
package me.teldedor.parser;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.teldedor.model.types.Browser;
import me.teldedor.model.types.DeviceModel;
import me.teldedor.model.types.DeviceType;
import me.teldedor.model.types.Manufacturer;
import me.teldedor.model.types.OperatingSystem;

/**
 * Device fields read from the tokens of a user-agent string; what matches no token stays NULL, and
 * the os version zero.
 */
public class UserAgent {
    /**
     * The major and minor number after the os name, such as "OS 17_0", "Android 13" or
     * "Windows NT 10.0"; "_" is read as ".".
     */
    private static final Pattern OS_VERSION = Pattern.compile("(?:OS|Android|Windows NT|Mac OS X) (\\d+(?:[._]\\d+)?)");

    private Browser browser = Browser.NULL;
    private OperatingSystem os = OperatingSystem.NULL;
    private Manufacturer manufacturer = Manufacturer.NULL;
    private DeviceModel deviceModel = DeviceModel.NULL;
    private DeviceType deviceType = DeviceType.NULL;
    private BigDecimal osVersion = BigDecimal.ZERO;

    /**
     * A null string throws NullPointerException, since the first steps call contains on it.
     */
    public void parse(String ua) {
        boolean iPad = ua.contains("iPad");
        boolean iPhone = ua.contains("iPhone");
        boolean iPod = ua.contains("iPod");

        // The Apple device checks come first because iPhone and iPad strings also carry "Mac OS
        // X", which would otherwise read as MacOS.
        if (iPhone || iPad || iPod) {
            os = OperatingSystem.IOS;
        } else if (ua.contains("Android")) {
            os = OperatingSystem.Android;
        } else if (ua.contains("Windows")) {
            os = OperatingSystem.Windows;
        } else if (ua.contains("Mac OS X")) {
            os = OperatingSystem.MacOS;
        }
        Matcher version = OS_VERSION.matcher(ua);
        // The version is only read once some os matched; find takes the first match, so "CPU
        // iPhone OS 17_0" gives 17.0, and the BigDecimal keeps its scale, so "Windows NT 10.0"
        // prints as 10.0, not 10.
        if (os != OperatingSystem.NULL && version.find()) {
            osVersion = new BigDecimal(version.group(1).replace('_', '.'));
        }

        if (iPhone || iPad || ua.contains("Macintosh")) {
            manufacturer = Manufacturer.Apple;
        } else if (ua.contains("SM-") || ua.contains("Samsung")) {
            manufacturer = Manufacturer.Samsung;
        } else if (ua.contains("HUAWEI") || ua.contains("HONOR")) {
            manufacturer = Manufacturer.Huawei;
        } else if (ua.contains("Redmi") || ua.contains("Xiaomi") || ua.contains("MI ")) {
            manufacturer = Manufacturer.Xiaomi;
        }

        if (iPad) {
            deviceModel = DeviceModel.iPad;
        } else if (iPhone) {
            deviceModel = DeviceModel.iPhone;
        }

        // The Huawei MatePad string, Android with no Mobile token, ends here as a Tablet; Android
        // strings carrying Mobile fall to Phone below.
        if (iPad || (os == OperatingSystem.Android && !ua.contains("Mobile"))) {
            deviceType = DeviceType.Tablet;
        } else if (iPhone || iPod || os == OperatingSystem.Android) {
            deviceType = DeviceType.Phone;
        } else if (os == OperatingSystem.Windows || os == OperatingSystem.MacOS) {
            deviceType = DeviceType.Computer;
        }

        // Edg is checked before Chrome, and Chrome before Safari, because the broader token also
        // appears in the narrower browser's string; CriOS is Chrome's token on iOS.
        if (ua.contains("Edg")) {
            browser = Browser.Edge;
        } else if (ua.contains("Firefox")) {
            browser = Browser.Firefox;
        } else if (ua.contains("Chrome") || ua.contains("CriOS")) {
            browser = Browser.Chrome;
        } else if (ua.contains("Safari")) {
            browser = Browser.Safari;
        }
    }

    public Browser getBrowser() {
        return browser;
    }

    public OperatingSystem getOs() {
        return os;
    }

    public BigDecimal getOsVersion() {
        return osVersion;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }
}
