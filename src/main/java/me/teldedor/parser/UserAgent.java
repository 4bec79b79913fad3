package me.teldedor.parser;

import me.teldedor.model.types.Browser;
import me.teldedor.model.types.DeviceModel;
import me.teldedor.model.types.DeviceType;
import me.teldedor.model.types.Manufacturer;
import me.teldedor.model.types.OperatingSystem;

/**
 * Device fields read from the tokens of a user-agent string; what matches no token stays NULL.
 */
public class UserAgent {
    private Browser browser = Browser.NULL;
    private OperatingSystem os = OperatingSystem.NULL;
    private Manufacturer manufacturer = Manufacturer.NULL;
    private DeviceModel deviceModel = DeviceModel.NULL;
    private DeviceType deviceType = DeviceType.NULL;

    public void parse(String ua) {
        boolean iPad = ua.contains("iPad");
        boolean iPhone = ua.contains("iPhone");
        boolean iPod = ua.contains("iPod");

        if (iPhone || iPad || iPod) {
            os = OperatingSystem.IOS;
        } else if (ua.contains("Android")) {
            os = OperatingSystem.Android;
        } else if (ua.contains("Windows")) {
            os = OperatingSystem.Windows;
        } else if (ua.contains("Mac OS X")) {
            os = OperatingSystem.MacOS;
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

        if (iPad || (os == OperatingSystem.Android && !ua.contains("Mobile"))) {
            deviceType = DeviceType.Tablet;
        } else if (iPhone || iPod || os == OperatingSystem.Android) {
            deviceType = DeviceType.Phone;
        } else if (os == OperatingSystem.Windows || os == OperatingSystem.MacOS) {
            deviceType = DeviceType.Computer;
        }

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
