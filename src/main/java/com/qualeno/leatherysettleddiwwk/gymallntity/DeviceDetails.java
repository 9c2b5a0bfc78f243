package com.qualeno.leatherysettleddiwwk.gymallntity;

/**
 * What collectDeviceInfo gathers about the device (network, screen, cpu, memory, carrier) for the
 * backend's reports.
 */
public class DeviceDetails {

    /**
     * Every value is kept as a string, screen sizes and ram included. Nothing here parses or
     * checks them, so "1920" and "1920px" both pass through as given.
     */
    private String mac;
    private String screen_height;
    private String screen_width;
    private String cpu;
    private String network_type;
    private String ip;
    private String device_carrier;
    private String ram;

    /**
     * All fields start null, so a getter returns null for anything collectDeviceInfo did not set.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(String screen_height) {
        this.screen_height = screen_height;
    }

    public String getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(String screen_width) {
        this.screen_width = screen_width;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDevice_carrier() {
        return device_carrier;
    }

    public void setDevice_carrier(String device_carrier) {
        this.device_carrier = device_carrier;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }
}
