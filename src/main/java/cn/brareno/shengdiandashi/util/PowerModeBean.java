/*
 * Serializable mirror of one mode row. Fields map to columns by meaning, for example wifi to WiFi
 * and bluetooth to blutooth.
 */
package cn.brareno.shengdiandashi.util;

import java.io.Serializable;

/**
 * One row of the mode provider. bright -25 means auto brightness; the switches are 1 for on.
 */
public class PowerModeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    public String name;
    public String detail;
    public int bright;
    public int screen;
    public int gprs;
    public int wifi;
    public int bluetooth;
    public int syncAuto;
    public int mute;
    public int vibrator;
}
